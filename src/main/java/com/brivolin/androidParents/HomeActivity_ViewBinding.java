/*
 * Binds a HomeActivity's drawer layout, its menu and navigation containers, and its fragment
 * container to the activity's fields by resource id. No click handlers are attached. unbind clears
 * the four fields and throws on a second call.
 */
package com.brivolin.androidParents;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // The mDrawerLayout lookup must resolve to a DrawerLayout, or the type check throws
    // IllegalStateException with this field description.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mMenuContainer = Utils.findRequiredViewAsType(source, R.id.navdrawer, "field 'mMenuContainer'", RelativeLayout.class);
    target.fragment_container = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragment_container'", FrameLayout.class);
    target.rlNavContainer = Utils.findRequiredViewAsType(source, R.id.rlNavContainer, "field 'rlNavContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDrawerLayout = null;
    target.mMenuContainer = null;
    target.fragment_container = null;
    target.rlNavContainer = null;
  }
}
