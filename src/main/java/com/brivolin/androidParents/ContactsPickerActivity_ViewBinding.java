/*
 * Binds a ContactsPickerActivity to its layout. The constructor looks up each required view under
 * source by resource id, stores it in the activity's fields, and attaches debounced click
 * listeners that call actionOK and actionCancel. The layout must already be inflated, because a
 * missing view makes the lookup throw. unbind later clears those fields.
 */
package com.brivolin.androidParents;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ContactsPickerActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, which sets it to null so that a second unbind can be
   * detected.
   */
  private ContactsPickerActivity target;

  public ContactsPickerActivity_ViewBinding(final ContactsPickerActivity target,
      View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.llHeader, "field 'llHeader'", LinearLayout.class);
    target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txtHeader, "field 'txtHeader'", TextView.class);
    View view;
    // The OK button is looked up once and used both for the typed field and for the listener. That
    // is why the error text names both the field and the method.
    view = Utils.findRequiredView(source, R.id.btnOK, "field 'btnOK' and method 'actionOK'");
    target.btnOK = Utils.castView(view, R.id.btnOK, "field 'btnOK'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionOK();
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
  }

  @Override
  public void unbind() {
    ContactsPickerActivity target = this.target;
    // Detaching target before clearing the fields makes a repeated unbind fail fast instead of
    // silently nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.llHeader = null;
    target.txtHeader = null;
    target.btnOK = null;
    target.btnCancel = null;
  }
}
