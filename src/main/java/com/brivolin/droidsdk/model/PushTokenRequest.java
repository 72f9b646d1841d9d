package com.brivolin.droidsdk.model;

/**
 * Body of the push token registration.
 */
public class PushTokenRequest {
    String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
