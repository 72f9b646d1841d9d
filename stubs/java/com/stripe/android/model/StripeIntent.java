// Stand-in for the payment SDK (Stripe Android, bank-account API; not served here): a setup or
// payment intent. The stand-in never makes one.
package com.stripe.android.model;

public interface StripeIntent {

    String getId();

    Status getStatus();

    enum Status {
        RequiresPaymentMethod,
        RequiresConfirmation
    }
}
