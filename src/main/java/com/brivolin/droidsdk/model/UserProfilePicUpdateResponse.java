package com.brivolin.droidsdk.model;

/**
 * Fields stay null until set; err_code and err_msg sit beside the success fields with no link
 * enforced between them.
 */
public class UserProfilePicUpdateResponse {

    /**
     * [STRING]- The client id.
     **/
    String client_id;

    /**
     * Reference to the error code.
     **/
    String err_code;

    /**
     * Description of the error
     **/
    String err_msg;

    /**
     * [STRING]- The user's profile picture
     **/
    String profile_picture;

    String status;

    /**
     * [STRING]- The user id
     **/
    String uid;

    /**
     * [STRING]- The client id.
     *
     * @return String
     **/
    public String getClient_id() {
        return client_id;
    }

    /**
     * Reference to the error code.
     *
     * @return String
     **/
    public String getErr_code() {
        return err_code;
    }

    /**
     * Description of the error
     *
     * @return String
     **/
    public String getErr_msg() {
        return err_msg;
    }

    /**
     * [STRING]- The user's profile picture
     *
     * @return String
     **/
    public String getProfilePicture() {
        return profile_picture;
    }

    public String getStatus() {
        return status;
    }

    /**
     * [STRING]- The user id
     *
     * @return String
     **/
    public String getUserID() {
        // The user id lives in the field uid, and getUserID and setUserID read and write it, so
        // the accessor names do not match the field.
        return uid;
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

    public void setProfilePicture(String profile_picture) {
        this.profile_picture = profile_picture;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserID(String uid) {
        this.uid = uid;
    }
}
