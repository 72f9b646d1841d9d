/*
 * Shows a support web page in a WebView and connects it to native alerts. onCreateView sets up the
 * WebView: links with the same scheme and host as the start address stay inside it, other links
 * and downloads go to external apps, and a JsBridge object is exposed to the page as "Android".
 * The page raises alerts through the bridge. Closing an alert sets returningFromAlert, so the next
 * onResume skips its usual reload of the start address, and OK on the save alert runs the page's
 * formSave(). The Save button runs the page's formClick(), while Back, Cancel and finishSubmit all
 * reload the start address through resetForm.
 */
package com.brivolin.androidParents.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import app.ui.binding.SupportFragmentBinding;

import com.brivolin.androidParents.utils.AppHelper;
import com.brivolin.androidParents.utils.MyAlertView;

import app.common.FontHelper;
import app.common.Logger;
import app.common.PaymentConfig;
import app.common.ViewLayoutUtils;

import androidx.core.graphics.Insets;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.ViewCompat;

import app.resources.StringIds;

/**
 * Uses runOnParentUiThread from BaseFragment2 for every UI step that WebView or page callbacks
 * trigger.
 */
public class WebFormFragment extends BaseFragment2 {

    /**
     * signAlert uses signRequestCode and showAlert uses saveRequestCode; only saveRequestCode with
     * RESULT_OK leads to formSave().
     */
    public final int signRequestCode = 1001;
    public final int saveRequestCode = 1002;

    public SupportFragmentBinding binding;

    public ProgressDialog progressDialog;
    /**
     * Tag for the Logger calls; while loggingEnabled is false, none of those calls run.
     */
    public static final String LOG_TAG = "ld";
    public final Boolean loggingEnabled = false;

    /**
     * Start address loaded by resetForm, and also the reference scheme and host that isSupportPage
     * matches against.
     */
    public String url = PaymentConfig.supportUrl;
    /**
     * Last system-bar bottom inset seen by applyBottomInset.
     */
    public int bottomInset = 0;

    /**
     * Applies fonts and scaled heights and sets the Save and Cancel labels; Save runs formClick,
     * while Cancel and Back reset the form.
     */
    private void InitScreen() {

        FontHelper.applyTextFont(binding.txtHeader, 16);
        ViewLayoutUtils.setScaledHeight(binding.rlHeader, 53);

        ViewLayoutUtils.setScaledHeight(binding.buttonContainer, 113);
        FontHelper.applyButtonFont(binding.txtSave, 14);
        FontHelper.applyButtonFont(binding.txtCancel, 14);

        // button labels
        binding.txtSave.setText(getString(StringIds.save));
        binding.txtCancel.setText(getString(StringIds.cancel));

        // action buttons

        binding.rlSave.setOnClickListener(this::onSaveClick);
        binding.rlCancel.setOnClickListener(v -> actionCancel());
        binding.btnBack.setOnClickListener(v -> actionBack());
    }

    private void onSaveClick(View v) {
        actionSave();
    }

    /**
     * True only when the target and the start address share scheme and host, compared ignoring
     * case. Path, query and port are not checked, so any page on the support host counts. A null
     * target, or a start address without a scheme or host, gives false.
     */
    private boolean isSupportPage(Uri target) {
        Uri base = Uri.parse(url);
        return target != null
                && base.getScheme() != null && base.getScheme().equalsIgnoreCase(target.getScheme())
                && base.getHost() != null && base.getHost().equalsIgnoreCase(target.getHost());
    }

