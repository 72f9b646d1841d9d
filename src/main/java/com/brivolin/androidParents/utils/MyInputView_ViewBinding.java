/*
 * Binds an input dialog layout to MyInputView: the header TextView, the EditText content field and
 * the OK and Cancel buttons are looked up by id. Taps on the buttons call actionOK and
 * actionCancel through debouncing listeners, and unbind releases nothing.
 */
package com.brivolin.androidParents.utils;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivolin.androidParents.R;

public class MyInputView_ViewBinding implements Unbinder {
  public MyInputView_ViewBinding(final MyInputView target, View source) {
    target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txtHeader, "field 'txtHeader'", TextView.class);
    // txtContent must be an EditText here, so a layout whose txtContent is a plain TextView fails
    // this required lookup with IllegalStateException.
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txtContent, "field 'txtContent'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnOK, "field 'btnOK' and method 'actionOK'");
    target.btnOK = Utils.castView(view, R.id.btnOK, "field 'btnOK'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.actionOK();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'actionCancel'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.actionCancel();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
