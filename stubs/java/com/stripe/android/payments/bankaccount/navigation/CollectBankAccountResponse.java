// Stand-in for the payment SDK (Stripe Android, bank-account API; not served here): what a completed
// bank-account collection carries. The stand-in never makes one.
package com.stripe.android.payments.bankaccount.navigation;

import com.stripe.android.model.StripeIntent;

public final class CollectBankAccountResponse {

    private final StripeIntent intent;

    public CollectBankAccountResponse(StripeIntent intent) {
        this.intent = intent;
    }

    public StripeIntent getIntent() {
        return intent;
    }
}
