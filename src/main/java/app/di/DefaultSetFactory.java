/*
 * Supplies a Set from SharedModule.INSTANCE, passed through checkProvided; the holder class keeps
 * one shared factory, and get() returns what the static provideSet yields.
 */
package app.di;

import java.util.Set;

public final class DefaultSetFactory implements app.serialization.Factory {

    public static abstract class SingletonHolder {
        public static final DefaultSetFactory INSTANCE = new DefaultSetFactory();
    }

    public static DefaultSetFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static Set provideSet() {
        return (Set) app.serialization.Preconditions.checkProvided(SharedModule.INSTANCE.provideSet());
    }

    @Override
    public Set get() {
        return provideSet();
    }
}
