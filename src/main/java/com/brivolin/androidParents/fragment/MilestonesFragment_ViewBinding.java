/*
 * Binds four views of the milestones layout into MilestonesFragment and routes clicks on the group
 * box to actionGroupSelection. It keeps the target and the clicked view so that unbind can undo
 * both. A lookup fails at bind time if the layout lacks its id.
 */
package com.brivolin.androidParents.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivolin.androidParents.R;

public class MilestonesFragment_ViewBinding implements Unbinder {
  private MilestonesFragment target;

  /**
   * Held only so unbind can remove its click listener.
   */
  private View viewGroupContent;

  public MilestonesFragment_ViewBinding(final MilestonesFragment target, View view) {
    this.target = target;

    target.txtHeader = Utils.findRequiredViewAsType(view, R.id.txtHeader, "field 'txtHeader'", TextView.class);
    target.txtGroupTitle = Utils.findRequiredViewAsType(view, R.id.txtGroupTitle, "field 'txtGroupTitle'", TextView.class);
    target.listCategories = Utils.findRequiredViewAsType(view, R.id.listCategories, "field 'listCategories'", RecyclerView.class);
    target.txtCategories = Utils.findRequiredViewAsType(view, R.id.txtCategories, "field 'txtCategories'", TextView.class);
    View groupContentView;
    groupContentView = Utils.findRequiredView(view, R.id.rlGroupContent, "method 'actionGroupSelection'");
    viewGroupContent = groupContentView;
    groupContentView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionGroupSelection();
      }
    });
  }
  @Override
  public void unbind() {
    // Clearing target first makes a second unbind return at once instead of touching the cleared
    // views again.
    MilestonesFragment target = this.target;
    if (target == null) return;
    this.target = null;

    target.txtHeader = null;
    target.txtGroupTitle = null;
    target.listCategories = null;
    target.txtCategories = null;

    // Removing the listener stops a late click from calling into the fragment after its views are
    // released.
    viewGroupContent.setOnClickListener(null);
    viewGroupContent = null;
  }
}
