// Stand-in for the payment SDK (Stripe Android, bank-account API; not served here): the account
// holder details handed to the bank-account collector.
package com.stripe.android.payments.bankaccount;

public abstract class CollectBankAccountConfiguration {

    private CollectBankAccountConfiguration() {
    }

    public static final class USBankAccount extends CollectBankAccountConfiguration {

        private final String name;
        private final String email;

        public USBankAccount(String name, String email) {
            this.name = name;
            this.email = email;
        }
    }
}
