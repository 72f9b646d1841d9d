/*
 * Holds the initials and two paints; setName recomputes the initials, and draw scales the text to
 * the bounds on every call, so the drawable fits any size it is given.
 */
package avatar;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Placeholder of an avatar while its photo loads, or when there is none: the initials of the name in
 * white on a filled circle (SHAPE_CIRCLE) or square (any other shape).
 */
public class InitialsDrawable extends Drawable {

    public static final int SHAPE_CIRCLE = 0;
    public static final int SHAPE_RECTANGLE = 1;

    private final int shape;
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Stays empty when both names are null or blank, and draw then shows only the filled shape.
     */
    private String initials = "";

    public InitialsDrawable(String firstName, String lastName, int shape, int color) {
        this.shape = shape;
        backgroundPaint.setColor(color);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextAlign(Paint.Align.CENTER);
        setName(firstName, lastName);
    }

    /**
     * First letter of each given name, upper-cased: ("mia", null) gives "M", ("Jordan", "Rivera")
     * gives "JR".
     */
    public void setName(String firstName, String lastName) {
        StringBuilder builder = new StringBuilder();
        for (String name : new String[]{firstName, lastName}) {
            if (name != null && !name.trim().isEmpty()) {
                // Trimmed first, so a leading space in " ana" still yields "A" and not a blank
                // initial.
                builder.append(Character.toUpperCase(name.trim().charAt(0)));
            }
        }
        initials = builder.toString();
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (shape == SHAPE_CIRCLE) {
            // The radius is half the shorter side, so in a non-square bound the circle touches
            // only the nearer edges.
            canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), Math.min(bounds.width(), bounds.height()) / 2f, backgroundPaint);
        } else {
            canvas.drawRect(bounds, backgroundPaint);
        }
        // Text is 40% of the shorter side: bounds of 100 by 80 give a text size of 32 px.
        textPaint.setTextSize(Math.min(bounds.width(), bounds.height()) * 0.4f);
        // Ascent is negative and descent positive, so subtracting their half-sum moves the
        // baseline to where the glyphs sit centred on the middle line.
        float baseline = bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(initials, bounds.exactCenterX(), baseline, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        backgroundPaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        backgroundPaint.setColorFilter(colorFilter);
        textPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent because the circle leaves the corners of the bounds undrawn.
        return PixelFormat.TRANSLUCENT;
    }
}
