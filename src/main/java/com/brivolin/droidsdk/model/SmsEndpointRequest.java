/*
 * Carries the body of the SMS subscribe or unsubscribe request: client_id, userID, deviceType and
 * endPoint. Each is a plain string stored and returned as given, and the phone number's form is
 * not checked here.
 */
package com.brivolin.droidsdk.model;

/**
 * Body of the SMS subscribe and unsubscribe operations. endPoint is the phone number.
 */
public class SmsEndpointRequest {
    String client_id;
    /**
     * Free text; nothing in this class limits its values.
     */
    String deviceType;
    String endPoint;
    String userID;

    public String getClient_id() {
        return client_id;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public String getUserID() {
        return userID;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
