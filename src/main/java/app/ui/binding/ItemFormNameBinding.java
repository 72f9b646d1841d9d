/*
 * Wraps one inflated form row: a ConstraintLayout root with a LinearLayout, a RelativeLayout and
 * two TextViews found by ID beneath it. inflate builds the tree from item_form_name and hands its
 * root to bind. bind can also be called directly on a root that was inflated elsewhere. Both paths
 * end in the constructor only after every child is found, so any instance holds four non-null
 * child references plus the root.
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

public final class ItemFormNameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llChild;

  @NonNull
  public final RelativeLayout rlSeparatorChild;

  @NonNull
  public final TextView tChild;

  @NonNull
  public final TextView tChildData;

  /**
   * Parameters are positional and the two TextViews share a type, so an order change here that
   * bind's call does not mirror still compiles but swaps tChild and tChildData.
   */
  public ItemFormNameBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llChild,
      @NonNull RelativeLayout rlSeparatorChild, @NonNull TextView tChild,
      @NonNull TextView tChildData) {
    this.rootView = rootView;
    this.llChild = llChild;
    this.rlSeparatorChild = rlSeparatorChild;
    this.tChild = tChild;
    this.tChildData = tChildData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root, while
    // attaching is left to the next step; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.item_form_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormNameBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so leaving this block early keeps the ID of
    // the first absent view for the message; lookups run in alphabetical order of ID name.
    missingId: {
      id = ViewIds.llChildName;
      LinearLayout llChild = ViewBindings.findChildViewById(rootView, id);
      if (llChild == null) {
        break missingId;
      }

      id = ViewIds.rlSeparatorChildName;
      RelativeLayout rlSeparatorChild = ViewBindings.findChildViewById(rootView, id);
      if (rlSeparatorChild == null) {
        break missingId;
      }

      id = ViewIds.tChildName;
      TextView tChild = ViewBindings.findChildViewById(rootView, id);
      if (tChild == null) {
        break missingId;
      }

      id = ViewIds.tChildNameData;
      TextView tChildData = ViewBindings.findChildViewById(rootView, id);
      if (tChildData == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      return new ItemFormNameBinding((ConstraintLayout) rootView, llChild, rlSeparatorChild, tChild,
          tChildData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
