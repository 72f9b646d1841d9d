/*
 * Holds a reply with a status and two string values, objkey1 and objSec, which are returned as
 * stored with no checks.
 */
package com.brivolin.droidsdk.model;

public class ObjectKeyResponse {
	String objkey1;
	String objSec;
	String status;

	public String getObjkey1() {
		return objkey1;
	}

	public String getObjSec() {
		return objSec;
	}

	public String getStatus() {
		return status;
	}

	public void setObjkey1(String objkey1) {
		this.objkey1 = objkey1;
	}

	public void setObjSec(String objSec) {
		this.objSec = objSec;
	}

	public void setStatus(String status) {
		this.status = status;
	}

}
