/*
 * Binds a ForgotPasswordActivity to its layout by resource id. Submit and cancel are looked up
 * first, and each gets a debounced listener that calls actionSubmit or actionCancel. The username
 * EditText and the prompt TextView are then stored. unbind clears the same four fields once and
 * throws if called again.
 */
package com.brivolin.androidParents;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if btnSubmit is absent under source. castView throws if the view is
    // not a Button, so the activity never holds a wrongly typed field.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'actionSubmit'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'actionCancel'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionCancel();
      }
    });
    // Non-clickable views use findRequiredViewAsType, which does the lookup and the type check in
    // one call.
    target.txtUsername = Utils.findRequiredViewAsType(source, R.id.txtUsername, "field 'txtUsername'", EditText.class);
    target.txtEnterUsername = Utils.findRequiredViewAsType(source, R.id.txtEnterUsername, "field 'txtEnterUsername'", TextView.class);
  }

  @Override
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // Only the view fields are nulled here. The click listeners attached in the constructor are
    // not touched by unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSubmit = null;
    target.btnCancel = null;
    target.txtUsername = null;
    target.txtEnterUsername = null;
  }
}
