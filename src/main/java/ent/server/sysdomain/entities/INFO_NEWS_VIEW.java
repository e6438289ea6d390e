/*
 * Holds one news item as plain data, with one getter and setter per field, and marks the class as
 * a JAXB root element so instances map to and from XML under the name INFO_NEWS_VIEW.
 */
package ent.server.sysdomain.entities;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "INFO_NEWS_VIEW")
public class INFO_NEWS_VIEW {
	
	private String INFO_NEWS_GUID;
	/**
	 * A primitive long, so an item whose creation time was never set reports 0 rather than null.
	 */
	private long CREATED_DT;
	private String NEWS_TITLE;
	private String NEWS_PIC;
	private String NEWS_CONTENT;
	public String getINFO_NEWS_GUID() {
		return INFO_NEWS_GUID;
	}
	public void setINFO_NEWS_GUID(String iNFO_NEWS_GUID) {
		INFO_NEWS_GUID = iNFO_NEWS_GUID;
	}
	public long getCREATED_DT() {
		return CREATED_DT;
	}
	public void setCREATED_DT(long cREATED_DT) {
		CREATED_DT = cREATED_DT;
	}
	public String getNEWS_TITLE() {
		return NEWS_TITLE;
	}
	public void setNEWS_TITLE(String nEWS_TITLE) {
		NEWS_TITLE = nEWS_TITLE;
	}
	public String getNEWS_PIC() {
		return NEWS_PIC;
	}
	public void setNEWS_PIC(String nEWS_PIC) {
		NEWS_PIC = nEWS_PIC;
	}
	public String getNEWS_CONTENT() {
		return NEWS_CONTENT;
	}
	public void setNEWS_CONTENT(String nEWS_CONTENT) {
		NEWS_CONTENT = nEWS_CONTENT;
	}
	

}