    /**
     * Hands the target to whatever app handles ACTION_VIEW; when no app does, the
     * ActivityNotFoundException is caught and the link is dropped.
     */
    private void openExternally(Uri target) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, target);
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            if (loggingEnabled) Logger.debug(LOG_TAG, "openExternally: no handler for " + target);
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The WebView's bottom margin follows the system bar inset through applyBottomInset.
        ViewCompat.setOnApplyWindowInsetsListener(binding.webView, this::applyBottomInset);

        // The bottom bar pads itself by the bar height and passes the insets on unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(binding.llBottom, (v, insets) -> {
            Insets sys = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(0, 0, 0, sys.bottom);
            return insets;
        });

        // The button row pads only its left and right sides; its height is set in InitScreen.
        ViewCompat.setOnApplyWindowInsetsListener(binding.buttonContainer, (v, insets) -> {
            Insets sys = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            // left / right
            v.setPadding(sys.left, 0, sys.right, 0);
            return WindowInsetsCompat.CONSUMED;
        });


    }

    /**
     * The margin is 0 while llBottom is visible, since llBottom already pads for the bar;
     * otherwise it equals the bar height, so a 48-pixel bar gives a 48-pixel margin while llBottom
     * is gone. The WebView's layout params must be RelativeLayout params, or the cast throws.
     */
    private WindowInsetsCompat applyBottomInset(View v, WindowInsetsCompat insets) {

        bottomInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom;

        RelativeLayout.LayoutParams rlp =
                (RelativeLayout.LayoutParams) v.getLayoutParams();
        rlp.bottomMargin =
                binding.llBottom.getVisibility() == View.VISIBLE
                        ? 0
                        : bottomInset;
        v.setLayoutParams(rlp);

        return WindowInsetsCompat.CONSUMED;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = SupportFragmentBinding.inflate(inflater, container, false);

        // Created before the WebView is set up, since the page callbacks show and dismiss it.
        progressDialog = AppHelper.showProgressDialog(getActivity());

        InitScreen();

        // Matches the header state that resetForm sets: Back hidden, bottom bar gone, support
        // title shown.
        binding.btnBack.setVisibility(View.INVISIBLE);
        binding.llBottom.setVisibility(View.GONE);
        binding.txtHeader.setText(getResources().getString(StringIds.support));

        // With no cache, each load fetches the page again; JavaScript must be on for the bridge
        // and for the javascript: calls in actionSave and onActivityResult.
        binding.webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.webView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
        binding.webView.getSettings().setJavaScriptEnabled(true);

        binding.webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (loggingEnabled) Logger.debug(LOG_TAG, "shouldOverrideUrlLoading: url=" + url);
                // The parameter url shadows the field here, but isSupportPage still compares
                // against the field's start address.
                Uri target = Uri.parse(url);
                if (isSupportPage(target)) {
                    view.loadUrl(url);
                } else {
                    openExternally(target);
                }
                // Returning true stops the WebView's own load in both branches; a support page is
                // loaded explicitly instead.
                return true;
            }

            // Request-based form of the same rule, using request.getUrl().
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (loggingEnabled) Logger.debug(LOG_TAG, "shouldOverrideUrlLoading: request Url=" + request.getUrl().toString());
                Uri target = request.getUrl();
                if (isSupportPage(target)) {
                    view.loadUrl(target.toString());
                } else {
                    openExternally(target);
                }
                return true;
            }

            // The dialog is dismissed on the UI thread, and only if it is still showing.
            public void onPageFinished(WebView view, String url) {
                runOnParentUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (loggingEnabled) Logger.debugFormat(LOG_TAG, "onPageFinished > url:%s", url);
                        if (progressDialog.isShowing()) progressDialog.dismiss();
                    }
                });
                super.onPageFinished(view, url);
            }

            // Each page start shows the dialog again from the UI thread.
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                runOnParentUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.show();
                    }
                });
                super.onPageStarted(view, url, favicon);
            }

            // The older error callback with a code and a URL; besides optional logging, it only
            // closes the dialog.
            public void onReceivedError(WebView view, int errorCode,String description, String failingUrl) {
                if (loggingEnabled) Logger.debug(LOG_TAG, "onReceivedError: Url=" + failingUrl + ", errorCode=" + errorCode);
                runOnParentUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progressDialog.isShowing()) progressDialog.dismiss();
                    }
                });
            }

            /**
             * HTTP errors (!=2..). for example 404 it calls, but not failed (unlike #onReceivedError)
             */
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {

                // Only logs; closing the dialog is left to onPageFinished.
                if (loggingEnabled) {
                    final String log_header = "onReceivedHttpError: ";
                    Logger.errorFormat(LOG_TAG, log_header + "Http Error   url=%s code=%s\n" +
                                    "    header=%s\n" + "    reason=%s",
                            request.getUrl(), errorResponse.getStatusCode(), errorResponse.getResponseHeaders().toString(),
                            errorResponse.getReasonPhrase());
                }
                super.onReceivedHttpError(view, request, errorResponse);
            }


        });

        binding.webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

        });

        // Each download URL is passed to an external viewer; no file is saved here.
        binding.webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    if (loggingEnabled) Logger.debug(LOG_TAG, "onDownloadStart: no handler for " + url);
                }
            }
        });

        // The page reaches JsBridge as window.Android, and only its @JavascriptInterface methods
        // can be called from script.
        binding.webView.addJavascriptInterface(new JsBridge(getActivity()), "Android");


        binding.llBottom.setVisibility(View.GONE);
        binding.btnBack.setVisibility(View.INVISIBLE);
        binding.txtHeader.setText(getResources().getString(StringIds.support));

        return binding.getRoot();
    }

    /**
     * The page calls these methods on a WebView background thread, so each one posts its work to
     * the UI thread before touching resources or starting activities.
     */
    public class JsBridge {

        /**
         * The activity passed in at construction, used as the Intent source in signAlert.
         */
        public Context context;

        public JsBridge(Context context) {
            this.context = context;
        }

        /**
         * Warning-style alert with the page's message, under signRequestCode; its result only
         * closes the dialog and sets returningFromAlert.
         */
        @JavascriptInterface
        public void signAlert(String message) {
            runOnParentUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(context, MyAlertView.class);
                    intent.putExtra("title", getResources().getString(StringIds.alert_));
                    intent.putExtra("content", message);
                    intent.putExtra("ok", getResources().getString(StringIds.ok).toUpperCase());
                    intent.putExtra("cancel", getResources().getString(StringIds.cancel).toUpperCase());
                    intent.putExtra("style", "warning");
                    startActivityForResult(intent, signRequestCode);
                }
            });
        }

        /**
         * Default-style alert with the page's message, under saveRequestCode; OK on it makes
         * onActivityResult run formSave().
         */
        @JavascriptInterface
        public void showAlert(String message) {
            runOnParentUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(getActivity(), MyAlertView.class);
                    intent.putExtra("title", getResources().getString(StringIds.alert_));
                    intent.putExtra("content", message);
                    intent.putExtra("ok", getResources().getString(StringIds.ok).toUpperCase());
                    intent.putExtra("cancel", getResources().getString(StringIds.cancel).toUpperCase());
                    intent.putExtra("style", "default");
                    startActivityForResult(intent, saveRequestCode);
                }
            });
        }

        /**
         * The message is not used; the form is reset by reloading the start address.
         */
        @JavascriptInterface
        public void finishSubmit(String msg) {

            runOnParentUiThread(new Runnable() {
                @Override
                public void run() {
                    resetForm();
                }
            });

        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view tree once the view is gone, while the fragment object may live on.
        binding = null;
    }

    /**
     * Dismissing here keeps the dialog from staying attached to the activity's window after the
     * fragment goes away.
     */
    public void onDestroy() {
        if (progressDialog.isShowing())
            progressDialog.dismiss();

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The support page reloads from its start address every time the fragment resumes, except
        // on closing a MyAlertView, whose result onActivityResult has already handled.
        if (returningFromAlert) {
            returningFromAlert = false;
            return;
        }
        resetForm();
    }

    /**
     * Hides Back and the bottom bar, restores the support title and loads the start address,
     * replacing whatever page was shown.
     */
    public void resetForm() {

        binding.btnBack.setVisibility(View.INVISIBLE);
        binding.llBottom.setVisibility(View.GONE);
        binding.txtHeader.setText(getResources().getString(StringIds.support));

        binding.webView.loadUrl(url);
    }

    /**
     * Set by onActivityResult and cleared by the next onResume.
     */
    private boolean returningFromAlert = false;

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Android delivers the result before onResume, so the flag is already set when onResume
        // checks it.
        returningFromAlert = true;
        if (progressDialog.isShowing())
            progressDialog.dismiss();

        if (requestCode == saveRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // RESULT_OK from the save alert runs formSave() in the page; the sign alert's
                // result and any cancel do nothing further.
                binding.webView.loadUrl("javascript:formSave();");
            }
        }
    }

    /**
     * True when the WebView went back a page; false leaves the back press to the caller.
     */
    public boolean onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
            return true;
        }
        return false;
    }

    /**
     * Back and Cancel both just reload the start address.
     */
    public void actionBack() {

        resetForm();

    }

    public void actionCancel() {

        resetForm();

    }

    public void actionSave() {

        // Runs the loaded page's formClick() function.
        binding.webView.loadUrl("javascript:formClick();");

    }


}
