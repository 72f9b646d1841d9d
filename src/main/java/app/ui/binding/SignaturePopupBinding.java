/*
 * Holds the popup_signature layout's LinearLayout root and seventeen views found under it:
 * containers, a separator, cancel and submit buttons, a SignatureView, and several text views
 * including four numbered ones. The one-argument inflate builds the tree with no parent; the
 * three-argument form can attach it. Both end in bind, which checks all seventeen ids in a fixed
 * order and throws on the first one missing. After construction the fields are final, so a holder
 * keeps pointing at the same views for its lifetime.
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

import com.brivolin.androidParents.component.SignatureView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class SignaturePopupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final RelativeLayout bottomSeparator;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final RelativeLayout cancelContainer;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final LinearLayout llOutput;

  @NonNull
  public final SignatureView parentSignature;

  @NonNull
  public final LinearLayout popupContainer;

  @NonNull
  public final TextView popupTitle;

  @NonNull
  public final RelativeLayout rlParentSignatureContainer;

  @NonNull
  public final RelativeLayout submitContainer;

  /**
   * txtData1 to txtData4 are four separate required ids, so the layout must define all four for
   * bind to succeed.
   */
  @NonNull
  public final TextView txtData1;

  @NonNull
  public final TextView txtData2;

  @NonNull
  public final TextView txtData3;

  @NonNull
  public final TextView txtData4;

  @NonNull
  public final TextView txtHeader;

  /**
   * Takes eighteen arguments in a fixed order that bind follows. Arguments of the same type, such
   * as the four numbered TextViews or the several RelativeLayouts, could be swapped without a
   * compile error, so any new call must keep this order.
   */
  public SignaturePopupBinding(@NonNull final LinearLayout rootView,
      @NonNull final LinearLayout bottomContainer,
      @NonNull final RelativeLayout bottomSeparator, @NonNull final Button btnCancel,
      @NonNull final Button btnSubmit, @NonNull final RelativeLayout cancelContainer,
      @NonNull final LinearLayout contentContainer, @NonNull final LinearLayout llOutput,
      @NonNull final SignatureView parentSignature, @NonNull final LinearLayout popupContainer,
      @NonNull final TextView popupTitle,
      @NonNull final RelativeLayout rlParentSignatureContainer,
      @NonNull final RelativeLayout submitContainer, @NonNull final TextView txtData1,
      @NonNull final TextView txtData2, @NonNull final TextView txtData3,
      @NonNull final TextView txtData4, @NonNull final TextView txtHeader) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.bottomSeparator = bottomSeparator;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.cancelContainer = cancelContainer;
    this.contentContainer = contentContainer;
    this.llOutput = llOutput;
    this.parentSignature = parentSignature;
    this.popupContainer = popupContainer;
    this.popupTitle = popupTitle;
    this.rlParentSignatureContainer = rlParentSignatureContainer;
    this.submitContainer = submitContainer;
    this.txtData1 = txtData1;
    this.txtData2 = txtData2;
    this.txtData3 = txtData3;
    this.txtData4 = txtData4;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignaturePopupBinding inflate(@NonNull final LayoutInflater inflater) {
    // With a null parent, the inflater has nothing to build LayoutParams from, so the root's own
    // layout_ attributes in the XML are dropped; the result is a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignaturePopupBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attach is always false here; when attachToParent is true the root is added separately by
    // addView below.
    final View root = inflater.inflate(LayoutIds.popup_signature, parent, false);
    if (attachToParent) {
      // Reaching this call with a null parent fails, so the flag must be false whenever parent is
      // null, as in the one-argument overload.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignaturePopupBinding bind(@NonNull final View rootView) {
    // Stays set to the id under lookup so that, after a break, the code below can name the missing
    // view.
    int id;
    missingId:
      {
      id = ViewIds.bottomContainer;
      final LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = ViewIds.bottomSeparator;
      final RelativeLayout bottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparator == null) {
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

      id = ViewIds.llOutput;
      final LinearLayout llOutput = ViewBindings.findChildViewById(rootView, id);
      if (llOutput == null) {
        break missingId;
      }

      id = ViewIds.parentSignature;
      // parentSignature must be a SignatureView or a subclass; a view of another class under this
      // id raises ClassCastException at this assignment instead of the missing-view exception.
      final SignatureView parentSignature = ViewBindings.findChildViewById(rootView, id);
      if (parentSignature == null) {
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

      id = ViewIds.rlParentSignatureContainer;
      final RelativeLayout rlParentSignatureContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlParentSignatureContainer == null) {
        break missingId;
      }

      id = ViewIds.submitContainer;
      final RelativeLayout submitContainer = ViewBindings.findChildViewById(rootView, id);
      if (submitContainer == null) {
        break missingId;
      }

      id = ViewIds.txtData1;
      final TextView txtData1 = ViewBindings.findChildViewById(rootView, id);
      if (txtData1 == null) {
        break missingId;
      }

      id = ViewIds.txtData2;
      final TextView txtData2 = ViewBindings.findChildViewById(rootView, id);
      if (txtData2 == null) {
        break missingId;
      }

      id = ViewIds.txtData3;
      final TextView txtData3 = ViewBindings.findChildViewById(rootView, id);
      if (txtData3 == null) {
        break missingId;
      }

      id = ViewIds.txtData4;
      final TextView txtData4 = ViewBindings.findChildViewById(rootView, id);
      if (txtData4 == null) {
        break missingId;
      }

      id = ViewIds.txtHeader;
      final TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups have returned non-null; the cast requires the
      // layout's root to be a LinearLayout.
      return new SignaturePopupBinding((LinearLayout) rootView, bottomContainer, bottomSeparator, btnCancel, btnSubmit, cancelContainer, contentContainer, llOutput, parentSignature, popupContainer, popupTitle, rlParentSignatureContainer, submitContainer, txtData1, txtData2, txtData3, txtData4, txtHeader);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout missing txtData3 stops the lookups there and yields a message ending
    // in id/txtData3; txtData4 and txtHeader are never checked in that case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
