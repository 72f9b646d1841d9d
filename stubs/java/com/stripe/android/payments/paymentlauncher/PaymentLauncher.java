// Stand-in for the payment SDK (Stripe Android, bank-account API; not served here): confirmation of a
// setup intent. Nothing is confirmed through this build: every confirmation finishes Failed.
package com.stripe.android.payments.paymentlauncher;

import androidx.fragment.app.Fragment;

import com.stripe.android.model.ConfirmSetupIntentParams;

public interface PaymentLauncher {

    Companion Companion = new Companion();

    void confirm(ConfirmSetupIntentParams params);

    interface PaymentResultCallback {
        void onPaymentResult(PaymentResult paymentResult);
    }

    final class Companion {

        private Companion() {
        }

        public PaymentLauncher create(Fragment fragment, String publishableKey, String stripeAccountId,
                                      PaymentResultCallback callback) {
            return params -> callback.onPaymentResult(
                    new PaymentResult.Failed(new Exception("Bank account payments are not available in this build")));
        }
    }
}
