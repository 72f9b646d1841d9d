/*
 * Wraps the report detail layout: a ConstraintLayout root holding a back LinearLayout, a header
 * RelativeLayout, a header TextView and a RecyclerView. Only the three-argument inflate is
 * offered, so callers always state a parent, possibly null, and whether to attach. inflate loads
 * fragment_report_detail and passes the root to bind. bind checks all four children before
 * constructing, so the fields are never null.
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
import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReportDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final RecyclerView reportDataList;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView txtHeader;

  /**
   * The constructor maps arguments by position, and bind's call must keep this order, since no two
   * parameters here share a type other than by accident of future edits.
   */
  public ReportDetailBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout btnBack,
      @NonNull RecyclerView reportDataList, @NonNull RelativeLayout rlHeader,
      @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.reportDataList = reportDataList;
    this.rlHeader = rlHeader;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is done by hand so the inflated root,
    // not the parent, reaches bind, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.fragment_report_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step saves its ID in id first, so a break reports the first missing view in
    // alphabetical ID order.
    missingId: {
      id = ViewIds.btnBack;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = ViewIds.reportDataList;
      // The generic lookup casts to RecyclerView at this assignment, so another view type under
      // this ID throws ClassCastException.
      RecyclerView reportDataList = ViewBindings.findChildViewById(rootView, id);
      if (reportDataList == null) {
        break missingId;
      }

      id = ViewIds.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = ViewIds.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a non-ConstraintLayout root throws
      // ClassCastException rather than the missing-view error.
      return new ReportDetailBinding((ConstraintLayout) rootView, btnBack, reportDataList, rlHeader,
          txtHeader);
    }
    // getResourceName yields the package:type/entry form of the saved ID; an ID unknown to the
    // resources throws Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
