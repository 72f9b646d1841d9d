/*
 * Binds the webview id in source to the target's WebView field; the lookup throws if that view is
 * missing or is not a WebView, and unbind does nothing.
 */
package com.brivolin.androidParents.utils;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivolin.androidParents.R;

public class PlaidWebView_ViewBinding implements Unbinder {
  public PlaidWebView_ViewBinding(PlaidWebView target, View source) {
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
  }
}
