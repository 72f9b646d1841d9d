/*
 * Keeps typed references to the views of one message list row: approval and attachment icons, a
 * container, and text for title, sender, content and sent time. inflate builds
 * LayoutIds.item_message, attaches it to the parent if asked, and passes it to bind. bind looks up
 * the seven required ids in order and builds the instance only when all are found. Otherwise it
 * throws a NullPointerException naming the first missing id.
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

public final class MessageItemBinding implements ViewBinding {
  @NonNull
  public final ImageView imgApproval;

  @NonNull
  public final ImageView imgAttachment;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView txtMessageContent;

  @NonNull
  public final TextView txtMessageFrom;

  @NonNull
  public final TextView txtMessageTitle;

  @NonNull
  public final TextView txtSentTime;

  /**
   * Outermost view of the row. getRoot returns it, and bind requires it to be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout root;

  public MessageItemBinding(@NonNull RelativeLayout root, @NonNull ImageView imgApproval,
      @NonNull ImageView imgAttachment, @NonNull RelativeLayout rlContainer,
      @NonNull TextView txtMessageContent, @NonNull TextView txtMessageFrom,
      @NonNull TextView txtMessageTitle, @NonNull TextView txtSentTime) {
    this.root = root;
    this.imgApproval = imgApproval;
    this.imgAttachment = imgAttachment;
    this.rlContainer = rlContainer;
    this.txtMessageContent = txtMessageContent;
    this.txtMessageFrom = txtMessageFrom;
    this.txtMessageTitle = txtMessageTitle;
    this.txtSentTime = txtSentTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off returns the new row itself rather than the parent. The parent
    // is still passed so the row gets layout params that fit it.
    View root = inflater.inflate(LayoutIds.item_message, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true. For a row built for a list,
      // callers usually pass false and let the list attach it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    // Every lookup writes its id first, so breaking out leaves the id of the missing view for the
    // error message.
    missingId: {
      id = ViewIds.imgApproval;
      ImageView imgApproval = ViewBindings.findChildViewById(rootView, id);
      if (imgApproval == null) {
        break missingId;
      }

      id = ViewIds.imgAttachment;
      ImageView imgAttachment = ViewBindings.findChildViewById(rootView, id);
      if (imgAttachment == null) {
        break missingId;
      }

      id = ViewIds.rlContainer;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = ViewIds.txtMessageContent;
      TextView txtMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (txtMessageContent == null) {
        break missingId;
      }

      id = ViewIds.txtMessageFrom;
      TextView txtMessageFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtMessageFrom == null) {
        break missingId;
      }

      id = ViewIds.txtMessageTitle;
      TextView txtMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtMessageTitle == null) {
        break missingId;
      }

      id = ViewIds.txtSentTime;
      TextView txtSentTime = ViewBindings.findChildViewById(rootView, id);
      if (txtSentTime == null) {
        break missingId;
      }

      // Built only after all seven views were found. The cast to RelativeLayout throws if the
      // row's top view is of another type.
      return new MessageItemBinding((RelativeLayout) rootView, imgApproval, imgAttachment,
          rlContainer, txtMessageContent, txtMessageFrom, txtMessageTitle, txtSentTime);
    }
    // For example, if txtMessageFrom is missing but the four views looked up before it exist, the
    // message reports txtMessageFrom's resource name and the remaining two lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
