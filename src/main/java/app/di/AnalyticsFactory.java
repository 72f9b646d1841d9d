/*
 * Supplies the Analytics object from SheetDefaultsModule.INSTANCE, passed through
 * Preconditions.checkProvided. The nested holder class creates one shared factory on the first
 * getInstance call, and get() delegates to the static provideAnalytics.
 */
package app.di;

public final class AnalyticsFactory implements app.serialization.Factory {

    public static abstract class SingletonHolder {
        public static final AnalyticsFactory INSTANCE = new AnalyticsFactory();
    }

    public static AnalyticsFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static analytics.Analytics provideAnalytics() {
        return (analytics.Analytics) app.serialization.Preconditions.checkProvided(SheetDefaultsModule.INSTANCE.provideAnalytics());
    }

    @Override
    public analytics.Analytics get() {
        return provideAnalytics();
    }
}
