package app.common;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Sizes, margins and paddings of views.
 *
 * <P>All sizes scale from a 768 px design width: a value v in design units is round(v * screenWidth / 768) px,
 * so 53 is 75 px on a 1080 px wide screen. Setters without a suffix take design units; the *Dp setters take dp
 * (density-independent pixels), the *Px setters and setPadding(view, l, t, r, b) take pixels. A negative height or
 * width (MATCH_PARENT, WRAP_CONTENT) is passed on as it is. A null view is ignored.</P>
 */
public final class ViewLayoutUtils {

    private static final float DESIGN_WIDTH = 768f;
    /** A margin left as it is. */
    private static final int KEEP = Integer.MIN_VALUE;

    private ViewLayoutUtils() {
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /** A screen at least 600 dp wide on its shorter side. */
    public static boolean isTablet() {
        Configuration config = Resources.getSystem().getConfiguration();
        return config.smallestScreenWidthDp >= 600;
    }

    // Design units to pixels: round(v * screenWidth / 768).

    public static int scale(int units) {
        return Math.round(units * getScreenWidth() / DESIGN_WIDTH);
    }

    public static int scaleValue(int units) {
        return scale(units);
    }

    public static int scaledPixels(int units) {
        return scale(units);
    }

    public static int getScaledSize(int units) {
        return scale(units);
    }

    public static int scaledHeight(int units) {
        return scale(units);
    }

    public static int scaleSize(int units) {
        return scale(units);
    }

    // dp to pixels through the screen density.

    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dpToPx(int dp) {
        return dpToPx((float) dp);
    }

    public static int dp(int dp) {
        return dpToPx((float) dp);
    }

    // Height and width, in design units.

    public static void setHeight(View view, int units) {
        height(view, size(units));
    }

    public static void setScaledHeight(View view, int units) {
        height(view, size(units));
    }

    public static void scaleHeight(View view, int units) {
        height(view, size(units));
    }

    public static void setFixedHeight(View view, int units) {
        height(view, size(units));
    }

    public static void setViewHeight(View view, int units) {
        height(view, size(units));
    }

    /** The one dimension a row or header is sized by: its height. */
    public static void setDimension(View view, int units) {
        height(view, size(units));
    }

    /** The one dimension a row is sized by: its height. */
    public static void applySize(View view, int units) {
        height(view, size(units));
    }

    public static void setWidth(View view, int units) {
        width(view, size(units));
    }

    public static void setScaledWidth(View view, int units) {
        width(view, size(units));
    }

    /** In design units too: the callers' sizes are the design's (a header of 53, a 680-wide card on the 768 design). */
    public static void setHeightDp(View view, int units) {
        height(view, size(units));
    }

    public static void setWidthDp(View view, int units) {
        width(view, size(units));
    }

    public static void setHeightPx(View view, int px) {
        height(view, px);
    }

    public static void setWidthPx(View view, int px) {
        width(view, px);
    }

    public static void setMinHeight(View view, int units) {
        if (view != null) view.setMinimumHeight(scale(units));
    }

    public static void setMinWidth(View view, int units) {
        if (view != null) view.setMinimumWidth(scale(units));
    }

    /** Only text and image views have a maximum height; other views are left as they are. */
    public static void setMaxHeight(View view, int units) {
        if (view instanceof TextView) {
            ((TextView) view).setMaxHeight(scale(units));
        } else if (view instanceof ImageView) {
            ((ImageView) view).setMaxHeight(scale(units));
        }
    }

    /** Only text and image views have a maximum width; other views are left as they are. */
    public static void setMaxWidth(View view, int units) {
        if (view instanceof TextView) {
            ((TextView) view).setMaxWidth(scale(units));
        } else if (view instanceof ImageView) {
            ((ImageView) view).setMaxWidth(scale(units));
        }
    }

    // Both sides: one value makes a square.

    public static void setSize(View view, int units) {
        setSize(view, units, units);
    }

    public static void setSquareSize(View view, int units) {
        setSize(view, units, units);
    }

    public static void scaleSquare(View view, int units) {
        setSize(view, units, units);
    }

    public static void setScaledSize(View view, int units) {
        setSize(view, units, units);
    }

    public static void setIconSize(View view, int units) {
        setSize(view, units, units);
    }

    public static void setSize(View view, int widthUnits, int heightUnits) {
        width(view, size(widthUnits));
        height(view, size(heightUnits));
    }

    public static void scaleSize(View view, int widthUnits, int heightUnits) {
        setSize(view, widthUnits, heightUnits);
    }

    public static void setSizeDp(View view, int widthDp, int heightDp) {
        setWidthDp(view, widthDp);
        setHeightDp(view, heightDp);
    }

    // Margins, in design units (the *Dp ones in dp).

    public static void setTopMargin(View view, int units) {
        margins(view, KEEP, scale(units), KEEP, KEEP);
    }

    public static void setMarginTop(View view, int units) {
        setTopMargin(view, units);
    }

    public static void scaleTopMargin(View view, int units) {
        setTopMargin(view, units);
    }

    public static void scaleMarginTop(View view, int units) {
        setTopMargin(view, units);
    }

    public static void setScaledTopMargin(View view, int units) {
        setTopMargin(view, units);
    }

    /** Moves the view down from the one above it: its top margin. */
    public static void setScaledOffset(View view, int units) {
        setTopMargin(view, units);
    }

    public static void setTopMarginDp(View view, int dp) {
        margins(view, KEEP, dpToPx(dp), KEEP, KEEP);
    }

    public static void setBottomMargin(View view, int units) {
        margins(view, KEEP, KEEP, KEEP, scale(units));
    }

    public static void setMarginBottom(View view, int units) {
        setBottomMargin(view, units);
    }

    public static void setScaledBottomMargin(View view, int units) {
        setBottomMargin(view, units);
    }

    public static void setBottomMarginDp(View view, int dp) {
        margins(view, KEEP, KEEP, KEEP, dpToPx(dp));
    }

    public static void setLeftMargin(View view, int units) {
        margins(view, scale(units), KEEP, KEEP, KEEP);
    }

    public static void setMarginLeft(View view, int units) {
        setLeftMargin(view, units);
    }

    public static void setScaledLeftMargin(View view, int units) {
        setLeftMargin(view, units);
    }

    public static void setRightMargin(View view, int units) {
        margins(view, KEEP, KEEP, scale(units), KEEP);
    }

    public static void setMarginRight(View view, int units) {
        setRightMargin(view, units);
    }

    public static void setScaledRightMargin(View view, int units) {
        setRightMargin(view, units);
    }

    public static void setStartMargin(View view, int units) {
        ViewGroup.MarginLayoutParams lp = marginParams(view);
        if (lp == null) return;
        lp.setMarginStart(scale(units));
        view.setLayoutParams(lp);
    }

    public static void setMarginStart(View view, int units) {
        setStartMargin(view, units);
    }

    public static void setEndMargin(View view, int units) {
        ViewGroup.MarginLayoutParams lp = marginParams(view);
        if (lp == null) return;
        lp.setMarginEnd(scale(units));
        view.setLayoutParams(lp);
    }

    public static void setMarginEnd(View view, int units) {
        setEndMargin(view, units);
    }

    public static void scaleMarginEnd(View view, int units) {
        setEndMargin(view, units);
    }

    /** Left and right margins. */
    public static void setSideMargin(View view, int units) {
        margins(view, scale(units), KEEP, scale(units), KEEP);
    }

    public static void scaleSideMargin(View view, int units) {
        setSideMargin(view, units);
    }

    public static void setHorizontalMargin(View view, int units) {
        setSideMargin(view, units);
    }

    /** The space beside the view: its left and right margins. */
    public static void setScaledSpacing(View view, int units) {
        setSideMargin(view, units);
    }

    /** Top and bottom margins. */
    public static void setVerticalMargin(View view, int units) {
        margins(view, KEEP, scale(units), KEEP, scale(units));
    }

    /** The same margin on all four sides. */
    public static void setMargin(View view, int units) {
        setMargins(view, units, units, units, units);
    }

    public static void setScaledMargin(View view, int units) {
        setMargins(view, units, units, units, units);
    }

    public static void setMargins(View view, int units) {
        setMargins(view, units, units, units, units);
    }

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        margins(view, scale(left), scale(top), scale(right), scale(bottom));
    }

