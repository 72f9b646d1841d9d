/*
 * Holds typed references to the views of activity_intro_slider: a RelativeLayout root, a ViewPager
 * and a LinearLayout named tabDots. inflate builds the tree and passes its root to bind. bind
 * requires both children and throws a NullPointerException naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class IntroSliderBinding implements ViewBinding {
  public final RelativeLayout rootView;

  // The root view itself, exposed under its layout id.
  public final RelativeLayout rootLayout;

  public final LinearLayout tabDots;

  public final ViewPager viewPager;

  public IntroSliderBinding(RelativeLayout rootView, RelativeLayout rootLayout, LinearLayout tabDots,
      ViewPager viewPager) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.tabDots = tabDots;
    this.viewPager = viewPager;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static IntroSliderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IntroSliderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, not parent. Attaching,
    // when asked for, is done afterwards by addView.
    View root = inflater.inflate(LayoutIds.activity_intro_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IntroSliderBinding bind(View rootView) {
    // The cast throws ClassCastException for a root that is not a RelativeLayout, before either
    // lookup runs.
    RelativeLayout rootLayout = (RelativeLayout) rootView;
    int id;
    // Lookups run tabDots then viewPager. If both are missing only tabDots is reported, because
    // the block is left at the first null.
    missingId: {
      id = ViewIds.tabDots;
      LinearLayout tabDots = ViewBindings.findChildViewById(rootView, id);
      if (tabDots == null) {
        break missingId;
      }

      id = ViewIds.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Both children are non-null here, and the root is passed twice, as rootView and as
      // rootLayout.
      return new IntroSliderBinding((RelativeLayout) rootView, rootLayout, tabDots, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
