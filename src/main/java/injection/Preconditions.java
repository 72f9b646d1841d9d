/*
 * Static checks that throw at once on null. checkIsSet throws IllegalStateException naming the
 * given class. The other three throw NullPointerException with or without a message, and return
 * their argument so they can wrap an expression inline.
 */
package injection;

public abstract class Preconditions {
    public static void checkIsSet(Object param, Class clazz) {
        if(param == null) {
            throw new IllegalStateException(clazz.getCanonicalName() + " must be set");
        }
    }

    public static Object checkNotNull(Object reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static Object requireNonNull(Object reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
        return reference;
    }

    public static Object checkNonNullReturn(Object reference) {
        if (reference == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return reference;
    }
}
