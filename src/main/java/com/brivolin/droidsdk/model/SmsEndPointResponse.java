package com.brivolin.droidsdk.model;

/**
 * Every field starts null and the setters accept any string, so a partly filled response is
 * possible.
 */
public class SmsEndPointResponse {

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
     * status sits beside err_code and err_msg; this class does not require one to be set when
     * another is.
     */
    String status;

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

    public String getStatus() {
        return status;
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

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
