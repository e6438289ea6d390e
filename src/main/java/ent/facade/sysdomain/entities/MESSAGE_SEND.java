/*
 * Carries one message a user sent, filled row by row in GetMessageSend, and is written to XML
 * under the root element messagesend; it mirrors MESSAGE_RECEIVE with a receiver name in place of
 * the sender name.
 */
package ent.facade.sysdomain.entities;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 发送消息
 */
@XmlRootElement(name="messagesend")
public class MESSAGE_SEND {
	private String SYS_MESSAGE_GUID;//唯一标识
	private String MESSAGE_TYPE;//消息类型
	/**
	 * Holds the RECEIVER column as passed through Encode by GetMessageSend.
	 */
	private String RECEIVER;//接收对象
	private String MESSAGE_TITLE;//消息标题
	private String MESSAGE_CONTENT;//消息内容
	private String SEND_DT;//发送时间
	
	@XmlElement(name="id")
	public String getSYS_MESSAGE_GUID() {
		return SYS_MESSAGE_GUID;
	}
	public void setSYS_MESSAGE_GUID(String sYS_MESSAGE_GUID) {
		SYS_MESSAGE_GUID = sYS_MESSAGE_GUID;
	}
	
	/**
	 * As in MESSAGE_RECEIVE, the message type is written under the element name senderid.
	 */
	@XmlElement(name="senderid")
	public String getMESSAGE_TYPE() {
		return MESSAGE_TYPE;
	}
	public void setMESSAGE_TYPE(String mESSAGE_TYPE) {
		MESSAGE_TYPE = mESSAGE_TYPE;
	}
	
	/**
	 * The receiver's name appears in XML as recvname.
	 */
	@XmlElement(name="recvname")
	public String getRECEIVER() {
		return RECEIVER;
	}
	public void setRECEIVER(String rECEIVER) {
		RECEIVER = rECEIVER;
	}
	
	@XmlElement(name="title")
	public String getMESSAGE_TITLE() {
		return MESSAGE_TITLE;
	}
	public void setMESSAGE_TITLE(String mESSAGE_TITLE) {
		MESSAGE_TITLE = mESSAGE_TITLE;
	}
	
	@XmlElement(name="content")
	public String getMESSAGE_CONTENT() {
		return MESSAGE_CONTENT;
	}
	public void setMESSAGE_CONTENT(String mESSAGE_CONTENT) {
		MESSAGE_CONTENT = mESSAGE_CONTENT;
	}
	
	@XmlElement(name="sendtime")
	public String getSEND_DT() {
		return SEND_DT;
	}
	public void setSEND_DT(String sEND_DT) {
		SEND_DT = sEND_DT;
	}
}
