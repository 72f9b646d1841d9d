/*
 * Binds the web view, header text, bottom bar and back button of a forms layout into a
 * FormsFragment, and routes clicks on back, save and cancel to actionBack, actionSave and
 * actionCancel. unbind nulls those fields and detaches the three listeners.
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

public class FormsFragment_ViewBinding implements Unbinder {
    public FormsFragment target;
    public View btnBackView;
    public View rlCancelView;
    public View rlSaveView;

    public FormsFragment_ViewBinding(final FormsFragment target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", TouchWebView.class);
        target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txtHeader, "field 'txtHeader'", TextView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
        View view;
        // The back button is both a fragment field and a click target; view keeps the uncast
        // instance so the listener goes on that same view.
        target.btnBack = Utils.castView(view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'actionBack'"), R.id.btnBack, "field 'btnBack'", LinearLayout.class);
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.actionBack();
            }
        });

        // Save and cancel are click targets only; no fragment field receives them.
        view = Utils.findRequiredView(source, R.id.rlSave, "method 'actionSave'");
        rlSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.actionSave();
            }
        });

        view = Utils.findRequiredView(source, R.id.rlCancel, "method 'actionCancel'");
        rlCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.actionCancel();
            }
        });
    }

    public void unbind() {
        FormsFragment target = this.target;
        // Unlike the other bindings in this package, a second unbind throws instead of returning,
        // so each binding must be unbound exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.txtHeader = null;
        target.llBottom = null;
        target.btnBack = null;

        // Detaching the listeners drops the anonymous classes that capture the fragment.
        rlSaveView.setOnClickListener(null);
        rlSaveView = null;
        rlCancelView.setOnClickListener(null);
        rlCancelView = null;
        btnBackView.setOnClickListener(null);
        btnBackView = null;
    }
}
