/*
 * Exposes a web service with the system's business operations: a fixed navigation menu, user
 * registration, create/read/update/delete and paged listing of news items, and a login check.
 * Every database method takes its connection from the inherited getConn, runs prepared statements
 * on it, and calls the inherited close in a finally block, so it runs on success and on failure
 * alike. News titles and content go through the inherited Decode before being written and through
 * Encode when read back, so the two must stay paired. Failures reach the caller as exceptions; the
 * write methods return an empty string on success.
 */
package ent.server.sysdomain.biz;

import ent.server.sysdomain.entities.INFO_NEWS_VIEW;
import ent.server.sysdomain.entities.MENU_VIEW;
import ent.server.sysdomain.entities.SYS_USER;
import ent.server.sysdomain.models.INFO_NEWS_VIEW_DM;
import ent.server.util.Biz;

import javax.jws.WebService;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

@WebService
public class SYS_BIZ extends Biz {

    /**
     * Only menu type 0 has entries; any other value yields an empty list rather than an error.
     */
    public List<MENU_VIEW> GetMenu(int menuType)throws Exception{

        List<MENU_VIEW> returnValue = new ArrayList<MENU_VIEW>();

        if(menuType != 0){
            return returnValue;
        }

        // 店铺管理主菜单
        MENU_VIEW shopMenu = new MENU_VIEW();
        // The list is flat: MENU_LEVEL and MENU_HAS_CHILD describe the tree, and a level-1 entry
        // belongs to the nearest level-0 entry before it, so reordering these additions regroups
        // the menu.
        shopMenu.setMENU_HAS_CHILD(false);
        shopMenu.setMENU_HREF("Viewer/shop.html");
        shopMenu.setMENU_LEVEL(0);
        shopMenu.setMENU_NAME("店铺管理");
        returnValue.add(shopMenu);

        // 商品管理主菜单
        MENU_VIEW itemManageMenu = new MENU_VIEW();
        // The parent entry has no page of its own, hence the "#" link; the two level-1 entries
        // below are its children.
        itemManageMenu.setMENU_HAS_CHILD(true);
        itemManageMenu.setMENU_HREF("#");
        itemManageMenu.setMENU_LEVEL(0);
        itemManageMenu.setMENU_NAME("商品管理");
        returnValue.add(itemManageMenu);

        // 商品操作页面
        MENU_VIEW itemMenu = new MENU_VIEW();
        itemMenu.setMENU_HAS_CHILD(false);
        itemMenu.setMENU_HREF("Viewer/item.html");
        itemMenu.setMENU_LEVEL(1);
        itemMenu.setMENU_NAME("商品操作");
        returnValue.add(itemMenu);

        // 新增商品
        MENU_VIEW itemEditMenu = new MENU_VIEW();
        itemEditMenu.setMENU_HAS_CHILD(false);
        itemEditMenu.setMENU_HREF("Viewer/item/edit.html");
        itemEditMenu.setMENU_LEVEL(1);
        itemEditMenu.setMENU_NAME("商品新增");
        returnValue.add(itemEditMenu);

        // 订单维护主菜单
        MENU_VIEW orderMenu = new MENU_VIEW();
        orderMenu.setMENU_HAS_CHILD(false);
        orderMenu.setMENU_HREF("Viewer/order.html");
        orderMenu.setMENU_LEVEL(0);
        orderMenu.setMENU_NAME("订单维护");
        returnValue.add(orderMenu);

        return returnValue;
    }

