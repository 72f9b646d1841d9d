/*
 * Every public method hands a typeface (null keeps the present one), a design size and sometimes a
 * colour resource to one of two style helpers. style turns the design size into pixels once, then
 * applies the typeface and size to each text view that texts finds: the view itself, or every text
 * view nested under a layout. The colour variant runs style first and then walks the same views
 * again to set the colour. The light typeface is loaded once from an asset and kept in a static
 * field that all calls share.
 */
package app.common;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Typeface, size and colour of text.
 *
 * <P>Sizes are design sizes and scale like the layout from a 768 px design width: size 16 is
 * 16 * screenWidth / 768 px (22.5 px on a 1080 px wide screen). setTextSizeSp alone takes sp. The names that
 * name a weight or a style set a typeface too: regular, medium, bold, light (the app's Roboto Light asset) or
 * condensed; the other *TextSize names of the old TextSizeUtils (title, label, body, ...) change the size only.
 * Colours are colour resources. Given a layout instead of a text view, every text view inside it is styled.</P>
 */
public final class FontHelper {

    /**
     * Divisor of the scaling in style: size 24 on a 720 px wide screen is 24 * 720 / 768 = 22.5
     * px.
     */
    private static final float DESIGN_WIDTH = 768f;
    private static final String LIGHT_FONT_ASSET = "fonts/Roboto-Light.ttf";

    /**
     * Filled on the first light() call and reused for the rest of the process, including the
     * system fallback when the asset fails to load.
     */
    private static Typeface light;

    private FontHelper() {
    }

    // Regular.

    public static void setRegularText(View view, float size) {
        style(view, regular(), size);
    }

    public static void setRegularText(View view, float size, int colorRes) {
        // Typeface and size are set first, then the colour on every text view found.
        style(view, regular(), size, colorRes);
    }

    public static void setRegularTextColored(View view, float size, int colorRes) {
        style(view, regular(), size, colorRes);
    }

    public static void setRegularFont(View view, float size) {
        style(view, regular(), size);
    }

    public static void applyRegularFont(View view, float size) {
        style(view, regular(), size);
    }

    public static void setStyleRegular(View view, float size) {
        style(view, regular(), size);
    }

    public static void setRegularTextSize(View view, float size) {
        style(view, regular(), size);
    }

    /**
     * Like every method in this group, it sets Typeface.DEFAULT at the scaled size; the names
     * differ only for callers.
     */
    public static void setPrimaryFont(View view, float size) {
        style(view, regular(), size);
    }

    public static void applyTextFont(View view, float size) {
        style(view, regular(), size);
    }

    public static void applyLabelFont(View view, float size) {
        style(view, regular(), size);
    }

    public static void applyValueFont(View view, float size) {
        style(view, regular(), size);
    }

    // Medium.

    public static void setMediumText(View view, float size) {
        style(view, medium(), size);
    }

    public static void setMediumText(View view, float size, int colorRes) {
        style(view, medium(), size, colorRes);
    }

    public static void setMediumTextColored(View view, float size, int colorRes) {
        style(view, medium(), size, colorRes);
    }

    public static void setMediumFont(View view, float size) {
        style(view, medium(), size);
    }

    public static void applyButtonFont(View view, float size) {
        style(view, medium(), size);
    }

    public static void setStyleSection(View view, float size) {
        style(view, medium(), size);
    }

    // Bold.

    public static void setBoldText(View view, float size) {
        // DEFAULT_BOLD replaces the view's font family; it does not make the present typeface
        // bold.
        style(view, Typeface.DEFAULT_BOLD, size);
    }

    public static void setBoldText(View view, float size, int colorRes) {
        style(view, Typeface.DEFAULT_BOLD, size, colorRes);
    }

    public static void setBoldTextColored(View view, float size, int colorRes) {
        style(view, Typeface.DEFAULT_BOLD, size, colorRes);
    }

    public static void setBoldTextSize(View view, float size) {
        style(view, Typeface.DEFAULT_BOLD, size);
    }

    public static void setBoldFont(View view, float size) {
        style(view, Typeface.DEFAULT_BOLD, size);
    }

    public static void applyBoldFont(View view, float size) {
        style(view, Typeface.DEFAULT_BOLD, size);
    }

    public static void applyTitleFont(View view, float size) {
        style(view, Typeface.DEFAULT_BOLD, size);
    }

    public static void setStyleTitle(View view, float size) {
        style(view, Typeface.DEFAULT_BOLD, size);
    }

    public static void setBoldTextSizeAndColor(View view, float size, int colorRes) {
        style(view, Typeface.DEFAULT_BOLD, size, colorRes);
    }

    public static void setHighlightTextSizeAndColor(View view, float size, int colorRes) {
        style(view, Typeface.DEFAULT_BOLD, size, colorRes);
    }

    // Light and condensed.

    public static void setLightText(View view, float size) {
        // The check is needed because the asset is read through the view's context; the other
        // methods pass a null view to texts, which finds nothing.
        if (view != null) style(view, light(view.getContext()), size);
    }

    public static void setSecondaryFont(View view, float size) {
        setLightText(view, size);
    }

    public static void setCondensedText(View view, float size) {
        style(view, Typeface.create("sans-serif-condensed", Typeface.NORMAL), size);
    }

    // Size only (the old TextSizeUtils), the typeface stays.

    public static void setTextSize(View view, float size) {
        // No typeface is given, so only the size changes and a typeface set in the layout stays.
        style(view, null, size);
    }

    public static void setTitleTextSize(View view, float size) {
        style(view, null, size);
    }

    public static void setLabelTextSize(View view, float size) {
        style(view, null, size);
    }

    public static void setButtonTextSize(View view, float size) {
        style(view, null, size);
    }

    public static void setBodyTextSize(View view, float size) {
        style(view, null, size);
    }

    public static void setViewTextSize(View view, float size) {
        style(view, null, size);
    }

    public static void setHeaderTextSize(View view, float size) {
        style(view, null, size);
    }

    public static void setSecondaryTextSize(View view, float size) {
        style(view, null, size);
    }

    public static void setSmallTextSize(View view, float size) {
        style(view, null, size);
    }

    public static void setPrimaryTextSize(View view, float size) {
        style(view, null, size);
    }

    public static void setActionTextSize(View view, float size) {
        style(view, null, size);
    }

    public static void setTextSizeScaled(View view, float size) {
        style(view, null, size);
    }

    public static void setScaledTextSize(View view, float size) {
        style(view, null, size);
    }

    public static void scaleText(View view, float size) {
        style(view, null, size);
    }

    public static void scaleTitleText(View view, float size) {
        style(view, null, size);
    }

    public static void applyTextSize(View view, float size) {
        style(view, null, size);
    }

    public static void applyTitleTextSize(View view, float size) {
        style(view, null, size);
    }

    public static void setTextSizeAndColor(View view, float size, int colorRes) {
        style(view, null, size, colorRes);
    }

    /** The size in sp, not scaled from the design width. */
    public static void setTextSizeSp(View view, float sp) {
        // The size follows the user's font-scale setting and not the screen width: 14 sp at
        // density 2 and font scale 1.3 is 14 * 2.6 = 36.4 px.
        for (TextView text : texts(view)) {
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        }
    }

    // Helpers.

    private static Typeface regular() {
        return Typeface.DEFAULT;
    }

    private static Typeface medium() {
        // Created on each call by system family name, not cached the way light is.
        return Typeface.create("sans-serif-medium", Typeface.NORMAL);
    }

    /**
     * Synchronized so two threads cannot both load the asset; only the context of the first call
     * is used.
     */
    private static synchronized Typeface light(Context context) {
        if (light == null) {
            try {
                light = Typeface.createFromAsset(context.getAssets(), LIGHT_FONT_ASSET);
            } catch (RuntimeException e) {
                // Typeface.createFromAsset throws a RuntimeException when the asset cannot be
                // read, and the system light family takes its place; that fallback is cached, so
                // the asset is not tried again.
                light = Typeface.create("sans-serif-light", Typeface.NORMAL);
            }
        }
        return light;
    }

    private static void style(View view, Typeface typeface, float size, int colorRes) {
        style(view, typeface, size);
        for (TextView text : texts(view)) {
            // The colour is resolved in each text view's own context; colorRes must be a resource
            // id, not a colour value, or getColor throws Resources.NotFoundException.
            text.setTextColor(ContextCompat.getColor(text.getContext(), colorRes));
        }
    }

    /** A null typeface keeps the present one. */
    private static void style(View view, Typeface typeface, float size) {
        // Computed once before the walk and left unrounded, because a pixel size may be
        // fractional.
        float px = size * ViewLayoutUtils.getScreenWidth() / DESIGN_WIDTH;
        for (TextView text : texts(view)) {
            if (typeface != null) text.setTypeface(typeface);
            // Pixel units keep the user's font scale from being applied on top of the screen-width
            // scaling.
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
        }
    }

    /** The view itself if it shows text, else the text views inside it. */
    private static List<TextView> texts(View view) {
        List<TextView> found = new ArrayList<>();
        // Buttons and edit fields extend TextView and count here; a TextView is not a ViewGroup,
        // so the walk stops at it.
        if (view instanceof TextView) {
            found.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Depth first, in child order; an empty group or a null view gives an empty list and
            // nothing is styled.
            for (int i = 0; i < group.getChildCount(); i++) {
                found.addAll(texts(group.getChildAt(i)));
            }
        }
        return found;
    }
}
