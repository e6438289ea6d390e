/*
 * Carries the full record of one news item returned by GetInfoNews, adding the creation time and
 * picture to the list fields, and is written to XML under the root element messagenewinfo.
 */
package ent.facade.sysdomain.entities;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 消息详细信息
 */
@XmlRootElement(name="messagenewinfo")
public class INFO_NEWS_VIEW_DT {
	private String INFO_NEWS_GUID;//唯一标识
	private String NEWS_TITLE;//消息标题
	private String NEWS_CONTENT;//消息内容
	/**
	 * Holds the creation time already formatted as text by GetInfoNews, not the epoch milliseconds
	 * stored in the table.
	 */
	private String CREATED_DT;//发送时间
	private String NEWS_PIC;//消息图片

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
	
	/**
	 * The creation time appears in XML as realizetime and the picture as picurl.
	 */
	@XmlElement(name="realizetime")
	public String getCREATED_DT() {
		return CREATED_DT;
	}
	public void setCREATED_DT(String cREATED_DT) {
		CREATED_DT = cREATED_DT;
	}
	
	@XmlElement(name="picurl")
	public String getNEWS_PIC() {
		return NEWS_PIC;
	}
	public void setNEWS_PIC(String nEWS_PIC) {
		NEWS_PIC = nEWS_PIC;
	}
}
