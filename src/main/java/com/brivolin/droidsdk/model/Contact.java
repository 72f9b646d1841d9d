package com.brivolin.droidsdk.model;

import app.common.StringUtils;
import java.io.Serializable;

/**
 * One room the parent can write to, with the child it belongs to. The contact list arrives
 * grouped by childName.
 */
public class Contact implements Serializable {
    String roomID;
    String roomName;
    String progName;
    String childName;

    public String getDisplayChildName() {
        return StringUtils.stripHtml(childName);
    }

    public String getChildName() {
        return childName;
    }

    public String getProgName() {
        return progName;
    }

    public String getRoomID() {
        return roomID;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }

    public void setProgName(String progName) {
        this.progName = progName;
    }

    public void setRoomID(String roomID) {
        this.roomID = roomID;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }
}
