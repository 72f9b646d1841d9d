/*
 * Wraps the dialog layout's views so callers reach its header, list and two buttons through typed
 * fields instead of repeated id lookups. inflate builds the view tree and passes its root to bind,
 * and bind can also be called on a view that is already inflated. bind looks up each required
 * child by id and builds the binding only when all of them are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ActivityDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Holds the same view as root, because bind casts the root view for both fields rather than
   * looking up a child.
   */
  @NonNull
  public final LinearLayout ablayout;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOK;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextView txtHeader;

  public ActivityDialogBinding(@NonNull LinearLayout root, @NonNull LinearLayout ablayout,
      @NonNull Button btnCancel, @NonNull Button btnOK, @NonNull ListView listView,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llHeader, @NonNull TextView txtHeader) {
    this.root = root;
    this.ablayout = ablayout;
    this.btnCancel = btnCancel;
    this.btnOK = btnOK;
    this.listView = listView;
    this.llBottom = llBottom;
    this.llHeader = llHeader;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent, so bind
    // searches the right tree. The parent still supplies layout params, and attaching is done
    // below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.activity_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id, so
    // only the first absent child, in the order below, is reported.
    missingId: {
      LinearLayout ablayout = (LinearLayout) rootView;

      id = ViewIds.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = ViewIds.btnOK;
      Button btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = ViewIds.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = ViewIds.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = ViewIds.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = ViewIds.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      return new ActivityDialogBinding((LinearLayout) rootView, ablayout, btnCancel, btnOK,
          listView, llBottom, llHeader, txtHeader);
    }
    // Turns the numeric id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
