/*
 * Produces a PaymentSheetViewModel by asking PaymentSheetModule to build one from eight inputs,
 * each read from its own provider. The constructor only stores the providers; nothing is fetched
 * until get(), which reads every provider on each call and forwards the values to the static
 * provideViewModel, where the result passes through checkProvided.
 */
package app.di;

import android.app.Application;

import java.util.Locale;

public final class PaymentSheetViewModelFactory implements app.serialization.Factory {
    private final app.serialization.Provider applicationProvider;
    private final app.serialization.Provider configProvider;
    private final app.serialization.Provider flagProvider;
    private final app.serialization.Provider formValidatorProvider;
    private final app.serialization.Provider locationProvider;
    private final PaymentSheetModule module;
    private final app.serialization.Provider paymentConfigProvider;
    private final app.serialization.Provider secondaryConfigProvider;
    private final app.serialization.Provider localeProvider;

    /**
     * Parameters are positional and all but module share the Provider type, so swapping two, such
     * as configProvider and secondaryConfigProvider, still compiles but feeds the wrong value; the
     * order here must match the casts in get().
     */
    public PaymentSheetViewModelFactory(PaymentSheetModule module, app.serialization.Provider applicationProvider, app.serialization.Provider configProvider, app.serialization.Provider secondaryConfigProvider, app.serialization.Provider formValidatorProvider, app.serialization.Provider locationProvider, app.serialization.Provider flagProvider, app.serialization.Provider localeProvider, app.serialization.Provider paymentConfigProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.configProvider = configProvider;
        this.secondaryConfigProvider = secondaryConfigProvider;
        this.formValidatorProvider = formValidatorProvider;
        this.locationProvider = locationProvider;
        this.flagProvider = flagProvider;
        this.localeProvider = localeProvider;
        this.paymentConfigProvider = paymentConfigProvider;
    }

    public static PaymentSheetViewModelFactory create(PaymentSheetModule module, app.serialization.Provider applicationProvider, app.serialization.Provider configProvider, app.serialization.Provider secondaryConfigProvider, app.serialization.Provider formValidatorProvider, app.serialization.Provider locationProvider, app.serialization.Provider flagProvider, app.serialization.Provider localeProvider, app.serialization.Provider paymentConfigProvider) {
        return new PaymentSheetViewModelFactory(module, applicationProvider, configProvider, secondaryConfigProvider, formValidatorProvider, locationProvider, flagProvider, localeProvider, paymentConfigProvider);
    }

    /**
     * config and secondaryConfig are both configuration.Config, so only their position keeps them
     * apart; get() passes the value of configProvider first.
     */
    public static sheet.PaymentSheetViewModel provideViewModel(PaymentSheetModule module, Application application, configuration.Config config, configuration.Config secondaryConfig, validation.FormValidator formValidator, location.LocationSource locationSource, flags.FeatureFlags featureFlags, Locale locale, payment.PaymentConfig paymentConfig) {
        return (sheet.PaymentSheetViewModel) app.serialization.Preconditions.checkProvided(module.provideViewModel(application, config, secondaryConfig, formValidator, locationSource, featureFlags, locale, paymentConfig));
    }

    @Override
    public sheet.PaymentSheetViewModel get() {
        // Each cast must match what its provider yields; a mismatch surfaces as ClassCastException
        // here rather than at construction, because the providers are only read now.
        return provideViewModel(this.module, (Application) this.applicationProvider.get(), (configuration.Config) this.configProvider.get(), (configuration.Config) this.secondaryConfigProvider.get(), (validation.FormValidator) this.formValidatorProvider.get(), (location.LocationSource) this.locationProvider.get(), (flags.FeatureFlags) this.flagProvider.get(), (Locale) this.localeProvider.get(), (payment.PaymentConfig) this.paymentConfigProvider.get());
    }
}
