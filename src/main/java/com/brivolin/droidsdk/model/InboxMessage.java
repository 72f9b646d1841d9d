/*
 * Holds one inbox message as an Android Parcelable. Plain string fields carry the text, sender and
 * approval data, alongside two attachment lists. Attachment URLs and sizes arrive in loosely typed
 * Object fields that may hold an ArrayList, a String array or a single String.
 * getAttachmentsUrlList and getAttachmentsSizeList turn them into String arrays on first call and
 * cache the result. The Parcel constructor and writeToParcel move the same fifteen strings and two
 * arrays in one fixed order, so a parcelled copy carries only the cached arrays and none of the
 * raw Object fields.
 */
package com.brivolin.droidsdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.StringUtils;

import java.util.ArrayList;

public class InboxMessage implements Parcelable
{

	String recipient_msg_status;
	String msg_type;
	@Deprecated
	Object signed_url;
	@Deprecated
	Object file_size;
	/**
	 * Raw attachment sources. Their runtime type decides which branch of the matching getter runs,
	 * and any other type, null included, falls through to the deprecated field.
	 */
	Object signed_url_list;
	Object file_size_list;
	String subject;
	String header;
	String body;
	String footer;
	String first_name;
	String last_name;
	String approval_by_date;
	String approval_status;
	String date_created;
	String id;
	String sender_id;
	String sender_type;
	String from_name;
	/**
	 * Cache for the normalized attachment arrays. Once non-null they are returned as is, so later
	 * changes to the raw Object fields through the deprecated setters are not seen.
	 */
	String[] attachmentsUrlList;
	String[] attachmentsSizeList;

	/**
	 * Required by Parcelable so Android can rebuild instances, and arrays of them, from a Parcel.
	 */
	public static final Creator<InboxMessage> CREATOR = new Creator<InboxMessage>()
	{

		public InboxMessage createFromParcel(Parcel source)
		{
			return new InboxMessage(source);
		}

		public InboxMessage[] newArray(int size)
		{
			return new InboxMessage[size];
		}
	};

	/**
	 * Reads fields in exactly the order writeToParcel writes them, so adding or moving a field
	 * means changing both. The two arrays go straight into the caches, so the getters return them
	 * without looking at the raw fields, which stay null here.
	 */
	public InboxMessage(Parcel in)
	{
		id = in.readString();
		subject = in.readString();
		header = in.readString();
		body = in.readString();
		footer = in.readString();
		sender_id = in.readString();
		sender_type = in.readString();
		recipient_msg_status = in.readString();
		msg_type = in.readString();
		approval_status = in.readString();
		date_created = in.readString();
		first_name = in.readString();
		last_name = in.readString();
		from_name = in.readString();
		approval_by_date = in.readString();
		attachmentsUrlList = in.createStringArray();
		attachmentsSizeList = in.createStringArray();
	}

	public String getApproval_by_date()
	{
		return approval_by_date;
	}

	public String getApproval_status()
	{
		return approval_status;
	}

