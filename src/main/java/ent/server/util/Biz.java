/*
 * Base for business classes: it loads the settings once from the classpath resource
 * app.properties, opens JDBC connections from them, and URL-encodes or decodes text as UTF-8. A
 * subclass calls getConn before its queries and close afterwards. Each getConn call replaces the
 * stored connection, so close only closes the most recent one.
 */
package ent.server.util;

import java.io.InputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Properties;

/**
 * 业务基类：数据库连接与文本编码
 */
public class Biz {
	private static final Properties settings = new Properties();
	private Connection conn;

	static {
		try (InputStream in = Biz.class.getResourceAsStream("/app.properties")) {
			settings.load(in);
		} catch (Exception e) {
			// A missing or unreadable resource makes loading this class fail, so no setting is
			// ever read from an empty table.
			throw new ExceptionInInitializerError(e);
		}
	}

	public static String setting(String name) {
		return settings.getProperty(name);
	}

	protected Connection getConn() throws Exception {
		conn = DriverManager.getConnection(setting("db.url"), setting("db.user"), setting("db.password"));
		return conn;
	}

	protected void close() throws Exception {
		if (conn != null) {
			conn.close();
			conn = null;
		}
	}

	protected String Encode(String text) {
		return text == null ? null : URLEncoder.encode(text, StandardCharsets.UTF_8);
	}

	protected String Decode(String text) {
		return text == null ? null : URLDecoder.decode(text, StandardCharsets.UTF_8);
	}
}
