package com.brivolin.droidsdk.model;

/**
 * Neither setter checks its value; null or empty strings are stored exactly as given.
 */
public class QRCodeGenerateRequest {

    /**
     * [STRING]- The account name
     **/
    String accName;

    /**
     * [STRING]- The user id
     **/
    String userID;

    /**
     * [STRING]- The account name
     *
     * @return String
     **/
    public String getAccName() {
        return accName;
    }

    /**
     * [STRING]- The user id
     *
     * @return String
     **/
    public String getUserID() {
        return userID;
    }

    public void setAccName(String accName) {
        this.accName = accName;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
