/*
 * Component interface returning the payment sheet component; its Builder takes a SheetModule
 * before build().
 */
package app.di;

public interface SheetComponent {

    public interface Builder {
        SheetComponent build();

        Builder setModule(SheetModule module);
    }

    com.stripe.android.paymentsheet.h_2 getPaymentSheetComponent();
}
