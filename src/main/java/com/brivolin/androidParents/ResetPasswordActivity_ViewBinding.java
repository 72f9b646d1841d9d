/*
 * Binds a ResetPasswordActivity's OK button to its field and attaches a debounced listener that
 * calls actionOK. unbind clears the field once.
 */
package com.brivolin.androidParents;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if btnOK is missing under source, and the cast throws if it is not a
    // Button.
    view = Utils.findRequiredView(source, R.id.btnOK, "field 'btnOK' and method 'actionOK'");
    target.btnOK = Utils.castView(view, R.id.btnOK, "field 'btnOK'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionOK();
      }
    });
  }

  @Override
  public void unbind() {
    ResetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOK = null;
  }
}
