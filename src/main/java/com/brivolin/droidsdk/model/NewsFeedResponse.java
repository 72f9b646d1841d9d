/*
 * Holds one page of news feed results: the NewsFeedItem records and a recordsOffset, with status,
 * err_code, err_msg, userID and client_id. It has the same shape as InboxResponse without the
 * unread count.
 */
package com.brivolin.droidsdk.model;

public class NewsFeedResponse {
    /**
     * Kept as a String, so it must be parsed before use as a number, and it may be null.
     */
    String recordsOffset;
    NewsFeedItem[] records;
    String status;
    String err_code;
    String err_msg;
    String userID;
    String client_id;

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

    public String getRecordsOffset()
    {
        return recordsOffset;
    }

    /**
     * Returns the array held, not a copy; null unless set.
     */
    public NewsFeedItem[] getRecords()
    {
        return records;
    }

    public String getStatus()
    {
        return status;
    }

    public String getUserID()
    {
        return userID;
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

    public void setRecordsOffset(String recordsOffset)
    {
        this.recordsOffset = recordsOffset;
    }

    public void setRecords(NewsFeedItem[] records)
    {
        this.records = records;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    public void setUserID(String userID)
    {
        this.userID = userID;
    }

}
