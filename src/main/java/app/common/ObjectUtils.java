package app.common;

/**
 * Helpers for values that may be null.
 */
public final class ObjectUtils {

    private ObjectUtils() {
    }

    /** The first of the values that is not null; null when all are. */
    @SafeVarargs
    public static <T> T firstNonNull(T... values) {
        if (values == null) return null;
        for (T value : values) {
            if (value != null) return value;
        }
        return null;
    }
}
