package com.brivolin.droidsdk.model;

/**
 * One entry of the account's settings list: type 1 is a feature, type 2 a switch; status is "1"
 * when it is on.
 */
public class AuthenticateSettingItem {
    int type;
    String name;
    String status;

    public AuthenticateSettingItem(int type, String name, String status) {
        this.type = type;
        this.name = name;
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }
}
