/*
 * Pairs a message id with reply text and binds them to the XML elements id and content under the
 * root element addmessage, the same two values MessageReply takes as parameters.
 */
package ent.facade.sysdomain.entities;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 系统消息回复
 */
@XmlRootElement(name="addmessage")
public class MESSAGE_REPLY {
	private String SYS_MESSAGE_GUID;//消息唯一标识
	private String REPLY_CONTENT;//回复消息内容
		
	@XmlElement(name="id")
	public String getSYS_MESSAGE_GUID() {
		return SYS_MESSAGE_GUID;
	}
	public void setSYS_MESSAGE_GUID(String sYS_MESSAGE_GUID) {
		SYS_MESSAGE_GUID = sYS_MESSAGE_GUID;
	}
	
	@XmlElement(name="content")
	public String getREPLY_CONTENT() {
		return REPLY_CONTENT;
	}
	public void setREPLY_CONTENT(String rEPLY_CONTENT) {
		REPLY_CONTENT = rEPLY_CONTENT;
	}
}
