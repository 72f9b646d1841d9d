/*
 * Abstract holder with one static method that fetches the contract argument from SheetModule and
 * passes it through checkProvided.
 */
package app.di;

import com.stripe.android.paymentsheet.PaymentSheetContractV2;

public abstract class PaymentSheetContractFactory implements app.serialization.Factory {

    public static PaymentSheetContractV2.a_2 provideContract(SheetModule module) {
        return (PaymentSheetContractV2.a_2) app.serialization.Preconditions.checkProvided(module.provideContract());
    }
}
