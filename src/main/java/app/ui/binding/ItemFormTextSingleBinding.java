/*
 * Binds the single-entry form row: it keeps a LinearLayout root and four children taken from the
 * item_form_text_single layout. inflate creates the tree and delegates to bind. bind checks each
 * child in field order and returns a fully populated instance or fails on the first child that is
 * absent.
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

public final class ItemFormTextSingleBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout llTextSingle;

  public final RelativeLayout rlTextSeparator;

  public final TextView tTextData;

  public final TextView tTextTitle;

  /**
   * The constructor checks none of its arguments, so calling it directly can leave a field null.
   */
  public ItemFormTextSingleBinding(LinearLayout rootView,
      LinearLayout llTextSingle, RelativeLayout rlTextSeparator,
      TextView tTextData, TextView tTextTitle) {
    this.rootView = rootView;
    this.llTextSingle = llTextSingle;
    this.rlTextSeparator = rlTextSeparator;
    this.tTextData = tTextData;
    this.tTextTitle = tTextTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemFormTextSingleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attachment happens afterwards, by addView,
    // and only when attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_form_text_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind needs rootView to be a LinearLayout and to contain all four ids. Finding the ids does not
   * depend on whether the tree came from inflate.
   */
  public static ItemFormTextSingleBinding bind(View rootView) {
    // On the first missing child, id holds that child's resource id for the error message.
    int id;
    missingId: {
      id = ViewIds.llTextSingle;
      LinearLayout llTextSingle = ViewBindings.findChildViewById(rootView, id);
      if (llTextSingle == null) {
        break missingId;
      }

      id = ViewIds.rlTextSeparator;
      RelativeLayout rlTextSeparator = ViewBindings.findChildViewById(rootView, id);
      if (rlTextSeparator == null) {
        break missingId;
      }

      id = ViewIds.tTextData;
      TextView tTextData = ViewBindings.findChildViewById(rootView, id);
      if (tTextData == null) {
        break missingId;
      }

      id = ViewIds.tTextTitle;
      TextView tTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (tTextTitle == null) {
        break missingId;
      }

      // The root is cast only after all four lookups have succeeded.
      return new ItemFormTextSingleBinding((LinearLayout) rootView, llTextSingle, rlTextSeparator,
          tTextData, tTextTitle);
    }
    // This point is reached only through a break. For example, if the first three lookups succeed
    // and tTextTitle's lookup returns null, id still holds ViewIds.tTextTitle. getResourceName
    // turns that id into its "package:type/entry" name, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
