/*
 * Tests the facade service against the live database. News items are created through the admin
 * service with helpers from the admin test, and messages are inserted straight into SYS_MESSAGE.
 * The facade's list, detail, message and reply calls are checked for page size, newest-first
 * order, URL-encoded text and time formatting. News rows are deleted in finally blocks. Message
 * tests use a fresh random user id, so rows from earlier runs stay out of their counts.
 */
package ent.facade.sysdomain.biz;

import ent.facade.sysdomain.entities.INFO_NEWS_VIEW;
import ent.facade.sysdomain.entities.INFO_NEWS_VIEW_DT;
import ent.facade.sysdomain.entities.MESSAGE_RECEIVE;
import ent.facade.sysdomain.entities.MESSAGE_SEND;
import org.junit.Test;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static ent.server.sysdomain.biz.SYS_BIZTest.addNews;
import static ent.server.sysdomain.biz.SYS_BIZTest.column;
import static ent.server.sysdomain.biz.SYS_BIZTest.connect;
import static ent.server.sysdomain.biz.SYS_BIZTest.enc;
import static org.junit.Assert.*;

public class SYS_BIZTest {

	private final SYS_BIZ biz = new SYS_BIZ();
	private final ent.server.sysdomain.biz.SYS_BIZ admin = new ent.server.sysdomain.biz.SYS_BIZ();
	/** An afternoon time, which a 12-hour pattern would show as a morning hour. */
	private static final String AFTERNOON = "2026-12-17 15:30:00";

	/** Stores a message from sender to receiver sent at the given time and returns its guid. */
	private static String message(String senderId, String receiverId, long sent) throws Exception {
		String guid = UUID.randomUUID().toString();
		try (Connection conn = connect()) {
			PreparedStatement pstmt = conn.prepareStatement("INSERT INTO SYS_MESSAGE(SYS_MESSAGE_GUID, MESSAGE_TYPE, SENDER, SENDERID, RECEIVER, RECEIVERID, MESSAGE_TITLE, MESSAGE_CONTENT, SEND_DT, CREATED_DT) VALUES(?,?,?,?,?,?,?,?,?,?)");
			pstmt.setString(1, guid);
			// MESSAGE_TYPE is stored as the number 1, and the facade reports it as the string "1".
			pstmt.setInt(2, 1);
			pstmt.setString(3, "发 " + senderId);
			pstmt.setString(4, senderId);
			pstmt.setString(5, "收 " + receiverId);
			pstmt.setString(6, receiverId);
			pstmt.setString(7, "标题 " + sent);
			pstmt.setString(8, "内容");
			// Both times are epoch milliseconds; the facade renders them as yyyy-MM-dd HH:mm:ss in
			// the JVM's default zone, the same zone the test parses in.
			pstmt.setLong(9, sent);
			pstmt.setLong(10, sent);
			pstmt.execute();
		}
		return guid;
	}

	@Test
	public void newsListPagesByEightNewestFirst() throws Exception {
		List<String> guids = new ArrayList<String>();
		try {
			// Nine items fill one page of eight and spill one onto page two. Item 8 is newest, so
			// it leads page 1, item 1 closes it at index 7, and item 0 falls to page 2.
			for (int i = 0; i < 9; i++) {
				guids.add(addNews(admin, "新闻" + i));
			}
			List<INFO_NEWS_VIEW> page = biz.GetInfoNewslist(1);
			assertEquals(8, page.size());
			assertEquals(guids.get(8), page.get(0).getINFO_NEWS_GUID());
			assertEquals(enc("新闻8"), page.get(0).getNEWS_TITLE());
			assertEquals(enc("内容 新闻1"), page.get(7).getNEWS_CONTENT());
			assertEquals(guids.get(0), biz.GetInfoNewslist(2).get(0).getINFO_NEWS_GUID());
		} finally {
			for (String guid : guids) {
				admin.DeleteInfoNews(guid);
			}
		}
	}

