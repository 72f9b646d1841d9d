/*
 * One drink entry: an id, the child id, the date, the time, the kind of drink and its quantity,
 * all as strings.
 */
package com.brivolin.droidsdk.model;

public class DailyDrinkItem {
    /**
     * item_quantity is a String, so any number and unit arrive together and unparsed. Callers must
     * convert it before summing or comparing amounts.
     */
    String id,cid,date,at_time,item_type,item_quantity;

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

    public String getItem_quantity() {
        return item_quantity;
    }

    public String getItem_type() {
        return item_type;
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

    public void setItem_quantity(String item_quantity) {
        this.item_quantity = item_quantity;
    }

    public void setItem_type(String item_type) {
        this.item_type = item_type;
    }
}
