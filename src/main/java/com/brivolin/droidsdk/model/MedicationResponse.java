/*
 * Holds a medication reply with the same fields as MedicationDeleteResponse plus a type string.
 * Status, err_code and err_msg report the outcome.
 */
package com.brivolin.droidsdk.model;

public class MedicationResponse {
	String client_id;
	String status;
	String err_code;
	String err_msg;
	String cid;
	String type;
	/**
	 * A plain String, not parsed into Medication objects; any decoding into entries is left to the
	 * caller.
	 */
	String medications;
	String med_id;

	public String getCid() {
		return cid;
	}

	public String getClient_id() {
		return client_id;
	}

	public String getErr_code() {
		return err_code;
	}

	public String getErr_msg() {
		return err_msg;
	}

	public String getMed_id() {
		return med_id;
	}

	public String getMedications() {
		return medications;
	}

	public String getStatus() {
		return status;
	}

	/**
	 * Returned exactly as stored, without checking it against any fixed set of values.
	 */
	public String getType() {
		return type;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public void setClient_id(String client_id) {
		this.client_id = client_id;
	}

	public void setErr_code(String err_code) {
		this.err_code = err_code;
	}

	public void setErr_msg(String err_msg) {
		this.err_msg = err_msg;
	}

	public void setMed_id(String med_id) {
		this.med_id = med_id;
	}

	public void setMedications(String medications) {
		this.medications = medications;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setType(String type) {
		this.type = type;
	}

}
