/*
 * Request body pairing a public token with an account id, both plain strings. No check here ties
 * one to the other or rejects a null value.
 */
package com.brivolin.droidsdk.model;

public class BankTokenRequest {

    String public_token;
    String account_id;

    public String getAccount_id() {
        return account_id;
    }

    public String getPublic_token() {
        return public_token;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public void setPublic_token(String public_token) {
        this.public_token = public_token;
    }
}
