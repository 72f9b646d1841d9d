/*
 * Measures the text's actual glyph bounds rather than the font metrics, sizes the view to those
 * bounds plus padding, and draws the text as one line whose glyph tops sit on the top padding.
 * measureText fills the shared textBounds for both onMeasure and onDraw.
 */
package com.brivolin.androidParents.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that draws its text flush with the top padding, ignoring the spacing the font
 * keeps above its glyphs.
 */
public class TopAlignedTextView extends TextView {
    public final Paint paint = new Paint();
    /**
     * Overwritten by each measureText call and then shifted by onDraw, so its values are valid
     * only right after measuring.
     */
    public final Rect textBounds = new Rect();


    public TopAlignedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopAlignedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    public final void init(Context context, AttributeSet attrs) {
    }

    @Override
    public void onDraw(Canvas canvas) {
        String text = measureText();
        int left = textBounds.left;
        int bottom = textBounds.bottom;

        // move the glyph bounds so their top sits on the top padding
        textBounds.offset(-left + getPaddingLeft(), -textBounds.top + getPaddingTop());


        paint.setAntiAlias(true);
        paint.setTypeface(getTypeface());
        paint.setColor(getCurrentTextColor());

        float x = -left + getPaddingLeft();
        // For example, with glyph top -20, bottom 5 and top padding 4, the bounds move to 4..29
        // and the baseline y is 29 - 5 = 24, so the glyph tops land at 4.
        float y = textBounds.bottom - bottom;
        // A single drawText call, with no wrapping or ellipsis.
        canvas.drawText(text, x, y, paint);
    }

    public final String measureText() {
        String text = getText().toString();

        int textLength = text.length();
        paint.setTextSize(getTextSize());
        paint.setTypeface(getTypeface());

        paint.getTextBounds(text, 0, textLength, textBounds);

        if (textLength == 0) {
            // an empty text takes no width
            textBounds.right = textBounds.left;
        }
        return text;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureText();

        int width = textBounds.width() + 1 + getPaddingLeft() + getPaddingRight();

        // top is negative above the baseline; with top -20 and bottom 5, the text height is 20 + 1
        // + 5 = 26 before padding.
        int textHeight = -textBounds.top + 1 + textBounds.bottom;
        int height = textHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, height);
    }
}
