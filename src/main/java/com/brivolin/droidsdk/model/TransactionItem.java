/*
 * Holds one payment transaction row as Gson maps it from JSON: each @SerializedName key fills the
 * field declared below it. Every number uses a boxed type, so a key that is missing from the JSON
 * leaves the field null rather than zero. Three display getters pass the child's names through
 * StringUtils.stripHtml before returning them. equals, hashCode and toString each cover all 23
 * fields through the Apache Commons Lang builders, so all three must be kept in step whenever a
 * field is added or removed.
 */
package com.brivolin.droidsdk.model;

import com.google.gson.annotations.SerializedName;

import app.common.StringUtils;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class TransactionItem {

    /**
     * Declared ahead of its field, it returns the raw boxed value, which is null when the JSON had
     * no location key.
     */
    public Integer getLocation() {
        return location;
    }

    /**
     * Gson reads the JSON key named in each annotation rather than the Java field name; for
     * example, a payload key transaction_id fills transactionId. A field can be renamed safely
     * only if its annotation keeps the same key.
     */
    @SerializedName("location")
    private Integer location;

    @SerializedName("id")
    private Integer id;

    @SerializedName("transaction_id")
    private Integer transactionId;

    @SerializedName("cid")
    private Integer cid;

    @SerializedName("payer_id")
    private Integer payerId;

    @SerializedName("payername")
    private String payername;

    @SerializedName("date_paidon")
    private String datePaidon;

    /**
     * Amounts are Doubles, so arithmetic on them can carry binary rounding, and a missing key
     * leaves null.
     */
    @SerializedName("amount")
    private Double amount;

    @SerializedName("payment_status_id")
    private Integer paymentStatusId;

    @SerializedName("payment_status")
    private String paymentStatus;

    @SerializedName("note_memo")
    private String noteMemo;

    @SerializedName("last4_digits")
    private String last4Digits;

    @SerializedName("date_chargedon")
    private String dateChargedon;

    @SerializedName("charge_type_name")
    private String chargeTypeName;

    @SerializedName("charge_type_id")
    private Integer chargeTypeId;

    @SerializedName("returns_date")
    private String returnsDate;

    @SerializedName("prog_name")
    private String progName;

    @SerializedName("centre_status")
    private Integer centreStatus;

    @SerializedName("centre_total")
    private Double centreTotal;

    @SerializedName("discount_name")
    private String discountName;

    @SerializedName("child_firstname")
    private String childFirstname;

    @SerializedName("child_lastname")
    private String childLastname;


    @SerializedName("payment_type")
    private String paymentType;

    @Override
    public boolean equals(Object other) {
        // The same instance returns true at once, without comparing any fields.
        if (other == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false, while an instance of a
        // subclass still passes this check.
        if (!(other instanceof TransactionItem)) {
            return false;
        }
        TransactionItem casted = ((TransactionItem) (other));
        // EqualsBuilder compares each pair with null-safe equals and skips the remaining
        // comparisons after the first mismatch, so two items are equal only when all 23 fields
        // match. The Double fields compare through Double.equals, where NaN equals NaN and 0.0
        // differs from -0.0.
        return new EqualsBuilder().append(this.progName, casted.progName).append(this.centreStatus, casted.centreStatus)
                .append(this.amount, casted.amount).append(this.chargeTypeId, casted.chargeTypeId).append(this.chargeTypeName, casted.chargeTypeName)
                .append(this.payername, casted.payername).append(this.centreTotal, casted.centreTotal).append(this.payerId, casted.payerId)
                .append(this.paymentStatusId, casted.paymentStatusId).append(this.childFirstname, casted.childFirstname)
                .append(this.transactionId, casted.transactionId).append(this.discountName, casted.discountName)
                .append(this.noteMemo, casted.noteMemo).append(this.childLastname, casted.childLastname).append(this.location, casted.location)
                .append(this.dateChargedon, casted.dateChargedon).append(this.id, casted.id).append(this.returnsDate, casted.returnsDate)
                .append(this.datePaidon, casted.datePaidon).append(this.paymentStatus, casted.paymentStatus).append(this.cid, casted.cid)
                .append(this.last4Digits, casted.last4Digits).append(this.paymentType, casted.paymentType).isEquals();
    }

    public Double getAmount() {
        return amount;
    }

    public Integer getCentreStatus() {
        return centreStatus;
    }

    public Double getCentreTotal() {
        return centreTotal;
    }

    public Integer getChargeTypeId() {
        return chargeTypeId;
    }

    public String getChargeTypeName() {
        return chargeTypeName;
    }

    public String getChildFirstname() {
        return childFirstname;
    }

    public String getChildLastname() {
        return childLastname;
    }

    public Integer getCid() {
        return cid;
    }

    public String getDateChargedon() {
        return dateChargedon;
    }

    public String getDatePaidon() {
        return datePaidon;
    }

    public String getDiscountName() {
        return discountName;
    }

    /**
     * Returns the first name after StringUtils.stripHtml, while the raw field stays untouched for
     * equals, hashCode and toString.
     */
    public String getDisplayChildFirstName() {
        return StringUtils.stripHtml(childFirstname);
    }

    /**
     * Joins the stripped first and last names with one space, then trim drops the outer blanks.
     * For example, "Ana" and "" give "Ana " and then "Ana", so a missing part leaves no stray
     * space.
     */
    public String getDisplayChildFullName() {
        return String.format("%s %s", StringUtils.stripHtml(childFirstname), StringUtils.stripHtml(childLastname)).trim();
    }

    /**
     * Applies the same stripping as the first-name getter, to the last name.
     */
    public String getDisplayChildLastName() {
        return StringUtils.stripHtml(childLastname);
    }

    public Integer getId() {
        return id;
    }

    public String getLast4Digits() {
        return last4Digits;
    }

    public String getNoteMemo() {
        return noteMemo;
    }

    public Integer getPayerId() {
        return payerId;
    }

    public String getPayername() {
        return payername;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public Integer getPaymentStatusId() {
        return paymentStatusId;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getProgName() {
        return progName;
    }

    public String getReturnsDate() {
        return returnsDate;
    }

    public Integer getTransactionId() {
        return transactionId;
    }

    @Override
    public int hashCode() {
        // Hashes the same 23 fields that equals compares, which keeps equal objects at equal hash
        // codes. The order of the append calls changes the resulting number but not that rule.
        return new HashCodeBuilder().append(this.progName).append(this.centreStatus).append(this.amount).append(this.chargeTypeId)
                .append(this.chargeTypeName).append(this.payername).append(this.centreTotal).append(this.payerId).append(this.paymentStatusId)
                .append(this.childFirstname).append(this.transactionId).append(this.discountName).append(this.noteMemo).append(this.childLastname)
                .append(this.location).append(this.dateChargedon).append(this.id).append(this.returnsDate).append(this.datePaidon)
                .append(this.paymentStatus).append(this.cid).append(this.last4Digits).append(this.paymentType).toHashCode();
    }

    /**
     * Like every setter below, this stores the value as given, null included. Because equals and
     * hashCode read the new value at once, changing a field of an item already held in a HashSet
     * or used as a HashMap key leaves it filed under its old hash.
     */
    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setCentreStatus(Integer centreStatus) {
        this.centreStatus = centreStatus;
    }

    public void setCentreTotal(Double centreTotal) {
        this.centreTotal = centreTotal;
    }

    public void setChargeTypeId(Integer chargeTypeId) {
        this.chargeTypeId = chargeTypeId;
    }

    public void setChargeTypeName(String chargeTypeName) {
        this.chargeTypeName = chargeTypeName;
    }

    public void setChildFirstname(String childFirstname) {
        this.childFirstname = childFirstname;
    }

    public void setChildLastname(String childLastname) {
        this.childLastname = childLastname;
    }

    public void setCid(Integer cid) {
        this.cid = cid;
    }

    public void setDateChargedon(String dateChargedon) {
        this.dateChargedon = dateChargedon;
    }

    public void setDatePaidon(String datePaidon) {
        this.datePaidon = datePaidon;
    }

    public void setDiscountName(String discountName) {
        this.discountName = discountName;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLast4Digits(String last4Digits) {
        this.last4Digits = last4Digits;
    }

    /**
     * This setter is the only way, apart from Gson, to fill location, which equals, hashCode and
     * toString all include.
     */
    public void setLocation(Integer location) {
        this.location = location;
    }

    public void setNoteMemo(String noteMemo) {
        this.noteMemo = noteMemo;
    }

    public void setPayerId(Integer payerId) {
        this.payerId = payerId;
    }

    public void setPayername(String payername) {
        this.payername = payername;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setPaymentStatusId(Integer paymentStatusId) {
        this.paymentStatusId = paymentStatusId;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setProgName(String progName) {
        this.progName = progName;
    }

    public void setReturnsDate(String returnsDate) {
        this.returnsDate = returnsDate;
    }

    public void setTransactionId(Integer transactionId) {
        this.transactionId = transactionId;
    }

    @Override
    public String toString() {
        // ToStringBuilder prints the class name and identity hash, followed by name=value pairs in
        // the order appended, starting with id. Null fields show as <null>, and the child names
        // appear raw, without stripHtml.
        return new ToStringBuilder(this).append("id", id).append("transactionId", transactionId).append("cid", cid).append("payerId", payerId)
                .append("payername", payername).append("datePaidon", datePaidon).append("amount", amount).append("paymentStatusId", paymentStatusId)
                .append("paymentStatus", paymentStatus).append("location", location).append("noteMemo", noteMemo).append("last4Digits", last4Digits)
                .append("dateChargedon", dateChargedon).append("chargeTypeName", chargeTypeName).append("chargeTypeId", chargeTypeId)
                .append("returnsDate", returnsDate).append("progName", progName).append("centreStatus", centreStatus).append("centreTotal", centreTotal)
                .append("discountName", discountName).append("childFirstname", childFirstname).append("childLastname", childLastname)
                .append("paymentType", paymentType).toString();
    }
}
