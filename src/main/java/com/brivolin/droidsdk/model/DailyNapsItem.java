/*
 * One nap entry with a start and an end time instead of a single at_time, plus an id, the child id
 * and the date.
 */
package com.brivolin.droidsdk.model;

public class DailyNapsItem {

    /**
     * from_time and to_time are unparsed strings. Nothing here ensures the end comes after the
     * start or computes the nap's length.
     */
    String id,cid,date,from_time,to_time;

    public String getCid() {
        return cid;
    }

    public String getDate() {
        return date;
    }

    public String getFrom_time() {
        return from_time;
    }

    public String getId() {
        return id;
    }

    public String getTo_time() {
        return to_time;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFrom_time(String from_time) {
        this.from_time = from_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTo_time(String to_time) {
        this.to_time = to_time;
    }
}
