/*
 * Binds the fragment_media_page layout to typed references for a ConstraintLayout root and three
 * children. inflate creates the view unattached and adds it to the parent when asked. bind then
 * finds imgExtra, imgPlay and loadingMediaView by ID and throws NullPointerException naming the
 * first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MediaPageBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final ImageView imgExtra;

  public final ImageView imgPlay;

  public final ProgressBar loadingMediaView;

  public MediaPageBinding(ConstraintLayout root, ImageView imgExtra,
      ImageView imgPlay, ProgressBar loadingMediaView) {
    this.root = root;
    this.imgExtra = imgExtra;
    this.imgPlay = imgPlay;
    this.loadingMediaView = loadingMediaView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static MediaPageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root, not parent.
    View root = inflater.inflate(LayoutIds.fragment_media_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MediaPageBinding bind(View rootView) {
    // Holds the ID of the lookup in progress, so it is the missing one when the block is left by a
    // break.
    int id;
    missingId: {
      id = ViewIds.imgExtra;
      ImageView imgExtra = ViewBindings.findChildViewById(rootView, id);
      if (imgExtra == null) {
        break missingId;
      }

      id = ViewIds.imgPlay;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = ViewIds.loadingMediaView;
      ProgressBar loadingMediaView = ViewBindings.findChildViewById(rootView, id);
      if (loadingMediaView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a different root type throws ClassCastException.
      return new MediaPageBinding((ConstraintLayout) rootView, imgExtra, imgPlay, loadingMediaView);
    }
    // getResourceName gives the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
