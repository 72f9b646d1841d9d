/*
 * Wires MilestoneIndicatorFragment's header, category, title, status image, date and container
 * views from the inflated layout, and routes debounced back-button clicks to its actionBack. All
 * the work happens in the constructor, and no reference to the target or the button is kept. As a
 * result, unbind has nothing to release, and the listener set here remains on the button.
 */
package com.brivolin.androidParents.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivolin.androidParents.R;

public class MilestoneIndicatorFragment_ViewBinding implements Unbinder {
  public MilestoneIndicatorFragment_ViewBinding(final MilestoneIndicatorFragment target,
      View source) {
    target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txtHeader, "field 'txtHeader'", TextView.class);
    target.txtCategory = Utils.findRequiredViewAsType(source, R.id.txtCategory, "field 'txtCategory'", TextView.class);
    target.txtMainTitle = Utils.findRequiredViewAsType(source, R.id.txtMainTitle, "field 'txtMainTitle'", TextView.class);
    target.imgCategoryStatus = Utils.findRequiredViewAsType(source, R.id.imgCategoryStatus, "field 'imgCategoryStatus'", ImageView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'actionBack'");
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap runs actionBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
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
