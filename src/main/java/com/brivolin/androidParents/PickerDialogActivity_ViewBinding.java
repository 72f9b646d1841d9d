/*
 * Binds a PickerDialogActivity's list, header container and header text to the activity's fields
 * by resource id, with no click handling. unbind nulls the three fields and throws if called
 * twice.
 */
package com.brivolin.androidParents;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PickerDialogActivity_ViewBinding implements Unbinder {
  private PickerDialogActivity target;

  public PickerDialogActivity_ViewBinding(PickerDialogActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.llHeader, "field 'llHeader'", LinearLayout.class);
    target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txtHeader, "field 'txtHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    PickerDialogActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.llHeader = null;
    target.txtHeader = null;
  }
}
