/*
 * Looks up the child views of an alert popup layout by resource id, stores each in the same-named
 * field of the given AlertPopupView, and routes taps on the cancel and submit buttons to its
 * actionCancel and actionSubmit methods. All the work happens once, in the constructor. The source
 * view must already hold the inflated layout, because every lookup is required. Nothing is kept by
 * this object, and unbind releases nothing.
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

public class AlertPopupView_ViewBinding implements Unbinder {
  public AlertPopupView_ViewBinding(final AlertPopupView target, View source) {
    // Each required lookup throws IllegalStateException when source has no view with that id or
    // the view is not of the given class, and the quoted text names the field in the message. So a
    // layout lacking txtHeader fails with a message mentioning field 'txtHeader', and every field
    // after it stays unassigned.
    target.popupContainer = Utils.findRequiredViewAsType(source, R.id.popupContainer, "field 'popupContainer'", LinearLayout.class);
    target.popupTitle = Utils.findRequiredViewAsType(source, R.id.popupTitle, "field 'popupTitle'", TextView.class);
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.contentContainer, "field 'contentContainer'", LinearLayout.class);
    target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txtHeader, "field 'txtHeader'", TextView.class);
    target.bottomSeparator = Utils.findRequiredViewAsType(source, R.id.bottomSeparator, "field 'bottomSeparator'", RelativeLayout.class);
    target.cancelContainer = Utils.findRequiredViewAsType(source, R.id.cancelContainer, "field 'cancelContainer'", RelativeLayout.class);
    View view;
    // The button is first fetched as a plain View so that the listener is attached to the very
    // object castView then stores in btnCancel.
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'actionCancel'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    // DebouncingOnClickListener drops further clicks until a reset posted to the main thread runs,
    // so a quick double tap calls actionCancel once; that flag is shared by all such listeners.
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
    target.llOutput = Utils.findRequiredViewAsType(source, R.id.llOutput, "field 'llOutput'", LinearLayout.class);
    target.txtData1 = Utils.findRequiredViewAsType(source, R.id.txtData1, "field 'txtData1'", TextView.class);
    target.txtData2 = Utils.findRequiredViewAsType(source, R.id.txtData2, "field 'txtData2'", TextView.class);
    target.txtData3 = Utils.findRequiredViewAsType(source, R.id.txtData3, "field 'txtData3'", TextView.class);
    target.txtData4 = Utils.findRequiredViewAsType(source, R.id.txtData4, "field 'txtData4'", TextView.class);
  }

  /**
   * Empty, so the fields assigned above and both click listeners stay in place after this call.
   */
  @Override
  public void unbind() {
  }
}
