// Stand-in for the payment SDK (Stripe Android, bank-account API; not served here): how a
// confirmation ended. The stand-in launcher only ever answers Failed.
package com.stripe.android.payments.paymentlauncher;

public abstract class PaymentResult {

    private PaymentResult() {
    }

    public static final class Completed extends PaymentResult {

        private Completed() {
        }
    }

    public static final class Failed extends PaymentResult {

        private final Throwable throwable;

        public Failed(Throwable throwable) {
            this.throwable = throwable;
        }
    }

    public static final class Canceled extends PaymentResult {

        private Canceled() {
        }
    }
}
