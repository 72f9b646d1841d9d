// Stand-in for the payment SDK (Stripe Android, bank-account API; not served here): what
// PaymentLauncher.confirm is asked to confirm.
package com.stripe.android.model;

public final class ConfirmSetupIntentParams {

    private final String clientSecret;
    private final PaymentMethod.Type paymentMethodType;

    private ConfirmSetupIntentParams(String clientSecret, PaymentMethod.Type paymentMethodType) {
        this.clientSecret = clientSecret;
        this.paymentMethodType = paymentMethodType;
    }

    public static ConfirmSetupIntentParams create(String clientSecret, PaymentMethod.Type paymentMethodType) {
        return new ConfirmSetupIntentParams(clientSecret, paymentMethodType);
    }
}
