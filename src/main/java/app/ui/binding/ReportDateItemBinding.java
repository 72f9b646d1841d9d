/*
 * Wraps a view tree from the item_form_report_date layout, whose root is a LinearLayout, together
 * with six child views found by id. inflate builds the tree and delegates to bind. bind resolves
 * the children one after another and returns a holder only when all six are present. If any lookup
 * fails, it throws instead of producing a partly filled holder, and the fields never change after
 * construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ReportDateItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout dateLabelContainer;

  @NonNull
  public final ImageView imgDate;

  @NonNull
  public final RelativeLayout rlDate;

  @NonNull
  public final RelativeLayout rlSeparatorDate;

  @NonNull
  public final TextView tDate;

  @NonNull
  public final TextView tDateData;

  public ReportDateItemBinding(@NonNull final LinearLayout rootView,
      @NonNull final LinearLayout dateLabelContainer, @NonNull final ImageView imgDate,
      @NonNull final RelativeLayout rlDate, @NonNull final RelativeLayout rlSeparatorDate,
      @NonNull final TextView tDate, @NonNull final TextView tDateData) {
    this.rootView = rootView;
    this.dateLabelContainer = dateLabelContainer;
    this.imgDate = imgDate;
    this.rlDate = rlDate;
    this.rlSeparatorDate = rlSeparatorDate;
    this.tDate = tDate;
    this.tDateData = tDateData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportDateItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attach is passed as false, so the root stays detached but still gets layout parameters from
    // parent when one is supplied; the flag check below decides whether it is added.
    final View root = inflater.inflate(LayoutIds.item_form_report_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportDateItemBinding bind(@NonNull final View rootView) {
    // Declared outside the labeled block so its last value survives the break and can be reported
    // afterwards.
    int id;
    missingId:
      {
      // Order matters only for the error message: the first absent id in this sequence is the one
      // named.
      id = ViewIds.dateLabelContainer;
      final LinearLayout dateLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateLabelContainer == null) {
        break missingId;
      }

      id = ViewIds.imgDate;
      final ImageView imgDate = ViewBindings.findChildViewById(rootView, id);
      if (imgDate == null) {
        break missingId;
      }

      id = ViewIds.rlDate;
      final RelativeLayout rlDate = ViewBindings.findChildViewById(rootView, id);
      if (rlDate == null) {
        break missingId;
      }

      id = ViewIds.rlSeparatorDate;
      final RelativeLayout rlSeparatorDate = ViewBindings.findChildViewById(rootView, id);
      if (rlSeparatorDate == null) {
        break missingId;
      }

      id = ViewIds.tDate;
      final TextView tDate = ViewBindings.findChildViewById(rootView, id);
      if (tDate == null) {
        break missingId;
      }

      id = ViewIds.tDateData;
      final TextView tDateData = ViewBindings.findChildViewById(rootView, id);
      if (tDateData == null) {
        break missingId;
      }

      // The cast needs the item layout's root to be a LinearLayout; the lookups above check only
      // children, not the root's type.
      return new ReportDateItemBinding((LinearLayout) rootView, dateLabelContainer, imgDate, rlDate, rlSeparatorDate, tDate, tDateData);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    // For example, if imgDate is absent, the lookups stop there and the message ends with its
    // resource name, such as one ending in id/imgDate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
