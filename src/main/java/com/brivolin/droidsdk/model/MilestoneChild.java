/*
 * Holds one child result: rid, skill_level, notes and time, plus an image given by img_url with
 * its height and width.
 */
package com.brivolin.droidsdk.model;

public class MilestoneChild
{
	String rid;
	String skill_level;
	String notes;
	String time;
	String img_url;
	/**
	 * Dimensions are kept as strings and must be parsed before use as numbers.
	 */
	String height;
	String width;

	public MilestoneChild()
	{
		// The explicit super() only runs Object's constructor, so all fields start null.
		super();
	}

	public String getHeight()
	{
		return height;
	}

	public String getImg_url()
	{
		return img_url;
	}

	public String getNotes()
	{
		return notes;
	}

	public String getRid()
	{
		return rid;
	}

	public String getSkill_level()
	{
		return skill_level;
	}

	public String getTime()
	{
		return time;
	}

	public String getWidth()
	{
		return width;
	}

	public void setHeight(String height)
	{
		this.height = height;
	}

	public void setImg_url(String img_url)
	{
		this.img_url = img_url;
	}

	public void setNotes(String notes)
	{
		this.notes = notes;
	}

	public void setRid(String rid)
	{
		this.rid = rid;
	}

	public void setSkill_level(String skill_level)
	{
		this.skill_level = skill_level;
	}

	public void setTime(String time)
	{
		this.time = time;
	}

	public void setWidth(String width)
	{
		this.width = width;
	}

}
