/*
 * Carries one entry of the news list built by GetInfoNewslist, holding only its id, title and
 * content.
 */
package ent.facade.sysdomain.entities;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 消息列表
 */
@XmlRootElement(name="new")
public class INFO_NEWS_VIEW {
	private String INFO_NEWS_GUID;//唯一标识
	private String NEWS_TITLE;//消息标题
	private String NEWS_CONTENT;//消息内容

	/**
	 * JAXB writes each getter's value under the element name given here, inside a root element
	 * named new, and the matching setters fill the fields when such XML is read back.
	 */
	@XmlElement(name="id")
	public String getINFO_NEWS_GUID() {
		return INFO_NEWS_GUID;
	}
	public void setINFO_NEWS_GUID(String iNFO_NEWS_GUID) {
		INFO_NEWS_GUID = iNFO_NEWS_GUID;
	}
	
	@XmlElement(name="title")
	public String getNEWS_TITLE() {
		return NEWS_TITLE;
	}
	public void setNEWS_TITLE(String nEWS_TITLE) {
		NEWS_TITLE = nEWS_TITLE;
	}
	
	@XmlElement(name="content")
	public String getNEWS_CONTENT() {
		return NEWS_CONTENT;
	}
	public void setNEWS_CONTENT(String nEWS_CONTENT) {
		NEWS_CONTENT = nEWS_CONTENT;
	}
}
