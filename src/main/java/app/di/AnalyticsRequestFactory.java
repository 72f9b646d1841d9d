/*
 * Wraps CommonModule.provideAnalyticsRequest as a Factory: on each get, the held Provider goes
 * unchanged to the module, and the returned ValueFunction is null-checked before it is handed
 * back.
 */
package app.di;

import functions.ValueFunction;
import inject.Factory;
import inject.Preconditions;
import inject.Provider;
import providers.BaseProvider;

public final class AnalyticsRequestFactory implements Factory {
    public final Provider analyticsProvider;

    public AnalyticsRequestFactory(Provider analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }

    public static AnalyticsRequestFactory create(Provider analyticsProvider) {
        return new AnalyticsRequestFactory(analyticsProvider);
    }

    /**
     * Static entry point, so a component can build the value without a factory instance, as
     * AppComponentImpl.createAnalyticsRequestFactory does.
     */
    public static ValueFunction provideAnalyticsRequest(BaseProvider analytics) {
        return (ValueFunction) Preconditions.checkNotNullFromProvides(CommonModule.Companion.provideAnalyticsRequest(analytics));
    }

    @Override
    public ValueFunction get() {
        // The provider itself is handed over, not its current value
        return provideAnalyticsRequest(analyticsProvider);
    }
}
