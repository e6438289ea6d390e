/*
 * Serves news and per-user messages as web service operations over the INFO_NEWS and SYS_MESSAGE
 * tables. Each method gets a connection from the Biz base class and calls close in finally. The
 * three list methods share one paging scheme sized by pageSize. Text read out passes through
 * Encode, reply text stored passes through Decode, and timestamps are epoch milliseconds formatted
 * as "yyyy-MM-dd HH:mm:ss".
 */
package ent.facade.sysdomain.biz;

import ent.facade.sysdomain.entities.INFO_NEWS_VIEW;
import ent.facade.sysdomain.entities.INFO_NEWS_VIEW_DT;
import ent.facade.sysdomain.entities.MESSAGE_RECEIVE;
import ent.facade.sysdomain.entities.MESSAGE_SEND;
import ent.server.util.Biz;

import javax.jws.WebService;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@WebService
public class SYS_BIZ extends Biz {
	/**
	 * Rows per page for all three list methods; because it is static and not final, a change
	 * applies to every instance and moves both the offset and the LIMIT.
	 */
	public static int pageSize = 8;

	/**
	 * 获取新闻列表
	 */
	public List<INFO_NEWS_VIEW> GetInfoNewslist(int pageNo) throws Exception {
		Connection conn = getConn();
		List<INFO_NEWS_VIEW> data = new ArrayList<INFO_NEWS_VIEW>();
		try {
			StringBuffer sb = new StringBuffer();
			sb.append("SELECT INFO_NEWS_GUID,NEWS_TITLE,NEWS_CONTENT FROM INFO_NEWS WHERE CREATED_DT<= ");
			// The subquery skips (pageNo-1)*pageSize rows to find the page's newest CREATED_DT,
			// and the outer query returns up to pageSize rows at or before it; pageNo 3 gives
			// offset 16, so the 17th newest row starts the page. Past the end the subquery yields
			// no row, nothing compares equal or lower than NULL, and the list comes back empty.
			sb.append("(SELECT CREATED_DT FROM INFO_NEWS ORDER BY CREATED_DT desc LIMIT "+
					String.valueOf((pageNo-1)*pageSize)+", 1) ORDER BY CREATED_DT desc LIMIT "+String.valueOf(pageSize));
			PreparedStatement getPstmt = conn.prepareStatement(sb.toString());
			ResultSet rs=getPstmt.executeQuery();
			while (rs.next()) {
				INFO_NEWS_VIEW view=new INFO_NEWS_VIEW();
				view.setINFO_NEWS_GUID(rs.getString(1));
				view.setNEWS_TITLE(Encode(rs.getString(2)));
				view.setNEWS_CONTENT(Encode(rs.getString(3)));
				data.add(view);
			}
			return data;
		}  catch (Exception e) {
			throw e;
		} finally {
			close();
		}
	}
	
