/*
 * Binds a layout whose RelativeLayout root holds a single WebView. inflate builds the tree and
 * passes its root to bind. bind casts the root and requires the webview child, throwing a
 * NullPointerException with its resource name if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class WebViewBinding implements ViewBinding {
  public final RelativeLayout rootView;

  // The root view itself, exposed under its layout id.
  public final RelativeLayout rootLayout;

  public final WebView webview;

  public WebViewBinding(RelativeLayout rootView, RelativeLayout rootLayout, WebView webview) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.webview = webview;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static WebViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WebViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so bind gets this layout's own root rather than parent, and addView
    // attaches it only on request.
    View root = inflater.inflate(LayoutIds.plaid_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WebViewBinding bind(View rootView) {
    // The cast throws ClassCastException for a root that is not a RelativeLayout, before the
    // lookup runs.
    RelativeLayout rootLayout = (RelativeLayout) rootView;
    // With one required child no labeled block is needed; the missing-view check and the throw sit
    // inline.
    int id = ViewIds.webview;
    WebView webview = ViewBindings.findChildViewById(rootView, id);
    if (webview == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The same root object fills both rootView and rootLayout.
    return new WebViewBinding((RelativeLayout) rootView, rootLayout, webview);
  }
}
