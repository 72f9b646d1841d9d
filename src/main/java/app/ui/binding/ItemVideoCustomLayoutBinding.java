/*
 * Binds the video item layout to a placeholder text, a play button and its ConstraintLayout root,
 * which is exposed both as root and as container. bind looks up two ids and throws a
 * NullPointerException naming the first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ItemVideoCustomLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView errorPlaceholder;

  /**
   * This is the same object as root: bind casts rootView into this field instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView videoPlayButton;

  public ItemVideoCustomLayoutBinding(@NonNull final ConstraintLayout root,
      @NonNull final TextView errorPlaceholder, @NonNull final ConstraintLayout container,
      @NonNull final ImageView videoPlayButton) {
    this.root = root;
    this.errorPlaceholder = errorPlaceholder;
    this.container = container;
    this.videoPlayButton = videoPlayButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemVideoCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the item root comes back for bind; attachToParent set to
    // true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.item_video_custom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoCustomLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.errorPlaceHolder;
      TextView errorPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (errorPlaceholder == null) {
        break missingId;
      }

      // Cast between the two lookups, so a root that is not a ConstraintLayout is caught only
      // after errorPlaceHolder is found, and before videoPlayButton is looked up.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ViewIds.videoPlayButton;
      ImageView videoPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayButton == null) {
        break missingId;
      }

      return new ItemVideoCustomLayoutBinding((ConstraintLayout) rootView, errorPlaceholder, container, videoPlayButton);
    }
    // id holds whichever of the two ids failed, named through getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
