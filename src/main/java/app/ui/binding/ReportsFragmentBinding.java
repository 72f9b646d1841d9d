/*
 * Gives direct field access to the fragment_reports layout's ConstraintLayout root and six views
 * beneath it, including a SwipeRefreshLayout and a RecyclerView. inflate always ends by calling
 * bind, and bind can also be used alone on an already inflated view. bind checks for each required
 * child before calling the constructor, so a holder it returns never has a null field. A layout
 * without one of these ids makes bind throw with that id's resource name.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ReportsFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final TextView feedMessageView;

  /**
   * pullToRefresh and reportList are each looked up directly from rootView, so this code only
   * needs both ids to exist somewhere below the root, not the list to sit inside the refresh
   * layout.
   */
  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView reportList;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView txtHeader;

  public ReportsFragmentBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final LinearLayout btnBack, @NonNull final TextView feedMessageView,
      @NonNull final SwipeRefreshLayout pullToRefresh, @NonNull final RecyclerView reportList,
      @NonNull final RelativeLayout rlHeader, @NonNull final TextView txtHeader) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.feedMessageView = feedMessageView;
    this.pullToRefresh = pullToRefresh;
    this.reportList = reportList;
    this.rlHeader = rlHeader;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportsFragmentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(LayoutIds.fragment_reports, parent, false);
    // With the flag set, the root is appended as the last child of parent; a null parent fails at
    // this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportsFragmentBinding bind(@NonNull final View rootView) {
    // Holds the id currently being looked up; after a failed lookup breaks out of the block, it
    // still names the missing view.
    int id;
    missingId:
      {
      id = ViewIds.btnBack;
      final LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = ViewIds.feedMessageView;
      final TextView feedMessageView = ViewBindings.findChildViewById(rootView, id);
      if (feedMessageView == null) {
        break missingId;
      }

      id = ViewIds.pullToRefresh;
      final SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = ViewIds.reportList;
      final RecyclerView reportList = ViewBindings.findChildViewById(rootView, id);
      if (reportList == null) {
        break missingId;
      }

      id = ViewIds.rlHeader;
      final RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = ViewIds.txtHeader;
      final TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // Reached only when all six lookups have succeeded; the cast needs the inflated root to be a
      // ConstraintLayout.
      return new ReportsFragmentBinding((ConstraintLayout) rootView, btnBack, feedMessageView, pullToRefresh, reportList, rlHeader, txtHeader);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking feedMessageView skips the remaining lookups and produces a
    // message ending in its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
