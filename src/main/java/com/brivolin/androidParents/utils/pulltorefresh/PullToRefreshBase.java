package com.brivolin.androidParents.utils.pulltorefresh;

import android.view.View;

/**
 * A scrolling view that refreshes when it is pulled past its start or its end: a drag down while
 * it is at the top, or up while it is at the bottom, calls the listener, and the view stays in
 * the refreshing state until onRefreshComplete.
 */
public interface PullToRefreshBase<T extends View> {

    /**
     * Which end the pull of the current refresh came from.
     */
    enum Mode {
        PULL_FROM_START,
        PULL_FROM_END
    }

    interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    void setOnRefreshListener(OnRefreshListener<T> listener);

    void onRefreshComplete();

    Mode getCurrentMode();
}
