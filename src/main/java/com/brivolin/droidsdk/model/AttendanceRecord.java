/*
 * Holds one record's five text fields with matching getters and setters; nothing is parsed, so
 * date and status stay exactly as received.
 */
package com.brivolin.droidsdk.model;

/**
 * One absence or extra-day request. date is "M/d/yyyy"; status is text such as "Approved" or
 * "Awaiting Review".
 */
public class AttendanceRecord {
    String id;
    /**
     * Unlike the zero-padded "MM/dd/yyyy" of AttendancePostItem, a single-digit month or day
     * appears without a leading zero here, so a parser must accept both widths.
     */
    String date;
    String reason;
    String status;
    String progName;

    public String getDate() {
        return date;
    }

    public String getId() {
        return id;
    }

    public String getProgName() {
        return progName;
    }

    public String getReason() {
        return reason;
    }

    public String getStatus() {
        return status;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProgName(String progName) {
        this.progName = progName;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
