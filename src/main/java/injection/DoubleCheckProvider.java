/*
 * Wraps a ValueProvider with double-checked locking, so concurrent callers share one result and
 * the delegate is called only once it succeeds. If the delegate throws, instance stays at the
 * sentinel and the delegate is kept, so a later get tries again. asLazy and wrapProvider avoid
 * wrapping a provider that already has this behavior.
 */
package injection;

import lazy.LazyValue;
import providers.ValueProvider;

// Caches the first value returned by the delegate and then releases the delegate.
public final class DoubleCheckProvider implements ValueProvider, LazyValue {
    /**
     * A private sentinel object, so a cached null result still counts as initialized.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile Object instance = UNINITIALIZED;

    public volatile ValueProvider delegate;

    public DoubleCheckProvider(ValueProvider delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            // The volatile read outside the lock skips locking once a value is cached. The second
            // read inside the lock stops two threads from both calling the delegate.
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = delegate.get();
                    // If delegate.get() re-entered this provider and already stored a value, a
                    // different new result throws. An identical result is accepted.
                    instance = checkRecursion(instance, result);
                    delegate = null;
                }
            }
        }
        return result;
    }

    /**
     * Anything that is already a LazyValue, such as InstanceFactory, is returned unchanged.
     * Otherwise a null provider throws NullPointerException.
     */
    public static LazyValue asLazy(ValueProvider provider) {
        if (provider instanceof LazyValue) {
            return (LazyValue) provider;
        } else {
            return new DoubleCheckProvider((ValueProvider) Preconditions.checkNotNull(provider));
        }
    }

    public static ValueProvider wrapProvider(ValueProvider delegate) {
        Preconditions.checkNotNull(delegate);
        // Only an existing DoubleCheckProvider is returned as is. Every other provider gets a new
        // caching wrapper.
        if (delegate instanceof DoubleCheckProvider) {
            return delegate;
        } else {
            return new DoubleCheckProvider(delegate);
        }
    }

    private static Object checkRecursion(Object encounteredValue, Object newValue) {
        if (encounteredValue != UNINITIALIZED && encounteredValue != newValue) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning "
                    + "different results: " + encounteredValue + " & " + newValue
                    + ". This is likely due to a circular dependency.");
        } else {
            return newValue;
        }
    }
}
