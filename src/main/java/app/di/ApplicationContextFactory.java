/*
 * Supplies a Context from SheetModule: get pulls the Application from the held provider, casts it
 * and passes it to the module, whose result is null-checked.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import inject.Factory;
import inject.Preconditions;
import inject.Provider;

public final class ApplicationContextFactory implements Factory {
    public final Provider applicationProvider;

    public ApplicationContextFactory(Provider applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static ApplicationContextFactory create(Provider applicationProvider) {
        return new ApplicationContextFactory(applicationProvider);
    }

    public static Context provideApplicationContext(Application application) {
        return (Context) Preconditions.checkNotNullFromProvides(SheetModule.Companion.provideApplicationContext(application));
    }

    @Override
    public Context get() {
        // The cast throws ClassCastException if the provider yields anything but an Application; a
        // null Application passes the cast and reaches the module.
        return provideApplicationContext((Application) applicationProvider.get());
    }
}
