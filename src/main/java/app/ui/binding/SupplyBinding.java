/*
 * Keeps typed references to the views of the supply layout: a header, save and cancel controls, a
 * bottom bar and a TouchWebView. inflate builds LayoutIds.fragment_supply, attaches it to the
 * parent if asked, and passes it to bind. bind looks up all twelve required ids in alphabetical
 * order of their field names and returns an instance only when every one is found. Otherwise it
 * throws a NullPointerException naming the first missing id. Apart from the layout it inflates, it
 * follows the same steps and exposes the same views as FormsBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivolin.androidParents.utils.TouchWebView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class SupplyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView imgSave;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout rlCancel;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlSave;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtSave;

  /**
   * A view of the app's own TouchWebView type. The lookup casts to this type, so the layout must
   * declare that class under this id.
   */
  @NonNull
  public final TouchWebView webView;

  /**
   * Outermost view of the layout and the value getRoot returns. bind's cast requires it to be a
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout root;

  public SupplyBinding(@NonNull RelativeLayout root, @NonNull LinearLayout btnBack,
      @NonNull LinearLayout buttonContainer, @NonNull ImageView imgCancel,
      @NonNull ImageView imgSave, @NonNull LinearLayout llBottom, @NonNull RelativeLayout rlCancel,
      @NonNull RelativeLayout rlHeader, @NonNull RelativeLayout rlSave, @NonNull TextView txtCancel,
      @NonNull TextView txtHeader, @NonNull TextView txtSave, @NonNull TouchWebView webView) {
    this.root = root;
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
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static SupplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it. Inflating
    // with attachment on would return the parent rather than the new view, so attaching is done
    // below instead.
    View root = inflater.inflate(LayoutIds.fragment_supply, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException. Callers that pass a null parent must pass false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupplyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    // id is set before each lookup, so a break carries the id of the missing view out to the error
    // code after the block.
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
      TouchWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Runs only when all twelve lookups succeeded. The cast throws ClassCastException if the top
      // view is not a RelativeLayout.
      return new SupplyBinding((RelativeLayout) rootView, btnBack, buttonContainer, imgCancel,
          imgSave, llBottom, rlCancel, rlHeader, rlSave, txtCancel, txtHeader, txtSave, webView);
    }
    // getResourceName gives the readable name of the failing id. For example, if rlCancel is
    // missing, the five views before it were found, the message names rlCancel, and rlHeader
    // onward are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
