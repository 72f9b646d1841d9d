/*
 * Wraps the reset password layout, whose RelativeLayout root holds a header RelativeLayout and
 * TextView, two LinearLayouts and an OK Button. The one-argument inflate forwards with no parent
 * to the three-argument form, which inflates activity_resetpassword and hands the root to bind.
 * bind casts the root first, then finds the five children by ID, and only then builds the
 * instance. The root appears twice, as rootView and rootLayout.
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

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ResetPasswordBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView: bind casts the root once and passes that reference for
   * both parameters.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final Button btnOK;

  @NonNull
  public final LinearLayout llMainContent;

  @NonNull
  public final LinearLayout llOKButton;

  @NonNull
  public final RelativeLayout rlOkHeader;

  @NonNull
  public final TextView txtOkHeader;

  /**
   * Arguments are positional; the two RelativeLayout and two LinearLayout parameters share types,
   * so swapping rootLayout and rlOkHeader, or llMainContent and llOKButton, compiles unnoticed.
   */
  public ResetPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootLayout, @NonNull Button btnOK,
      @NonNull LinearLayout llMainContent, @NonNull LinearLayout llOKButton,
      @NonNull RelativeLayout rlOkHeader, @NonNull TextView txtOkHeader) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.btnOK = btnOK;
    this.llMainContent = llMainContent;
    this.llOKButton = llOKButton;
    this.rlOkHeader = rlOkHeader;
    this.txtOkHeader = txtOkHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no container layout parameters are built for the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the returned view for bind; attaching happens
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.activity_resetpassword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPasswordBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a RelativeLayout throws
    // ClassCastException at once, before any child is searched.
    RelativeLayout rootLayout = (RelativeLayout) rootView;
    int id;
    // id holds each step's ID before the search, so a break reports the first absent view in
    // alphabetical ID order, for example llOKButton when only it and txtOkHeader are missing.
    missingId: {
      id = ViewIds.btnOK;
      Button btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = ViewIds.llMainContent;
      LinearLayout llMainContent = ViewBindings.findChildViewById(rootView, id);
      if (llMainContent == null) {
        break missingId;
      }

      id = ViewIds.llOKButton;
      LinearLayout llOKButton = ViewBindings.findChildViewById(rootView, id);
      if (llOKButton == null) {
        break missingId;
      }

      id = ViewIds.rlOkHeader;
      RelativeLayout rlOkHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlOkHeader == null) {
        break missingId;
      }

      id = ViewIds.txtOkHeader;
      TextView txtOkHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtOkHeader == null) {
        break missingId;
      }

      // rootView is cast again here, so rootView and rootLayout end up as the same RelativeLayout.
      return new ResetPasswordBinding((RelativeLayout) rootView, rootLayout, btnOK, llMainContent,
          llOKButton, rlOkHeader, txtOkHeader);
    }
    // getResourceName converts the saved ID to its package:type/entry form; an ID the resources
    // cannot resolve throws Resources.NotFoundException before the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
