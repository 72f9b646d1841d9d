/*
 * Binds item_photo_custom_layout, whose root FrameLayout is also exposed as layout, along with one
 * required progress indicator. inflate creates the view unattached, adds it to the parent when
 * asked, then calls bind, which throws NullPointerException naming the indicator's ID if it is
 * missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PhotoCustomBinding implements ViewBinding {
  public final FrameLayout root;

  public final FrameLayout layout;

  public final CircularProgressIndicator loadingIndicator;

  public PhotoCustomBinding(FrameLayout root, FrameLayout layout,
      CircularProgressIndicator loadingIndicator) {
    this.root = root;
    this.layout = layout;
    this.loadingIndicator = loadingIndicator;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static PhotoCustomBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_photo_custom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PhotoCustomBinding bind(View rootView) {
    int id;
    missingId: {
      // No lookup is needed here: the root itself becomes layout, so root and layout always refer
      // to the same FrameLayout.
      FrameLayout layout = (FrameLayout) rootView;

      // The only lookup. ViewIds.loadingView fills the loadingIndicator field even though the
      // names differ.
      id = ViewIds.loadingView;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // The same FrameLayout is passed twice, as root and as layout.
      return new PhotoCustomBinding(layout, layout, loadingIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
