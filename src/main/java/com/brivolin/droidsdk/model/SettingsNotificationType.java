package com.brivolin.droidsdk.model;

/**
 * One notification preference; emails and push are strings, not booleans, so any spelling of a
 * toggle value is accepted.
 */
public class SettingsNotificationType {

    /**
     * [STRING]- The email toggle value.
     **/
    String emails;

    /**
     * [STRING]- The push toggle value.
     **/
    String push;

    /**
     * [STRING]- The notification type.
     **/
    String type;

    /**
     * [STRING]- The email toggle value.
     *
     * @return String
     **/
    public String getEmails() {
        return emails;
    }

    /**
     * [STRING]- The push toggle value.
     *
     * @return String
     **/
    public String getPush() {
        return push;
    }

    /**
     * [STRING]- The notification type.
     *
     * @return String
     **/
    public String getType() {
        return type;
    }

    public void setEmails(String emails) {
        this.emails = emails;
    }

    public void setPush(String push) {
        this.push = push;
    }

    public void setType(String type) {
        this.type = type;
    }
}
