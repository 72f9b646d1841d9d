/*
 * Carries the sign-in email and password exactly as set, with no trimming or checks; either stays
 * null until its setter is called.
 */
package com.brivolin.droidsdk.model;

/**
 * Body of the email and password sign-in operations.
 */
public class AuthenticateV2Request {
    String email;
    String password;

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
