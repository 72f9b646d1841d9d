/*
 * Two integer settings, autopay and incidental_charges. Being primitive ints, each reads 0 until
 * set and can never be null.
 */
package com.brivolin.droidsdk.model;

public class PaymentMethodsSettings {
    int autopay;
    int incidental_charges;

    public int getAutopay() {
        return autopay;
    }

    public int getIncidental_charges() {
        return incidental_charges;
    }

    public void setAutopay(int autopay) {
        this.autopay = autopay;
    }

    public void setIncidental_charges(int incidental_charges) {
        this.incidental_charges = incidental_charges;
    }
}
