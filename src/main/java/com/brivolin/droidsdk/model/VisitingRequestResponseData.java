package com.brivolin.droidsdk.model;

/**
 * One created visiting request in VisitingRequestResponse. No screen reads it.
 */
public class VisitingRequestResponseData {
    int id;
    String statusText;

    public int getId() {
        return id;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }
}