    public String UserAdd(SYS_USER entity)throws Exception{
        // The user code and password must be non-null and non-empty; other fields are inserted as
        // given.
        if(entity.getSYS_USER_ID() == null || entity.getSYS_USER_ID().length() ==0){
            throw new IllegalArgumentException("用户代码不可为空！");
        }
        if(entity.getUSER_PW()==null || entity.getUSER_PW().length()==0){
            throw new IllegalArgumentException("用户密码不可为空！");
        }

        Connection conn = getConn();

        try{
            // 现存判定
            String strCommand = "SELECT COUNT(*) FROM SYS_USER WHERE SYS_USER_ID=?";
            PreparedStatement pstmt = conn.prepareStatement(strCommand);
            pstmt.setString(1, entity.getSYS_USER_ID());
            ResultSet rs= pstmt.executeQuery();
            // COUNT(*) always returns one row, so an existing user code is rejected here before
            // any audit fields are filled in.
            if(rs.next()) {
                if (rs.getInt(1) > 0) {
                    throw new Exception("该用户代码已存在！");
                }
            }

            // Server-side values overwrite whatever the caller put in these fields, so callers
            // cannot choose the key, audit columns or deletion flag.
            entity.setSYS_USER_GUID(UUID.randomUUID().toString());
            entity.setCREATED_BY("SYS");
            // CREATED_DT and UPDATED_DT come from two separate clock reads, so they may differ by
            // a millisecond.
            entity.setCREATED_DT(new Date().getTime());
            entity.setUPDATED_BY("SYS");
            entity.setUPDATED_DT(new Date().getTime());
            entity.setIS_DELETED(0);
            entity.setCLIENT_GUID("SYS");

            // 新增用户
            String strInsertCommand = "INSERT INTO SYS_USER(SYS_USER_GUID, SYS_USER_ID, CREATED_DT, CREATED_BY, UPDATED_DT, UPDATED_BY, CLIENT_GUID, IS_DELETED, USER_ROLE, USER_PW, USER_NAME,USER_REMARK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?)";

            PreparedStatement insertPstmt = conn.prepareStatement(strInsertCommand);
            insertPstmt.setString(1, entity.getSYS_USER_GUID());
            insertPstmt.setString(2, entity.getSYS_USER_ID());
            insertPstmt.setLong(3, entity.getCREATED_DT());
            insertPstmt.setString(4, entity.getCREATED_BY());
            insertPstmt.setLong(5, entity.getUPDATED_DT());
            insertPstmt.setString(6, entity.getUPDATED_BY());
            insertPstmt.setString(7, entity.getCLIENT_GUID());
            insertPstmt.setInt(8, entity.getIS_DELETED());
            // USER_ROLE is taken from the caller as given.
            insertPstmt.setInt(9, entity.getUSER_ROLE());
            insertPstmt.setString(10, entity.getUSER_PW());
            insertPstmt.setString(11, entity.getUSER_NAME());
            insertPstmt.setString(12, entity.getUSER_REMARK());

            insertPstmt.execute();
        }catch (Exception ex){
            throw ex;
        }finally {
            close();
        }

        return "";
    }

    public String AddInfoNews(INFO_NEWS_VIEW entity)throws Exception{
        if(entity.getNEWS_TITLE() == null || entity.getNEWS_TITLE().length() == 0){
            throw new IllegalArgumentException("标题不可为空！");
        }
        if(entity.getNEWS_PIC() == null || entity.getNEWS_PIC().length() == 0){
            throw new IllegalArgumentException("图片不可为空！");
        }
        if(entity.getNEWS_CONTENT() == null || entity.getNEWS_CONTENT().length() == 0){
            throw new IllegalArgumentException("内容不可为空！");
        }
        Connection conn = getConn();
        try{
            // The same generated value fills both the GUID and the ID column, so a new item can be
            // looked up by either.
            String guid = UUID.randomUUID().toString();
            String strInsertCommand = "INSERT INTO INFO_NEWS (INFO_NEWS_GUID, INFO_NEWS_ID, CREATED_BY, CREATED_DT, UPDATED_BY, UPDATED_DT, CLIENT_GUID, IS_DELETED, NEWS_TITLE, NEWS_PIC, NEWS_CONTENT) VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

            PreparedStatement insertPstmt = conn.prepareStatement(strInsertCommand);
            insertPstmt.setString(1, guid);
            insertPstmt.setString(2, guid);
            insertPstmt.setString(3, "SYS");
            insertPstmt.setLong(4, new Date().getTime());
            insertPstmt.setString(5, "SYS");
            insertPstmt.setLong(6, new Date().getTime());
            insertPstmt.setString(7, "SYS");
            insertPstmt.setInt(8,0);
            // The title and content are stored after Decode, while the picture value is stored
            // unchanged.
            insertPstmt.setString(9, Decode(entity.getNEWS_TITLE()));
            insertPstmt.setString(10, entity.getNEWS_PIC());
            insertPstmt.setString(11, Decode(entity.getNEWS_CONTENT()));

            insertPstmt.execute();

        }catch (Exception ex){
            throw ex;
        }finally {
            close();
        }

        return "";
    }

