package com.brivolin.droidsdk.model;

/**
 * Every field starts null and stays so unless set; nothing here links status to err_code or
 * time_key.
 */
public class QRCodeGenerateResponse {

    /**
     * Reference to the error code.
     **/
    String err_code;

    /**
     * Description of the error
     **/
    String err_msg;

    /**
     * status has no doc comment, and this class does not limit which values it may hold.
     */
    String status;

    /**
     * [STRING]- The time key.
     **/
    String time_key;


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
     * [STRING]- The time key.
     *
     * @return String
     **/
    public String getTime_key() {
        return time_key;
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

    public void setTime_key(String time_key) {
        this.time_key = time_key;
    }
}
