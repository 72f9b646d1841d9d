/*
 * Binds the fragment_settings_newsfeed layout, whose root is a LinearLayout, to typed fields for
 * its nine child views. bind looks up eight of them as required and throws a NullPointerException
 * naming the first missing ID. parentScrollView is looked up without a check and may be stored as
 * null. inflate builds the layout, optionally adds it to parent, and passes the root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class NewsFeedSettingsBinding implements ViewBinding {
  public final LinearLayout rootLayout;

  public final LinearLayout btnBack;

  public final RecyclerView listNotifications;

  /**
   * Null whenever bind did not find this view, so callers must check before using it.
   */
  public final NestedScrollView parentScrollView;

  public final RelativeLayout rlHeader;

  public final TextView txtHeader;

  public final TextView txtLookForNotificationSetting;

  public final TextView txtNewsFeed;

  public final TextView txtNewsFeedTip;

  public final TextView txtTapHere;

  public NewsFeedSettingsBinding(LinearLayout rootLayout, LinearLayout btnBack,
      RecyclerView listNotifications, NestedScrollView parentScrollView, RelativeLayout rlHeader,
      TextView txtHeader, TextView txtLookForNotificationSetting, TextView txtNewsFeed,
      TextView txtNewsFeedTip, TextView txtTapHere) {
    this.rootLayout = rootLayout;
    this.btnBack = btnBack;
    this.listNotifications = listNotifications;
    this.parentScrollView = parentScrollView;
    this.rlHeader = rlHeader;
    this.txtHeader = txtHeader;
    this.txtLookForNotificationSetting = txtLookForNotificationSetting;
    this.txtNewsFeed = txtNewsFeed;
    this.txtNewsFeedTip = txtNewsFeedTip;
    this.txtTapHere = txtTapHere;
  }

  /**
   * The root is not looked up; it is cast to LinearLayout at the end, so this binding only fits a
   * layout whose top-level view is one.
   */
  public static NewsFeedSettingsBinding bind(View rootView) {
    int id;
    missingId:
    {
      id = ViewIds.btnBack;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = ViewIds.listNotifications;
      RecyclerView listNotifications = ViewBindings.findChildViewById(rootView, id);
      if (listNotifications == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      NestedScrollView parentScrollView = ViewBindings.findChildViewById(rootView, ViewIds.parentScrollView);

      // id is not updated for the parentScrollView lookup, so it still holds listNotifications' ID
      // here. This assignment replaces it before the next check, so a failure message never names
      // the wrong view.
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

      id = ViewIds.txtLookForNotificationSetting;
      TextView txtLookForNotificationSetting = ViewBindings.findChildViewById(rootView, id);
      if (txtLookForNotificationSetting == null) {
        break missingId;
      }

      id = ViewIds.txtNewsFeed;
      TextView txtNewsFeed = ViewBindings.findChildViewById(rootView, id);
      if (txtNewsFeed == null) {
        break missingId;
      }

      id = ViewIds.txtNewsFeedTip;
      TextView txtNewsFeedTip = ViewBindings.findChildViewById(rootView, id);
      if (txtNewsFeedTip == null) {
        break missingId;
      }

      id = ViewIds.txtTapHere;
      TextView txtTapHere = ViewBindings.findChildViewById(rootView, id);
      if (txtTapHere == null) {
        break missingId;
      }

      // Reached once the eight required views are found; parentScrollView is passed through
      // whether or not it was.
      return new NewsFeedSettingsBinding((LinearLayout) rootView, btnBack, listNotifications,
          parentScrollView, rlHeader, txtHeader, txtLookForNotificationSetting, txtNewsFeed,
          txtNewsFeedTip, txtTapHere);
    }
    // Converts the failing numeric ID to its full resource name so the message says which view the
    // layout lacks.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static NewsFeedSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is used only for layout parameters; attaching happens below when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.fragment_settings_newsfeed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing required view throws with the root already added
    // to parent.
    return bind(root);
  }

  @Override
  public LinearLayout getRoot() {
    // Returns the same view bind received, typed as LinearLayout to match this layout's root.
    return rootLayout;
  }
}
