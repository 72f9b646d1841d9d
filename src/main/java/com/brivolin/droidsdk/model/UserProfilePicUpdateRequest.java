package com.brivolin.droidsdk.model;

/**
 * Accessor names are camelCase while the field keeps the spelling profile_picture.
 */
public class UserProfilePicUpdateRequest {

    /**
     * [STRING]- The user's profile picture
     **/
    String profile_picture;


    /**
     * [STRING]- The user's profile picture
     *
     * @return String
     **/
    public String getProfilePicture() {
        return profile_picture;
    }

    public void setProfilePicture(String profile_picture) {
        this.profile_picture = profile_picture;
    }
}
