/*
 * Binds a two-button alert layout to MyAlertView and, unlike the popup bindings, keeps what it
 * needs to undo that binding. The constructor stores the target and the two button views, fills
 * the header and content text fields, and wires btnOK to actionOK and btnCancel to actionCancel.
 * unbind then clears the target's fields and detaches both listeners.
 */
package com.brivolin.androidParents.utils;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivolin.androidParents.R;

public class MyAlertView_ViewBinding implements Unbinder {
  private MyAlertView target;

  private View viewBtnOK;

  private View viewBtnCancel;
  public MyAlertView_ViewBinding(final MyAlertView target, View source) {
    this.target = target;
    target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txtHeader, "field 'txtHeader'", TextView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txtContent, "field 'txtContent'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnOK, "field 'btnOK' and method 'actionOK'");
    target.btnOK = Utils.castView(view, R.id.btnOK, "field 'btnOK'", Button.class);
    // Kept so that unbind can remove the listener from this exact view.
    viewBtnOK = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.actionOK();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'actionCancel'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.actionCancel();
      }
    });
  }

  @Override
  public void unbind() {
    MyAlertView target = this.target;
    // Because this.target is cleared first, a second unbind call returns here without touching the
    // already-nulled button views.
    if (target == null) return;
    this.target = null;

    target.txtHeader = null;
    target.txtContent = null;
    target.btnOK = null;
    target.btnCancel = null;

    // Setting the listener to null drops the anonymous listener, which holds a reference to
    // target.
    viewBtnOK.setOnClickListener(null);
    viewBtnOK = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
  }
}
