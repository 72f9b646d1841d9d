/*
 * Request counterpart of KAuthGetResponse, with the same client_id, cid, lid and kAuth fields but
 * no status or error fields.
 */
package com.brivolin.droidsdk.model;

public class KAuthPostRequest {
    String client_id;
    String cid;
    String lid;
    String kAuth;

    /**
     * Empty constructor; every field starts null until its setter is called.
     */
    public KAuthPostRequest() {

    }

    public String getCid() {
        return cid;
    }

    public String getClient_id() {
        return client_id;
    }

    public String getLid() {
        return lid;
    }

    public String getkAuth() {
        return kAuth;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public void setLid(String lid) {
        this.lid = lid;
    }

    public void setkAuth(String kAuth) {
        this.kAuth = kAuth;
    }
}
