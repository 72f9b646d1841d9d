package com.brivolin.droidsdk.model;

/**
 * Holds the SmsEndPointResponse fields plus optOut and subStatus. The two classes share no parent,
 * so a field added to one does not appear in the other.
 */
public class SmsEndPointGetResponse {

    /**
     * [STRING]- The client id.
     **/
    String client_id;

    /**
     * [STRING]- The device type
     **/
    String deviceType;

    /**
     * [STRING]- The SMS endpoint.
     **/
    String endPoint;

    /**
     * Reference to the error code.
     **/
    String err_code;

    /**
     * Description of the error
     **/
    String err_msg;

    /**
     * [STRING]- The opt-out value.
     **/
    String optOut;

    /**
     * status has no doc comment; like every field here it is a free string that stays null unless
     * set.
     */
    String status;

    /**
     * [STRING]- The subscription status.
     **/
    String subStatus;

    /**
     * [STRING]- The user id
     **/
    String userID;

    /**
     * [STRING]- The client id.
     *
     * @return String
     **/
    public String getClient_id() {
        return client_id;
    }

    /**
     * [STRING]- The device type
     *
     * @return String
     **/
    public String getDeviceType() {
        return deviceType;
    }

    /**
     * [STRING]- The SMS endpoint.
     *
     * @return String
     **/
    public String getEndPoint() {
        return endPoint;
    }

    /**
     * Reference to the error code.
     *
     * @return String
     **/
    public String getErr_code() {
        return err_code;
    }

    /**
     * Description of the error
     *
     * @return String
     **/
    public String getErr_msg() {
        return err_msg;
    }

    /**
     * [STRING]- The opt-out value.
     *
     * @return String
     **/
    public String getOptOut() {
        return optOut;
    }

    public String getStatus() {
        return status;
    }

    /**
     * [STRING]- The subscription status.
     *
     * @return String
     **/
    public String getSubStatus() {
        return subStatus;
    }

    /**
     * [STRING]- The user id
     *
     * @return String
     **/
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

    public void setErr_code(String err_code) {
        this.err_code = err_code;
    }

    public void setErr_msg(String err_msg) {
        this.err_msg = err_msg;
    }

    /**
     * optOut and subStatus are kept as strings, so no value is rejected or converted when set.
     */
    public void setOptOut(String optOut) {
        this.optOut = optOut;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubStatus(String subStatus) {
        this.subStatus = subStatus;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