    public String UpdateInfoNews(INFO_NEWS_VIEW entity)throws Exception{
        if(entity.getNEWS_TITLE() == null || entity.getNEWS_TITLE().length() == 0){
            throw new IllegalArgumentException("标题不可为空！");
        }
        if(entity.getNEWS_PIC() == null || entity.getNEWS_PIC().length() == 0){
            throw new IllegalArgumentException("图片不可为空！");
        }
        if(entity.getNEWS_CONTENT() == null || entity.getNEWS_CONTENT().length() == 0){
            throw new IllegalArgumentException("内容不可为空！");
        }
        Connection conn = getConn();
        try{
            // Creation fields and IS_DELETED are left untouched; only audit update fields and the
            // three content columns change.
            String strUpdateCommand = "UPDATE INFO_NEWS SET UPDATED_BY=?,UPDATED_DT=?,NEWS_TITLE=?,NEWS_PIC=?,NEWS_CONTENT=? WHERE INFO_NEWS_GUID=?";

            PreparedStatement updatePstmt = conn.prepareStatement(strUpdateCommand);
            updatePstmt.setString(1, "SYS");
            updatePstmt.setLong(2, new Date().getTime());
            updatePstmt.setString(3, Decode(entity.getNEWS_TITLE()));
            updatePstmt.setString(4, entity.getNEWS_PIC());
            updatePstmt.setString(5, Decode(entity.getNEWS_CONTENT()));
            // If the GUID matches no row the update changes nothing and the method still returns
            // an empty string.
            updatePstmt.setString(6, entity.getINFO_NEWS_GUID());

            updatePstmt.execute();

        }catch (Exception ex){
            throw ex;
        }finally {
            close();
        }

        return "";
    }

    public String DeleteInfoNews(String guid)throws Exception{

        Connection conn = getConn();
        try{
            // The row is removed outright rather than marked through IS_DELETED; an unknown GUID
            // deletes nothing and raises no error.
            String strDeleteCommand = "DELETE FROM INFO_NEWS WHERE INFO_NEWS_GUID=?";

            PreparedStatement deletePstmt = conn.prepareStatement(strDeleteCommand);
            deletePstmt.setString(1, guid);

            deletePstmt.execute();

        }catch (Exception ex){
            throw ex;
        }finally {
            close();
        }

        return "";
    }

    public INFO_NEWS_VIEW GetInfoNews(String guid)throws Exception{
        Connection conn = getConn();
        INFO_NEWS_VIEW view = null;
        try{
            String strGetCommand = "SELECT INFO_NEWS_GUID,CREATED_DT,NEWS_TITLE,NEWS_PIC,NEWS_CONTENT FROM INFO_NEWS WHERE  INFO_NEWS_GUID=?";

            PreparedStatement getPstmt = conn.prepareStatement(strGetCommand);
            getPstmt.setString(1, guid);

            ResultSet rs = getPstmt.executeQuery();
            // Returns null when no row matches; if several rows shared a GUID, the last one read
            // would win.
            while (rs.next()){
                view = new INFO_NEWS_VIEW();
                view.setINFO_NEWS_GUID(rs.getString(1));
                view.setCREATED_DT(rs.getLong(2));
                // Encode here reverses the Decode applied when the item was saved.
                view.setNEWS_TITLE(Encode(rs.getString(3)));
                view.setNEWS_PIC(rs.getString(4));
                view.setNEWS_CONTENT(Encode(rs.getString(5)));
            }

        }catch (Exception ex){
            throw ex;
        }finally {
            close();
        }
        return view;
    }

