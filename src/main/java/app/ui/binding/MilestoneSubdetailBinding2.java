/*
 * Binds the item_milestone_subdetail layout, whose root bind casts to LinearLayout. Its fields
 * match MilestoneDetailBinding's, but here contentContainer is required. bind checks it first
 * among five children and throws a NullPointerException naming the first one absent. inflate
 * builds the tree from LayoutIds.item_milestone_subdetail and always finishes through bind.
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

public final class MilestoneSubdetailBinding2 implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Never null in a binding returned by bind, since its lookup is the first required check there.
   */
  public final LinearLayout contentContainer;

  public final ImageView imgItemToggle;

  public final RelativeLayout rlContainer;

  public final RelativeLayout rlSeparator;

  public final TextView txtDetail;

  public MilestoneSubdetailBinding2(LinearLayout rootView,
      LinearLayout contentContainer, ImageView imgItemToggle,
      RelativeLayout rlContainer, RelativeLayout rlSeparator,
      TextView txtDetail) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.imgItemToggle = imgItemToggle;
    this.rlContainer = rlContainer;
    this.rlSeparator = rlSeparator;
    this.txtDetail = txtDetail;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MilestoneSubdetailBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches only on request, so a null parent is allowed only with
    // attachToParent false.
    View root = inflater.inflate(LayoutIds.item_milestone_subdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MilestoneSubdetailBinding2 bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = ViewIds.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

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

      // The cast comes after all five lookups. A root that is not a LinearLayout fails here with
      // ClassCastException.
      return new MilestoneSubdetailBinding2((LinearLayout) rootView, contentContainer, imgItemToggle,
          rlContainer, rlSeparator, txtDetail);
    }
    // Example: if contentContainer is found but imgItemToggle is not, id still equals
    // ViewIds.imgItemToggle, so that resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
