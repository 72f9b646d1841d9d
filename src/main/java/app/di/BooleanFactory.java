/*
 * Supplies SheetModule's isEnabled flag through one shared factory instance, held by a nested
 * holder class; get boxes the module's primitive result.
 */
package app.di;

import inject.Factory;

public final class BooleanFactory implements Factory {
    public static BooleanFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static boolean provideIsEnabled() {
        return SheetModule.Companion.provideIsEnabled();
    }

    @Override
    public Boolean get() {
        return Boolean.valueOf(provideIsEnabled());
    }

    public abstract static class SingletonHolder {

        public static final BooleanFactory INSTANCE = new BooleanFactory();
    }
}
