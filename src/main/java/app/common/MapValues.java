package app.common;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads values out of a JSON object parsed into a Map.
 *
 * <P>JSON numbers arrive as Double, so values are converted on read: 1.0 or "1" read as the integer 1 and as
 * the text "1"; true, "true" or any non-zero number read as true. A missing key, a null value or one that does
 * not convert gives null from the get* readers and the default from the opt* readers.</P>
 */
public final class MapValues {

    private MapValues() {
    }

    // Text.

    public static String getStringValue(Map<?, ?> map, String key) {
        return text(value(map, key));
    }

    public static String optStringValue(Map<?, ?> map, String key, String defaultValue) {
        String text = getStringValue(map, key);
        return text != null ? text : defaultValue;
    }

    public static String getString(Map<?, ?> map, String key, String defaultValue) {
        return optStringValue(map, key, defaultValue);
    }

    // Integers.

    public static Integer getIntegerValue(Map<?, ?> map, String key) {
        return integer(value(map, key));
    }

    public static int optIntegerValue(Map<?, ?> map, String key, int defaultValue) {
        Integer value = getIntegerValue(map, key);
        return value != null ? value : defaultValue;
    }

    public static Integer getInteger(Map<?, ?> map, String key, int defaultValue) {
        return optIntegerValue(map, key, defaultValue);
    }

    // Booleans.

    /** False when missing. */
    public static boolean getBooleanValue(Map<?, ?> map, String key) {
        return optBooleanValue(map, key, false);
    }

    public static boolean optBooleanValue(Map<?, ?> map, String key, boolean defaultValue) {
        Object value = value(map, key);
        if (value instanceof Boolean) return (Boolean) value;
        if (value instanceof Number) return ((Number) value).doubleValue() != 0;
        if (value instanceof String) {
            String text = ((String) value).trim();
            if (text.equalsIgnoreCase("true")) return true;
            if (text.equalsIgnoreCase("false")) return false;
            Integer number = integer(text);
            if (number != null) return number != 0;
        }
        return defaultValue;
    }

    public static boolean getBoolean(Map<?, ?> map, String key, boolean defaultValue) {
        return optBooleanValue(map, key, defaultValue);
    }

    // Arrays, objects and dates.

    /** Null when missing or not an array. */
    public static List<Object> getArrayValue(Map<?, ?> map, String key) {
        Object value = value(map, key);
        return value instanceof List ? new ArrayList<Object>((List<?>) value) : null;
    }

    /** The array, or the default when missing or not an array; its items are taken to be of the default's kind. */
    @SuppressWarnings("unchecked")
    public static <T> List<T> optArrayValue(Map<?, ?> map, String key, List<T> defaultValue) {
        Object value = value(map, key);
        return value instanceof List ? (List<T>) value : defaultValue;
    }

    /** The same for an untyped default (`ArrayList()` in Kotlin). */
    public static List<Object> optArrayValue(Map<?, ?> map, String key, ArrayList<Object> defaultValue) {
        List<Object> array = getArrayValue(map, key);
        return array != null ? array : defaultValue;
    }

    /**
     * The object under the key as a map of texts (values converted as getStringValue does, so 2.0 is "2");
     * null when missing or not an object.
     */
    public static Map<String, String> getMapValue(Map<?, ?> map, String key) {
        Object value = value(map, key);
        if (!(value instanceof Map)) return null;
        Map<String, String> texts = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            texts.put(String.valueOf(entry.getKey()), text(entry.getValue()));
        }
        return texts;
    }

    public static Map<String, String> getMap(Map<?, ?> map, String key) {
        return getMapValue(map, key);
    }

    /** The text value parsed with the pattern; null when missing or when it does not parse. */
    public static Date getDateValue(Map<?, ?> map, String key, String pattern) {
        return DateUtils.parseDate(getStringValue(map, key), pattern);
    }

    // Conversions.

    private static Object value(Map<?, ?> map, String key) {
        return map == null ? null : map.get(key);
    }

    private static String text(Object value) {
        if (value == null) return null;
        if (value instanceof Double || value instanceof Float) {
            double number = ((Number) value).doubleValue();
            if (number == Math.rint(number) && !Double.isInfinite(number) && Math.abs(number) < 1e15) {
                return String.valueOf((long) number);
            }
        }
        return String.valueOf(value);
    }

    private static Integer integer(Object value) {
        if (value instanceof Number) return ((Number) value).intValue();
        if (value instanceof Boolean) return (Boolean) value ? 1 : 0;
        if (value instanceof String) {
            try {
                return (int) Double.parseDouble(((String) value).trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }
}
