package com.brivolin.androidParents.utils.pulltorefresh;

import android.view.MotionEvent;
import android.view.View;

/**
 * The pull gesture the pull-to-refresh views share: it watches every touch event of the view
 * (before the view's own scrolling gets it) and starts a refresh when a drag that began at the
 * top goes down, or one that began at the bottom goes up, by more than 64 dp.
 */
final class PullGesture<T extends View> {

    private final T view;
    private final PullToRefreshBase<T> base;
    private final float threshold;
    private PullToRefreshBase.OnRefreshListener<T> listener;
    private PullToRefreshBase.Mode currentMode = PullToRefreshBase.Mode.PULL_FROM_START;
    private boolean refreshing;
    private boolean atStart;
    private boolean atEnd;
    private float downY;

    PullGesture(T view, PullToRefreshBase<T> base) {
        this.view = view;
        this.base = base;
        threshold = 64 * view.getResources().getDisplayMetrics().density;
    }

    void setListener(PullToRefreshBase.OnRefreshListener<T> listener) {
        this.listener = listener;
    }

    void complete() {
        refreshing = false;
    }

    PullToRefreshBase.Mode getCurrentMode() {
        return currentMode;
    }

    void onTouch(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                atStart = !view.canScrollVertically(-1);
                atEnd = !view.canScrollVertically(1);
                break;
            case MotionEvent.ACTION_UP:
                float dy = event.getY() - downY;
                if (atStart && dy > threshold) {
                    start(PullToRefreshBase.Mode.PULL_FROM_START);
                } else if (atEnd && dy < -threshold) {
                    start(PullToRefreshBase.Mode.PULL_FROM_END);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                atStart = false;
                atEnd = false;
                break;
            default:
                break;
        }
    }

    private void start(PullToRefreshBase.Mode mode) {
        if (refreshing || listener == null) return;
        refreshing = true;
        currentMode = mode;
        listener.onRefresh(base);
    }
}
