package com.brivolin.droidsdk.model;

/**
 * Body of an absence (type 1) or extra-day (type 2) request. date is "MM/dd/yyyy".
 */
public class AttendancePostItem {
    String reason;
    String date;

    public String getDate() {
        return date;
    }

    public String getReason() {
        return reason;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
