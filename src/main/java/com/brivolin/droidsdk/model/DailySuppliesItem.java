/*
 * One supplies entry: an id, the child id, the date, a supplies value and a desc_other text, all
 * as strings.
 */
package com.brivolin.droidsdk.model;

public class DailySuppliesItem {
    String id,cid,date;
    /**
     * Unlike the timed entries, this type has no at_time. desc_other is stored separately from
     * supplies and never checked against it.
     */
    String supplies,desc_other;

    public String getCid() {
        return cid;
    }

    public String getDate() {
        return date;
    }

    public String getDesc_other() {
        return desc_other;
    }

    public String getId() {
        return id;
    }

    public String getSupplies() {
        return supplies;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDesc_other(String desc_other) {
        this.desc_other = desc_other;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSupplies(String supplies) {
        this.supplies = supplies;
    }
}