	// Built lazily from file_size_list, falling back to the deprecated file_size field
	public String[] getAttachmentsSizeList()
	{
		// Step one tries the current list field; only if it yields nothing does the deprecated
		// field get a turn below.
		if (attachmentsSizeList == null)
		{
			if (file_size_list instanceof ArrayList)
			{
				ArrayList<String> list = new ArrayList<String>();
				for (String file_size : ((ArrayList<String>) file_size_list))
				{
					// Null and empty entries are dropped, so ["12", "", null, "40"] becomes ["12",
					// "40"]. The array may therefore be shorter than the raw list, or even empty.
					if (file_size != null && !"".equals(file_size))
					{
						list.add(file_size);
					}
				}
				attachmentsSizeList = list.toArray(new String[0]);
			}
			else if (file_size_list instanceof String[])
			{
				ArrayList<String> list = new ArrayList<String>();
				for (String file_size : ((String[]) file_size_list))
				{
					if (file_size != null && !"".equals(file_size))
					{
						list.add(file_size);
					}
				}
				attachmentsSizeList = list.toArray(new String[0]);
			}
			else if (file_size_list instanceof String)
			{
				// A lone String becomes a one-element array without the empty check that the list
				// branches apply.
				attachmentsSizeList = new String[1];
				attachmentsSizeList[0] = (String) file_size_list;
			}
		}
		// Still null here means file_size_list was null or of another type. An empty list never
		// reaches here, because it already produced a zero-length array.
		if (attachmentsSizeList == null)
		{
			if (file_size instanceof ArrayList)
			{
				ArrayList<String> list = new ArrayList<String>();
				for (String file_size : ((ArrayList<String>) file_size))
				{
					if (file_size != null && !"".equals(file_size))
					{
						list.add(file_size);
					}
				}
				attachmentsSizeList = list.toArray(new String[0]);
			}
			else if (file_size instanceof String[])
			{
				ArrayList<String> list = new ArrayList<String>();
				for (String file_size : ((String[]) file_size))
				{
					if (file_size != null && !"".equals(file_size))
					{
						list.add(file_size);
					}
				}
				attachmentsSizeList = list.toArray(new String[0]);
			}
			else if (file_size instanceof String)
			{
				attachmentsSizeList = new String[1];
				attachmentsSizeList[0] = (String) file_size;
			}
			else
			{
				// Neither source held a usable type, so the cache becomes an empty array and the
				// method never returns null.
				attachmentsSizeList = new String[0];
			}
		}
		return attachmentsSizeList;
	}

	// Built lazily from signed_url_list, falling back to the deprecated signed_url field
	public String[] getAttachmentsUrlList()
	{
		if (attachmentsUrlList == null)
		{
			if (signed_url_list instanceof ArrayList)
			{
				ArrayList<String> list = new ArrayList<String>();
				for (Object signed_url : ((ArrayList<?>) signed_url_list))
				{
					// Unlike the size getter, this branch tests each element's type and skips
					// anything that is not a String, such as numbers in the list.
					if (signed_url != null && !"".equals(signed_url) && signed_url instanceof String)
					{
						list.add((String) signed_url);
					}
				}
				attachmentsUrlList = list.toArray(new String[0]);
			}
			else if (signed_url_list instanceof String[])
			{
				ArrayList<String> list = new ArrayList<String>();
				for (String signed_url : ((String[]) signed_url_list))
				{
					if (signed_url != null && !"".equals(signed_url))
					{
						list.add(signed_url);
					}
				}
				attachmentsUrlList = list.toArray(new String[0]);
			}
			else if (signed_url_list instanceof String)
			{
				attachmentsUrlList = new String[1];
				attachmentsUrlList[0] = (String) signed_url_list;
			}
		}
		// Reached only when signed_url_list gave no array; the deprecated signed_url is then read
		// with the same three type cases.
		if (attachmentsUrlList == null)
		{
			if (signed_url instanceof ArrayList)
			{
				ArrayList<String> list = new ArrayList<String>();
				for (String signed_url : ((ArrayList<String>) signed_url))
				{
					if (signed_url != null && !"".equals(signed_url))
					{
						list.add(signed_url);
					}
				}
				attachmentsUrlList = list.toArray(new String[0]);
			}
			else if (signed_url instanceof String[])
			{
				ArrayList<String> list = new ArrayList<String>();
				for (String signed_url : ((String[]) signed_url))
				{
					if (signed_url != null && !"".equals(signed_url))
					{
						list.add(signed_url);
					}
				}
				attachmentsUrlList = list.toArray(new String[0]);
			}
			else if (signed_url instanceof String)
			{
				attachmentsUrlList = new String[1];
				attachmentsUrlList[0] = (String) signed_url;
			}
			else
			{
				// Empty fallback, so callers and writeToParcel always get a non-null array.
				attachmentsUrlList = new String[0];
			}
		}
		return attachmentsUrlList;
	}

	public String getBody()
	{
		return body;
	}

	public String getDate_created()
	{
		return date_created;
	}

