/*
 * Binds the fragment_gallery layout to typed fields for a RelativeLayout root and twelve required
 * children: layouts, a GridView, a SwipeRefreshLayout, an ImageView and text views. inflate
 * inflates LayoutIds.fragment_gallery without attaching, adds the result to parent only when
 * asked, and passes the root to bind. bind looks up the children in declaration order, and the
 * constructor stores them alongside the root. A caller either receives an instance whose child
 * fields are all non-null or gets a NullPointerException naming the first absent view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class GalleryFragmentBinding implements ViewBinding {
  /**
   * This is cast from the view passed to bind. The lookups run first, so a non-RelativeLayout root
   * that has every child still ends in ClassCastException.
   */
  public final RelativeLayout rootView;

  public final LinearLayout btnBack;

  public final GridView imageGridView;

  public final ImageView imgViewing;

  public final LinearLayout llTotalEmptyContent;

  public final SwipeRefreshLayout pullToRefresh;

  public final RelativeLayout rlHeader;

  public final RelativeLayout rlViewing;

  public final RelativeLayout rlViewingContent;

  public final TextView txtHeader;

  public final TextView txtTotalEmpty;

  public final TextView txtViewing;

  public final TextView txtViewingType;

  /**
   * Stores the references as given, without checks. Only bind guarantees non-null children, so a
   * caller who uses the constructor directly takes over that duty.
   */
  public GalleryFragmentBinding(RelativeLayout rootView, LinearLayout btnBack,
      GridView imageGridView, ImageView imgViewing,
      LinearLayout llTotalEmptyContent, SwipeRefreshLayout pullToRefresh,
      RelativeLayout rlHeader, RelativeLayout rlViewing,
      RelativeLayout rlViewingContent, TextView txtHeader,
      TextView txtTotalEmpty, TextView txtViewing,
      TextView txtViewingType) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.imageGridView = imageGridView;
    this.imgViewing = imgViewing;
    this.llTotalEmptyContent = llTotalEmptyContent;
    this.pullToRefresh = pullToRefresh;
    this.rlHeader = rlHeader;
    this.rlViewing = rlViewing;
    this.rlViewingContent = rlViewingContent;
    this.txtHeader = txtHeader;
    this.txtTotalEmpty = txtTotalEmpty;
    this.txtViewing = txtViewing;
    this.txtViewingType = txtViewingType;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static GalleryFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params while attachToParent false
    // defers attaching. addView then runs only on request and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.fragment_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GalleryFragmentBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // id is reassigned before each lookup, so at any break it names exactly the view that
      // failed.
      id = ViewIds.btnBack;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = ViewIds.imageGridView;
      GridView imageGridView = ViewBindings.findChildViewById(rootView, id);
      if (imageGridView == null) {
        break missingId;
      }

      id = ViewIds.imgViewing;
      ImageView imgViewing = ViewBindings.findChildViewById(rootView, id);
      if (imgViewing == null) {
        break missingId;
      }

      id = ViewIds.llTotalEmptyContent;
      LinearLayout llTotalEmptyContent = ViewBindings.findChildViewById(rootView, id);
      if (llTotalEmptyContent == null) {
        break missingId;
      }

      // Each lookup searches the whole subtree below the root, so views nested inside this
      // SwipeRefreshLayout, such as the grid, are still found by their own ids.
      id = ViewIds.pullToRefresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = ViewIds.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = ViewIds.rlViewing;
      RelativeLayout rlViewing = ViewBindings.findChildViewById(rootView, id);
      if (rlViewing == null) {
        break missingId;
      }

      id = ViewIds.rlViewingContent;
      RelativeLayout rlViewingContent = ViewBindings.findChildViewById(rootView, id);
      if (rlViewingContent == null) {
        break missingId;
      }

      id = ViewIds.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = ViewIds.txtTotalEmpty;
      TextView txtTotalEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalEmpty == null) {
        break missingId;
      }

      id = ViewIds.txtViewing;
      TextView txtViewing = ViewBindings.findChildViewById(rootView, id);
      if (txtViewing == null) {
        break missingId;
      }

      id = ViewIds.txtViewingType;
      TextView txtViewingType = ViewBindings.findChildViewById(rootView, id);
      if (txtViewingType == null) {
        break missingId;
      }

      return new GalleryFragmentBinding((RelativeLayout) rootView, btnBack, imageGridView,
          imgViewing, llTotalEmptyContent, pullToRefresh, rlHeader, rlViewing, rlViewingContent,
          txtHeader, txtTotalEmpty, txtViewing, txtViewingType);
    }
    // Example: if the first seven lookups succeed and rlViewingContent is absent, id still holds
    // ViewIds.rlViewingContent, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
