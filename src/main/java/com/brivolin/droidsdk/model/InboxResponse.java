/*
 * Carries one page of inbox results: the InboxMessage records, an unread count and paging offset,
 * the status and error fields, and the user and client identifiers, with the counts kept as
 * strings.
 */
package com.brivolin.droidsdk.model;

public class InboxResponse {
    /**
     * Kept as a String, so callers must parse it before any arithmetic; it may be null if absent.
     */
    String numUnread;
    String recordsOffset;
    InboxMessage[] records;
    String status;
    String err_code;
    String err_msg;
    String userID;
    String client_id;

    public String getClient_id() {
        return client_id;
    }

    public String getErr_code() {
        return err_code;
    }

    public String getErr_msg() {
        return err_msg;
    }

    public String getNumUnread() {
        return numUnread;
    }

    /**
     * Returns the stored array itself, not a copy, so edits to its elements change this response;
     * it is null unless set.
     */
    public InboxMessage[] getRecords() {
        return records;
    }

    public String getRecordsOffset() {
        return recordsOffset;
    }

    public String getStatus() {
        return status;
    }

    public String getUserID() {
        return userID;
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

    public void setNumUnread(String numUnread) {
        this.numUnread = numUnread;
    }

    public void setRecords(InboxMessage[] records) {
        this.records = records;
    }

    public void setRecordsOffset(String recordsOffset) {
        this.recordsOffset = recordsOffset;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
