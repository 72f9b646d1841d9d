/*
 * Binds the item_message_attachment layout: a RelativeLayout root holding a LinearLayout container
 * and two text views. bind looks up the three children by ID, in order. It returns the binding
 * only when all three are present, and otherwise throws a NullPointerException naming the first
 * missing ID. inflate builds the layout and then calls bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class MessageAttachmentBinding implements ViewBinding {
  public final RelativeLayout rootLayout;

  public final LinearLayout llContainer;

  public final TextView txtAttachmentFileName;

  public final TextView txtAttachmentFileSize;

  /**
   * The two TextView parameters are adjacent and share a type, so their order must match the field
   * names.
   */
  public MessageAttachmentBinding(RelativeLayout rootLayout, LinearLayout llContainer,
      TextView txtAttachmentFileName, TextView txtAttachmentFileSize) {
    this.rootLayout = rootLayout;
    this.llContainer = llContainer;
    this.txtAttachmentFileName = txtAttachmentFileName;
    this.txtAttachmentFileSize = txtAttachmentFileSize;
  }

  public static MessageAttachmentBinding bind(View rootView) {
    int id;
    missingId:
    {
      id = ViewIds.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = ViewIds.txtAttachmentFileName;
      TextView txtAttachmentFileName = ViewBindings.findChildViewById(rootView, id);
      if (txtAttachmentFileName == null) {
        break missingId;
      }

      id = ViewIds.txtAttachmentFileSize;
      TextView txtAttachmentFileSize = ViewBindings.findChildViewById(rootView, id);
      if (txtAttachmentFileSize == null) {
        break missingId;
      }

      return new MessageAttachmentBinding((RelativeLayout) rootView, llContainer, txtAttachmentFileName, txtAttachmentFileSize);
    }
    // id still holds the lookup that failed, since each break comes right after its own
    // assignment.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static MessageAttachmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout parameters here; the view is added to it only when attachToParent is
    // true.
    View root = inflater.inflate(LayoutIds.item_message_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public RelativeLayout getRoot() {
    return rootLayout;
  }
}
