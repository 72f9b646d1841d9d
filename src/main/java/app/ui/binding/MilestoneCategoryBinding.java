/*
 * Keeps typed references to the views of one milestone category row: a toggle image, background,
 * container and separator layouts, and text for the category and its percent. inflate builds
 * LayoutIds.item_milestone_category, attaches it to the parent if asked, and passes it to bind.
 * bind checks the six required ids in order and returns an instance only when all exist. Otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class MilestoneCategoryBinding implements ViewBinding {
  @NonNull
  public final ImageView imgItemToggle;

  @NonNull
  public final RelativeLayout rlBackground;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RelativeLayout rlSeperator;

  @NonNull
  public final TextView txtCategory;

  @NonNull
  public final TextView txtCategoryPercent;

  /**
   * Outermost view of the row and the value getRoot returns. bind's cast requires it to be a
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout root;

  public MilestoneCategoryBinding(@NonNull RelativeLayout root, @NonNull ImageView imgItemToggle,
      @NonNull RelativeLayout rlBackground, @NonNull RelativeLayout rlContainer,
      @NonNull RelativeLayout rlSeperator, @NonNull TextView txtCategory,
      @NonNull TextView txtCategoryPercent) {
    this.root = root;
    this.imgItemToggle = imgItemToggle;
    this.rlBackground = rlBackground;
    this.rlContainer = rlContainer;
    this.rlSeperator = rlSeperator;
    this.txtCategory = txtCategory;
    this.txtCategoryPercent = txtCategoryPercent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static MilestoneCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off returns the row rather than the parent. The parent is still
    // passed so the row's layout params fit it.
    View root = inflater.inflate(LayoutIds.item_milestone_category, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MilestoneCategoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    // Each break leaves the block with id set to the view that was not found. Lookups after that
    // point do not run.
    missingId: {
      id = ViewIds.imgItemToggle;
      ImageView imgItemToggle = ViewBindings.findChildViewById(rootView, id);
      if (imgItemToggle == null) {
        break missingId;
      }

      id = ViewIds.rlBackground;
      RelativeLayout rlBackground = ViewBindings.findChildViewById(rootView, id);
      if (rlBackground == null) {
        break missingId;
      }

      id = ViewIds.rlContainer;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = ViewIds.rlSeperator;
      RelativeLayout rlSeperator = ViewBindings.findChildViewById(rootView, id);
      if (rlSeperator == null) {
        break missingId;
      }

      id = ViewIds.txtCategory;
      TextView txtCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtCategory == null) {
        break missingId;
      }

      id = ViewIds.txtCategoryPercent;
      TextView txtCategoryPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtCategoryPercent == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded. The cast throws ClassCastException if the
      // row's top view is not a RelativeLayout.
      return new MilestoneCategoryBinding((RelativeLayout) rootView, imgItemToggle, rlBackground,
          rlContainer, rlSeperator, txtCategory, txtCategoryPercent);
    }
    // For example, if rlSeperator is missing, the three views looked up before it were found, and
    // the message names the rlSeperator resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
