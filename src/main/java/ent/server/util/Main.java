/*
 * Publishes the admin and facade services as SOAP endpoints under the configured base address and
 * prints their WSDL addresses; publish returns both endpoints so that tests can stop them.
 */
package ent.server.util;

import javax.xml.ws.Endpoint;

/**
 * 启动：发布后台与前台两个 Web 服务
 */
public class Main {

	public static Endpoint[] publish(String base) {
		return new Endpoint[] {
				Endpoint.publish(base + "server", new ent.server.sysdomain.biz.SYS_BIZ()),
				Endpoint.publish(base + "facade", new ent.facade.sysdomain.biz.SYS_BIZ()) };
	}

	public static void main(String[] args) {
		String base = Biz.setting("base");
		publish(base);
		System.out.println(base + "server?wsdl");
		System.out.println(base + "facade?wsdl");
	}
}
