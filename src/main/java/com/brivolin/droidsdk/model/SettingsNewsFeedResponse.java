/*
 * Holds the stored news feed preferences of one client and user. client_id and userID name the
 * account, newsfeed lists the categories with their states, and status with err_code and err_msg
 * tell the outcome. The accessors only store and return, so getNewsfeed returns the very list that
 * was set, not a copy.
 */
package com.brivolin.droidsdk.model;

import java.util.ArrayList;

/**
 * News feed preferences as stored, in the same shape as SettingsNewsFeedRequest.
 */
public class SettingsNewsFeedResponse {
    String client_id;
    /**
     * One SettingsNewsFeedType per category, each with its own on or off state. It is null until
     * set, and an empty list means no categories came back.
     */
    ArrayList<SettingsNewsFeedType> newsfeed;
    String status;
    String userID;
    String err_code;
    String err_msg;

    public String getClient_id() {
        return client_id;
    }

    public String getErr_code() {
        return err_code;
    }

    public String getErr_msg() {
        return err_msg;
    }

    public ArrayList<SettingsNewsFeedType> getNewsfeed() {
        return newsfeed;
    }

    public String getStatus() {
        return status;
    }

    public String getUserID() {
        return userID;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public void setErr_code(String err_code) {
        this.err_code = err_code;
    }

    public void setErr_msg(String err_msg) {
        this.err_msg = err_msg;
    }

    public void setNewsfeed(ArrayList<SettingsNewsFeedType> newsfeed) {
        this.newsfeed = newsfeed;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
