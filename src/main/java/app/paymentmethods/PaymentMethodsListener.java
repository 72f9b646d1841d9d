/*
 * Callback surface for a payment-methods flow. It covers screen launch, navigation and back;
 * cancel and dismiss; load, finish and error results for a PaymentEntry; adding and updating
 * payment methods; default and selection toggles; refresh, retry and toast messages. Two nested
 * enums name the add and edit modes and the three screens.
 */
package app.paymentmethods;

import app.selmenix.di.CustomerMode;
import app.selmenix.di.CustomerPaymentOption;

import enums.EntryList;
import enums.EntryLists;

import io.PaymentEntry;

import paymentsheet.PaymentMethodParams;

public interface PaymentMethodsListener {
    void launchScreen(PaymentMethodScreen screen);
    void navigateTo(PaymentMethodScreen screen);
    void onBackPressed();
    void onCancel();
    /**
     * The flag is a boxed Boolean, so it may be null.
     */
    void onDefaultChanged(String id, Boolean isDefault);
    void onDismiss();
    void onError(PaymentEntry item, Throwable error);

    void onFinished(PaymentEntry item);
    void onLoaded(PaymentEntry payload);
    void onModeSelected(PaymentMethodMode mode, PaymentEntry data);

    void onPaymentMethodAdded(PaymentMethodParams params);
    void onPaymentMethodUpdated(CustomerPaymentOption paymentMethod, CustomerMode mode);
    void onRefresh();
    void onRetry();
    void onSelectionChanged(String id, Boolean isSelected);
    void showToast(String content);

    enum PaymentMethodMode {
        Add,
        Edit;

        /**
         * Built once from values() in declaration order and returned as is by getEntries.
         */
        private static final EntryList $ENTRIES = EntryLists.of(values());

        public static EntryList getEntries() {
            return $ENTRIES;
        }
    }

    public enum PaymentMethodScreen {
        /**
         * Each screen carries a fixed snake_case string, returned by getValue.
         */
        AddPaymentMethod("add_payment_method"),
        SelectPaymentMethod("select_payment_method"),
        EditPaymentMethod("edit_payment_method");

        private static final EntryList $ENTRIES = EntryLists.of(values());

        private final String value;

        PaymentMethodScreen(String str) {
            this.value = str;
        }

        public static EntryList getEntries() {
            return $ENTRIES;
        }

        public final String getValue() {
            return this.value;
        }
    }
}
