/*
 * Request body for posting a message with a subject and body to the rooms listed in roomIDs, plus
 * a superGroup string.
 */
package com.brivolin.droidsdk.model;

public class MessagePostRequest {
    /**
     * Held by reference: the setter stores the caller's array, so later changes to that array show
     * up here.
     */
    String[] roomIDs;
    String msgSubject;
    String msgBody;
	String superGroup;

	public String getMsgBody() {
        return msgBody;
    }

    public String getMsgSubject() {
        return msgSubject;
    }

    public String[] getRoomIDs() {
        return roomIDs;
    }

    public String getSuperGroup() {
        return superGroup;
    }

    public void setMsgBody(String msgBody) {
        this.msgBody = msgBody;
    }

    public void setMsgSubject(String msgSubject) {
        this.msgSubject = msgSubject;
    }

    public void setRoomIDs(String[] roomIDs) {
        this.roomIDs = roomIDs;
    }

    public void setSuperGroup(String superGroup) {
        this.superGroup = superGroup;
    }
}
