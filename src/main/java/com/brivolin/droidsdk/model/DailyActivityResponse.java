/*
 * Carries one child's activity log, with a separate array for each kind: fun, food, drink, notes,
 * naps, changes, supplies and toilet. Beside these sit the usual status and error fields and the
 * client and child ids. DailyChangesItem, DailyDrinkItem, DailyFoodItem, DailyNapsItem,
 * DailySuppliesItem and DailyToiletItem each repeat their own id, cid and date.
 */
package com.brivolin.droidsdk.model;

public class DailyActivityResponse {

    String status;
    String err_code;
    String err_msg;
    String client_id;
    /**
     * This top-level cid is separate from the cid inside each item, and nothing here checks that
     * they match.
     */
    String cid;
    /**
     * When deserialized with Gson, any of these arrays stays null if its key is absent,
     * independently of the others. Callers must null-check each array before looping over it.
     */
    DailyFunItem[] fundata;
    DailyFoodItem[] fooddata;
    DailyDrinkItem[] drinkdata;
    DailyNotesItem[] notesdata;
    DailyNapsItem[] napsdata;
    DailyChangesItem[] changesdata;
    DailySuppliesItem[] suppliesdata;
    DailyToiletItem[] toiletdata;

    /**
     * Returns the stored array itself, so sorting or editing it in place changes this response.
     */
    public DailyChangesItem[] getChangesdata() {
        return changesdata;
    }

    public String getCid() {
        return cid;
    }

    public String getClient_id() {
        return client_id;
    }

    public DailyDrinkItem[] getDrinkdata() {
        return drinkdata;
    }

    public String getErr_code() {
        return err_code;
    }

    public String getErr_msg() {
        return err_msg;
    }

    public DailyFoodItem[] getFooddata() {
        return fooddata;
    }

    public DailyFunItem[] getFundata() {
        return fundata;
    }

    public DailyNapsItem[] getNapsdata() {
        return napsdata;
    }

    public DailyNotesItem[] getNotesdata() {
        return notesdata;
    }

    public String getStatus() {
        return status;
    }

    public DailySuppliesItem[] getSuppliesdata() {
        return suppliesdata;
    }

    public DailyToiletItem[] getToiletdata() {
        return toiletdata;
    }

    public void setChangesdata(DailyChangesItem[] changesdata) {
        this.changesdata = changesdata;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public void setDrinkdata(DailyDrinkItem[] drinkdata) {
        this.drinkdata = drinkdata;
    }

    public void setErr_code(String err_code) {
        this.err_code = err_code;
    }

    public void setErr_msg(String err_msg) {
        this.err_msg = err_msg;
    }

    public void setFooddata(DailyFoodItem[] fooddata) {
        this.fooddata = fooddata;
    }

    public void setFundata(DailyFunItem[] fundata) {
        this.fundata = fundata;
    }

    public void setNapsdata(DailyNapsItem[] napsdata) {
        this.napsdata = napsdata;
    }

    public void setNotesdata(DailyNotesItem[] notesdata) {
        this.notesdata = notesdata;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSuppliesdata(DailySuppliesItem[] suppliesdata) {
        this.suppliesdata = suppliesdata;
    }

    public void setToiletdata(DailyToiletItem[] toiletdata) {
        this.toiletdata = toiletdata;
    }
}
