// Stand-in for the payment SDK (Stripe Android, old token API; not served here): the result of
// Stripe.createToken.
package com.stripe.android;

import com.stripe.android.model.Token;

public interface TokenCallback {

    void onError(Exception error);

    void onSuccess(Token token);
}
