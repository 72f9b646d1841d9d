/*
 * Keeps typed references to the views of the feed layout, so callers can reach them without
 * repeated lookups. inflate builds LayoutIds.fragment_feed, attaches it to the parent if asked,
 * and passes it to bind. bind looks up the six required child ids in a fixed order and builds the
 * instance only when every lookup succeeds.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class FeedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout btnFeedSettings;

  @NonNull
  public final LinearLayout feedContainer;

  @NonNull
  public final RecyclerView listFeeds;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView txtHeader;

  /**
   * Outermost view of the layout and the value getRoot returns, which is the view a caller
   * attaches or shows.
   */
  @NonNull
  public final RelativeLayout root;

  public FeedBinding(@NonNull RelativeLayout root, @NonNull LinearLayout btnFeedSettings,
      @NonNull LinearLayout feedContainer, @NonNull RecyclerView listFeeds,
      @NonNull SwipeRefreshLayout pullToRefresh, @NonNull RelativeLayout rlHeader,
      @NonNull TextView txtHeader) {
    this.root = root;
    this.btnFeedSettings = btnFeedSettings;
    this.feedContainer = feedContainer;
    this.listFeeds = listFeeds;
    this.pullToRefresh = pullToRefresh;
    this.rlHeader = rlHeader;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it. Attaching
    // happens in the next step, because inflating with attachment on returns the parent rather
    // than the new view, and bind would then get the wrong root.
    View root = inflater.inflate(LayoutIds.fragment_feed, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    // Each failed lookup leaves this block with id still set to that view's id, so the code after
    // the block knows which view to report.
    missingId: {
      id = ViewIds.btnFeedSettings;
      LinearLayout btnFeedSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedSettings == null) {
        break missingId;
      }

      id = ViewIds.feedContainer;
      LinearLayout feedContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedContainer == null) {
        break missingId;
      }

      id = ViewIds.listFeeds;
      RecyclerView listFeeds = ViewBindings.findChildViewById(rootView, id);
      if (listFeeds == null) {
        break missingId;
      }

      id = ViewIds.pullToRefresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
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

      // Reached only when all six lookups returned a view. The cast throws ClassCastException if
      // the layout's top view is not a RelativeLayout.
      return new FeedBinding((RelativeLayout) rootView, btnFeedSettings, feedContainer, listFeeds,
          pullToRefresh, rlHeader, txtHeader);
    }
    // For example, if listFeeds is absent, btnFeedSettings and feedContainer were found first, and
    // the message names the listFeeds resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
