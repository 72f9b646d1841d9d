/*
 * Binds the item_milestone_detail layout without assuming the root's class: rootView stays a plain
 * View and bind never casts it. inflate creates the tree from LayoutIds.item_milestone_detail and
 * passes it to bind. bind resolves one optional LinearLayout and four required children, and only
 * the required ones can trigger the NullPointerException naming a missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class MilestoneDetailBinding implements ViewBinding {
  /**
   * Typed as View, so getRoot returns View and bind accepts a root of any class.
   */
  public final View rootView;

  /**
   * May be null when the inflated layout has no such child, so callers must check it before use.
   */
  public final LinearLayout contentContainer;

  public final ImageView imgItemToggle;

  public final RelativeLayout rlContainer;

  public final RelativeLayout rlSeparator;

  public final TextView txtDetail;

  public MilestoneDetailBinding(View rootView, LinearLayout contentContainer,
      ImageView imgItemToggle, RelativeLayout rlContainer,
      RelativeLayout rlSeparator, TextView txtDetail) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.imgItemToggle = imgItemToggle;
    this.rlContainer = rlContainer;
    this.rlSeparator = rlSeparator;
    this.txtDetail = txtDetail;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static MilestoneDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_milestone_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MilestoneDetailBinding bind(View rootView) {
    // contentContainer is optional and may be null.
    LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, ViewIds.contentContainer);
    // Stops at the first missing required child view and reports its resource name.
    int id;
    // The optional lookup above runs before this block, so its result has no effect on which id is
    // reported.
    missingId: {
      id = ViewIds.imgItemToggle;
      ImageView imgItemToggle = ViewBindings.findChildViewById(rootView, id);
      if (imgItemToggle == null) {
        break missingId;
      }

      id = ViewIds.rlContainer;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      // The id constant is rlSeperator. Its resource name, not the field name rlSeparator, appears
      // in a failure message.
      id = ViewIds.rlSeperator;
      RelativeLayout rlSeparator = ViewBindings.findChildViewById(rootView, id);
      if (rlSeparator == null) {
        break missingId;
      }

      id = ViewIds.txtDetail;
      TextView txtDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtDetail == null) {
        break missingId;
      }

      return new MilestoneDetailBinding(rootView, contentContainer, imgItemToggle, rlContainer,
          rlSeparator, txtDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
