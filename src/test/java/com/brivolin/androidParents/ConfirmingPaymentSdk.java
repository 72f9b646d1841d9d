package com.brivolin.androidParents;

import androidx.fragment.app.Fragment;

import com.stripe.android.Stripe;
import com.stripe.android.TokenCallback;
import com.stripe.android.model.Card;
import com.stripe.android.model.StripeIntent;
import com.stripe.android.model.Token;
import com.stripe.android.payments.bankaccount.CollectBankAccountLauncher;
import com.stripe.android.payments.bankaccount.navigation.CollectBankAccountResponse;
import com.stripe.android.payments.bankaccount.navigation.CollectBankAccountResult;
import com.stripe.android.payments.paymentlauncher.PaymentLauncher;
import com.stripe.android.payments.paymentlauncher.PaymentResult;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The tests' payment service that confirms, in place of the stand-in in stubs/ (which answers
 * unpaid): a test that needs the paid path names these shadows in its @Config. The card gets a token
 * "tok_brand_last4" as the backend stand-in reads it; the bank collection hands back the setup
 * intent of the client secret, waiting for confirmation, and the confirmation completes.
 */
public final class ConfirmingPaymentSdk {

    private ConfirmingPaymentSdk() {
    }

    @Implements(Stripe.class)
    public static class Cards {

        @Implementation
        protected void createToken(Card card, TokenCallback callback) {
            String number = ReflectionHelpers.getField(card, "number");
            String brand = number.startsWith("4") ? "visa" : number.startsWith("5") ? "mastercard" : "amex";
            Token token = ReflectionHelpers.callConstructor(Token.class);
            ReflectionHelpers.setField(token, "id", "tok_" + brand + "_" + number.substring(number.length() - 4));
            callback.onSuccess(token);
        }
    }

    @Implements(CollectBankAccountLauncher.Companion.class)
    public static class BankAccounts {

        @Implementation
        protected CollectBankAccountLauncher create(Fragment fragment, Function1<CollectBankAccountResult, Unit> callback) {
            return (publishableKey, stripeAccountId, clientSecret, configuration) -> {
                String id = clientSecret.substring(0, clientSecret.indexOf("_secret_"));
                StripeIntent intent = new StripeIntent() {
                    @Override
                    public String getId() {
                        return id;
                    }

                    @Override
                    public Status getStatus() {
                        return Status.RequiresConfirmation;
                    }
                };
                callback.invoke(new CollectBankAccountResult.Completed(new CollectBankAccountResponse(intent)));
            };
        }
    }

    @Implements(PaymentLauncher.Companion.class)
    public static class Confirmations {

        @Implementation
        protected PaymentLauncher create(Fragment fragment, String publishableKey, String stripeAccountId,
                                         PaymentLauncher.PaymentResultCallback callback) {
            return params -> callback.onPaymentResult(ReflectionHelpers.callConstructor(PaymentResult.Completed.class));
        }
    }
}
