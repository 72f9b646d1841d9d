/*
 * Adds nothing to RecyclerView and only offers the constructor that layout inflation calls, so it
 * is declared in XML layouts.
 */
package com.brivolin.androidParents.component.stickyrecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The list of the next-charge screen (NextChargeFragment).
 */
public class KmRecyclerView extends RecyclerView {

    public KmRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
