/*
 * Hosts a web-based supply form in a WebView and keeps the native header, back button and bottom
 * Save/Cancel bar in step with the page. Each time the fragment resumes, requestKAuth fetches a
 * token on a background thread for all of the user's children, and reloadPage posts that token to
 * supplyUrl. The one exception is returning from one of its own alerts. The page drives the native
 * controls through the JsBridge object exposed to scripts as "Android". In the other direction,
 * native Save calls the page's formClick(), and OK on a 1002 alert calls formSave(). pageLoaded is
 * shared between the WebViewClient callbacks and the bridge, so header state sent by the page is
 * not overwritten when loading finishes.
 */
package com.brivolin.androidParents.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivolin.androidParents.R;
import com.brivolin.androidParents.utils.MyAlertView;
import com.brivolin.androidParents.utils.TouchWebView;
import com.brivolin.droidsdk.model.ChildItem;
import com.brivolin.droidsdk.model.KAuthGetResponse;

import com.brivolin.androidParents.utils.AppHelper;
import app.common.FontHelper;
import app.common.ViewLayoutUtils;
import app.common.Logger;
import app.common.PaymentConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class SupplyFragment extends BaseFragment {
    public static final String TAG = SupplyFragment.class.getSimpleName();
    @BindView(R.id.webView)
    public TouchWebView webView;

    @BindView(R.id.txtHeader)
    public TextView txtHeader;

    @BindView(R.id.llBottom)
    public LinearLayout llBottom;

    @BindView(R.id.btnBack)
    public LinearLayout btnBack;

    /**
     * One dialog serves every load path: a page start or requestKAuth shows it, and page finish,
     * load errors, each token outcome, activity results and onDestroy dismiss it.
     */
    public ProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_supply, container, false);
        ButterKnife.bind(this, rootView);

        progressDialog = AppHelper.createProgressDialog(getActivity());
        // InitScreen reads the bound views, so it must run after ButterKnife.bind.
        InitScreen(rootView);

        btnBack.setVisibility(View.INVISIBLE);
        llBottom.setVisibility(View.GONE);
        txtHeader.setText(getResources().getString(R.string.supply));

        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // With LOAD_NO_CACHE every load, including each token post, goes to the network rather
        // than the cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // JavaScript is needed both for the bridge calls and for the formClick()/formSave() calls
        // injected through loadUrl.
        webView.getSettings().setJavaScriptEnabled(true);

        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, final String url) {

                // View and dialog work from these callbacks goes through runOnParentUiThread.
                runOnParentUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Logger.debug(TAG, "onPageFinished > url:%s", url);

                        if (progressDialog.isShowing())
                            progressDialog.dismiss();

                        // pageLoaded is still false only if loadSaveButton did not run during this
                        // load; then the URL decides. An exact, case-insensitive match with
                        // supplyUrl hides back and the bar, and any other URL (for example
                        // supplyUrl plus "?step=2") shows back and leaves the bar as it was.
                        if(!pageLoaded) {
                            pageLoaded = true;

                            if(url.equalsIgnoreCase(supplyUrl)) {
                                btnBack.setVisibility(View.INVISIBLE);
                                txtHeader.setText(getResources().getString(R.string.supply));
                                llBottom.setVisibility(View.GONE);
                            } else {
                                btnBack.setVisibility(View.VISIBLE);
                                txtHeader.setText(getResources().getString(R.string.supply));
                            }
                        }
                    }
                });

                super.onPageFinished(view, url);
            }


            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                runOnParentUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing the flag at each start lets the next onPageFinished or
                        // loadSaveButton set the header for the new page.
                        pageLoaded = false;
                        progressDialog.show();
                    }
                });

                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                runOnParentUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only the dialog is cleared here; header and bar keep their state.
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();
                    }
                });

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links with the supply site's scheme, host and port load in this WebView; any
                // other link goes to an outside app through ACTION_VIEW. If no app can open it,
                // the click is dropped after logging. Returning true in both cases stops the
                // WebView from loading the URL a second time on its own.
                if (isSupplyOrigin(url)) {
                    view.loadUrl(url);
                } else {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    try {
                        startActivity(i);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }
        });


        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });

        // Downloads are not fetched by the WebView; the URL is handed to whatever app answers
        // ACTION_VIEW, and is dropped if none does.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        // Page scripts reach the bridge as window.Android, for example
        // Android.loadSaveButton('1').
        webView.addJavascriptInterface(new JsBridge(getActivity()), "Android");


        llBottom.setVisibility(View.GONE);
        btnBack.setVisibility(View.INVISIBLE);
        txtHeader.setText(getResources().getString(R.string.supply));


        return rootView;
    }



    @Override
    public void onDestroy() {
        // Dismissing here keeps the dialog's window from outliving the fragment.
        if (progressDialog.isShowing())
            progressDialog.dismiss();

        super.onDestroy();
    }


    /**
     * Set by every activity result and cleared by the next onResume.
     */
    private boolean returningFromAlert = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Set for any request code and result, Cancel included, so the resume after an alert never
        // reloads the page.
        returningFromAlert = true;

        if (progressDialog.isShowing())
            progressDialog.dismiss();

        // 1002 comes from showAlert and showTimeOut, where OK runs the page's formSave(); 1003
        // with OK fetches a new token. Any other code gets only the dismissal above, including
        // 1001 from signAlert and the token-error alerts.
        switch (requestCode) {
            case 1002: {
                switch (resultCode) {
                    case Activity.RESULT_OK: {
                        webView.loadUrl("javascript:" + "formSave();");
                    }
                    break;
                }
                break;
            }

            case 1003: {
                switch (resultCode) {
                    case Activity.RESULT_OK: {
                        requestKAuth();
                    }
                    break;
                }
                break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Every return to the foreground fetches a fresh token and reloads the page, except
        // closing a MyAlertView, whose result onActivityResult has already handled.
        if (returningFromAlert) {
            returningFromAlert = false;
            return;
        }
        requestKAuth();
    }

    public class JsBridge {
        public Context context;
        public JsBridge(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void finishSubmit(String message) {
            runOnParentUiThread(new Runnable() {
                @Override
                public void run() {
                    requestKAuth();
                }
            });

        }

        @JavascriptInterface
        public void onHideBottomControlBar() {
            runOnParentUiThread(new Runnable() {
                @Override
                public void run() {
                    llBottom.setVisibility(View.GONE);
                }
            });
        }
        @JavascriptInterface
        public void onShowBottomControlBar() {
            runOnParentUiThread(new Runnable() {
                @Override
                public void run() {
                    llBottom.setVisibility(View.VISIBLE);
                }
            });
        }

        @JavascriptInterface
        public void showAlert(final String message) {
            runOnParentUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent alertIntent = new Intent(
                            getActivity(),
                            MyAlertView.class);
                    alertIntent.putExtra("title",
                            getResources().getString(R.string.alert_));
                    alertIntent.putExtra("content", message);
                    alertIntent
                            .putExtra("ok", getResources().getString(R.string.ok).toUpperCase());
                    alertIntent.putExtra("cancel",
                            getResources().getString(R.string.cancel).toUpperCase());
                    alertIntent.putExtra("style", "default");

                    startActivityForResult(alertIntent, 1002);
                }
            });

        }

        @JavascriptInterface
        public void showTimeOut(final String message) {
            runOnParentUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent alertIntent = new Intent(
                            getActivity(),
                            MyAlertView.class);
                    alertIntent.putExtra("title",
                            getResources().getString(R.string.alert_));
                    alertIntent.putExtra("content", message);
                    alertIntent
                            .putExtra("ok",
                                    getResources().getString(R.string.retry).toUpperCase());
                    alertIntent.putExtra("cancel",
                            getResources().getString(R.string.cancel).toUpperCase());
                    alertIntent.putExtra("style", "default");

                    startActivityForResult(alertIntent, 1002);
                }
            });
        }

        @JavascriptInterface
        public void signAlert(final String message) {
            runOnParentUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent alertIntent = new Intent(
                            context,
                            MyAlertView.class);
                    alertIntent.putExtra("title",
                            getResources().getString(R.string.alert_));
                    alertIntent.putExtra("content", message);
                    alertIntent
                            .putExtra("ok", getResources().getString(R.string.ok).toUpperCase());
                    alertIntent.putExtra("cancel",
                            getResources().getString(R.string.cancel).toUpperCase());
                    alertIntent.putExtra("style", "warning");

                    startActivityForResult(alertIntent, 1001);
                }
            });


        }

        @JavascriptInterface
        public void loadSaveButton(final String value) {
            Logger.info(TAG, "loadSaveButton: %s", value);

            pageLoaded = true;
            runOnParentUiThread(new Runnable() {
                @Override
                public void run() {
                    if (value.equals("0")) {
                        btnBack.setVisibility(View.VISIBLE);
                        llBottom.setVisibility(View.GONE);
                        txtHeader.setText(getResources().getString(R.string.supply));
                    } else if (value.equals("1")) {
                        btnBack.setVisibility(View.VISIBLE);
                        llBottom.setVisibility(View.VISIBLE);
                        txtHeader.setText(getResources().getString(R.string.supply));

                    } else {
                        btnBack.setVisibility(View.INVISIBLE);
                        llBottom.setVisibility(View.GONE);
                        txtHeader.setText(getResources().getString(R.string.supply));

                    }
                }
            });

        }
    }

    @SuppressLint("StaticFieldLeak")
    public void requestKAuth() {
        // The dialog is shown before the task starts, and each exit from the task dismisses it;
        // the dismiss calls swallow any exception.
        progressDialog.show();

        // On THREAD_POOL_EXECUTOR, overlapping calls (for example onResume and finishSubmit) can
        // run in parallel, and whichever succeeds last sets kAuth.
        new AsyncTask<Void, Void, Void>() {

            @Override
            public Void doInBackground(Void... voids) {
                try {
                    List<ChildItem> children = mAppGlobal.getChildren();
                    String ids = "";

                    // Child ids are joined with '~'
                    try {
                        // Child cids "12", "34" and "56" give "12~34~56". An exception partway
                        // keeps the ids joined so far.
                        for (int i = 0; i < children.size(); i++) {
                            if (ids.equals("")) ids = children.get(i).getCid();
                            else ids += "~" + children.get(i).getCid();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // With no ids there is no token request and no reload; the WebView keeps its
                    // current page.
                    if(ids.equals("")) {
                        runOnParentUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {progressDialog.dismiss();} catch (Exception e) {}
                            }
                        });
                        return null;
                    }

                    String lid = mAppGlobal.getLid();
                    // A blocking call on the worker thread; any exception from it jumps to the
                    // catch below.
                    final KAuthGetResponse ret = AppHelper.getApi().kAuthClientIdLidCidGet(mAppGlobal.getClientId(), lid, ids, getAppToken());

                    // Only status "1" counts as success. Any other status shows err_msg in an
                    // alert sent with request 1001.
                    if (ret.getStatus().equals("1")) {
                        kAuth = ret.getkAuth();
                        runOnParentUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {progressDialog.dismiss();} catch (Exception e) {}
                                reloadPage();

                            }
                        });
                    }
                    else {
                        runOnParentUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {progressDialog.dismiss();} catch (Exception e) {}

                                Intent loginIntent = new Intent(
                                        getActivity(),
                                        MyAlertView.class);
                                loginIntent.putExtra("title",
                                        getResources().getString(R.string.alert_));
                                loginIntent.putExtra("content", ret.getErr_msg());
                                loginIntent
                                        .putExtra("ok",
                                                getResources().getString(R.string.ok).toUpperCase());
                                loginIntent.putExtra("cancel",
                                        getResources().getString(R.string.cancel).toUpperCase());
                                loginIntent.putExtra("style", "alert");

                                startActivityForResult(loginIntent, 1001);
                            }
                        });
                    }
                } catch (final Exception error) {
                    // Network or parsing failures show the exception's message in the same kind of
                    // alert.
                    runOnParentUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {progressDialog.dismiss();} catch (Exception e) {}

                            Intent loginIntent = new Intent(
                                    getActivity(),
                                    MyAlertView.class);
                            loginIntent.putExtra("title",
                                    getResources().getString(R.string.alert_));
                            loginIntent.putExtra("content", error.getMessage());
                            loginIntent
                                    .putExtra("ok",
                                            getResources().getString(R.string.ok).toUpperCase());
                            loginIntent.putExtra("cancel",
                                    getResources().getString(R.string.cancel).toUpperCase());
                            loginIntent.putExtra("style", "alert");

                            startActivityForResult(loginIntent, 1001);

                        }
                    });
                }

                return null;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    /**
     * True once this load's header state is set, by onPageFinished or loadSaveButton;
     * onPageStarted resets it.
     */
    public boolean pageLoaded = false;
    /**
     * Token from the last successful requestKAuth; empty until then.
     */
    public String kAuth = "";
    public String supplyUrl = PaymentConfig.SUPPLY_URL;

    /**
     * postUrl expects a form-urlencoded body, so the token is URL-encoded: "a b+c" becomes
     * "kAuth=a+b%2Bc". An empty token sends just "kAuth=". UTF-8 is always available in Java, so
     * the catch only satisfies the checked exception. After encoding the body is ASCII, so
     * getBytes' default charset does not change it.
     */
    public void reloadPage(){

        String local_kAuth;
        if(kAuth.equals("")) {
            local_kAuth = "kAuth=";
        } else {
            try {
                Logger.verbose(TAG, "reloadPage: NonkAuth");
                local_kAuth = "kAuth=" + URLEncoder.encode(kAuth, "UTF-8");
                Logger.verbose(TAG, "reloadPage: Enc");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                local_kAuth = "kAuth=";
            }
        }

        // Resets the controls to the start-page state before the post; the page or onPageFinished
        // adjusts them afterwards.
        btnBack.setVisibility(View.INVISIBLE);
        llBottom.setVisibility(View.GONE);
        txtHeader.setText(getResources().getString(R.string.supply));
        webView.postUrl(supplyUrl, local_kAuth.getBytes());

    }
    private boolean isSupplyOrigin(String url) {
        if (url == null) return false;
        Uri target = Uri.parse(url);
        Uri base = Uri.parse(supplyUrl);
        return base.getScheme() != null && base.getScheme().equalsIgnoreCase(target.getScheme())
                && base.getHost() != null && base.getHost().equalsIgnoreCase(target.getHost())
                && base.getPort() == target.getPort();
    }

    /**
     * Applies sizes from FontHelper and ViewLayoutUtils to the header, title and bottom bar, and
     * labels the Save and Cancel texts.
     */
    public final void InitScreen(View rootView) {
        // title area
        {
            FontHelper.setTitleTextSize(txtHeader, 16);
            ViewLayoutUtils.setHeight(rootView.findViewById(R.id.rlHeader), 53);

        }

        ViewLayoutUtils.setHeight(llBottom, 113);
        FontHelper.setTextSize(rootView.findViewById(R.id.txtSave), 14);
        FontHelper.setTextSize(rootView.findViewById(R.id.txtCancel), 14);

        ((TextView)rootView.findViewById(R.id.txtSave)).setText(getString(R.string.save));
        ((TextView)rootView.findViewById(R.id.txtCancel)).setText(getString(R.string.cancel));
    }


    /**
     * Back does not step through WebView history: it fetches a new token and posts the start page,
     * like Cancel.
     */
    @OnClick(R.id.btnBack) public void actionBack() {
        requestKAuth();
    }
    /**
     * Save runs the page's own formClick() script.
     */
    @OnClick(R.id.rlSave) public void actionSave() {
        webView.loadUrl("javascript:" + "formClick();");
    }
    @OnClick(R.id.rlCancel) public void actionCancel() {
        requestKAuth();
    }

}
