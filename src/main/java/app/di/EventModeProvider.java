/*
 * getMode returns EventReporter.Mode.Custom on every call and keeps no state.
 */
package app.di;

import com.stripe.android.paymentsheet.analytics.EventReporter;

public final class EventModeProvider {
    public final EventReporter.Mode getMode() {
        return EventReporter.Mode.Custom;
    }
}
