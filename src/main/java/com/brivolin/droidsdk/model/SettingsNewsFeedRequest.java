package com.brivolin.droidsdk.model;

import java.util.ArrayList;

/**
 * Newsfeed preferences request; all four fields start null and no setter checks its value.
 */
public class SettingsNewsFeedRequest {

    /**
     * [STRING]- The client id.
     **/
    String client_id;

    /**
     * [ArrayList<SettingsNewsFeedType>]- The user's news feed preferences
     **/
    ArrayList<SettingsNewsFeedType> newsfeed;

    String status;

    String userID;

    /**
     * [STRING]- The client id.
     *
     * @return String
     **/
    public String getClient_id() {
        return client_id;
    }

    /**
     * [ArrayList<SettingsNewsFeedType>]- The user's news feed preferences
     *
     * @return ArrayList<SettingsNewsFeedType>
     **/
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

    /**
     * Keeps the list passed in, not a copy, so later edits by the caller show in this request.
     */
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
