/*
 * Carries a badge reply: status and error fields, client and user ids, and a map of badge records
 * keyed by string.
 */
package com.brivolin.droidsdk.model;

import java.util.Map;

public class BadgeResponse {
    String status;
    String client_id;
    String userID;
    String err_code;
    String err_msg;
    /**
     * Typed String to String, so each badge record is one key with one text value. The field stays
     * null when the reply has no badgeRecords key or holds an explicit null.
     */
    Map<String,String> badgeRecords;

    /**
     * Returns the stored map itself, so changes made through it change this response.
     */
    public Map<String, String> getBadgeRecords() {
        return badgeRecords;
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

    public String getStatus() {
        return status;
    }

    public String getUserID() {
        return userID;
    }

    public void setBadgeRecords(Map<String, String> badgeRecords) {
        this.badgeRecords = badgeRecords;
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

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
