/*
 * One diaper change entry: an entry id, the child id, the date, the time of the change and the
 * diaper condition, all as strings.
 */
package com.brivolin.droidsdk.model;

public class DailyChangesItem {
    /**
     * The date and at_time values are kept apart and never parsed, so combining them into one
     * moment is left to the caller.
     */
    String id,cid,date,at_time;
    String diapercondition;

    public String getAt_time() {
        return at_time;
    }

    public String getCid() {
        return cid;
    }

    public String getDate() {
        return date;
    }

    public String getDiapercondition() {
        return diapercondition;
    }

    public String getId() {
        return id;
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

    public void setDiapercondition(String diapercondition) {
        this.diapercondition = diapercondition;
    }

    public void setId(String id) {
        this.id = id;
    }
}
