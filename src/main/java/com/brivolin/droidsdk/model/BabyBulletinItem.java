/*
 * One day's bulletin entry for a child, held entirely as strings: an id, the child id and date,
 * then time and description pairs for food, drink, bowel and diaper, and a sleep duration with its
 * description. The same type is nested in BabyBulletinPostRequest and in both bulletin responses,
 * so changing a field affects sending and receiving alike.
 */
package com.brivolin.droidsdk.model;

public class BabyBulletinItem {

    /**
     * Every value here, times and durations included, is a String. Nothing in this class parses or
     * checks formats, so callers must convert times and durations before comparing them or doing
     * arithmetic.
     */
    String id,cid,date;
    String foodtime,fooddesc;
    String drinktime,drinkdesc;
    String boweltime,boweldesc;
    String diapertime,diaperdesc;
    /**
     * Sleep pairs a duration with its description, where the four pairs above pair a time with
     * one.
     */
    String sleepduration,sleepdesc;

    public String getBoweldesc() {
        return boweldesc;
    }

    public String getBoweltime() {
        return boweltime;
    }

    public String getCid() {
        return cid;
    }

    public String getDate() {
        return date;
    }

    public String getDiaperdesc() {
        return diaperdesc;
    }

    public String getDiapertime() {
        return diapertime;
    }

    public String getDrinkdesc() {
        return drinkdesc;
    }

    public String getDrinktime() {
        return drinktime;
    }

    public String getFooddesc() {
        return fooddesc;
    }

    public String getFoodtime() {
        return foodtime;
    }

    public String getId() {
        return id;
    }

    public String getSleepdesc() {
        return sleepdesc;
    }

    public String getSleepduration() {
        return sleepduration;
    }

    public void setBoweldesc(String boweldesc) {
        this.boweldesc = boweldesc;
    }

    public void setBoweltime(String boweltime) {
        this.boweltime = boweltime;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDiaperdesc(String diaperdesc) {
        this.diaperdesc = diaperdesc;
    }

    public void setDiapertime(String diapertime) {
        this.diapertime = diapertime;
    }

    public void setDrinkdesc(String drinkdesc) {
        this.drinkdesc = drinkdesc;
    }

    public void setDrinktime(String drinktime) {
        this.drinktime = drinktime;
    }

    public void setFooddesc(String fooddesc) {
        this.fooddesc = fooddesc;
    }

    public void setFoodtime(String foodtime) {
        this.foodtime = foodtime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSleepdesc(String sleepdesc) {
        this.sleepdesc = sleepdesc;
    }

    public void setSleepduration(String sleepduration) {
        this.sleepduration = sleepduration;
    }
}
