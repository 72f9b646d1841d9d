/*
 * Binds the popup_update layout, a RelativeLayout root and nine views beneath it, among them
 * cancel and submit buttons and title and data text views. Both inflate overloads end in bind.
 * bind resolves the nine ids one by one and calls the constructor only after all of them succeed,
 * so a holder it returns never has a null field. The first missing id aborts the process with an
 * exception naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class UpdatePopupBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  /**
   * btnCancel and btnSubmit have ids separate from cancelContainer and submitContainer, so the
   * buttons and their containers are distinct views that must all exist.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final RelativeLayout cancelContainer;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final LinearLayout popupContainer;

  @NonNull
  public final TextView popupTitle;

  @NonNull
  public final RelativeLayout submitContainer;

  @NonNull
  public final TextView txtData;

  public UpdatePopupBinding(@NonNull final RelativeLayout rootView,
      @NonNull final LinearLayout bottomContainer, @NonNull final Button btnCancel,
      @NonNull final Button btnSubmit, @NonNull final RelativeLayout cancelContainer,
      @NonNull final LinearLayout contentContainer, @NonNull final LinearLayout popupContainer,
      @NonNull final TextView popupTitle, @NonNull final RelativeLayout submitContainer,
      @NonNull final TextView txtData) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.cancelContainer = cancelContainer;
    this.contentContainer = contentContainer;
    this.popupContainer = popupContainer;
    this.popupTitle = popupTitle;
    this.submitContainer = submitContainer;
    this.txtData = txtData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdatePopupBinding inflate(@NonNull final LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is detached and its layout_
    // attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdatePopupBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attach is fixed to false; parent, when given, only shapes the root's layout parameters.
    final View root = inflater.inflate(LayoutIds.popup_update, parent, false);
    // Attaching appends the root to parent's children, and a null parent fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdatePopupBinding bind(@NonNull final View rootView) {
    // Its value at the break tells the code after the block which lookup failed.
    int id;
    missingId:
      {
      id = ViewIds.bottomContainer;
      final LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = ViewIds.btnCancel;
      final Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = ViewIds.btnSubmit;
      final Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = ViewIds.cancelContainer;
      final RelativeLayout cancelContainer = ViewBindings.findChildViewById(rootView, id);
      if (cancelContainer == null) {
        break missingId;
      }

      id = ViewIds.contentContainer;
      final LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = ViewIds.popupContainer;
      final LinearLayout popupContainer = ViewBindings.findChildViewById(rootView, id);
      if (popupContainer == null) {
        break missingId;
      }

      id = ViewIds.popupTitle;
      final TextView popupTitle = ViewBindings.findChildViewById(rootView, id);
      if (popupTitle == null) {
        break missingId;
      }

      id = ViewIds.submitContainer;
      final RelativeLayout submitContainer = ViewBindings.findChildViewById(rootView, id);
      if (submitContainer == null) {
        break missingId;
      }

      id = ViewIds.txtData;
      final TextView txtData = ViewBindings.findChildViewById(rootView, id);
      if (txtData == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout at the top of popup_update; a different root type
      // throws ClassCastException here.
      return new UpdatePopupBinding((RelativeLayout) rootView, bottomContainer, btnCancel, btnSubmit, cancelContainer, contentContainer, popupContainer, popupTitle, submitContainer, txtData);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing txtData makes every earlier lookup succeed and the message end with
    // that view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
