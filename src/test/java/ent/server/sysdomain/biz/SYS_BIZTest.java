/*
 * Tests the admin service against the database named in app.properties, and supplies static
 * helpers that the facade tests reuse. Text written through the service arrives URL-encoded, is
 * stored decoded and is read back encoded again, so comparisons go through enc. The tests cover
 * menu lookup, user creation and login, news add, update, read and delete, input checks, and
 * newest-first paging. News items are found again through the list, since AddInfoNews does not
 * return their guid.
 */
package ent.server.sysdomain.biz;

import ent.server.sysdomain.entities.INFO_NEWS_VIEW;
import ent.server.sysdomain.entities.MENU_VIEW;
import ent.server.sysdomain.entities.SYS_USER;
import ent.server.sysdomain.models.INFO_NEWS_VIEW_DM;
import ent.server.util.Biz;
import org.junit.Test;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;
import java.util.UUID;

import static org.junit.Assert.*;

public class SYS_BIZTest {

	private final SYS_BIZ biz = new SYS_BIZ();

	/**
	 * This matches the service's encoding, UTF-8 with spaces as "+", so expected strings compare
	 * directly with service output.
	 */
	public static String enc(String text) {
		return URLEncoder.encode(text, StandardCharsets.UTF_8);
	}

	/** A connection with the program's own settings. */
	public static Connection connect() throws Exception {
		return DriverManager.getConnection(Biz.setting("db.url"), Biz.setting("db.user"), Biz.setting("db.password"));
	}

	/**
	 * Binds key to the single placeholder and returns the first column of the first row, or null
	 * when no row matches; the connection closes on return.
	 */
	public static String column(String sql, String key) throws Exception {
		try (Connection conn = connect()) {
			PreparedStatement pstmt = conn.prepareStatement(sql);
			pstmt.setString(1, key);
			ResultSet rs = pstmt.executeQuery();
			return rs.next() ? rs.getString(1) : null;
		}
	}

	static INFO_NEWS_VIEW news(String title, String pic, String content) {
		INFO_NEWS_VIEW view = new INFO_NEWS_VIEW();
		view.setNEWS_TITLE(title);
		view.setNEWS_PIC(pic);
		view.setNEWS_CONTENT(content);
		return view;
	}

	/** Adds a news item with a creation time of its own and returns its guid. */
	public static String addNews(SYS_BIZ biz, String title) throws Exception {
		// The 3 ms pause gives each item a creation time of its own, so newest-first order between
		// successive items is defined.
		Thread.sleep(3);
		// The title and content go in encoded, while the picture path goes in raw.
		biz.AddInfoNews(news(enc(title), "pic/" + title + ".png", enc("内容 " + title)));
		// Page 1 with size 1 holds the newest item, which is the one just added as long as no
		// other writer adds news meanwhile.
		return biz.GetInfoNewslist(1, 1).getData().get(0).getINFO_NEWS_GUID();
	}

	@Test
	public void getMenuGivesFiveEntriesForTypeZeroOnly() throws Exception {
		List<MENU_VIEW> menu = biz.GetMenu(0);
		assertEquals(5, menu.size());
		String[] names = {"店铺管理", "商品管理", "商品操作", "商品新增", "订单维护"};
		for (int i = 0; i < names.length; i++) {
			assertEquals(names[i], menu.get(i).getMENU_NAME());
		}
		assertTrue(menu.get(1).isMENU_HAS_CHILD());
		assertEquals("Viewer/item/edit.html", menu.get(3).getMENU_HREF());
		// Type 1 has no entries at all.
		assertTrue(biz.GetMenu(1).isEmpty());
	}

