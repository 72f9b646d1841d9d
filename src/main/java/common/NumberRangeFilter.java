package common;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets into a number field only an edit that leaves a whole number from min to max (or an empty field).
 */
public class NumberRangeFilter implements InputFilter {

    private final int min;
    private final int max;

    public NumberRangeFilter(int min, int max) {
        this.min = Math.min(min, max);
        this.max = Math.max(min, max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) return null;
        try {
            long value = Long.parseLong(result);
            if (value >= min && value <= max) return null;
        } catch (NumberFormatException e) {
            // not a whole number
        }
        // keep the field as it was
        return dest.subSequence(dstart, dend);
    }
}
