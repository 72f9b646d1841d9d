/*
 * Holds typed references for the item_newsfeed layout: two ImageViews, two RelativeLayouts and a
 * TextView under a RelativeLayout root. inflate builds the tree from LayoutIds.item_newsfeed
 * without attaching, adds it to parent if asked, and passes the root to bind. bind requires all
 * five children and reports the first absent one by resource name in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class NewsfeedItemBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so the layout's root element must be a RelativeLayout.
   */
  public final RelativeLayout rootView;

  public final ImageView imgItemImage;

  public final ImageView imgItemToggle;

  public final RelativeLayout rlContainer;

  public final RelativeLayout rlSeparator;

  public final TextView txtItemContent;

  public NewsfeedItemBinding(RelativeLayout rootView, ImageView imgItemImage,
      ImageView imgItemToggle, RelativeLayout rlContainer,
      RelativeLayout rlSeparator, TextView txtItemContent) {
    this.rootView = rootView;
    this.imgItemImage = imgItemImage;
    this.imgItemToggle = imgItemToggle;
    this.rlContainer = rlContainer;
    this.rlSeparator = rlSeparator;
    this.txtItemContent = txtItemContent;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static NewsfeedItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params during inflation, and addView runs afterward only
    // when attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_newsfeed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NewsfeedItemBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = ViewIds.imgItemImage;
      ImageView imgItemImage = ViewBindings.findChildViewById(rootView, id);
      if (imgItemImage == null) {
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

      // Looked up through the rlSeperator constant. A failure reports that resource name, while
      // the field is spelled rlSeparator.
      id = ViewIds.rlSeperator;
      RelativeLayout rlSeparator = ViewBindings.findChildViewById(rootView, id);
      if (rlSeparator == null) {
        break missingId;
      }

      id = ViewIds.txtItemContent;
      TextView txtItemContent = ViewBindings.findChildViewById(rootView, id);
      if (txtItemContent == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a missing view is reported in
      // preference to a wrong root type.
      return new NewsfeedItemBinding((RelativeLayout) rootView, imgItemImage, imgItemToggle,
          rlContainer, rlSeparator, txtItemContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
