// Stand-in for the payment SDK (Stripe Android, bank-account API; not served here): the bank-account
// collector. No bank account can be linked through this build: every collection finishes Failed.
package com.stripe.android.payments.bankaccount;

import androidx.fragment.app.Fragment;

import com.stripe.android.payments.bankaccount.navigation.CollectBankAccountResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface CollectBankAccountLauncher {

    Companion Companion = new Companion();

    void presentWithSetupIntent(String publishableKey, String stripeAccountId, String clientSecret,
                                CollectBankAccountConfiguration configuration);

    final class Companion {

        private Companion() {
        }

        public CollectBankAccountLauncher create(Fragment fragment,
                                                 Function1<CollectBankAccountResult, Unit> callback) {
            return (publishableKey, stripeAccountId, clientSecret, configuration) -> callback.invoke(
                    new CollectBankAccountResult.Failed(
                            new Exception("Bank account payments are not available in this build")));
        }
    }
}
