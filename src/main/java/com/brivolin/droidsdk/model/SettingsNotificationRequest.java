/*
 * Holds a user's notification settings as a mutable bean. It carries a client id, a user id, a
 * status string and a list of SettingsNotificationType entries, each read and written through
 * plain accessors that do no checking.
 */
package com.brivolin.droidsdk.model;

import java.util.ArrayList;

public class SettingsNotificationRequest {

    /**
     * [STRING]- The client id.
     **/
    String client_id;

    /**
     * [ArrayList<SettingsNotificationType>]- The user's notification preferences
     **/
    ArrayList<SettingsNotificationType> notifications;

    /**
     * Starts null until setStatus is called, like every other field here, since there is no
     * constructor that fills anything.
     */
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
     * [ArrayList<SettingsNotificationType>]- The user's notification preferences
     *
     * @return ArrayList<SettingsNotificationType>
     **/
    public ArrayList<SettingsNotificationType> getNotifications() {
        return notifications;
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
     * Keeps the caller's list reference as is, so later changes the caller makes to that list show
     * through getNotifications.
     */
    public void setNotifications(ArrayList<SettingsNotificationType> notifications) {
        this.notifications = notifications;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
