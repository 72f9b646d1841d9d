/*
 * Exposes CommonModule's logger factory through a static method that rejects a null result;
 * PaymentSheetComponent calls it directly.
 */
package app.di;

import app.callbacks.StateHolder;
import inject.Factory;
import inject.Preconditions;

public abstract class EventLoggerFactory implements Factory {
    public static StateHolder.StateHolderFactory provideLoggerFactory() {
        return (StateHolder.StateHolderFactory) Preconditions.checkNotNullFromProvides(CommonModule.Companion.provideLoggerFactory());
    }
}
