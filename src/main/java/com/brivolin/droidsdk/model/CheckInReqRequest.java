/*
 * Request body for a check-in: an array of child ids, a requested date and a signature, all held
 * as strings.
 */
package com.brivolin.droidsdk.model;

public class CheckInReqRequest {
    String[] cids;
    String requested_date;
    String signature;

    /**
     * The getter and setter names use camel case, but the fields stay cids and requested_date.
     * Those field names are what a name-based mapper reads.
     */
    public String[] getCIds() {
        return cids;
    }

    public String getRequestedDate() {
        return requested_date;
    }

    public String getSignature() {
        return signature;
    }

    public void setCIds(String[] cids) {
        this.cids = cids;
    }

    public void setRequestedDate(String requested_date) {
        this.requested_date = requested_date;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
