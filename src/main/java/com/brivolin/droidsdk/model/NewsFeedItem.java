/*
 * Describes one news feed entry: classification, subject, body, image URL, ids and record date,
 * alt_id and alt_table strings, a list of signed URLs and a list of VelvaRaResource objects.
 * Fields map to JSON through Gson, which by default uses each field's own name as its key.
 */
package com.brivolin.droidsdk.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewsFeedItem
{
	String classification;
	String subject;
	String body;
	String imgURL;
	String id;
	String cid;
	String recordDate;
	/**
	 * The annotation ties the JSON key to a differently named field. The other fields have no
	 * annotation, so renaming any of them changes the key they are read from under default naming.
	 */
	@SerializedName("velvara_watched_resources")
	List<VelvaRaResource> velvaRaResourceList;
	/**
	 * A List rather than the arrays used in the response classes; it stays null when the key is
	 * absent from the JSON.
	 */
	List<String> signedUrlList;
	String alt_id;
	String alt_table;

	public String getAlt_id()
	{
		return alt_id;
	}

	public String getAlt_table()
	{
		return alt_table;
	}

	public String getBody()
	{
		return body;
	}

	public String getCid()
	{
		return cid;
	}

	public String getClassification()
	{
		return classification;
	}

	public String getId()
	{
		return id;
	}

	public String getImgURL()
	{
		return imgURL;
	}

	public List<VelvaRaResource> getVelvaRaResourceList()
	{
		return velvaRaResourceList;
	}

	public String getRecordDate()
	{
		return recordDate;
	}

	public List<String> getSignedUrlList()
	{
		return signedUrlList;
	}

	public String getSubject()
	{
		return subject;
	}

	public void setAlt_id(String alt_id)
	{
		this.alt_id = alt_id;
	}

	public void setAlt_table(String alt_table)
	{
		this.alt_table = alt_table;
	}

	public void setBody(String body)
	{
		this.body = body;
	}

	public void setCid(String cid)
	{
		this.cid = cid;
	}

	public void setClassification(String classification)
	{
		this.classification = classification;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public void setImgURL(String imgURL)
	{
		this.imgURL = imgURL;
	}

	public void setVelvaRaResourceList(List<VelvaRaResource> velvaRaResourceList)
	{
		this.velvaRaResourceList = velvaRaResourceList;
	}

	public void setRecordDate(String recordDate)
	{
		this.recordDate = recordDate;
	}

	public void setSignedUrlList(List<String> signedUrlList)
	{
		this.signedUrlList = signedUrlList;
	}

	public void setSubject(String subject)
	{
		this.subject = subject;
	}

}
