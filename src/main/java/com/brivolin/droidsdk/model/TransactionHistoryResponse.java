/*
 * Carries the transaction history reply as three strings: status, plus err_code and err_msg. The
 * accessors only store and return, so each stays null until set and no value is checked.
 */
package com.brivolin.droidsdk.model;

/**
 * Reply of the transaction history operation. No screen reads it.
 */
public class TransactionHistoryResponse {
    String status;
    String err_code;
    String err_msg;

    public String getErr_code() {
        return err_code;
    }

    public String getErr_msg() {
        return err_msg;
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

    public void setStatus(String status) {
        this.status = status;
    }
}