    public static void setScaledMargins(View view, int left, int top, int right, int bottom) {
        setMargins(view, left, top, right, bottom);
    }

    // Paddings: setPadding(view, l, t, r, b) takes pixels (callers scale first), the rest design units.

    public static void setPadding(View view, int left, int top, int right, int bottom) {
        if (view != null) view.setPadding(left, top, right, bottom);
    }

    public static void setScaledPadding(View view, int left, int top, int right, int bottom) {
        setPadding(view, scale(left), scale(top), scale(right), scale(bottom));
    }

    /** The same padding on all four sides. */
    public static void setPadding(View view, int units) {
        int px = scale(units);
        setPadding(view, px, px, px, px);
    }

    public static void setPaddingAll(View view, int units) {
        setPadding(view, units);
    }

    public static void setSpacing(View view, int units) {
        setPadding(view, units);
    }

    public static void setPaddingStart(View view, int units) {
        if (view == null) return;
        view.setPaddingRelative(scale(units), view.getPaddingTop(), view.getPaddingEnd(), view.getPaddingBottom());
    }

    public static void setStartInset(View view, int units) {
        setPaddingStart(view, units);
    }

    public static void setEndInset(View view, int units) {
        if (view == null) return;
        view.setPaddingRelative(view.getPaddingStart(), view.getPaddingTop(), scale(units), view.getPaddingBottom());
    }

