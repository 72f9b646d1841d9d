/*
 * Passes each touch event to a shared PullGesture before ScrollView handles it, and hands the
 * listener, completion and mode over to that gesture, which keeps all the refresh state.
 */
package com.brivolin.androidParents.utils.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A ScrollView that refreshes when pulled (PullToRefreshBase).
 */
public class PullToRefreshScrollView extends ScrollView implements PullToRefreshBase<ScrollView> {

    /**
     * Built with this view as both the view whose scroll position is checked and the source passed
     * to the listener.
     */
    private final PullGesture<ScrollView> gesture;

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gesture = new PullGesture<>(this, this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Null only while the superclass constructor runs.
        if (gesture != null) gesture.onTouch(event);
        // The gesture only observes; the result of super is returned unchanged, so scrolling
        // behaves as in a plain ScrollView.
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener<ScrollView> listener) {
        gesture.setListener(listener);
    }

    @Override
    public void onRefreshComplete() {
        // Until this is called, further pulls start no new refresh.
        gesture.complete();
    }

    @Override
    public Mode getCurrentMode() {
        return gesture.getCurrentMode();
    }
}
