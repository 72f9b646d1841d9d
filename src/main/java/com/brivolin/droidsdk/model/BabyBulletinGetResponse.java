/*
 * Carries the reply to fetching a bulletin: status and error fields, the client, user and child
 * ids, the date, and one nested BabyBulletinItem.
 */
package com.brivolin.droidsdk.model;

public class BabyBulletinGetResponse {
    /**
     * The status, err_code and err_msg fields use the same names as the other responses in this
     * package.
     */
    String status;
    String err_code;
    String err_msg;
    String client_id;
    String userID;
    String cid;
    String date;
    /**
     * The item has its own cid and date; nothing here checks that they agree with the top-level
     * cid and date.
     */
    BabyBulletinItem babybulletin;

    public BabyBulletinItem getBabybulletin() {
        return babybulletin;
    }

    public String getCid() {
        return cid;
    }

    public String getClient_id() {
        return client_id;
    }

    public String getDate() {
        return date;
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

    public void setBabybulletin(BabyBulletinItem babybulletin) {
        this.babybulletin = babybulletin;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public void setDate(String date) {
        this.date = date;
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
