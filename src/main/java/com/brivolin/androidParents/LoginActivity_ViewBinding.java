/*
 * Binds a LoginActivity to its layout. It stores the username and password EditTexts and a
 * TextView. It also wires debounced click listeners on the forgot-password button, the sign-in
 * button and a fingerprint LinearLayout, each forwarding to the matching action method on the
 * activity. Each view must exist under source with the expected type, or construction throws.
 * unbind nulls all six fields exactly once.
 */
package com.brivolin.androidParents;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.txtUsername = Utils.findRequiredViewAsType(source, R.id.txtUsername, "field 'txtUsername'", EditText.class);
    target.txtPassword = Utils.findRequiredViewAsType(source, R.id.txtPassword, "field 'txtPassword'", EditText.class);
    View view;
    // Each clickable view follows the same order: find it, cast it into the field, then attach the
    // listener. The field is therefore set before any click can reach the activity.
    view = Utils.findRequiredView(source, R.id.btnForgotPassword, "field 'btnForgotPassword' and method 'actionForgotPassword'");
    target.btnForgotPassword = Utils.castView(view, R.id.btnForgotPassword, "field 'btnForgotPassword'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionForgotPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSignIn, "field 'btnSignIn' and method 'actionSignIn'");
    target.btnSignIn = Utils.castView(view, R.id.btnSignIn, "field 'btnSignIn'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionSignIn();
      }
    });
    // A LinearLayout is used as the click target here, so the cast is to LinearLayout rather than
    // Button.
    view = Utils.findRequiredView(source, R.id.llFingerPrint, "field 'llFingerPrint' and method 'actionFingerPrint'");
    target.llFingerPrint = Utils.castView(view, R.id.llFingerPrint, "field 'llFingerPrint'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionFingerPrint();
      }
    });
    target.txtTouchSensor = Utils.findRequiredViewAsType(source, R.id.txtTouchSensor, "field 'txtTouchSensor'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // target is cleared before the fields, so any later unbind call sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtUsername = null;
    target.txtPassword = null;
    target.btnForgotPassword = null;
    target.btnSignIn = null;
    target.llFingerPrint = null;
    target.txtTouchSensor = null;
  }
}
