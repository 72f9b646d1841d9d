/*
 * Carries a child-list reply: status and error fields, client and user ids, and an array of
 * ChildItem records. It uses the same ChildItem type as AuthenticateResponse.childRecords. Its
 * toString gives a short summary for logging.
 */
package com.brivolin.droidsdk.model;

public class ChildListResponse {
    String status;
    String client_id;
    String userID;
    String err_code;
    String err_msg;
    /**
     * The array is returned and stored as is, with no copying, so a caller holding it shares it
     * with this object.
     */
    ChildItem[] childRecords;

    public String getClient_id() {
        return client_id;
    }

    public ChildItem[] getChildRecords() {
        return childRecords;
    }

    public String getErr_code() {
        return err_code;
    }

    public String getErr_msg() {
        return err_msg;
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

    public void setChildRecords(ChildItem[] childRecords) {
        this.childRecords = childRecords;
    }

    public void setErr_code(String err_code) {
        this.err_code = err_code;
    }

    public void setErr_msg(String err_msg) {
        this.err_msg = err_msg;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    @Override
    public String toString() {
        // Lists the scalar fields and only the number of child records, never the records
        // themselves. A null array counts as 0, and an array of three children prints childRecords
        // count=3. The other fields print as null when they are unset.
        return "ChildListResponse{" +
                "status='" + status + '\'' +
                ", client_id='" + client_id + '\'' +
                ", userID='" + userID + '\'' +
                ", childRecords count=" + (childRecords == null ? 0 : childRecords.length) +
                ", err_code='" + err_code + '\'' +
                ", err_msg='" + err_msg + '\'' +
                '}';
    }
}
