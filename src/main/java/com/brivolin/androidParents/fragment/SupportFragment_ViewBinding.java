/*
 * Does the view lookups and click wiring that ButterKnife.bind runs for SupportFragment: three
 * bound views, the back button as both field and click target, and the Save and Cancel rows as
 * click targets only.
 */
package com.brivolin.androidParents.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivolin.androidParents.R;
import com.brivolin.androidParents.utils.TouchWebView;

public class SupportFragment_ViewBinding implements Unbinder {
    public SupportFragment_ViewBinding(final SupportFragment target, View source) {

        // findRequiredViewAsType throws when the id is missing or the view has another type,
        // naming the field from the description string.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", TouchWebView.class);
        target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txtHeader, "field 'txtHeader'", TextView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
        View rlFilter;
        // The back button is looked up once and used for both the btnBack field and the actionBack
        // listener.
        rlFilter = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'actionBack'");
        target.btnBack = Utils.castView(rlFilter, R.id.btnBack, "field 'btnBack'", LinearLayout.class);
        // The debouncing listener drops a second tap that comes before the first is handled, so a
        // quick double tap calls actionBack once.
        rlFilter.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.actionBack();
            }
        });
        // The Save and Cancel rows keep no field; they are looked up only to attach listeners.
        Utils.findRequiredView(source, R.id.rlSave, "method 'actionSave'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.actionSave();
            }
        });
        Utils.findRequiredView(source, R.id.rlCancel, "method 'actionCancel'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.actionCancel();
            }
        });
    }

    /**
     * Nothing is cleared here; fields and listeners set in the constructor remain after unbind.
     */
    @Override
    public void unbind() {

    }
}
