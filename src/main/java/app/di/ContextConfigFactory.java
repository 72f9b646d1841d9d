/*
 * Builds a configuration.Config by taking a Context from the stored provider and passing it to
 * SharedModule.INSTANCE.provideConfig, then through checkProvided. The Context is read on each
 * get(), and a provider returning a non-Context object throws ClassCastException at that cast.
 */
package app.di;

import android.content.Context;

public final class ContextConfigFactory implements app.serialization.Factory {
    private final app.serialization.Provider contextProvider;

    public ContextConfigFactory(app.serialization.Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextConfigFactory create(app.serialization.Provider contextProvider) {
        return new ContextConfigFactory(contextProvider);
    }

    public static configuration.Config provideConfig(Context context) {
        return (configuration.Config) app.serialization.Preconditions.checkProvided(SharedModule.INSTANCE.provideConfig(context));
    }

    @Override
    public configuration.Config get() {
        return provideConfig((Context) this.contextProvider.get());
    }
}
