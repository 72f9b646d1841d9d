/*
 * Clips the image's normal drawing to the largest centred circle and then strokes a ring on that
 * circle's edge. The border paint is set from XML attributes once in the constructor and changed
 * later only by setBorderColor.
 */
package com.brivolin.androidParents.component.avatarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.resources.DimenResIds;
import avatar.InitialsDrawable;
import app.resources.StyleableIds;

/**
 * A round picture of a person with a ring around it: av_border_color (white by default) and
 * av_border_width (DimenResIds.av_border_width by default).
 */
public class AvatarView extends AppCompatImageView {

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clip = new Path();

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Styled attributes are read here only, so later border changes go through setBorderColor.
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.AvatarView);
        borderPaint.setColor(a.getColor(StyleableIds.AvatarView_av_border_color, Color.WHITE));
        borderPaint.setStrokeWidth(a.getDimension(StyleableIds.AvatarView_av_border_width, getResources().getDimension(DimenResIds.av_border_width)));
        // The TypedArray is released right after both values are read.
        a.recycle();
        // Stroke style makes drawCircle paint only the ring, not a filled disc over the image.
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    /** The shape of the initials placeholder drawn in it: the avatar is a circle. */
    public int getShape() {
        return InitialsDrawable.SHAPE_CIRCLE;
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The circle fits the shorter side, so a 120 by 80 view gets a radius of 40.
        float radius = Math.min(cx, cy);

        clip.reset();
        clip.addCircle(cx, cy, radius, Path.Direction.CW);
        canvas.save();
        // The image is clipped to the circle so its corners never show outside the ring.
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();

        float stroke = borderPaint.getStrokeWidth();
        // A zero border width skips the ring altogether.
        if (stroke > 0) {
            // Inset by half the stroke so the ring stays inside the view: at radius 50 and stroke
            // 4 it spans 46 to 50.
            canvas.drawCircle(cx, cy, radius - stroke / 2, borderPaint);
        }
    }
}
