/*
 * Holds typed references to the views of the activity_input layout: a LinearLayout root with a
 * header TextView, an EditText and two Buttons. Either inflate overload builds the view tree and
 * hands its root to bind. Callers may also call bind directly on a tree inflated elsewhere. bind
 * looks up every child by id and throws a NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class InputBinding implements ViewBinding {
  public final LinearLayout rootView;

  // The root view itself, exposed under its layout id.
  public final LinearLayout rootLayout;

  public final Button btnCancel;

  public final Button btnOK;

  public final EditText txtContent;

  public final TextView txtHeader;

  /**
   * Stores the given references without checks; bind passes the same object as both rootView and
   * rootLayout.
   */
  public InputBinding(LinearLayout rootView, LinearLayout rootLayout, Button btnCancel,
      Button btnOK, EditText txtContent, TextView txtHeader) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.btnCancel = btnCancel;
    this.btnOK = btnOK;
    this.txtContent = txtContent;
    this.txtHeader = txtHeader;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, nothing is attached and the inflater has no parent from which to build layout
   * params.
   */
  public static InputBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static InputBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns this layout's own root rather than
    // parent, which bind needs. parent still supplies layout params, and the addView below does
    // the attaching.
    View root = inflater.inflate(LayoutIds.activity_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static InputBinding bind(View rootView) {
    // The cast throws ClassCastException if the root is not a LinearLayout, before any child is
    // looked up.
    LinearLayout rootLayout = (LinearLayout) rootView;
    // id always holds the last id looked up, so after a break it names the missing view. With
    // btnCancel found but btnOK absent, the message ends in the resource name of ViewIds.btnOK.
    int id;
    missingId: {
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

      id = ViewIds.txtContent;
      EditText txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = ViewIds.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      return new InputBinding((LinearLayout) rootView, rootLayout, btnCancel, btnOK, txtContent,
          txtHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
