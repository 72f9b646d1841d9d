/*
 * Supplies a boolean from SheetDefaultsModule.INSTANCE, and get() boxes it with Boolean.valueOf. A
 * primitive cannot be null, so no checkProvided step is used here. The holder class keeps one
 * shared instance.
 */
package app.di;

public final class BooleanFlagFactory implements app.serialization.Factory {

    public static abstract class SingletonHolder {
        public static final BooleanFlagFactory INSTANCE = new BooleanFlagFactory();
    }

    public static BooleanFlagFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static boolean provideBoolean() {
        return SheetDefaultsModule.INSTANCE.provideBoolean();
    }

    @Override
    public Boolean get() {
        return Boolean.valueOf(provideBoolean());
    }
}
