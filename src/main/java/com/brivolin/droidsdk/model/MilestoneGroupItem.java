/*
 * One milestone group: an id, a group_name and the array of MilestoneCategoryItem entries listed
 * under it.
 */
package com.brivolin.droidsdk.model;

public class MilestoneGroupItem
{
	String id;
	String group_name;
	/**
	 * Null until set; the getter returns the array itself rather than a copy.
	 */
	MilestoneCategoryItem[] categories;

	public MilestoneGroupItem()
	{
		super();
	}

	public MilestoneCategoryItem[] getCategories()
	{
		return categories;
	}

	public String getGroup_name()
	{
		return group_name;
	}

	public String getId()
	{
		return id;
	}

	public void setCategories(MilestoneCategoryItem[] categories)
	{
		this.categories = categories;
	}

	public void setGroup_name(String group_name)
	{
		this.group_name = group_name;
	}

	public void setId(String id)
	{
		this.id = id;
	}

}