    public INFO_NEWS_VIEW_DM GetInfoNewslist(int pageNo, int pageSize)throws Exception{
        INFO_NEWS_VIEW_DM result = new INFO_NEWS_VIEW_DM();
        Connection conn = getConn();
        List<INFO_NEWS_VIEW> data = new ArrayList<INFO_NEWS_VIEW>();
        INFO_NEWS_VIEW view = null;
        try{
            // 以当前页第一条的创建时间为界，取一页数据
            StringBuffer sb = new StringBuffer();
            // pageNo counts from 1. The subquery skips (pageNo - 1) * pageSize rows of the
            // newest-first order and takes the next row's CREATED_DT as a bound, and the outer
            // query returns up to pageSize rows at or before that bound. Example: pageNo 3,
            // pageSize 10 gives offset 20, so the bound is the 21st newest timestamp. Rows sharing
            // that timestamp all qualify.
            sb.append("SELECT INFO_NEWS_GUID,CREATED_DT,NEWS_TITLE,NEWS_PIC,NEWS_CONTENT FROM INFO_NEWS WHERE CREATED_DT<= ");
            // The numbers are concatenated into the SQL text in the LIMIT offset, count form. If
            // the offset is past the last row, the subquery yields no value and the page comes
            // back empty; pageNo 0 gives a negative offset.
            sb.append("(SELECT CREATED_DT FROM INFO_NEWS ORDER BY CREATED_DT desc LIMIT " + String.valueOf((pageNo - 1)*pageSize) + ", 1) ORDER BY CREATED_DT desc LIMIT " + String.valueOf(pageSize));

            PreparedStatement getPstmt = conn.prepareStatement(sb.toString());

            ResultSet rs = getPstmt.executeQuery();
            // Pageqty ends up as the number of rows on this page, not a number of pages.
            result.setPageqty(0);
            while (rs.next()){
                view = new INFO_NEWS_VIEW();
                view.setINFO_NEWS_GUID(rs.getString(1));
                view.setCREATED_DT(rs.getLong(2));
                view.setNEWS_TITLE(Encode(rs.getString(3)));
                view.setNEWS_PIC(rs.getString(4));
                view.setNEWS_CONTENT(Encode(rs.getString(5)));
                data.add(view);
                result.setPageqty(result.getPageqty() + 1);
            }
            // Count is the total of all rows in the table, deleted flag included, which the caller
            // can use to work out how many pages exist.
            PreparedStatement pstmtCount = conn.prepareStatement("SELECT COUNT(*) FROM INFO_NEWS");
            ResultSet rsCount = pstmtCount.executeQuery();
            if(rsCount.next()) {
                result.setCount(rsCount.getInt(1));
            }
            else{
                // This branch sets the count to 0 if the count query returns no row.
                result.setCount(0);
            }
            result.setData(data);
        }catch (Exception ex){
            throw ex;
        }finally {
            close();
        }
        return result;
    }

    /**
     * Accepts only one fixed user name and one fixed password, without reading SYS_USER, and
     * returns a fixed string on success. A wrong name or password is reported by throwing, and a
     * null user name or password throws from equals.
     */
    public String UserLogin(String userName, String password) throws Exception{
        if(userName.equals("demo_user")){
            if(password.equals("PASSWORD_PLACEHOLDER")){
                return "PASSWORD_PLACEHOLDER";
            }else{
                throw new Exception("密码不正确");
            }
        }else{
            throw new Exception("用户名不正确");
        }
    }

}
