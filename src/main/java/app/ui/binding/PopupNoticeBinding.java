/*
 * Wraps the notice popup layout. Its LinearLayout root holds container LinearLayouts, a header
 * TextView, a WebView held as txtData, and cancel and submit Buttons each in a RelativeLayout
 * container. The one-argument inflate forwards with no parent to the three-argument form, which
 * inflates popup_notice and hands the root to bind. bind finds all ten children by ID and only
 * then calls the constructor, so a finished instance never has a null field. Calling bind directly
 * wraps a tree inflated some other way, as long as its root is a LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupNoticeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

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
  public final RelativeLayout submitContainer;

  /**
   * Typed WebView, so the view under ViewIds.txtData must be a WebView; a TextView there makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final WebView txtData;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final LinearLayout webViewContainer;

  /**
   * Parameters are matched by position: the two Buttons, the four non-root LinearLayouts and the
   * two RelativeLayouts each share a type, so swapping btnCancel and btnSubmit here without
   * changing bind compiles and reverses the buttons.
   */
  public PopupNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull Button btnCancel, @NonNull Button btnSubmit,
      @NonNull RelativeLayout cancelContainer, @NonNull LinearLayout contentContainer,
      @NonNull LinearLayout popupContainer, @NonNull RelativeLayout submitContainer,
      @NonNull WebView txtData, @NonNull TextView txtHeader,
      @NonNull LinearLayout webViewContainer) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.cancelContainer = cancelContainer;
    this.contentContainer = contentContainer;
    this.popupContainer = popupContainer;
    this.submitContainer = submitContainer;
    this.txtData = txtData;
    this.txtHeader = txtHeader;
    this.webViewContainer = webViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the outermost LinearLayout given to bind, not popupContainer, which is a separate
    // descendant.
    return rootView;
  }

  @NonNull
  public static PopupNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater builds no container layout parameters for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the inflated root, which bind requires;
    // attaching is done by addView, and attachToParent true with a null parent fails there.
    View root = inflater.inflate(LayoutIds.popup_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupNoticeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so a break leaves the first absent view's ID; steps run in
    // alphabetical order of ID name, so with both btnSubmit and txtHeader missing only btnSubmit
    // is reported.
    missingId: {
      id = ViewIds.bottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = ViewIds.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = ViewIds.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = ViewIds.cancelContainer;
      RelativeLayout cancelContainer = ViewBindings.findChildViewById(rootView, id);
      if (cancelContainer == null) {
        break missingId;
      }

      id = ViewIds.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = ViewIds.popupContainer;
      LinearLayout popupContainer = ViewBindings.findChildViewById(rootView, id);
      if (popupContainer == null) {
        break missingId;
      }

      id = ViewIds.submitContainer;
      RelativeLayout submitContainer = ViewBindings.findChildViewById(rootView, id);
      if (submitContainer == null) {
        break missingId;
      }

      id = ViewIds.txtData;
      // The generic lookup casts to WebView at this assignment, so a wrong view type fails here
      // with ClassCastException rather than returning null.
      WebView txtData = ViewBindings.findChildViewById(rootView, id);
      if (txtData == null) {
        break missingId;
      }

      id = ViewIds.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = ViewIds.webViewContainer;
      LinearLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      // The root cast runs after all lookups succeed, so a root that is not a LinearLayout gives
      // ClassCastException instead of the missing-view message.
      return new PopupNoticeBinding((LinearLayout) rootView, bottomContainer, btnCancel, btnSubmit,
          cancelContainer, contentContainer, popupContainer, submitContainer, txtData, txtHeader,
          webViewContainer);
    }
    // getResourceName renders the saved ID as package:type/entry so the message names the layout
    // entry; an unresolvable ID throws Resources.NotFoundException before this exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
