package com.brivolin.droidsdk.model;

/**
 * One news feed category and whether it is shown. state is "1" (on) or "0" (off).
 */
public class SettingsNewsFeedType {
    String type;
    String state;

    public String getState() {
        return state;
    }

    public String getType() {
        return type;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setType(String type) {
        this.type = type;
    }
}
