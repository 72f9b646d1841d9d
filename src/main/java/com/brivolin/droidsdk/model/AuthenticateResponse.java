/*
 * Holds the reply to an authentication call: status and error fields, the user's id and names,
 * client id, child records, the profile picture value, and untyped arrays of version and settings
 * maps. Gson's @SerializedName maps short or snake-case JSON keys such as fname, lname and version
 * onto more readable fields. Plain getters and setters expose every field. Three display getters
 * pass the name fields through StringUtils.stripHtml before returning them.
 */
package com.brivolin.droidsdk.model;

import com.google.gson.annotations.SerializedName;

import app.common.StringUtils;

import java.util.Map;

public class AuthenticateResponse {
    /**
     * With Gson's default naming, a field without an annotation matches a JSON key spelled exactly
     * like it, so names such as client_id and BabyBulletin_CID are part of the wire format.
     */
    String status;
    String category;
    String lid;
    @SerializedName("fname")
    String firstName;
    @SerializedName("lname")
    String lastName;
    @SerializedName("must_accept_mandate")
    String mustAcceptMandate;
    String client_id;
    @SerializedName("healthcheck_prescreening_flag")
    String preCheckInScreen;
    @SerializedName("version")
    Map[] appVersions;
    String[] BabyBulletin_CID;
    String profile_pic;
    Map[] settings;
    String userID;
    ChildItem[] childRecords;
    String err_code;
    String err_msg;

    /**
     * Returns the stored array itself, not a copy, so edits to its elements change this response.
     */
    public Map[] getAppVersions() {
        return appVersions;
    }

    public String[] getBabyBulletin_CID() {
        return BabyBulletin_CID;
    }

    public String getCategory() {
        return category;
    }

    public ChildItem[] getChildRecords() {
        return childRecords;
    }

    public String getClient_id() {
        return client_id;
    }

    /**
     * Use this for showing the name; getFirstName returns the value unstripped.
     */
    public String getDisplayFirstName() {
        return StringUtils.stripHtml(firstName);
    }

    public String getDisplayFullName() {
        // Joins the two stripped parts with one space and trims the result. For example, if the
        // last name strips to an empty string, "Ann" and "" give "Ann " and then "Ann". If
        // stripHtml returns null for a part, %s writes the text null.
        return String.format("%s %s", StringUtils.stripHtml(firstName), StringUtils.stripHtml(lastName)).trim();
    }

    public String getDisplayLastName() {
        return StringUtils.stripHtml(lastName);
    }

    public String getErr_code() {
        return err_code;
    }

    public String getErr_msg() {
        return err_msg;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLid() {
        return lid;
    }

    public String getMustAcceptMandate() {
        return mustAcceptMandate;
    }

    public String getPreCheckInScreen() {
        return preCheckInScreen;
    }

    public String getProfile_pic() {
        return profile_pic;
    }

    public Map[] getSettings() {
        return settings;
    }

    public String getStatus() {
        return status;
    }

    public String getUserID() {
        return userID;
    }

    public void setAppVersions(Map[] appVersions) {
        this.appVersions = appVersions;
    }

    public void setBabyBulletin_CID(String[] BabyBulletin_CID) {
        this.BabyBulletin_CID = BabyBulletin_CID;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setChildRecords(ChildItem[] childRecords) {
        this.childRecords = childRecords;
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

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLid(String lid) {
        this.lid = lid;
    }

    public void setMustAcceptMandate(String mustAcceptMandate) {
        this.mustAcceptMandate = mustAcceptMandate;
    }

    public void setPreCheckInScreen(String preCheckInScreen) {
        this.preCheckInScreen = preCheckInScreen;
    }

    public void setProfile_pic(String profile_pic) {
        this.profile_pic = profile_pic;
    }

    public void setSettings(Map[] settings) {
        this.settings = settings;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
