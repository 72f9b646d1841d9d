package com.brivolin.androidParents.utils.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that refreshes when pulled (PullToRefreshBase). It is its own refreshable view,
 * which callers reach as mRefreshableView or refreshableView.
 */
public class PullToRefreshRecyclerView extends RecyclerView implements PullToRefreshBase<RecyclerView> {

    public final RecyclerView mRefreshableView = this;
    public final RecyclerView refreshableView = this;

    private final PullGesture<RecyclerView> gesture;

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gesture = new PullGesture<>(this, this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Null only while the superclass constructor runs.
        if (gesture != null) gesture.onTouch(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener<RecyclerView> listener) {
        gesture.setListener(listener);
    }

    @Override
    public void onRefreshComplete() {
        gesture.complete();
    }

    @Override
    public Mode getCurrentMode() {
        return gesture.getCurrentMode();
    }
}
