/*
 * Provider that returns the one fixed object it was built with. of() rejects null, while
 * NULL_INSTANCE holds null through the public constructor.
 */
package injection;

import lazy.LazyValue;

public final class InstanceFactory implements ScopedProvider, LazyValue {
    public static final InstanceFactory NULL_INSTANCE = new InstanceFactory(null);

    public final Object instance;

    public InstanceFactory(Object instance) {
        this.instance = instance;
    }

    public static ScopedProvider of(Object instance) {
        return new InstanceFactory(Preconditions.requireNonNull(instance, "instance cannot be null"));
    }

    @Override
    public Object get() {
        return instance;
    }
}
