/*
 * Holds one user record as plain data and marks the class as a JAXB root element named SYS_USER so
 * instances map to XML. Every setter stores its argument as given and no method checks fields
 * against each other, so callers keep related values in step, such as TOKEN_GUID with TOKEN_DT or
 * the three VF_ fields.
 */
package ent.server.sysdomain.entities;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "SYS_USER")
public class SYS_USER {
	
	private String SYS_USER_GUID;
	private String SYS_USER_ID;
	/**
	 * The timestamp fields are primitive longs, so an unset time reads as 0, not null.
	 */
	private long CREATED_DT;
	private String CREATED_BY;
	private long UPDATED_DT;
	private String UPDATED_BY;
	private String CLIENT_GUID;
	/**
	 * An int, not a boolean, defaulting to 0. This class gives no meaning to its values, and the
	 * same holds for USER_ROLE and VF_STATUS.
	 */
	private int IS_DELETED;
	private int USER_ROLE;
	/**
	 * Kept and returned exactly as set. Because it has a public getter and setter, JAXB's default
	 * access includes it when the object is marshalled.
	 */
	private String USER_PW;
	private String USER_NAME;
	private String TOKEN_GUID;
	private long TOKEN_DT;
	private String USER_REMARK;
	private String VF_CODE;
	private int VF_STATUS;
	private long VF_DT;
	
	
	public void setSYS_USER_GUID(String SYS_USER_GUID) {
		this.SYS_USER_GUID = SYS_USER_GUID;
	}
	public String getSYS_USER_GUID() {
		return SYS_USER_GUID;
	}
	public void setSYS_USER_ID(String SYS_USER_ID) {
		this.SYS_USER_ID = SYS_USER_ID;
	}
	public String getSYS_USER_ID() {
		return SYS_USER_ID;
	}
	public void setCREATED_DT(long cREATED) {
		this.CREATED_DT = cREATED;
	}
	public long getCREATED_DT() {
		return CREATED_DT;
	}
	public void setCREATED_BY(String cREATED_BY) {
		this.CREATED_BY = cREATED_BY;
	}
	public String getCREATED_BY() {
		return CREATED_BY;
	}
	public void setUPDATED_DT(long uPDATED) {
		this.UPDATED_DT = uPDATED;
	}
	public long getUPDATED_DT() {
		return UPDATED_DT;
	}
	public void setUPDATED_BY(String uPDATED_BY) {
		this.UPDATED_BY = uPDATED_BY;
	}
	public String getUPDATED_BY() {
		return UPDATED_BY;
	}
	public void setIS_DELETED(int iS_DELETED) {
		this.IS_DELETED = iS_DELETED;
	}
	public int getIS_DELETED() {
		return IS_DELETED;
	}
	public void setCLIENT_GUID(String cLIENT_GUID) {
		this.CLIENT_GUID = cLIENT_GUID;
	}
	public String getCLIENT_GUID() {
		return CLIENT_GUID;
	}
	public void setUSER_PW(String uSER_PW) {
		this.USER_PW = uSER_PW;
	}
	public String getUSER_PW() {
		return USER_PW;
	}
	public void setTOKEN_DT(long tOKEN_DT) {
		this.TOKEN_DT = tOKEN_DT;
	}
	public long getTOKEN_DT() {
		return TOKEN_DT;
	}
	public int getUSER_ROLE() {
		return USER_ROLE;
	}
	public void setUSER_ROLE(int uSER_ROLE) {
		USER_ROLE = uSER_ROLE;
	}
	public String getTOKEN_GUID() {
		return TOKEN_GUID;
	}
	public void setTOKEN_GUID(String tOKEN_GUID) {
		TOKEN_GUID = tOKEN_GUID;
	}
	public String getUSER_NAME() {
		return USER_NAME;
	}
	public void setUSER_NAME(String uSER_NAME) {
		USER_NAME = uSER_NAME;
	}
	public String getUSER_REMARK() {
		return USER_REMARK;
	}
	public void setUSER_REMARK(String uSER_REMARK) {
		USER_REMARK = uSER_REMARK;
	}
	public String getVF_CODE() {
		return VF_CODE;
	}
	public void setVF_CODE(String vF_CODE) {
		VF_CODE = vF_CODE;
	}
	public int getVF_STATUS() {
		return VF_STATUS;
	}
	public void setVF_STATUS(int vF_STATUS) {
		VF_STATUS = vF_STATUS;
	}
	public long getVF_DT() {
		return VF_DT;
	}
	public void setVF_DT(long vF_DT) {
		VF_DT = vF_DT;
	}
	
	
	

}
