// Stand-in for the PhotoView library (com.github.chrisbanes:PhotoView, not served here): an image
// view that reports a single fling to its OnSingleFlingListener and passes taps to its click
// listener. It does not zoom.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    private final GestureDetector gestures;
    private OnSingleFlingListener onSingleFlingListener;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return onSingleFlingListener != null && onSingleFlingListener.onFling(e1, e2, velocityX, velocityY);
            }
        });
    }

    public void setZoomable(boolean zoomable) {
        // Nothing to switch: the stand-in does not zoom.
    }

    public void setOnSingleFlingListener(OnSingleFlingListener onSingleFlingListener) {
        this.onSingleFlingListener = onSingleFlingListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean fling = gestures.onTouchEvent(event);
        // The view's own handling keeps taps reaching its click listener.
        return super.onTouchEvent(event) || fling;
    }
}
