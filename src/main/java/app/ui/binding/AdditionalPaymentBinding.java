/*
 * Binds the item_billing_additionalpayment layout to typed view references. inflate creates the
 * layout unattached, adds it to the parent when asked, then calls bind. bind looks up eight
 * required children by ID and throws as soon as any one is absent. A labeled block lets every
 * failed lookup break to one shared error path, where id still holds the ID that was not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdditionalPaymentBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts rootView to RelativeLayout, so a root of another type
   * throws ClassCastException.
   */
  public final RelativeLayout root;

  public final ImageView imgDelete;

  public final ImageView imgItem;

  public final ImageView imgStar;

  public final LinearLayout llContainer;

  public final RelativeLayout rlContainer;

  public final RelativeLayout rlIconSeparator;

  public final TextView txtCard;

  public final TextView txtCardEnding;

  public AdditionalPaymentBinding(RelativeLayout root, ImageView imgDelete,
      ImageView imgItem, ImageView imgStar, LinearLayout llContainer,
      RelativeLayout rlContainer, RelativeLayout rlIconSeparator,
      TextView txtCard, TextView txtCardEnding) {
    this.root = root;
    this.imgDelete = imgDelete;
    this.imgItem = imgItem;
    this.imgStar = imgStar;
    this.llContainer = llContainer;
    this.rlContainer = rlContainer;
    this.rlIconSeparator = rlIconSeparator;
    this.txtCard = txtCard;
    this.txtCardEnding = txtCardEnding;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  public static AdditionalPaymentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root view instead of parent, which bind
    // needs. Attaching happens separately afterwards.
    View root = inflater.inflate(LayoutIds.item_billing_additionalpayment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdditionalPaymentBinding bind(View rootView) {
    // Set before each lookup so that, after a break, it names the view that was missing.
    int id;
    missingId: {
      id = ViewIds.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = ViewIds.imgItem;
      ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      id = ViewIds.imgStar;
      ImageView imgStar = ViewBindings.findChildViewById(rootView, id);
      if (imgStar == null) {
        break missingId;
      }

      id = ViewIds.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = ViewIds.rlContainer;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = ViewIds.rlIconSeparator;
      RelativeLayout rlIconSeparator = ViewBindings.findChildViewById(rootView, id);
      if (rlIconSeparator == null) {
        break missingId;
      }

      id = ViewIds.txtCard;
      TextView txtCard = ViewBindings.findChildViewById(rootView, id);
      if (txtCard == null) {
        break missingId;
      }

      id = ViewIds.txtCardEnding;
      TextView txtCardEnding = ViewBindings.findChildViewById(rootView, id);
      if (txtCardEnding == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed, so every field of the binding is non-null.
      return new AdditionalPaymentBinding((RelativeLayout) rootView, imgDelete, imgItem, imgStar,
          llContainer, rlContainer, rlIconSeparator, txtCard, txtCardEnding);
    }
    // Turns the failing ID into its resource name, such as package:id/txtCard, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
