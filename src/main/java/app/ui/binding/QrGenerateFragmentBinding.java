/*
 * Binds fragment_qrgenerate, a RelativeLayout root with a header, a scroll view, a QR image inside
 * a container, an expiry-time row, a description and a generate button. bind looks up ten
 * children. btnBack and rlHeader are accepted when absent and reach the constructor as null. A
 * missing one of the other eight stops the lookups and throws a NullPointerException with its
 * resource name. Code reading btnBack or rlHeader must therefore check them for null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class QrGenerateFragmentBinding implements ViewBinding {
  /**
   * Root view; unlike several sibling bindings there is no separate rootLayout field.
   */
  public final RelativeLayout rootView;

  /**
   * Typed as LinearLayout rather than Button, and null when the layout lacks it.
   */
  public final LinearLayout btnBack;

  public final Button btnGenerate;

  public final ImageView imgQRCode;

  public final LinearLayout llQRCodeContainer;

  public final RelativeLayout rlCodeExpTime;

  /**
   * Like btnBack, this is null whenever the layout has no view with this id.
   */
  public final RelativeLayout rlHeader;

  public final ScrollView scrollView;

  public final TextView txtCodeExpTime;

  public final TextView txtHeader;

  public final TextView txtQRDescription;

  /**
   * Receives null for btnBack or rlHeader as bind passes them through; the other references are
   * always non-null from bind.
   */
  public QrGenerateFragmentBinding(RelativeLayout rootView, LinearLayout btnBack, Button btnGenerate,
      ImageView imgQRCode, LinearLayout llQRCodeContainer, RelativeLayout rlCodeExpTime,
      RelativeLayout rlHeader, ScrollView scrollView, TextView txtCodeExpTime, TextView txtHeader,
      TextView txtQRDescription) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnGenerate = btnGenerate;
    this.imgQRCode = imgQRCode;
    this.llQRCodeContainer = llQRCodeContainer;
    this.rlCodeExpTime = rlCodeExpTime;
    this.rlHeader = rlHeader;
    this.scrollView = scrollView;
    this.txtCodeExpTime = txtCodeExpTime;
    this.txtHeader = txtHeader;
    this.txtQRDescription = txtQRDescription;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static QrGenerateFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets this layout's root, not parent. attachToParent decides
    // whether addView attaches it now. Only this three-argument overload exists, so a parent or
    // null must be given.
    View root = inflater.inflate(LayoutIds.fragment_qrgenerate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static QrGenerateFragmentBinding bind(View rootView) {
    int id;
    // The optional lookups still write id, but no break follows them and the next required lookup
    // overwrites id. So the thrown message never names btnBack or rlHeader.
    missingId: {
      // Optional view: may be null, not checked.
      id = ViewIds.btnBack;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);

      id = ViewIds.btnGenerate;
      Button btnGenerate = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerate == null) {
        break missingId;
      }

      id = ViewIds.imgQRCode;
      ImageView imgQRCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQRCode == null) {
        break missingId;
      }

      id = ViewIds.llQRCodeContainer;
      LinearLayout llQRCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llQRCodeContainer == null) {
        break missingId;
      }

      id = ViewIds.rlCodeExpTime;
      RelativeLayout rlCodeExpTime = ViewBindings.findChildViewById(rootView, id);
      if (rlCodeExpTime == null) {
        break missingId;
      }

      // Optional view: may be null, not checked.
      id = ViewIds.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);

      // For example, with rlHeader and scrollView both missing, the null rlHeader is kept and the
      // block breaks here with id equal to ViewIds.scrollView.
      id = ViewIds.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.txtCodeExpTime;
      TextView txtCodeExpTime = ViewBindings.findChildViewById(rootView, id);
      if (txtCodeExpTime == null) {
        break missingId;
      }

      id = ViewIds.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = ViewIds.txtQRDescription;
      TextView txtQRDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtQRDescription == null) {
        break missingId;
      }

      // The only cast of the root happens here, so a root that is not a RelativeLayout fails after
      // all required lookups succeed.
      return new QrGenerateFragmentBinding((RelativeLayout) rootView, btnBack, btnGenerate,
          imgQRCode, llQRCodeContainer, rlCodeExpTime, rlHeader, scrollView, txtCodeExpTime,
          txtHeader, txtQRDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
