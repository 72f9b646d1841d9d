/*
 * Holds the reply carrying a kAuth value together with cid, lid and client_id, plus status,
 * err_code and err_msg for reporting the outcome.
 */
package com.brivolin.droidsdk.model;

public class KAuthGetResponse {
    String client_id;
    String status;
    String err_code;
    String err_msg;
    String cid;
    String lid;
    String kAuth;

    /**
     * Explicit public no-argument constructor, so the class can still be created empty and filled
     * through its setters.
     */
    public KAuthGetResponse() {

    }

    public String getCid() {
        return cid;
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

    public String getLid() {
        return lid;
    }

    public String getStatus() {
        return status;
    }

    /**
     * The accessor keeps the field's lowercase k in its name, so it reads getkAuth rather than
     * getKAuth.
     */
    public String getkAuth() {
        return kAuth;
    }

    public void setCid(String cid) {
        this.cid = cid;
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

    public void setLid(String lid) {
        this.lid = lid;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setkAuth(String kAuth) {
        this.kAuth = kAuth;
    }
}
