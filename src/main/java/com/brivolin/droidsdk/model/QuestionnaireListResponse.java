/*
 * Carries the questionnaire reply: success, status and message strings, plus data. The setters
 * store the references they are given, so a caller gets back the same list it set.
 */
package com.brivolin.droidsdk.model;

import java.util.List;
import java.util.Map;

/**
 * Check-in questionnaire. status is "200" on success; each question is a map of its fields.
 */
public class QuestionnaireListResponse {
    String success;
    String status;
    String message;
    /**
     * One map per question, keyed by field name with string values. It is null until set and may
     * be empty.
     */
    List<Map<String, String>> data;

    public List<Map<String, String>> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public String getSuccess() {
        return success;
    }

    public void setData(List<Map<String, String>> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSuccess(String success) {
        this.success = success;
    }
}
