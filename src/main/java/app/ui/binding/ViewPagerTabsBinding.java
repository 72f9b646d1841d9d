/*
 * Holds typed references to a layout whose root is a LinearLayout containing a ViewPager2, a
 * RelativeLayout and a TabLayout. Only bind is offered, so callers inflate the view themselves.
 * bind finds the three children in order and throws, naming the first one that is missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.resources.ViewIds;

public final class ViewPagerTabsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TabLayout tabDots;

  /**
   * Stores the references unchecked; bind is the path that makes sure they exist.
   */
  public ViewPagerTabsBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 pager,
      @NonNull RelativeLayout rlContainer, @NonNull TabLayout tabDots) {
    this.rootView = rootView;
    this.pager = pager;
    this.rlContainer = rlContainer;
    this.tabDots = tabDots;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPagerTabsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then holds that view's ID.
    int id;
    missingId: {
      id = ViewIds.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = ViewIds.rlContainer;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = ViewIds.tabDots;
      TabLayout tabDots = ViewBindings.findChildViewById(rootView, id);
      if (tabDots == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ViewPagerTabsBinding((LinearLayout) rootView, pager, rlContainer, tabDots);
    }
    // id names the first absent view, checked in the order pager, rlContainer, tabDots.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
