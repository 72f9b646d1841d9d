/*
 * A FrameLayout that paints a drop shadow behind its children as a bitmap background. The
 * constructor reads attributes for the shadow radius, offsets, color and corner radius, and init
 * pads the view so its children sit inside the room the shadow needs. Once the view has a real
 * size, onSizeChanged, or onLayout when a rebuild is pending, calls updateShadowBackground. That
 * method renders a bitmap of exactly the view's size with createShadowBitmap and installs it as
 * the background. Zero suggested minimum sizes stop an old bitmap from holding the view at its
 * earlier size.
 */
package com.brivolin.androidParents.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.resources.ColorResIds;
import app.resources.DimenResIds;
import app.resources.StyleableIds;

public class ShadowLayout extends FrameLayout {

    public float cornerRadius;
    public float shadowRadius;
    public float shadowDy;
    public float shadowDx;
    public int shadowColor;

    /**
     * When true, every size change redraws the shadow. When false, a resize redraws it only if
     * there is no background yet or a rebuild is pending.
     */
    public boolean invalidateOnSizeChanged = true;
    /**
     * Cleared by whichever of onLayout or onSizeChanged redraws first.
     */
    public boolean shadowPending = false;

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Returns null if neither bitmap config can be allocated. The shadow rectangle is inset by
     * shadowRadius on every side so the blur fits inside the bitmap, then by the absolute offsets
     * on both opposite sides so the shifted shadow also fits. Example: width 200, shadowRadius 10
     * and dx -4 give left 14 and right 186.
     */
    public final Bitmap createShadowBitmap(int shadowWidth,
                                      int shadowHeight,
                                      float cornerRadius,
                                      float shadowRadius,
                                      float dx,
                                      float dy,
                                      int shadowColor,
                                      int fillColor) {

        Bitmap output;
        try {
            // ALPHA_8 keeps only an alpha channel, one byte per pixel; if it cannot be created,
            // RGB_565 is tried next.
            output = Bitmap.createBitmap(shadowWidth, shadowHeight, Bitmap.Config.ALPHA_8);
        } catch (Exception | OutOfMemoryError ignored) {
            try {
                output = Bitmap.createBitmap(shadowWidth, shadowHeight, Bitmap.Config.RGB_565);
            } catch (Exception | OutOfMemoryError e) {
                return null;
            }
        }

        Canvas canvas = new Canvas(output);
        RectF shadowRect = new RectF(
                shadowRadius,
                shadowRadius,
                shadowWidth - shadowRadius,
                shadowHeight - shadowRadius);

        // Either sign of dy shrinks the rectangle by the absolute value of dy at both top and
        // bottom, keeping it centred; the shadow layer, not the rectangle, carries the direction
        // of the offset.
        if (dy > 0) {
            shadowRect.top += dy;
            shadowRect.bottom -= dy;
        } else if (dy < 0) {
            shadowRect.top += Math.abs(dy);
            shadowRect.bottom -= Math.abs(dy);
        }

        if (dx > 0) {
            shadowRect.left += dx;
            shadowRect.right -= dx;
        } else if (dx < 0) {
            shadowRect.left += Math.abs(dx);
            shadowRect.right -= Math.abs(dx);
        }

        Paint shadowPaint = new Paint();
        shadowPaint.setAntiAlias(true);
        shadowPaint.setColor(fillColor);
        shadowPaint.setStyle(Paint.Style.FILL);

        // The shadow layer is skipped in the layout editor preview, which draws only the filled
        // rectangle.
        if (!isInEditMode()) {
            shadowPaint.setShadowLayer(shadowRadius, dx, dy, shadowColor);
        }

        canvas.drawRoundRect(shadowRect, cornerRadius, cornerRadius, shadowPaint);
        return output;
    }

    public final TypedArray obtainAttributes(final Context ctx, final AttributeSet attrs, final int[] attrsSet) {
        return ctx.obtainStyledAttributes(attrs, attrsSet, 0, 0);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {

        TypedArray attr = obtainAttributes(context, attrs, StyleableIds.ShadowLayout);
        // With no typed array, the fields keep their default values of zero.
        if (attr == null) return;

        try {
            cornerRadius = attr.getDimension(StyleableIds.ShadowLayout_sl_cornerRadius,
                    getResources().getDimension(DimenResIds.default_corner_radius));

            shadowRadius = attr.getDimension(StyleableIds.ShadowLayout_sl_shadowRadius,
                    getResources().getDimension(DimenResIds.default_shadow_radius));

            shadowDx = attr.getDimension(StyleableIds.ShadowLayout_sl_dx, 0);
            shadowDy = attr.getDimension(StyleableIds.ShadowLayout_sl_dy, 0);

            shadowColor = attr.getColor(StyleableIds.ShadowLayout_sl_shadowColor,
                    getResources().getColor(ColorResIds.default_shadow_color));
        } finally {
            // Recycling in finally returns the TypedArray even if reading an attribute throws.
            attr.recycle();
        }
    }

    public final void init(Context context, AttributeSet attrs) {
        readAttributes(context, attrs);

        // Example: shadowRadius 8.5, shadowDx 3 and shadowDy 4 give xPadding 11 and yPadding 12
        // after truncation. The top padding stays 0, so no room is kept above the children.
        final int xPadding = (int) (shadowRadius + Math.abs(shadowDx));
        final int yPadding = (int) (shadowRadius + Math.abs(shadowDy));
        setPadding(xPadding, 0, xPadding, yPadding);
    }

    /**
     * Callers pass the view's width and height in pixels. The corners are drawn square with radius
     * 0 and a transparent fill, and the new drawable replaces any existing background.
     */
    public final void updateShadowBackground(int widthMeasureSpec, int heightMeasureSpec) {
        Bitmap shadowBitmap = createShadowBitmap(
                widthMeasureSpec,
                heightMeasureSpec,
                0,
                shadowRadius,
                shadowDx,
                shadowDy,
                shadowColor,
                Color.TRANSPARENT);

        BitmapDrawable drawable = new BitmapDrawable(getResources(), shadowBitmap);
        setBackground(drawable);
    }

    @Override
    public int getSuggestedMinimumHeight() {
        return 0;
    }

    @Override
    public int getSuggestedMinimumWidth() {
        return 0;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A pending rebuild uses the final layout size: right minus left by bottom minus top.
        if (shadowPending) {
            shadowPending = false;
            updateShadowBackground(right - left, bottom - top);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Zero sizes are skipped, since a bitmap cannot be created with a width or height of zero.
        if (w > 0 && h > 0 && (getBackground() == null
                || invalidateOnSizeChanged || shadowPending)) {
            shadowPending = false;
            updateShadowBackground(w, h);
        }
    }

    public void setInvalidateShadowOnSizeChanged(boolean invalidateShadowOnSizeChanged) {
        this.invalidateOnSizeChanged = invalidateShadowOnSizeChanged;
    }
}
