package com.brivolin.droidsdk.model;

import java.util.List;

/**
 * Reply of the pending check-in and check-out lists: status "1" with the children (cids) that
 * have a request of that kind for the day.
 */
public class CheckinPendingResponse {
    String status;
    String err_code;
    String err_msg;
    List<String> cids;

    public List<String> getCids() {
        return cids;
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

    public void setErr_code(String err_code) {
        this.err_code = err_code;
    }

    public void setErr_msg(String err_msg) {
        this.err_msg = err_msg;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
