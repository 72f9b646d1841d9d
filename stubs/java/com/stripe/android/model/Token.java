// Stand-in for the payment SDK (Stripe Android, old token API; not served here): a card token. The
// stand-in never makes one.
package com.stripe.android.model;

public final class Token {

    private String id;

    private Token() {
    }

    public String getId() {
        return id;
    }
}
