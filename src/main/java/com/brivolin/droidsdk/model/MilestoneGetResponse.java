/*
 * Bundles a milestone reply into three arrays: groups_categories (each group with its categories),
 * milestones_indicators and child_results. Alongside them sit status, error, cid and client_id
 * strings. The arrays are independent fields, and this class does nothing to link their entries.
 */
package com.brivolin.droidsdk.model;

public class MilestoneGetResponse
{
	/**
	 * Each MilestoneGroupItem nests its own MilestoneCategoryItem array, so this data is two
	 * levels deep.
	 */
	MilestoneGroupItem[] groups_categories;
	MilestoneIndicator[] milestones_indicators;
	/**
	 * Returned as stored; null unless set, so callers should check before iterating.
	 */
	MilestoneChild[] child_results;
	String status;
	String err_code;
	String err_msg;
	String cid;
	String client_id;

	public MilestoneGetResponse()
	{
		super();
	}

	public MilestoneChild[] getChild_results()
	{
		return child_results;
	}

	public String getCid()
	{
		return cid;
	}

	public String getClient_id()
	{
		return client_id;
	}

	public String getErr_code()
	{
		return err_code;
	}

	public String getErr_msg()
	{
		return err_msg;
	}

	public MilestoneGroupItem[] getGroups_categories()
	{
		return groups_categories;
	}

	public MilestoneIndicator[] getMilestones_indicators()
	{
		return milestones_indicators;
	}

	public String getStatus()
	{
		return status;
	}

	public void setChild_results(MilestoneChild[] child_results)
	{
		this.child_results = child_results;
	}

	public void setCid(String cid)
	{
		this.cid = cid;
	}

	public void setClient_id(String client_id)
	{
		this.client_id = client_id;
	}

	public void setErr_code(String err_code)
	{
		this.err_code = err_code;
	}

	public void setErr_msg(String err_msg)
	{
		this.err_msg = err_msg;
	}

	public void setGroups_categories(MilestoneGroupItem[] groups_categories)
	{
		this.groups_categories = groups_categories;
	}

	public void setMilestones_indicators(MilestoneIndicator[] milestones_indicators)
	{
		this.milestones_indicators = milestones_indicators;
	}

	public void setStatus(String status)
	{
		this.status = status;
	}

}
