// Stand-in for the payment SDK (Stripe Android, bank-account API; not served here): the payment
// method types the app names.
package com.stripe.android.model;

public final class PaymentMethod {

    private PaymentMethod() {
    }

    public enum Type {
        USBankAccount
    }
}
