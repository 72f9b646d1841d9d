/*
 * One food entry: an id, the child id, the date, the time, a time code, and two free-text strings,
 * app_condition and food_description.
 */
package com.brivolin.droidsdk.model;

public class DailyFoodItem {
    String id,cid,date,at_time;
    /**
     * It is exposed as getTimeCode and setTimeCode, but the field keeps its snake-case name, which
     * is what a name-based mapper reads.
     */
    String time_code;
    /**
     * No set of allowed values is checked for either field; whatever string arrives is stored.
     */
    String app_condition,food_description;

    public String getApp_condition() {
        return app_condition;
    }

    public String getAt_time() {
        return at_time;
    }

    public String getCid() {
        return cid;
    }

    public String getDate() {
        return date;
    }

    public String getFood_description() {
        return food_description;
    }

    public String getId() {
        return id;
    }

    public String getTimeCode() {
        return time_code;
    }

    public void setApp_condition(String app_condition) {
        this.app_condition = app_condition;
    }

    public void setAt_time(String at_time) {
        this.at_time = at_time;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFood_description(String food_description) {
        this.food_description = food_description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTimeCode(String time_code) {
        this.time_code = time_code;
    }
}
