/*
 * Binds an app update popup layout to an UpdateAppPopup. The title, the containers and one txtData
 * text view are looked up by id in source and stored in target fields, and the cancel and submit
 * buttons forward taps to actionCancel and actionSubmit. Unlike the other popup bindings, it has a
 * bottomContainer and no header or separator views. All views are required, and unbind does
 * nothing.
 */
package com.brivolin.androidParents.popup;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivolin.androidParents.R;

public class UpdateAppPopup_ViewBinding implements Unbinder {
  public UpdateAppPopup_ViewBinding(final UpdateAppPopup target, View source) {
    target.popupContainer = Utils.findRequiredViewAsType(source, R.id.popupContainer, "field 'popupContainer'", LinearLayout.class);
    target.popupTitle = Utils.findRequiredViewAsType(source, R.id.popupTitle, "field 'popupTitle'", TextView.class);
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.contentContainer, "field 'contentContainer'", LinearLayout.class);
    target.bottomContainer = Utils.findRequiredViewAsType(source, R.id.bottomContainer, "field 'bottomContainer'", LinearLayout.class);
    target.cancelContainer = Utils.findRequiredViewAsType(source, R.id.cancelContainer, "field 'cancelContainer'", RelativeLayout.class);
    View view;
    // The same View instance gets the listener and is stored as btnCancel, and clicks go through a
    // debouncing listener, so rapid repeated taps call actionCancel once.
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'actionCancel'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.actionCancel();
      }
    });
    target.submitContainer = Utils.findRequiredViewAsType(source, R.id.submitContainer, "field 'submitContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'actionSubmit'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.actionSubmit();
      }
    });
    // This is the last lookup, so a failure in any earlier one throws before txtData is assigned.
    target.txtData = Utils.findRequiredViewAsType(source, R.id.txtData, "field 'txtData'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