	/**
	 * 获取新闻详细信息
	 */
	public INFO_NEWS_VIEW_DT GetInfoNews(String guid) throws Exception {
		Connection conn = getConn();
		// The view is built before the query, so an unknown guid returns a view with every field
		// null rather than null itself; if several rows matched, the last row read would win.
		INFO_NEWS_VIEW_DT view=new INFO_NEWS_VIEW_DT();
		try {
			String strGetCommand="SELECT INFO_NEWS_GUID,CREATED_DT,NEWS_TITLE,NEWS_PIC,NEWS_CONTENT FROM INFO_NEWS WHERE " +
					" INFO_NEWS_GUID=?";
			PreparedStatement getPstmt = conn.prepareStatement(strGetCommand);
			getPstmt.setString(1, guid);
			ResultSet rs=getPstmt.executeQuery();
			while (rs.next()) {
				view.setINFO_NEWS_GUID(rs.getString(1));
				// CREATED_DT holds epoch milliseconds; a SQL NULL reads as 0 and formats as the
				// 1970 epoch in the server's default time zone.
				view.setCREATED_DT(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(rs.getLong(2))));
				view.setNEWS_TITLE(Encode(rs.getString(3)));
				view.setNEWS_PIC(Encode(rs.getString(4)));
				view.setNEWS_CONTENT(Encode(rs.getString(5)));
			}
			return view;
		}  catch (Exception e) {
			throw e;
		} finally {
			close();
		}
	}
	
	/**
	 * 获取系统消息
	 */
	public List<MESSAGE_RECEIVE> GetMessageReceive(String userid,int pageNo) throws Exception {
		Connection conn = getConn();
		List<MESSAGE_RECEIVE> data = new ArrayList<MESSAGE_RECEIVE>();
		try {
			StringBuffer sb = new StringBuffer();
			sb.append("SELECT SYS_MESSAGE_GUID,MESSAGE_TYPE,SENDER,MESSAGE_TITLE,MESSAGE_CONTENT,SEND_DT FROM SYS_MESSAGE WHERE " +
					"RECEIVERID=? AND CREATED_DT<= ");
			sb.append("(SELECT CREATED_DT FROM SYS_MESSAGE WHERE RECEIVERID=? ORDER BY CREATED_DT desc " +
					"LIMIT "+String.valueOf((pageNo-1)*pageSize)+", 1) ORDER BY CREATED_DT desc LIMIT "+
					String.valueOf(pageSize));
			PreparedStatement getPstmt = conn.prepareStatement(sb.toString());
			// Both placeholders take the user id, the first for the outer WHERE and the second for
			// the subquery, so each page counts only this receiver's messages.
			getPstmt.setString(1, userid);
			getPstmt.setString(2, userid);
			ResultSet rs=getPstmt.executeQuery();
			while (rs.next()) {
				MESSAGE_RECEIVE view=new MESSAGE_RECEIVE();
				view.setSYS_MESSAGE_GUID(rs.getString(1));
				view.setMESSAGE_TYPE(String.valueOf(rs.getInt(2)));
				view.setSENDER(Encode(rs.getString(3)));
				view.setMESSAGE_TITLE(Encode(rs.getString(4)));
				view.setMESSAGE_CONTENT(Encode(rs.getString(5)));
				view.setSEND_DT(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(rs.getLong(6))));
				data.add(view);
			}
			return data;
		}  catch (Exception e) {
			throw e;
		} finally {
			close();
		}
	}
	
	/**
	 * 获取发送消息
	 */
	public List<MESSAGE_SEND> GetMessageSend(String userid,int pageNo) throws Exception {
		Connection conn = getConn();
		List<MESSAGE_SEND> data = new ArrayList<MESSAGE_SEND>();
		try {
			StringBuffer sb = new StringBuffer();
			sb.append("SELECT SYS_MESSAGE_GUID,MESSAGE_TYPE,RECEIVER,MESSAGE_TITLE,MESSAGE_CONTENT,SEND_DT FROM SYS_MESSAGE WHERE " +
					"SENDERID=? AND CREATED_DT<= ");
			// Same paging as GetMessageReceive, keyed on SENDERID, and returning the receiver's
			// name in place of the sender's.
			sb.append("(SELECT CREATED_DT FROM SYS_MESSAGE WHERE SENDERID=? ORDER BY CREATED_DT desc " +
					"LIMIT "+String.valueOf((pageNo-1)*pageSize)+", 1) ORDER BY CREATED_DT desc LIMIT "+
					String.valueOf(pageSize));
			PreparedStatement getPstmt = conn.prepareStatement(sb.toString());
			getPstmt.setString(1, userid);
			getPstmt.setString(2, userid);
			ResultSet rs=getPstmt.executeQuery();
			while (rs.next()) {
				MESSAGE_SEND view=new MESSAGE_SEND();
				view.setSYS_MESSAGE_GUID(rs.getString(1));
				view.setMESSAGE_TYPE(String.valueOf(rs.getInt(2)));
				view.setRECEIVER(Encode(rs.getString(3)));
				view.setMESSAGE_TITLE(Encode(rs.getString(4)));
				view.setMESSAGE_CONTENT(Encode(rs.getString(5)));
				view.setSEND_DT(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(rs.getLong(6))));
				data.add(view);
			}
			return data;
		}  catch (Exception e) {
			throw e;
		} finally {
			close();
		}
	}
	
	/**
	 * 添加消息回复
	 */
	public String MessageReply(String id,String content) throws Exception {
		Connection conn = getConn();
		try {
			PreparedStatement updatePstmt = conn.prepareStatement(
					"UPDATE SYS_MESSAGE SET REPLY_CONTENT=?,REPLY_DT=? WHERE SYS_MESSAGE_GUID=?");
			updatePstmt.setString(1, Decode(content));
			updatePstmt.setLong(2, new Date().getTime());
			updatePstmt.setString(3, id);
			updatePstmt.executeUpdate();
			// Returns "0" whatever the update count, so an id matching no row still gives "0"; any
			// exception is swallowed and reported as "-1", and close still runs in finally.
			return "0";
		}  catch (Exception e) {
			return "-1";
		} finally {
			close();
		}
	}
}
