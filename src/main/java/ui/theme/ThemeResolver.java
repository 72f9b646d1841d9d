/*
 * Builds the context a view inflates with when a materialThemeOverlay applies. wrapWithOverlay
 * finds the overlay through resolveOverlayId, wraps the context in it, and reapplies the view's
 * own theme from resolveThemeId on top.
 */
package ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

public abstract class ThemeResolver {
    public static final int[] THEME_ATTRS = {android.R.attr.theme, androidx.appcompat.R.attr.theme};
    public static final int[] OVERLAY_ATTRS = {R.attr.materialThemeOverlay};

    public static int resolveThemeId(final Context context, final AttributeSet attrs) {
        int id;

        TypedArray t = context.obtainStyledAttributes(attrs, THEME_ATTRS);
        final int themeId = t.getResourceId(0, 0);
        final int appThemeId = t.getResourceId(1, 0);
        // android:theme at index 0 wins, app:theme at index 1 is used only when index 0 is 0, and
        // 0 means neither is set.
        id = themeId == 0 ? appThemeId : themeId;
        t.recycle();

        return id;
    }

    public static int resolveOverlayId(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        int id;

        // Passing defStyleAttr and defStyleRes lets the overlay come from the default style as
        // well as from attrs. The id is read before recycle because the array cannot be used
        // afterwards.
        TypedArray t = context.obtainStyledAttributes(attrs, OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        id = t.getResourceId(0, 0);
        t.recycle();

        return id;
    }

    public static Context wrapWithOverlay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        final int overlayId = resolveOverlayId(context, attrs, defStyleAttr, defStyleRes);
        // A context that is already a ContextThemeWrapper with the same overlay id is returned unchanged rather
        // than wrapped again.
        final boolean contextWrapped = context instanceof ContextThemeWrapper
                && ((ContextThemeWrapper) context).getThemeResId() == overlayId;
        if (overlayId != 0 && !contextWrapped) {
            // Wrap the context with the overlay unless it is already wrapped with it
            Context overlayContext = new ContextThemeWrapper(context, overlayId);
            int themeId = resolveThemeId(context, attrs);
            if (themeId != 0) {
                // With force set to true, the view's theme values overwrite those from the
                // overlay.
                overlayContext.getTheme().applyStyle(themeId, true);
            }
            return overlayContext;
        }
        return context;
    }
}
