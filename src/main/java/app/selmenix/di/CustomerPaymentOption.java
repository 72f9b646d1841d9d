package app.selmenix.di;

/**
 * A saved payment option of the customer, as PaymentMethodsListener reports it. Nothing in the app
 * reads one.
 */
public class CustomerPaymentOption {
}
