/*
 * Injection factory holding providers for a payment-method repository, its settings and analytics.
 * On each get call it pulls one value from each provider, casts it, and builds a new
 * EnrollmentListener. newInstance performs the same construction from concrete arguments.
 */
package app.paymentmethods;

import analytics.AnalyticsService;

import factories.ObjectFactory;
import factories.ObjectProvider;

import paymentsheet.PaymentMethodRepository;
import paymentsheet.PaymentSettings;

public final class PaymentMethodsPresenterFactory implements ObjectFactory {
    public final ObjectProvider analyticsProvider;
    public final ObjectProvider repositoryProvider;
    public final ObjectProvider settingsProvider;

    /**
     * Parameters come in the order repository, settings, analytics and are assigned to fields by
     * name, not in declaration order.
     */
    public PaymentMethodsPresenterFactory(ObjectProvider repository, ObjectProvider settings, ObjectProvider analytics) {
        this.repositoryProvider = repository;
        this.settingsProvider = settings;
        this.analyticsProvider = analytics;
    }

    public static PaymentMethodsPresenterFactory create(ObjectProvider repository, ObjectProvider settings, ObjectProvider analytics) {
        return new PaymentMethodsPresenterFactory(repository, settings, analytics);
    }

    public static EnrollmentListener newInstance(PaymentMethodRepository repository, PaymentSettings settings, AnalyticsService analytics) {
        return new EnrollmentListener(repository, settings, analytics);
    }

    @Override
    public EnrollmentListener get() {
        // A provider that yields the wrong type fails here with ClassCastException.
        return newInstance((PaymentMethodRepository) this.repositoryProvider.get(), (PaymentSettings) this.settingsProvider.get(), (AnalyticsService) this.analyticsProvider.get());
    }
}
