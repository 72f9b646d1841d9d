/*
 * Binds the fragment_support layout, a RelativeLayout root with twelve required children: three
 * LinearLayouts, two ImageViews, three RelativeLayouts, three TextViews and a TouchWebView.
 * inflate inflates LayoutIds.fragment_support with the parent used only for layout params,
 * attaches it when attachToParent is true, and hands the root to bind. bind checks the children in
 * field order with a single id variable and a labeled block. The first absent view ends the
 * search, and its resource name goes into a NullPointerException. A binding returned by bind has
 * all twelve child fields set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brivolin.androidParents.utils.TouchWebView;
import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class SupportFragmentBinding implements ViewBinding {
  /**
   * Cast from bind's argument after all lookups succeed, so a root that is not a RelativeLayout
   * throws ClassCastException at that point.
   */
  public final RelativeLayout rootView;

  public final LinearLayout btnBack;

  public final LinearLayout buttonContainer;

  public final ImageView imgCancel;

  public final ImageView imgSave;

  public final LinearLayout llBottom;

  public final RelativeLayout rlCancel;

  public final RelativeLayout rlHeader;

  public final RelativeLayout rlSave;

  public final TextView txtCancel;

  public final TextView txtHeader;

  public final TextView txtSave;

  /**
   * The view found under ViewIds.webView is cast to TouchWebView when bind assigns it, so it must
   * be that class or a subclass.
   */
  public final TouchWebView webView;

  /**
   * Stores each argument unchecked. Only bind enforces that the twelve children are non-null.
   */
  public SupportFragmentBinding(RelativeLayout rootView, LinearLayout btnBack,
      LinearLayout buttonContainer, ImageView imgCancel,
      ImageView imgSave, LinearLayout llBottom, RelativeLayout rlCancel,
      RelativeLayout rlHeader, RelativeLayout rlSave,
      TextView txtCancel, TextView txtHeader, TextView txtSave,
      TouchWebView webView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.buttonContainer = buttonContainer;
    this.imgCancel = imgCancel;
    this.imgSave = imgSave;
    this.llBottom = llBottom;
    this.rlCancel = rlCancel;
    this.rlHeader = rlHeader;
    this.rlSave = rlSave;
    this.txtCancel = txtCancel;
    this.txtHeader = txtHeader;
    this.txtSave = txtSave;
    this.webView = webView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static SupportFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached and lets addView attach on request. parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.fragment_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SupportFragmentBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = ViewIds.btnBack;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = ViewIds.buttonContainer;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = ViewIds.imgCancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = ViewIds.imgSave;
      ImageView imgSave = ViewBindings.findChildViewById(rootView, id);
      if (imgSave == null) {
        break missingId;
      }

      id = ViewIds.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = ViewIds.rlCancel;
      RelativeLayout rlCancel = ViewBindings.findChildViewById(rootView, id);
      if (rlCancel == null) {
        break missingId;
      }

      id = ViewIds.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = ViewIds.rlSave;
      RelativeLayout rlSave = ViewBindings.findChildViewById(rootView, id);
      if (rlSave == null) {
        break missingId;
      }

      id = ViewIds.txtCancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = ViewIds.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = ViewIds.txtSave;
      TextView txtSave = ViewBindings.findChildViewById(rootView, id);
      if (txtSave == null) {
        break missingId;
      }

      id = ViewIds.webView;
      // This assignment casts the found view to TouchWebView. A plain WebView under this id would
      // throw ClassCastException rather than take the failure path.
      TouchWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new SupportFragmentBinding((RelativeLayout) rootView, btnBack, buttonContainer,
          imgCancel, imgSave, llBottom, rlCancel, rlHeader, rlSave, txtCancel, txtHeader, txtSave,
          webView);
    }
    // Example: if btnBack and buttonContainer are found but imgCancel is absent, the third check
    // breaks out with id equal to ViewIds.imgCancel, and later views such as webView are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
