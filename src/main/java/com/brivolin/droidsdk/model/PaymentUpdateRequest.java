package com.brivolin.droidsdk.model;

/**
 * Fields are package-private, so classes in this package can set them without the setter.
 */
public class PaymentUpdateRequest {

    /**
     * [STRING]- The payment id.
     **/
    String payment_id;


    /**
     * [STRING]- The payment id.
     *
     * @return String
     **/
    public String getPayment_id() {
        return payment_id;
    }

    public void setPayment_id(String payment_id) {
        this.payment_id = payment_id;
    }
}