	@Test
	public void userAddStoresOnceAndRefusesBadInput() throws Exception {
		SYS_USER user = new SYS_USER();
		user.setSYS_USER_ID("u" + UUID.randomUUID().toString().substring(0, 8));
		user.setUSER_PW("pw");
		user.setUSER_NAME("张三");
		// An empty string means the user was added.
		assertEquals("", biz.UserAdd(user));
		assertEquals("张三", column("SELECT USER_NAME FROM SYS_USER WHERE SYS_USER_ID=?", user.getSYS_USER_ID()));

		// A repeated id fails with a duplicate-code message, while a blank id or a missing
		// password fails as IllegalArgumentException.
		assertEquals("该用户代码已存在！", assertThrows(Exception.class, () -> biz.UserAdd(user)).getMessage());
		SYS_USER noId = new SYS_USER();
		noId.setSYS_USER_ID("");
		noId.setUSER_PW("pw");
		assertEquals("用户代码不可为空！", assertThrows(IllegalArgumentException.class, () -> biz.UserAdd(noId)).getMessage());
		SYS_USER noPw = new SYS_USER();
		// The id is set but the password is left null, so the password check is the one that
		// fails.
		noPw.setSYS_USER_ID("someone");
		assertEquals("用户密码不可为空！", assertThrows(IllegalArgumentException.class, () -> biz.UserAdd(noPw)).getMessage());
	}

	@Test
	public void userLoginTellsWrongUserFromWrongPassword() throws Exception {
		// A successful login answers with the password string given. A wrong password and an
		// unknown user fail with different messages.
		assertEquals("PASSWORD_PLACEHOLDER", biz.UserLogin("demo_user", "PASSWORD_PLACEHOLDER"));
		assertEquals("密码不正确", assertThrows(Exception.class, () -> biz.UserLogin("demo_user", "x")).getMessage());
		assertEquals("用户名不正确", assertThrows(Exception.class, () -> biz.UserLogin("nobody", "PASSWORD_PLACEHOLDER")).getMessage());
	}

	@Test
	public void newsIsAddedUpdatedReadAndDeleted() throws Exception {
		String guid = addNews(biz, "新闻 甲");
		// The database holds the decoded title, space included.
		assertEquals("新闻 甲", column("SELECT NEWS_TITLE FROM INFO_NEWS WHERE INFO_NEWS_GUID=?", guid));

		INFO_NEWS_VIEW changed = news(enc("新闻 乙"), "b.png", enc("新内容"));
		changed.setINFO_NEWS_GUID(guid);
		biz.UpdateInfoNews(changed);
		INFO_NEWS_VIEW read = biz.GetInfoNews(guid);
		assertEquals(enc("新闻 乙"), read.getNEWS_TITLE());
		assertEquals("b.png", read.getNEWS_PIC());
		assertEquals(enc("新内容"), read.getNEWS_CONTENT());
		assertTrue(read.getCREATED_DT() > 0);

		biz.DeleteInfoNews(guid);
		// After deletion the admin read returns null rather than an empty view.
		assertNull(biz.GetInfoNews(guid));
	}

	@Test
	public void addAndUpdateRefuseEmptyFields() throws Exception {
		// Each entity has one bad field: an empty title, a null picture or empty content. So both
		// empty strings and null are refused, and update checks in the same order as add.
		INFO_NEWS_VIEW[] bad = {news("", "p", "c"), news("t", null, "c"), news("t", "p", "")};
		String[] messages = {"标题不可为空！", "图片不可为空！", "内容不可为空！"};
		for (int i = 0; i < bad.length; i++) {
			INFO_NEWS_VIEW entity = bad[i];
			assertEquals(messages[i], assertThrows(IllegalArgumentException.class, () -> biz.AddInfoNews(entity)).getMessage());
			assertEquals(messages[i], assertThrows(IllegalArgumentException.class, () -> biz.UpdateInfoNews(entity)).getMessage());
		}
	}

	@Test
	public void newsListPagesNewestFirst() throws Exception {
		// The total before adding lets the count be checked relative to rows already present.
		int before = biz.GetInfoNewslist(1, 1).getCount();
		String first = addNews(biz, "一");
		String second = addNews(biz, "二");
		String third = addNews(biz, "三");
		try {
			// With page size 2, the three new items split as third and second on page 1 and first
			// at the head of page 2, since they are the newest rows.
			INFO_NEWS_VIEW_DM page = biz.GetInfoNewslist(1, 2);
			assertEquals(2, page.getPageqty());
			assertEquals(before + 3, page.getCount());
			assertEquals(third, page.getData().get(0).getINFO_NEWS_GUID());
			assertEquals(enc("二"), page.getData().get(1).getNEWS_TITLE());
			assertEquals(first, biz.GetInfoNewslist(2, 2).getData().get(0).getINFO_NEWS_GUID());
		} finally {
			for (String guid : new String[] {first, second, third}) {
				biz.DeleteInfoNews(guid);
			}
		}
	}
}
