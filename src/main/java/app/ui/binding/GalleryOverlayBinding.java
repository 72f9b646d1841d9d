/*
 * Binds the gallery_full_overlay layout, whose root is a ConstraintLayout holding an ImageView and
 * a CircularProgressIndicator. inflate creates the tree from LayoutIds.gallery_full_overlay and
 * passes it to bind. bind requires both children and throws a NullPointerException naming the
 * first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class GalleryOverlayBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView downloadButton;

  public final CircularProgressIndicator downloadProgress;

  /**
   * Refers to the same object as rootView. bind assigns both from the root itself, so no extra
   * lookup is made for it.
   */
  public final ConstraintLayout rootContainer;

  public GalleryOverlayBinding(ConstraintLayout rootView,
      ImageView downloadButton,
      CircularProgressIndicator downloadProgress,
      ConstraintLayout rootContainer) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
    this.downloadProgress = downloadProgress;
    this.rootContainer = rootContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static GalleryOverlayBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; addView attaches the view afterward when
    // requested.
    View root = inflater.inflate(LayoutIds.gallery_full_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GalleryOverlayBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = ViewIds.downloadButton;
      ImageView downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = ViewIds.downloadProgress;
      CircularProgressIndicator downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, so it cannot be absent and never reaches the
      // failure path.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      return new GalleryOverlayBinding((ConstraintLayout) rootView, downloadButton,
          downloadProgress, rootContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
