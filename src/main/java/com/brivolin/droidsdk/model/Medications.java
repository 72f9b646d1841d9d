/*
 * Groups a list of Medication entries with the status and error fields of the reply. The
 * client_id, cid, type and administered_by strings are each held once for the whole list.
 */
package com.brivolin.droidsdk.model;

public class Medications
{
	String status;
	String err_code;
	String err_msg;
	String client_id;
	String cid;
	String type;
	String administered_by;
	/**
	 * A typed array, unlike the single medications String in the response classes; it is null
	 * until set.
	 */
	Medication[] medications;

	public String getAdministered_by()
	{
		return administered_by;
	}

	public void setAdministered_by(String administered_by)
	{
		this.administered_by = administered_by;
	}

	public String getClient_id()
	{
		return client_id;
	}

	public void setClient_id(String client_id)
	{
		this.client_id = client_id;
	}

	public String getStatus()
	{
		return status;
	}

	public void setStatus(String status)
	{
		this.status = status;
	}

	public String getErr_code()
	{
		return err_code;
	}

	public void setErr_code(String err_code)
	{
		this.err_code = err_code;
	}

	public String getErr_msg()
	{
		return err_msg;
	}

	public void setErr_msg(String err_msg)
	{
		this.err_msg = err_msg;
	}

	public String getCid()
	{
		return cid;
	}

	public void setCid(String cid)
	{
		this.cid = cid;
	}

	public String getType()
	{
		return type;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	/**
	 * Returns the stored array, not a copy, so edits to its elements change this object.
	 */
	public Medication[] getMedications()
	{
		return medications;
	}

	public void setMedications(Medication[] medications)
	{
		this.medications = medications;
	}

}
