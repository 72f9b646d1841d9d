/*
 * Binds the phototake layout: a LinearLayout root holding a FrameLayout, a switch-camera
 * ImageView, and two LinearLayouts, llCancel and llPhoto, with image and text views named to
 * match. inflate builds the tree and passes the root to bind. bind requires all eight children and
 * checks them in constructor-parameter order. It throws a NullPointerException naming the first id
 * not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class PhotoTakeBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the object getRoot returns.
   */
  public final LinearLayout root;

  public final ImageView btnSwitchCamera;

  /**
   * Named cameraView but found under the id camera_view, the one field here whose name differs
   * from its id.
   */
  public final FrameLayout cameraView;

  public final ImageView imgCancel;

  public final ImageView imgPhoto;

  public final LinearLayout llCancel;

  public final LinearLayout llPhoto;

  public final TextView txtCancel;

  public final TextView txtPhoto;

  /**
   * Stores the eight child references and the root as given; bind only calls it once every child
   * is non-null.
   */
  public PhotoTakeBinding(LinearLayout root, ImageView btnSwitchCamera, FrameLayout cameraView,
      ImageView imgCancel, ImageView imgPhoto, LinearLayout llCancel, LinearLayout llPhoto,
      TextView txtCancel, TextView txtPhoto) {
    this.root = root;
    this.btnSwitchCamera = btnSwitchCamera;
    this.cameraView = cameraView;
    this.imgCancel = imgCancel;
    this.imgPhoto = imgPhoto;
    this.llCancel = llCancel;
    this.llPhoto = llPhoto;
    this.txtCancel = txtCancel;
    this.txtPhoto = txtPhoto;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static PhotoTakeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PhotoTakeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's own root, not parent. parent
    // still shapes the layout params, and addView attaches it only on request.
    View root = inflater.inflate(LayoutIds.phototake, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No cast runs before the lookups. The LinearLayout cast in the constructor call throws
   * ClassCastException only after all eight children are found.
   */
  public static PhotoTakeBinding bind(View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup and read only after a break. For example, a layout
      // lacking imgPhoto reaches the throw with id equal to ViewIds.imgPhoto, after
      // btnSwitchCamera, cameraView and imgCancel were found.
      id = ViewIds.btnSwitchCamera;
      // findChildViewById returns a generic type, so a view of another class under this id fails
      // with ClassCastException at the assignment, not with the missing-view message.
      ImageView btnSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchCamera == null) {
        break missingId;
      }

      id = ViewIds.camera_view;
      FrameLayout cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = ViewIds.imgCancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = ViewIds.imgPhoto;
      ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = ViewIds.llCancel;
      LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = ViewIds.llPhoto;
      LinearLayout llPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llPhoto == null) {
        break missingId;
      }

      id = ViewIds.txtCancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = ViewIds.txtPhoto;
      TextView txtPhoto = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoto == null) {
        break missingId;
      }

      return new PhotoTakeBinding((LinearLayout) rootView, btnSwitchCamera, cameraView, imgCancel, imgPhoto, llCancel, llPhoto, txtCancel, txtPhoto);
    }
    // getResourceName turns the numeric id into its full package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
