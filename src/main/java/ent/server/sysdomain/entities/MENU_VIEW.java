/*
 * Holds one menu entry as plain data: an identifier, a link, a display name, a level number and a
 * has-children flag, with nothing keeping the level and the flag consistent.
 */
package ent.server.sysdomain.entities;

public class MENU_VIEW {

	private String MENU_GUID;
	private String MENU_HREF;
	private String MENU_NAME;
	/**
	 * The explicit defaults of 0 here and false below mean an entry built without these setters
	 * reports level 0 and no children.
	 */
	private int MENU_LEVEL=0;
	private boolean MENU_HAS_CHILD=false;
	public String getMENU_GUID() {
		return MENU_GUID;
	}
	public void setMENU_GUID(String mENU_GUID) {
		MENU_GUID = mENU_GUID;
	}
	public String getMENU_HREF() {
		return MENU_HREF;
	}
	public void setMENU_HREF(String mENU_HREF) {
		MENU_HREF = mENU_HREF;
	}
	public String getMENU_NAME() {
		return MENU_NAME;
	}
	public void setMENU_NAME(String mENU_NAME) {
		MENU_NAME = mENU_NAME;
	}
	public int getMENU_LEVEL() {
		return MENU_LEVEL;
	}
	public void setMENU_LEVEL(int mENU_LEVEL) {
		MENU_LEVEL = mENU_LEVEL;
	}
	public boolean isMENU_HAS_CHILD() {
		return MENU_HAS_CHILD;
	}
	public void setMENU_HAS_CHILD(boolean mENU_HAS_CHILD) {
		MENU_HAS_CHILD = mENU_HAS_CHILD;
	}
	
}
