/*
 * Links a String provider to CommonModule.provideDefault: get calls getDefault, which reads the
 * String and passes it through provideDefault to the module; each of the three methods returns
 * null.
 */
package app.di;

import config.DefaultValue;
import inject.Factory;
import inject.Provider;

public final class DefaultValueFactory implements Factory {
    public final Provider stringProvider;

    public DefaultValueFactory(Provider stringProvider) {
        this.stringProvider = stringProvider;
    }

    public static DefaultValueFactory create(Provider stringProvider) {
        return new DefaultValueFactory(stringProvider);
    }

    // The module is still called, but no value is handed out
    public static DefaultValue provideDefault(String s) {
        CommonModule.Companion.provideDefault(s);
        return null;
    }

    public DefaultValue getDefault() {
        // The String is fetched from the provider anew on each call.
        provideDefault((String) stringProvider.get());
        return null;
    }

    @Override
    public Object get() {
        getDefault();
        return null;
    }
}
