// Stand-in for the payment SDK's configuration (com.stripe:stripe-android, not served here): it only
// keeps the publishable key. No payment can be made through it: nothing here answers paid.
package com.stripe.android;

import android.content.Context;

public final class PaymentConfiguration {

    private static PaymentConfiguration instance;

    private final String publishableKey;
    private final String stripeAccountId;

    private PaymentConfiguration(String publishableKey, String stripeAccountId) {
        this.publishableKey = publishableKey;
        this.stripeAccountId = stripeAccountId;
    }

    public static void init(Context context, String publishableKey) {
        init(context, publishableKey, null);
    }

    public static void init(Context context, String publishableKey, String stripeAccountId) {
        instance = new PaymentConfiguration(publishableKey, stripeAccountId);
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

    public String getStripeAccountId() {
        return stripeAccountId;
    }
}
