package com.brivolin.droidsdk.model;

/**
 * Body of the forgot-password operation. No screen sends it.
 */
public class ForgotPasswordRequest {
    String email;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
