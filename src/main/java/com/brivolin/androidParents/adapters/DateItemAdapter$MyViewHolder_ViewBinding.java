/*
 * Fills the date holder's remove button and date text from a row view, failing with an error
 * naming the field if either id is missing or has the wrong type; unbind does nothing.
 */
package com.brivolin.androidParents.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivolin.androidParents.R;

public class DateItemAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public DateItemAdapter$MyViewHolder_ViewBinding(DateItemAdapter$MyViewHolder target,
      View source) {
    target.btnRemove = Utils.findRequiredViewAsType(source, R.id.btnRemove, "field 'btnRemove'", Button.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
