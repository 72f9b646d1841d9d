/*
 * Binds the item_feed_milestone layout, whose LinearLayout root holds a date header, a container,
 * a ShadowLayout and two included layouts. bind looks up six children in a fixed order. It passes
 * the two included roots to VelvaRaItemBinding.bind and ViewPagerTabsBinding.bind and keeps the
 * resulting bindings instead of the raw views. Only the three-argument inflate is offered, so
 * callers must pass a parent or null explicitly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivolin.androidParents.utils.ShadowLayout;

import app.resources.LayoutIds;
import app.resources.ViewIds;

/**
 * View binding for item_feed_milestone. It wraps two included layouts as nested bindings rather
 * than plain views, so their children are reached through baseContent and velvaRaContent.
 */
public final class MilestoneItemBinding implements ViewBinding {
  public final LinearLayout root;

  public final VelvaRaItemBinding baseContent;

  public final LinearLayout llContainer;

  public final ViewPagerTabsBinding velvaRaContent;

  public final RelativeLayout rlDateHeader;

  public final ShadowLayout shadowContainer;

  public final TextView txtDateHeader;

  /**
   * Accepts nested bindings, not views, for the two included layouts; bind builds both before
   * calling this.
   */
  public MilestoneItemBinding(LinearLayout root, VelvaRaItemBinding baseContent,
      LinearLayout llContainer, ViewPagerTabsBinding velvaRaContent, RelativeLayout rlDateHeader,
      ShadowLayout shadowContainer, TextView txtDateHeader) {
    this.root = root;
    this.baseContent = baseContent;
    this.llContainer = llContainer;
    this.velvaRaContent = velvaRaContent;
    this.rlDateHeader = rlDateHeader;
    this.shadowContainer = shadowContainer;
    this.txtDateHeader = txtDateHeader;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * No cast of the root happens before the lookups. The LinearLayout cast runs only when the
   * result is built, so a wrong root type fails after every child and both nested bindings are
   * found.
   */
  public static MilestoneItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.baseContent;
      View baseContent = ViewBindings.findChildViewById(rootView, id);
      if (baseContent == null) {
        break missingId;
      }
      // VelvaRaItemBinding.bind throws on its own missing children, with an id from that layout
      // in the message, before the remaining views here are looked up.
      VelvaRaItemBinding binding_baseContent = VelvaRaItemBinding.bind(baseContent);

      id = ViewIds.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // velvaRaContent is looked up only after baseContent, its nested binding and llContainer
      // have all succeeded.
      id = ViewIds.velvaRaContent;
      View velvaRaContent = ViewBindings.findChildViewById(rootView, id);
      if (velvaRaContent == null) {
        break missingId;
      }
      // ViewPagerTabsBinding.bind receives only the included root, so its lookups search that
      // subtree rather than the whole item.
      ViewPagerTabsBinding binding_velvaRaContent = ViewPagerTabsBinding.bind(velvaRaContent);

      id = ViewIds.rlDateHeader;
      RelativeLayout rlDateHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlDateHeader == null) {
        break missingId;
      }

      id = ViewIds.shadowContainer;
      ShadowLayout shadowContainer = ViewBindings.findChildViewById(rootView, id);
      if (shadowContainer == null) {
        break missingId;
      }

      // Last required child; if only txtDateHeader is missing, both nested bindings are already
      // built when the throw names ViewIds.txtDateHeader.
      id = ViewIds.txtDateHeader;
      TextView txtDateHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtDateHeader == null) {
        break missingId;
      }

      return new MilestoneItemBinding((LinearLayout) rootView, binding_baseContent, llContainer,
          binding_velvaRaContent, rlDateHeader, shadowContainer, txtDateHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static MilestoneItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the returned view the item's own root. When attachToParent is false
    // the caller is left to add it, as a list adapter would.
    View root = inflater.inflate(LayoutIds.item_feed_milestone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
