/*
 * Holds a dated note as four text fields with plain getters and setters; nothing is parsed or
 * checked, and every field stays null until set.
 */
package com.brivolin.droidsdk.model;

/**
 * A teacher's note of the day. No screen reads it.
 */
public class DailyNotesItem {
    String id;
    String cid;
    String date;
    String notes;

    public String getCid() {
        return cid;
    }

    public String getDate() {
        return date;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the stored text unchanged, or null if it was never set.
     */
    public String getNotes() {
        return notes;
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

    public void setNotes(String notes) {
        this.notes = notes;
    }
}
