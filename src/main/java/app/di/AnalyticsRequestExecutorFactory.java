/*
 * Adapts CommonModule's analytics request executor binding to the Factory interface: a factory
 * holds one Provider and, on each get, passes that provider to the module and returns the
 * resulting ValueFunction.
 */
package app.di;

import functions.ValueFunction;
import inject.Factory;
import inject.Preconditions;
import inject.Provider;
import providers.BaseProvider;

public final class AnalyticsRequestExecutorFactory implements Factory {
    public final Provider analyticsExecutorProvider;

    public AnalyticsRequestExecutorFactory(Provider analyticsExecutorProvider) {
        this.analyticsExecutorProvider = analyticsExecutorProvider;
    }

    public static AnalyticsRequestExecutorFactory create(Provider analyticsExecutorProvider) {
        return new AnalyticsRequestExecutorFactory(analyticsExecutorProvider);
    }

    public static ValueFunction provideAnalyticsRequestExecutor(BaseProvider analyticsExecutor) {
        // checkNotNullFromProvides rejects a null result from the module, so neither this method
        // nor get returns null.
        return (ValueFunction) Preconditions.checkNotNullFromProvides(CommonModule.Companion.provideAnalyticsRequestExecutor(analyticsExecutor));
    }

    @Override
    public ValueFunction get() {
        // The provider itself is handed over, not its current value
        return provideAnalyticsRequestExecutor(analyticsExecutorProvider);
    }
}