	@Test
	public void newsDetailFormatsTimeAndEncodesText() throws Exception {
		String guid = addNews(admin, "详情");
		try (Connection conn = connect()) {
			PreparedStatement pstmt = conn.prepareStatement("UPDATE INFO_NEWS SET CREATED_DT=? WHERE INFO_NEWS_GUID=?");
			// The fixed time is parsed in the default zone, so the formatted detail must give back
			// the same string.
			pstmt.setLong(1, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(AFTERNOON).getTime());
			pstmt.setString(2, guid);
			pstmt.execute();
			INFO_NEWS_VIEW_DT view = biz.GetInfoNews(guid);
			assertEquals(AFTERNOON, view.getCREATED_DT());
			assertEquals(enc("详情"), view.getNEWS_TITLE());
			// addNews stores the picture path raw, and the facade hands it back URL-encoded, slash
			// included (pic%2F...).
			assertEquals(enc("pic/详情.png"), view.getNEWS_PIC());
			// An unknown guid yields an empty view rather than null, unlike the admin GetInfoNews.
			assertNull(biz.GetInfoNews("unknown").getINFO_NEWS_GUID());
		} finally {
			admin.DeleteInfoNews(guid);
		}
	}

	@Test
	public void messagesAreListedPerUserNewestFirst() throws Exception {
		String me = UUID.randomUUID().toString().substring(0, 8);
		long afternoon = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(AFTERNOON).getTime();
		// There are two received messages one second apart and one sent a second later. The sent
		// one must stay out of the inbox and be the only row in the outbox.
		String older = message("other", me, afternoon - 1000L);
		String newer = message("other", me, afternoon);
		String sent = message(me, "other", afternoon + 1000L);

		List<MESSAGE_RECEIVE> received = biz.GetMessageReceive(me, 1);
		assertEquals(2, received.size());
		assertEquals(newer, received.get(0).getSYS_MESSAGE_GUID());
		assertEquals(older, received.get(1).getSYS_MESSAGE_GUID());
		assertEquals(enc("发 other"), received.get(0).getSENDER());
		assertEquals("1", received.get(0).getMESSAGE_TYPE());
		assertEquals(AFTERNOON, received.get(0).getSEND_DT());
		assertTrue(biz.GetMessageReceive(me, 2).isEmpty());

		List<MESSAGE_SEND> sentList = biz.GetMessageSend(me, 1);
		assertEquals(1, sentList.size());
		assertEquals(sent, sentList.get(0).getSYS_MESSAGE_GUID());
		assertEquals(enc("收 other"), sentList.get(0).getRECEIVER());
		// The title was stored raw as "标题 " plus the millisecond value and comes back encoded,
		// with its space as "+".
		assertEquals(enc("标题 " + (afternoon + 1000L)), sentList.get(0).getMESSAGE_TITLE());
		// afternoon plus 1000 ms formats one second later, as 15:30:01.
		assertEquals("2026-12-17 15:30:01", sentList.get(0).getSEND_DT());
	}

	@Test
	public void messageReplyStoresDecodedTextOrAnswersMinusOne() throws Exception {
		String guid = message("a", "b", 1000L);
		// The reply text is sent URL-encoded. "0" means it was stored, and the column holds the
		// decoded text with its space restored.
		assertEquals("0", biz.MessageReply(guid, enc("已收到 谢谢")));
		assertEquals("已收到 谢谢", column("SELECT REPLY_CONTENT FROM SYS_MESSAGE WHERE SYS_MESSAGE_GUID=?", guid));
		assertNotNull(column("SELECT REPLY_DT FROM SYS_MESSAGE WHERE SYS_MESSAGE_GUID=?", guid));
		// "%zz" is not a valid escape, so decoding fails and the call answers "-1" instead of
		// throwing.
		assertEquals("-1", biz.MessageReply(guid, "%zz"));
	}
}
