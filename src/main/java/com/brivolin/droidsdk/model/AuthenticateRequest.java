package com.brivolin.droidsdk.model;

/**
 * Body of the legacy sign-in operation. No screen sends it.
 */
public class AuthenticateRequest {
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
