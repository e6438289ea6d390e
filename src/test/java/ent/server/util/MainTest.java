/*
 * Starts both services on a free local port and checks that each one answers real SOAP calls. The
 * calls are a menu lookup, a validation failure returned as a SOAP fault whose faultstring carries
 * the exception message, and a facade reply answering -1 for text that cannot be decoded. The
 * endpoints are stopped in a finally block.
 */
package ent.server.util;

import org.junit.Test;

import javax.xml.ws.Endpoint;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.*;

public class MainTest {

	private static String post(String address, String namespace, String body) throws Exception {
		HttpURLConnection http = (HttpURLConnection) new URL(address).openConnection();
		http.setDoOutput(true);
		http.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
		try (OutputStream out = http.getOutputStream()) {
			// The prefix s maps to the namespace passed in, which is each SYS_BIZ's package name
			// reversed.
			out.write(("<e:Envelope xmlns:e=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:s=\"" + namespace
					+ "\"><e:Body>" + body + "</e:Body></e:Envelope>").getBytes(StandardCharsets.UTF_8));
		}
		// Responses other than 200, such as a SOAP fault with status 500, are read from the error
		// stream, because getInputStream throws for them.
		boolean ok = http.getResponseCode() == 200;
		return new String((ok ? http.getInputStream() : http.getErrorStream()).readAllBytes(), StandardCharsets.UTF_8);
	}

	@Test
	public void publishesBothServices() throws Exception {
		int port;
		// Port 0 lets the system pick a free port. The socket is closed again so that the endpoint
		// can bind that port.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		String base = "http://localhost:" + port + "/";
		Endpoint[] endpoints = Main.publish(base);
		try {
			String menu = post(base + "server", "http://biz.sysdomain.server.ent/", "<s:GetMenu><arg0>0</arg0></s:GetMenu>");
			assertTrue(menu, menu.contains("<MENU_NAME>订单维护</MENU_NAME>"));
			String fault = post(base + "server", "http://biz.sysdomain.server.ent/",
					"<s:AddInfoNews><arg0><NEWS_PIC>a.png</NEWS_PIC></arg0></s:AddInfoNews>");
			assertTrue(fault, fault.contains("<faultstring>标题不可为空！</faultstring>"));
			String reply = post(base + "facade", "http://biz.sysdomain.facade.ent/",
					"<s:MessageReply><arg0>none</arg0><arg1>%zz</arg1></s:MessageReply>");
			assertTrue(reply, reply.contains("<return>-1</return>"));
		} finally {
			for (Endpoint endpoint : endpoints) {
				endpoint.stop();
			}
		}
	}
}
