package com.brivolin.droidsdk.model;

import java.util.Map;

/**
 * Reply in the v2 shape: success ("true"), status ("200", "403", ...), message and an untyped
 * data map. Numbers and booleans in the JSON are read as their text.
 */
public class AuthenticateV2Response {
    String success;
    String status;
    String message;
    Map data;

    public Map getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public String getSuccess() {
        return success;
    }

    public void setData(Map data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSuccess(String success) {
        this.success = success;
    }
}
