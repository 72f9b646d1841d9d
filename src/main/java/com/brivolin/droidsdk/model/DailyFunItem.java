/*
 * Holds one day's activity entry as text fields plus a list of photo addresses, each with a plain
 * getter and setter and no conversion.
 */
package com.brivolin.droidsdk.model;

import java.util.List;

/**
 * A fun activity of the day, with an optional photo. signed_urls holds the photo's download
 * addresses.
 */
public class DailyFunItem {
    String id;
    String cid;
    String date;
    String for_fun;
    String photo;
    /**
     * Null when never set, so callers must check before iterating.
     */
    List<String> signed_urls;

    public String getCid() {
        return cid;
    }

    public String getDate() {
        return date;
    }

    public String getFor_fun() {
        return for_fun;
    }

    public String getId() {
        return id;
    }

    public String getPhoto() {
        return photo;
    }

    /**
     * Returns the stored list itself, so changes made through it change this item.
     */
    public List<String> getSigned_urls() {
        return signed_urls;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFor_fun(String for_fun) {
        this.for_fun = for_fun;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    /**
     * Keeps the given list object, not a copy.
     */
    public void setSigned_urls(List<String> signed_urls) {
        this.signed_urls = signed_urls;
    }
}
