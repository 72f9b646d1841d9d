/*
 * One toilet entry: an id, the child id, the date, the time, a result and a type, all as strings.
 */
package com.brivolin.droidsdk.model;

public class DailyToiletItem {
    String id,cid,date,at_time;
    /**
     * Both fields are stored as received, with no allowed values checked. Their getters and
     * setters keep the snake-case names.
     */
    String toilet_result,toilet_type;

    public String getAt_time() {
        return at_time;
    }

    public String getCid() {
        return cid;
    }

    public String getDate() {
        return date;
    }

    public String getId() {
        return id;
    }

    public String getToilet_result() {
        return toilet_result;
    }

    public String getToilet_type() {
        return toilet_type;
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

    public void setId(String id) {
        this.id = id;
    }

    public void setToilet_result(String toilet_result) {
        this.toilet_result = toilet_result;
    }

    public void setToilet_type(String toilet_type) {
        this.toilet_type = toilet_type;
    }
}
