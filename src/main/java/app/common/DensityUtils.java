package app.common;

import android.content.Context;
import android.util.TypedValue;

/**
 * dp to pixels through the density of the given context's display.
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    /** 16 dp at density 2.0 are 32 px. */
    public static int dpToPx(float dp, Context context) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    public static final class DensityConverter {

        private DensityConverter() {
        }

        public static int dpToPx(float dp, Context context) {
            return DensityUtils.dpToPx(dp, context);
        }

        public static int toPx(float dp, Context context) {
            return DensityUtils.dpToPx(dp, context);
        }
    }
}
