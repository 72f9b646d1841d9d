/*
 * Turns the contacts dialog layout into a set of typed view references. Both inflate overloads
 * build the tree and pass its root to bind. bind looks up six required children by id and either
 * returns a binding holding all of them or throws naming the first id it could not find. The root
 * LinearLayout is stored twice, as root and as rootContainer, so both fields hold one object.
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

public final class ActivityContactsDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button okButton;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView headerText;

  public ActivityContactsDialogBinding(@NonNull final LinearLayout root,
      @NonNull final LinearLayout rootContainer, @NonNull final Button cancelButton,
      @NonNull final Button okButton, @NonNull final ListView listView,
      @NonNull final LinearLayout bottomLayout, @NonNull final LinearLayout headerLayout,
      @NonNull final TextView headerText) {
    this.root = root;
    this.rootContainer = rootContainer;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.listView = listView;
    this.bottomLayout = bottomLayout;
    this.headerLayout = headerLayout;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityContactsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root for bind. The
    // parent, if given, still supplies layout params, and attaching is done by hand, which needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.activity_contacts_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactsDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast rather than looked up, since findChildViewById searches only below
      // rootView. A root that is not a LinearLayout throws ClassCastException here, before any id
      // is checked.
      LinearLayout rootContainer = (LinearLayout) rootView;

      // id is set before every lookup so that a break leaves the failing id behind; a layout
      // lacking btnOK ends with id equal to ViewIds.btnOK.
      id = ViewIds.btnCancel;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = ViewIds.btnOK;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = ViewIds.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = ViewIds.llBottom;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = ViewIds.llHeader;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ViewIds.txtHeader;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      return new ActivityContactsDialogBinding((LinearLayout) rootView, rootContainer,
          cancelButton, okButton, listView, bottomLayout, headerLayout, headerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
