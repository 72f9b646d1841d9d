/*
 * Request body holding a child id and a list of questions. Each question is a raw Map whose keys
 * and values the caller chooses.
 */
package com.brivolin.droidsdk.model;

import java.util.ArrayList;
import java.util.Map;

public class CheckInAnswersRequest {
    ArrayList<Map> questions;
    String cid;

    public String getCid() {
        return cid;
    }

    public ArrayList<Map> getQuestions() {
        return questions;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setQuestions(ArrayList<Map> questions) {
        this.questions = questions;
    }
}
