/*
 * Pairs file content, wrapped in a javax.activation DataHandler, with a name and a type string,
 * and each setter stores its argument without checks.
 */
package ent.server.sysdomain.entities;

import javax.activation.DataHandler;

public class SYS_IMG {
	
	private String candidateName;
	private String fileType;
	
	/**
	 * Stays null until setData is called.
	 */
	private DataHandler data;

	public String getCandidateName() {
		return candidateName;
	}

	public void setCandidateName(String candidateName) {
		this.candidateName = candidateName;
	}

	public String getFileType() {
		return fileType;
	}

	public void setFileType(String fileType) {
		this.fileType = fileType;
	}

	public DataHandler getData() {
		return data;
	}

	public void setData(DataHandler data) {
		this.data = data;
	}
	
	
	
}
