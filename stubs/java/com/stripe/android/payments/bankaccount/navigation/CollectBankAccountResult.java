// Stand-in for the payment SDK (Stripe Android, bank-account API; not served here): how a
// bank-account collection ended. The stand-in collector only ever answers Failed.
package com.stripe.android.payments.bankaccount.navigation;

public abstract class CollectBankAccountResult {

    private CollectBankAccountResult() {
    }

    public static final class Completed extends CollectBankAccountResult {

        private final CollectBankAccountResponse response;

        public Completed(CollectBankAccountResponse response) {
            this.response = response;
        }

        public CollectBankAccountResponse getResponse() {
            return response;
        }
    }

    public static final class Failed extends CollectBankAccountResult {

        private final Throwable error;

        public Failed(Throwable error) {
            this.error = error;
        }
    }

    public static final class Cancelled extends CollectBankAccountResult {

        private Cancelled() {
        }
    }
}