	public String getDisplayFirstName()
	{
		return StringUtils.stripHtml(first_name);
	}

	public String getDisplayFromName()
	{
		return StringUtils.stripHtml(from_name);
	}

	public String getDisplayFullName()
	{
		// Strips HTML from each part before joining them with a space, and the trim removes the
		// gap when a part is empty: first "Ann" and last "" give "Ann".
		return String.format("%s %s", StringUtils.stripHtml(first_name), StringUtils.stripHtml(last_name)).trim();
	}

	public String getDisplayLastName()
	{
		return StringUtils.stripHtml(last_name);
	}

	public String[] getFile_size()
	{
		return null;
	}

	public String getFirst_name()
	{
		return first_name;
	}

	public String getFooter()
	{
		return footer;
	}

	public String getFrom_name()
	{
		return from_name;
	}

	public String getHeader()
	{
		return header;
	}

	public String getId()
	{
		return id;
	}

	public String getLast_name()
	{
		return last_name;
	}

	public String getMsg_type()
	{
		return msg_type;
	}

	public String getRecipient_msg_status()
	{
		return recipient_msg_status;
	}

	public String getSender_id()
	{
		return sender_id;
	}

	public String getSender_type()
	{
		return sender_type;
	}

	/**
	 * Returns the raw deprecated value, not the normalized list.
	 */
	public Object getSigned_url()
	{
		return signed_url;
	}

	public String getSubject()
	{
		return subject;
	}

	public void setApproval_by_date(String approval_by_date)
	{
		this.approval_by_date = approval_by_date;
	}

	public void setApproval_status(String approval_status)
	{
		this.approval_status = approval_status;
	}

	public void setBody(String body)
	{
		this.body = body;
	}

	public void setDate_created(String date_created)
	{
		this.date_created = date_created;
	}

	/**
	 * Only affects getAttachmentsSizeList while its cache is still null and file_size_list gave
	 * nothing.
	 */
	public void setFile_size(Object file_size)
	{
		this.file_size = file_size;
	}

	public void setFirst_name(String first_name)
	{
		this.first_name = first_name;
	}

	public void setFooter(String footer)
	{
		this.footer = footer;
	}

	public void setFrom_name(String from_name)
	{
		this.from_name = from_name;
	}

	public void setHeader(String header)
	{
		this.header = header;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public void setLast_name(String last_name)
	{
		this.last_name = last_name;
	}

	public void setMsg_type(String msg_type)
	{
		this.msg_type = msg_type;
	}

	public void setRecipient_msg_status(String recipient_msg_status)
	{
		this.recipient_msg_status = recipient_msg_status;
	}

	public void setSender_id(String sender_id)
	{
		this.sender_id = sender_id;
	}

	public void setSender_type(String sender_type)
	{
		this.sender_type = sender_type;
	}

	/**
	 * Same rule as setFile_size, applied to the URL list.
	 */
	public void setSigned_url(Object signed_url)
	{
		this.signed_url = signed_url;
	}

	public void setSubject(String subject)
	{
		this.subject = subject;
	}

	/**
	 * Zero tells Android the parcel holds no file descriptors or other special objects.
	 */
	public int describeContents()
	{
		return 0;
	}

	/**
	 * Write order must match the Parcel constructor. The attachment arrays are written through
	 * the getters, which build and cache them if they are not cached yet.
	 */
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(id);
		dest.writeString(subject);
		dest.writeString(header);
		dest.writeString(body);
		dest.writeString(footer);
		dest.writeString(sender_id);
		dest.writeString(sender_type);
		dest.writeString(recipient_msg_status);
		dest.writeString(msg_type);
		dest.writeString(approval_status);
		dest.writeString(date_created);
		dest.writeString(first_name);
		dest.writeString(last_name);
		dest.writeString(from_name);
		dest.writeString(approval_by_date);
		dest.writeStringArray(getAttachmentsUrlList());
		dest.writeStringArray(getAttachmentsSizeList());
	}



}
