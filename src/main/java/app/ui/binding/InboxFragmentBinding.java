/*
 * Gives typed access to the fragment_inbox layout, a RelativeLayout root with nine required
 * children: two ImageViews, a RecyclerView, a LinearLayout, a SwipeRefreshLayout, two
 * RelativeLayouts and two TextViews. inflate builds the tree from LayoutIds.fragment_inbox, adds
 * it to parent only when attachToParent is true, and always ends in bind. bind resolves each child
 * in a fixed order and reuses one id variable, so the failure branch can report whichever lookup
 * came back null. A returned instance therefore has every child field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class InboxFragmentBinding implements ViewBinding {
  /**
   * This is cast from bind's argument only after all nine children are found, so a root of the
   * wrong class throws ClassCastException instead of the missing-view error.
   */
  public final RelativeLayout rootView;

  public final ImageView composeBtn;

  public final ImageView imgFolderSelect;

  public final RecyclerView listMessages;

  public final LinearLayout llMainInbox;

  public final SwipeRefreshLayout pullToRefresh;

  public final RelativeLayout rlEmptyInbox;

  public final RelativeLayout rlHeader;

  public final TextView txtEmptyInbox;

  public final TextView txtHeader;

  /**
   * Assigns the fields without checking them. Non-null children are guaranteed only when the
   * instance comes from bind.
   */
  public InboxFragmentBinding(RelativeLayout rootView, ImageView composeBtn,
      ImageView imgFolderSelect, RecyclerView listMessages,
      LinearLayout llMainInbox, SwipeRefreshLayout pullToRefresh,
      RelativeLayout rlEmptyInbox, RelativeLayout rlHeader,
      TextView txtEmptyInbox, TextView txtHeader) {
    this.rootView = rootView;
    this.composeBtn = composeBtn;
    this.imgFolderSelect = imgFolderSelect;
    this.listMessages = listMessages;
    this.llMainInbox = llMainInbox;
    this.pullToRefresh = pullToRefresh;
    this.rlEmptyInbox = rlEmptyInbox;
    this.rlHeader = rlHeader;
    this.txtEmptyInbox = txtEmptyInbox;
    this.txtHeader = txtHeader;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static InboxFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent supplies only layout params. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(LayoutIds.fragment_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static InboxFragmentBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = ViewIds.composeBtn;
      ImageView composeBtn = ViewBindings.findChildViewById(rootView, id);
      if (composeBtn == null) {
        break missingId;
      }

      id = ViewIds.imgFolderSelect;
      ImageView imgFolderSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgFolderSelect == null) {
        break missingId;
      }

      id = ViewIds.listMessages;
      RecyclerView listMessages = ViewBindings.findChildViewById(rootView, id);
      if (listMessages == null) {
        break missingId;
      }

      // The resource constant is ViewIds.llmainInbox while the field is llMainInbox. A failure
      // message shows the resource's own name, not the field's.
      id = ViewIds.llmainInbox;
      LinearLayout llMainInbox = ViewBindings.findChildViewById(rootView, id);
      if (llMainInbox == null) {
        break missingId;
      }

      id = ViewIds.pullToRefresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = ViewIds.rlEmptyInbox;
      RelativeLayout rlEmptyInbox = ViewBindings.findChildViewById(rootView, id);
      if (rlEmptyInbox == null) {
        break missingId;
      }

      id = ViewIds.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = ViewIds.txtEmptyInbox;
      TextView txtEmptyInbox = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyInbox == null) {
        break missingId;
      }

      id = ViewIds.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      return new InboxFragmentBinding((RelativeLayout) rootView, composeBtn, imgFolderSelect,
          listMessages, llMainInbox, pullToRefresh, rlEmptyInbox, rlHeader, txtEmptyInbox, txtHeader);
    }
    // Runs only after a break. getResourceName turns the failing int id into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
