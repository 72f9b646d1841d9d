/*
 * Wraps an inflated options row whose LinearLayout root holds a ConstraintLayout container, a
 * RelativeLayout separator, and title and data TextViews. inflate builds the tree from
 * item_form_options and passes its root to bind. bind resolves the four children by ID and hands
 * them, with the cast root, to the constructor. bind also works alone on a view that was already
 * inflated.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemFormOptionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout optionsContainer;

  @NonNull
  public final RelativeLayout rlOptionsSeparator;

  @NonNull
  public final TextView tOptionsData;

  @NonNull
  public final TextView tOptionsTitle;

  /**
   * The two TextView parameters share a type, so a changed order that is not mirrored in bind
   * still compiles and swaps title and data.
   */
  public ItemFormOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout optionsContainer, @NonNull RelativeLayout rlOptionsSeparator,
      @NonNull TextView tOptionsData, @NonNull TextView tOptionsTitle) {
    this.rootView = rootView;
    this.optionsContainer = optionsContainer;
    this.rlOptionsSeparator = rlOptionsSeparator;
    this.tOptionsData = tOptionsData;
    this.tOptionsTitle = tOptionsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then adding by hand keeps the inflated root as the
    // value bind receives, since inflating with attachToRoot true would return the parent instead;
    // a true attachToParent needs a non-null parent.
    View root = inflater.inflate(LayoutIds.item_form_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormOptionsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding that view's ID, so only the first missing
    // view in lookup order is reported even if several are absent.
    missingId: {
      id = ViewIds.optionsContainer;
      ConstraintLayout optionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }

      id = ViewIds.rlOptionsSeparator;
      RelativeLayout rlOptionsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (rlOptionsSeparator == null) {
        break missingId;
      }

      id = ViewIds.tOptionsData;
      TextView tOptionsData = ViewBindings.findChildViewById(rootView, id);
      if (tOptionsData == null) {
        break missingId;
      }

      id = ViewIds.tOptionsTitle;
      TextView tOptionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tOptionsTitle == null) {
        break missingId;
      }

      return new ItemFormOptionsBinding((LinearLayout) rootView, optionsContainer,
          rlOptionsSeparator, tOptionsData, tOptionsTitle);
    }
    // getResourceName turns the integer ID into its package:type/entry name so the message is
    // readable; an ID the resources do not know throws Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
