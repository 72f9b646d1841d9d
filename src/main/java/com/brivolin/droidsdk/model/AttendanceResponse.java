package com.brivolin.droidsdk.model;

/**
 * Attendance list or delete reply. records is public because the screens read and replace the
 * array directly; it is null when the reply has none.
 */
public class AttendanceResponse {
    String status;
    String err_code;
    String err_msg;
    public AttendanceRecord[] records;

    public String getErr_code() {
        return err_code;
    }

    public String getErr_msg() {
        return err_msg;
    }

    public AttendanceRecord[] getRecords() {
        return records;
    }

    public String getStatus() {
        return status;
    }

    public void setErr_code(String err_code) {
        this.err_code = err_code;
    }

    public void setErr_msg(String err_msg) {
        this.err_msg = err_msg;
    }

    public void setRecords(AttendanceRecord[] records) {
        this.records = records;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
