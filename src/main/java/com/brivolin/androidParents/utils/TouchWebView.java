/*
 * A WebView whose constructor sets WebView contents debugging from AppHelper.isDebugEnabled; its
 * scroll and touch overrides only defer to WebView.
 */
package com.brivolin.androidParents.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * WebView whose remote contents debugging follows {@link AppHelper#isDebugEnabled()}.
 */
public class TouchWebView extends WebView {
    public TouchWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This setting is static and applies to every WebView in the process, not only this one.
        setWebContentsDebuggingEnabled(AppHelper.isDebugEnabled());
    }

    @Override
    public int computeVerticalScrollRange() {
        return super.computeVerticalScrollRange();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        return super.onTouchEvent(event);
    }
}
