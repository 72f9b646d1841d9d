/*
 * Binds views of the milestone sub-detail layout to the fragment's fields and wires the back
 * button to actionBack. Each lookup fails at bind time if the layout lacks the id. The string
 * argument names the field or method for that failure message.
 */
package com.brivolin.androidParents.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivolin.androidParents.R;

public class MilestoneSubDetailFragment_ViewBinding implements Unbinder {
  public MilestoneSubDetailFragment_ViewBinding(final MilestoneSubDetailFragment target, View view) {
    target.txtHeader = Utils.findRequiredViewAsType(view, R.id.txtHeader, "field 'txtHeader'", TextView.class);
    target.listCategory = Utils.findRequiredViewAsType(view, R.id.listCategory, "field 'listCategory'", RecyclerView.class);
    target.txtCategory = Utils.findRequiredViewAsType(view, R.id.txtCategory, "field 'txtCategory'", TextView.class);
    target.txtMainTitle = Utils.findRequiredViewAsType(view, R.id.txtMainTitle, "field 'txtMainTitle'", TextView.class);
    target.imgCategoryStatus = Utils.findRequiredViewAsType(view, R.id.imgCategoryStatus, "field 'imgCategoryStatus'", ImageView.class);
    target.txtDate = Utils.findRequiredViewAsType(view, R.id.txtDate, "field 'txtDate'", TextView.class);
    View backButton;
    backButton = Utils.findRequiredView(view, R.id.btnBack, "method 'actionBack'");
    // The debouncing listener ignores a click that arrives while the previous one is still being
    // handled in the same frame, so a rapid double tap reaches actionBack once.
    backButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionBack();
      }
    });
  }
  @Override
  public void unbind() {
  }
}
