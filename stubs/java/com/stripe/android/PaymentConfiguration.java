// Stand-in for the payment SDK's configuration (com.stripe:stripe-android, not served here): it only
// keeps the publishable key. No payment can be made through it: nothing here answers paid.
package com.stripe.android;

import android.content.Context;

public final class PaymentConfiguration {

    private static PaymentConfiguration instance;

    private final String publishableKey;

    private PaymentConfiguration(String publishableKey) {
        this.publishableKey = publishableKey;
    }

    public static void init(Context context, String publishableKey) {
        instance = new PaymentConfiguration(publishableKey);
    }

    public static PaymentConfiguration getInstance(Context context) {
        if (instance == null) {
            throw new IllegalStateException("PaymentConfiguration was not initialized");
        }
        return instance;
    }

    public String getPublishableKey() {
        return publishableKey;
    }

    /** The app names no connected account. */
    public String getStripeAccountId() {
        return null;
    }
}
