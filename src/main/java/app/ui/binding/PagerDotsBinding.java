/*
 * Holds references to a ViewPager2, a ConstraintLayout and a TabLayout found under a LinearLayout
 * root. bind looks each one up by id, stops at the first missing view and reports it by name;
 * otherwise it builds a holder whose fields never change and whose getRoot returns the root it was
 * given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.resources.ViewIds;

public final class PagerDotsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ConstraintLayout rlContainer;

  @NonNull
  public final TabLayout tabDots;

  public PagerDotsBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 pager,
      @NonNull ConstraintLayout rlContainer, @NonNull TabLayout tabDots) {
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
  public static PagerDotsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A miss breaks out of this block with id holding the failed lookup, so the throw below names
    // that view. Lookups run in the order pager, rlContainer, tabDots.
    missingId: {
      id = ViewIds.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = ViewIds.rlContainer;
      ConstraintLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = ViewIds.tabDots;
      TabLayout tabDots = ViewBindings.findChildViewById(rootView, id);
      if (tabDots == null) {
        break missingId;
      }

      // The cast comes after the lookups, so a root that is not a LinearLayout fails with
      // ClassCastException only once all three views have been found.
      return new PagerDotsBinding((LinearLayout) rootView, pager, rlContainer, tabDots);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
