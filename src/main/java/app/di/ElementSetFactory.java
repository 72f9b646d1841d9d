/*
 * Supplies a Set taken from SheetDefaultsModule.INSTANCE, passed through checkProvided; the holder
 * class keeps a single factory instance for getInstance.
 */
package app.di;

import java.util.Set;

public final class ElementSetFactory implements app.serialization.Factory {

    public static abstract class SingletonHolder {
        public static final ElementSetFactory INSTANCE = new ElementSetFactory();
    }

    public static ElementSetFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static Set provideSet() {
        return (Set) app.serialization.Preconditions.checkProvided(SheetDefaultsModule.INSTANCE.provideSet());
    }

    @Override
    public Set get() {
        return provideSet();
    }
}
