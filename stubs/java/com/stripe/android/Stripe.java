// Stand-in for the payment SDK (Stripe Android, old token API; not served here): card tokenisation
// always fails, so no card is ever charged or saved through this build.
package com.stripe.android;

import android.content.Context;

import com.stripe.android.model.Card;

public class Stripe {

    public Stripe(Context context, String publishableKey) {
    }

    public void createToken(Card card, TokenCallback callback) {
        callback.onError(new Exception("Card payments are not available in this build"));
    }
}
