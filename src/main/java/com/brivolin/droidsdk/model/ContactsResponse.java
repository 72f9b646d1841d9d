/*
 * Carries a contacts reply: status and error fields, client and user ids, and an array of Contact
 * entries. It implements Serializable, so Java serialization can write it. Writing it also writes
 * the contacts array, and this succeeds only when each non-null Contact is itself Serializable.
 */
package com.brivolin.droidsdk.model;

import java.io.Serializable;

public class ContactsResponse implements Serializable {

    String status;
    String client_id;
    String userID;
    String err_code;
    String err_msg;
    /**
     * The array is handed out and replaced by reference in the getter and setter below, with no
     * copying.
     */
    Contact[] contacts;

    public String getClient_id() {
        return client_id;
    }

    public Contact[] getContacts() {
        return contacts;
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

    public void setContacts(Contact[] contacts) {
        this.contacts = contacts;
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
