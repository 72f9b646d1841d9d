/*
 * Wires the fragment's views and click handlers the way ButterKnife's bind does. The constructor
 * looks up each view in the inflated layout and stores it, typed, in the fragment's fields. It
 * also attaches debounced listeners that call actionBack, actionSave and actionCancel. unbind
 * reverses this by clearing the fragment's fields and the listeners. A second unbind does nothing,
 * because target is cleared first.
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

public class SupplyFragment_ViewBinding implements Unbinder {
    private SupplyFragment target;

    /**
     * The clickable views are kept here so unbind can detach their listeners; rlSave and rlCancel
     * have no field on the fragment.
     */
    private View viewBtnBack;

    private View viewRlSave;

    private View viewRlCancel;

    public SupplyFragment_ViewBinding(final SupplyFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from the layout or has another type;
        // the quoted text names the member in that error.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", TouchWebView.class);
        target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txtHeader, "field 'txtHeader'", TextView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
        View view;

        view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'actionBack'");
        viewBtnBack = view;
        target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", LinearLayout.class);
        // DebouncingOnClickListener drops a click that follows too soon after another, so one tap
        // runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.actionBack();
            }
        });

        view = Utils.findRequiredView(source, R.id.rlSave, "method 'actionSave'");
        viewRlSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.actionSave();
            }
        });

        view = Utils.findRequiredView(source, R.id.rlCancel, "method 'actionCancel'");
        viewRlCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.actionCancel();
            }
        });
    }

    @Override
    public void unbind() {
        SupplyFragment target = this.target;
        // A null target means unbind has already run.
        if (target == null) return;
        this.target = null;

        target.webView = null;
        target.txtHeader = null;
        target.llBottom = null;
        target.btnBack = null;

        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
        viewRlSave.setOnClickListener(null);
        viewRlSave = null;
        viewRlCancel.setOnClickListener(null);
        viewRlCancel = null;
    }
}
