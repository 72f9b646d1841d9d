package com.brivolin.droidsdk.model;

/**
 * data of ForgotPasswordResponseWrapper. No screen reads it.
 */
public class ForgotPasswordResponse {
    String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
