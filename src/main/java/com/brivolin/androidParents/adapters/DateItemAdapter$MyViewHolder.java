/*
 * Holds a date row's remove button and date text, annotated with the layout ids that its binding
 * class looks up.
 */
package com.brivolin.androidParents.adapters;

import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brivolin.androidParents.R;

// create your viewHolder
public class DateItemAdapter$MyViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.btnRemove)
  public Button btnRemove;
  @BindView(R.id.txtDate)
  public TextView txtDate;

  protected DateItemAdapter$MyViewHolder() {
    super(null);
  }
}