    public static void setTopSpacing(View view, int units) {
        if (view == null) return;
        view.setPadding(view.getPaddingLeft(), scale(units), view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void setBottomPadding(View view, int units) {
        if (view == null) return;
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), scale(units));
    }

    public static void setBottomSpacing(View view, int units) {
        setBottomPadding(view, units);
    }

    // Lines, in pixels (callers pass dpToPx values), except the text stroke.

    /** A frame of the given width around the view, in its text colour (grey for other views). */
    public static void setBorderWidth(View view, int px) {
        if (view == null) return;
        GradientDrawable frame = new GradientDrawable();
        frame.setStroke(px, lineColor(view));
        view.setBackground(frame);
    }

    /**
     * A line of the given width under the view: a frame whose other three sides lie outside it.
     * The view keeps its padding (the frame's negative insets would otherwise become padding).
     */
    public static void setUnderlineWidth(View view, int px) {
        if (view == null) return;
        GradientDrawable frame = new GradientDrawable();
        frame.setStroke(px, lineColor(view));
        int left = view.getPaddingLeft(), top = view.getPaddingTop(), right = view.getPaddingRight(), bottom = view.getPaddingBottom();
        view.setBackground(new InsetDrawable(frame, -px, -px, -px, 0));
        view.setPadding(left, top, right, bottom);
    }

    /** Outlines the letters of the text with a stroke of the given width in design units. */
    public static void setStrokeWidth(TextView view, int units) {
        if (view == null) return;
        view.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        view.getPaint().setStrokeWidth(scale(units));
        view.invalidate();
    }

    // Helpers.

    /** Heights and widths: MATCH_PARENT and WRAP_CONTENT stay as they are. */
    private static int size(int units) {
        return units < 0 ? units : scale(units);
    }

    private static ViewGroup.LayoutParams params(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        return lp != null ? lp : new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static void height(View view, int px) {
        if (view == null) return;
        ViewGroup.LayoutParams lp = params(view);
        lp.height = px;
        view.setLayoutParams(lp);
    }

    private static void width(View view, int px) {
        if (view == null) return;
        ViewGroup.LayoutParams lp = params(view);
        lp.width = px;
        view.setLayoutParams(lp);
    }

    /** Null when the view is null or its parent takes no margins. */
    private static ViewGroup.MarginLayoutParams marginParams(View view) {
        if (view == null) return null;
        ViewGroup.LayoutParams lp = params(view);
        return lp instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) lp : null;
    }

    /** Sets the margins given in pixels; KEEP leaves that side as it is. */
    private static void margins(View view, int left, int top, int right, int bottom) {
        ViewGroup.MarginLayoutParams lp = marginParams(view);
        if (lp == null) return;
        lp.setMargins(left == KEEP ? lp.leftMargin : left, top == KEEP ? lp.topMargin : top,
                right == KEEP ? lp.rightMargin : right, bottom == KEEP ? lp.bottomMargin : bottom);
        view.setLayoutParams(lp);
    }

    private static int lineColor(View view) {
        return view instanceof TextView ? ((TextView) view).getCurrentTextColor() : Color.GRAY;
    }
}
