/*
 * Supplies the EventReporter mode from SheetDefaultsModule.INSTANCE through checkProvided. A
 * nested holder class keeps one shared factory instance, and get() delegates to the static
 * provideMode.
 */
package app.di;

import com.stripe.android.paymentsheet.analytics.EventReporter;

public final class EventReporterModeFactory implements app.serialization.Factory {

    public static abstract class SingletonHolder {
        public static final EventReporterModeFactory INSTANCE = new EventReporterModeFactory();
    }

    public static EventReporterModeFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static EventReporter.Mode provideMode() {
        return (EventReporter.Mode) app.serialization.Preconditions.checkProvided(SheetDefaultsModule.INSTANCE.provideMode());
    }

    @Override
    public EventReporter.Mode get() {
        return provideMode();
    }
}
