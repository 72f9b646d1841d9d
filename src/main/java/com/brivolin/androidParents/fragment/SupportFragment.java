/*
 * Shows the support site in a WebView and signs it in by posting a kAuth token. On each resume
 * that is not a return from an alert screen, requestKAuth joins the child ids with "~" on a
 * background thread, asks the API for a token, stores it in kAuth and calls reloadPage, which
 * POSTs it to supportUrl. The page drives the native controls through the JsBridge object named
 * "Android": it toggles the back button and Save/Cancel bar, opens MyAlertView screens whose
 * results return in onActivityResult, and asks for a new token after a submit. The shared
 * progressDialog is shown while pages load and while tokens are fetched.
 */
package com.brivolin.androidParents.fragment;

import android.annotation.SuppressLint;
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
import android.webkit.WebResourceRequest;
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

/**
 * Extends BaseFragment, from which the mAppGlobal, getAppToken and runOnParentUiThread used by the
 * token request and the callbacks come.
 */
public class SupportFragment extends BaseFragment {

    public static final String TAG = SupportFragment.class.getSimpleName();

    @BindView(R.id.txtHeader)
    public TextView txtHeader;
    @BindView(R.id.webView)
    public TouchWebView webView;
    @BindView(R.id.llBottom)
    public LinearLayout llBottom;
    @BindView(R.id.btnBack)
    public LinearLayout btnBack;

    /**
     * Created in onCreateView and shared by page loading, token requests and result handling; each
     * of these paths dismisses it when done, and onDestroy dismisses it if it is still showing.
     */
    public ProgressDialog progressDialog;

    /**
     * Set by onActivityResult, which Android calls before onResume when an activity started for a
     * result returns, so the following onResume can skip the token request and clear the flag.
     */
    private boolean returningFromResult;

    /**
     * kAuth starts empty, is written on the background thread in requestKAuth and read on the UI
     * thread in reloadPage; supportUrl is both the POST target and the scheme and host that
     * openUrl keeps inside the WebView.
     */
    public String kAuth = "", supportUrl = PaymentConfig.SUPPORT_URL;

    /**
     * Sizes and labels the header and the Save/Cancel bar; it must run after ButterKnife.bind
     * because it reads the bound txtHeader and llBottom.
     */
    public final void InitScreen(View source) {

        FontHelper.setTextSize(txtHeader, 16.0F);

        ViewLayoutUtils.setHeight(source.findViewById(R.id.rlHeader), 53);
        ViewLayoutUtils.setHeight(llBottom, 113);

        FontHelper.setViewTextSize(source.findViewById(R.id.txtSave), 14.0F);
        FontHelper.setViewTextSize(source.findViewById(R.id.txtCancel), 14.0F);

        ((TextView) source.findViewById(R.id.txtSave)).setText(getString(R.string.save));
        ((TextView) source.findViewById(R.id.txtCancel)).setText(getString(R.string.cancel));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {

        View source = inflater.inflate(R.layout.fragment_support, container, false);
        // Fills the @BindView fields and click handlers through SupportFragment_ViewBinding; every
        // later line that touches webView, btnBack or llBottom depends on this having run.
        ButterKnife.bind(this, source);
        // Created before the WebView callbacks are installed, because onPageStarted shows this
        // dialog.
        progressDialog = AppHelper.createProgressDialog(getActivity());
        InitScreen(source);

        // Starting state: the back button is INVISIBLE, which keeps its space, and the Save/Cancel
        // bar is GONE until the page calls loadSaveButton or onShowBottomControlBar.
        btnBack.setVisibility(View.INVISIBLE);
        llBottom.setVisibility(View.GONE);
        txtHeader.setText(getResources().getString(R.string.support));

        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // LOAD_NO_CACHE makes every load go to the network instead of reusing cached support
        // pages.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Hardware layer on KitKat and later, software layer on older releases.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        // JavaScript is needed both for the page's own calls into JsBridge and for actionSave and
        // onActivityResult, which run formClick() and formSave() through javascript: URLs.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, final String url) {

                // Closes the dialog opened by onPageStarted; the isShowing check covers a dialog
                // that an error or token callback already closed.
                runOnParentUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Logger.logf(getLogTag(), "onPageFinished > url:%s", url);
                        if (getProgressDialog(SupportFragment.this).isShowing()) {
                            getProgressDialog(SupportFragment.this).dismiss();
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
                        // Shown for every page start, including loads from reloadPage and the
                        // same-host loads made by openUrl.
                        getProgressDialog(SupportFragment.this).show();
                    }
                });
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Closes the dialog so that a failed load does not leave it on screen.
                runOnParentUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getProgressDialog(SupportFragment.this).isShowing()) {
                            getProgressDialog(SupportFragment.this).dismiss();
                        }
                    }
                });
            }

            // Newer platform levels call the WebResourceRequest overload and older ones the String
            // overload; both go through openUrl, so the rules are the same.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return openUrl(view, request.getUrl().toString());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return openUrl(view, url);
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });

        // Downloads are not saved by the WebView: an http or https download URL is handed to
        // whatever app handles ACTION_VIEW, and other schemes are dropped.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                        long contentLength) {
                Uri uri = Uri.parse(url);
                if (!isWebScheme(uri.getScheme())) return;
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(uri);
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        // The page reaches JsBridge as window.Android; the platform calls its methods off the UI
        // thread, which is why each one hands its work to runOnParentUiThread.
        webView.addJavascriptInterface(new JsBridge(getActivity()), "Android");

        llBottom.setVisibility(View.GONE);
        btnBack.setVisibility(View.INVISIBLE);
        txtHeader.setText(getResources().getString(R.string.support));

        return source;
    }

    // Pages of the support site stay in the WebView; other web links open in the browser.
    private boolean openUrl(WebView view, String url) {
        Uri uri = Uri.parse(url);
        Uri base = Uri.parse(supportUrl);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        // Only scheme and host are compared, case-insensitively; path, port and query are ignored.
        // For example, with an https support URL, an https link to the same host loads here, while
        // an http link to that host or a link to another host opens in the browser.
        if (scheme != null && scheme.equalsIgnoreCase(base.getScheme())
                && host != null && host.equalsIgnoreCase(base.getHost())) {
            view.loadUrl(url);
        } else if (isWebScheme(scheme)) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
        // Returning true means the WebView never follows a link by itself; same-host links are
        // loaded explicitly above, and links with schemes other than http or https, such as
        // mailto: or tel:, are ignored.
        return true;
    }

    /**
     * A URL with no scheme passes null here, and equalsIgnoreCase(null) returns false.
     */
    private static boolean isWebScheme(String scheme) {
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    /**
     * Back requests a new token, which reloads the support page from its start and resets the
     * header controls.
     */
    @OnClick
    public void actionBack() {
        requestKAuth();
    }

    /**
     * Save has no native action; it runs the page's formClick() function.
     */
    @OnClick
    public void actionSave() {
        webView.loadUrl("javascript:formClick();");
    }

    /**
     * Cancel behaves like Back: a new token and a reload of the page.
     */
    @OnClick
    public void actionCancel() {
        requestKAuth();
    }

    /**
     * Closes a still-visible dialog before the fragment goes away.
     */
    @Override
    public void onDestroy() {
        if (progressDialog.isShowing()) progressDialog.dismiss();
        super.onDestroy();
    }

    /**
     * Runs on every resume except the return from the MyAlertView screens started here.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The first resume after onCreateView takes the else branch, so that call is what loads
        // the page initially.
        if (returningFromResult) {
            returningFromResult = false;
        } else {
            requestKAuth();
        }
    }

    /**
     * Builds a form body kAuth=<token> and POSTs it to supportUrl, after resetting the back
     * button, bottom bar and header to the starting state.
     */
    public void reloadPage() {

        // Sent as is when kAuth is empty or encoding fails, so the field arrives with an empty
        // value.
        String postData = "kAuth=";
        if (!kAuth.equals("")) {
            try {
                Logger.log(TAG, "reloadPage: NonkAuth=[hidden]");
                // URL-encoding keeps the token intact in the form body; for example, a token "a
                // b+c" becomes kAuth=a+b%2Bc.
                postData = "kAuth=" + URLEncoder.encode(kAuth, "UTF-8");
                Logger.log(TAG, "reloadPage: EnckAuth=[hidden]");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        btnBack.setVisibility(View.INVISIBLE);
        llBottom.setVisibility(View.GONE);
        txtHeader.setText(getResources().getString(R.string.support));


        // The encoded body is plain ASCII, so the default charset used by getBytes does not change
        // it.
        webView.postUrl(supportUrl, postData.getBytes());
    }

    // Fetches a kAuth token for all child ids joined with "~", then posts it to the support page.
    @SuppressLint("StaticFieldLeak")
    public void requestKAuth() {
        // Shown on the UI thread before the task starts; each exit path of doInBackground
        // dismisses it.
        progressDialog.show();
        // Runs on the thread pool executor rather than the default serial one, so it does not wait
        // behind other AsyncTasks.
        new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... arg0) {
                try {
                    final List<ChildItem> childList = mAppGlobal.getChildList();
                    String cidList = "";
                    try {
                        // Example: children with cids A, B and C give "A~B~C". An exception while
                        // walking the list, such as a null list, is caught and the ids gathered so
                        // far are used.
                        for (int i = 0; i < childList.size(); i++) {
                            if (cidList.equals(""))
                                cidList = childList.get(i).getCid();
                            else
                                cidList = cidList + "~" + childList.get(i).getCid();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    // With no child ids nothing is requested: the dialog closes, no alert is shown
                    // and the current page stays as it is.
                    if (cidList.equals("")) {
                        runOnParentUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (getProgressDialog(SupportFragment.this).isShowing()) {
                                    getProgressDialog(SupportFragment.this).dismiss();
                                }
                            }
                        });
                        return null;
                    }

                    String pid = mAppGlobal.getLid();
                    // Blocking network call made on the background thread; if it throws, the outer
                    // catch shows the exception message in an alert.
                    final KAuthGetResponse response = AppHelper.getApi().kAuthClientIdLidCidGet(mAppGlobal.getClientId(),
                            pid, cidList, getAppToken());
                    // Status "1" is success; any other status shows the server's err_msg in an
                    // alert.
                    if (response.getStatus().equals("1")) {
                        // Written on the background thread; the runnable below then reads it
                        // through reloadPage.
                        kAuth = response.getkAuth();
                        runOnParentUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Errors from dismiss are swallowed so that reloadPage still runs.
                                try {
                                    getProgressDialog(SupportFragment.this).dismiss();
                                } catch (Exception ex) {
                                }
                                reloadPage();
                            }
                        });
                    } else {
                        runOnParentUiThread(new Runnable() {
                            @Override
                            public void run() {

                                try {
                                    getProgressDialog(SupportFragment.this).dismiss();
                                } catch (Exception ex) {
                                }
                                Intent intent = new Intent(getActivity(), MyAlertView.class);
                                intent.putExtra("title", getResources().getString(R.string.alert_));
                                intent.putExtra("content", response.getErr_msg());
                                intent.putExtra("ok", getResources().getString(R.string.ok).toUpperCase());
                                intent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
                                intent.putExtra("style", "alert");
                                // onActivityResult does nothing for request code 1001 except set
                                // returningFromResult, so the next resume does not request a token
                                // again and reopen this alert.
                                startActivityForResult(intent, 1001);
                            }
                        });

                    }

                } catch (final Exception ex) {

                    runOnParentUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                getProgressDialog(SupportFragment.this).dismiss();
                            } catch (Exception ex) {
                            }
                            Intent intent = new Intent(getActivity(), MyAlertView.class);
                            intent.putExtra("title", getResources().getString(R.string.alert_));
                            // The exception's message, which may be null, becomes the alert text.
                            intent.putExtra("content", ex.getMessage());
                            intent.putExtra("ok", getResources().getString(R.string.ok).toUpperCase());
                            intent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
                            intent.putExtra("style", "alert");
                            startActivityForResult(intent, 1001);
                        }
                    });
                }
                return null;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onActivityResult(int requestCode, final int resultCode, Intent intent) {
        // Every request code marks the coming onResume as a return from an alert; only the codes
        // below act on a positive answer.
        super.onActivityResult(requestCode, resultCode, intent);
        returningFromResult = true;

        if (progressDialog.isShowing()) progressDialog.dismiss();

        if (requestCode == 1002) {
            // -1 is Activity.RESULT_OK: confirming an alert from showAlert or showTimeOut runs the
            // page's formSave() function.
            if (resultCode == -1) {
                webView.loadUrl("javascript:formSave();");
            }
        } else if (requestCode == 1003) {
            // A positive result for 1003 requests a new token, which also reloads the page.
            if (resultCode == -1) {
                requestKAuth();
            }
        }
    }

    // Methods exposed to the support page's JavaScript as "Android".
    public class JsBridge {

        /**
         * Activity captured at construction; signAlert builds its Intent from it, while the other
         * alerts use getActivity().
         */
        public Context context;

        public JsBridge(Context context) {
            this.context = context;
        }

        /**
         * Status "0" shows only the back button, "1" shows the back button and the Save/Cancel
         * bar, and any other value restores the starting state; the header text is reset in every
         * case.
         */
        @JavascriptInterface
        public void loadSaveButton(final String status) {
            runOnParentUiThread(new Runnable() {
                @Override
                public void run() {
                    if (status.equals("0")) {
                        btnBack.setVisibility(View.VISIBLE);
                        llBottom.setVisibility(View.GONE);
                        txtHeader.setText(getResources().getString(R.string.support));
                    } else if (status.equals("1")) {
                        btnBack.setVisibility(View.VISIBLE);
                        llBottom.setVisibility(View.VISIBLE);
                        txtHeader.setText(getResources().getString(R.string.support));
                    } else {
                        btnBack.setVisibility(View.INVISIBLE);
                        llBottom.setVisibility(View.GONE);
                        txtHeader.setText(getResources().getString(R.string.support));
                    }
                }
            });
        }

        /**
         * Lets the page show the Save/Cancel bar without changing the back button.
         */
        @JavascriptInterface
        public void onShowBottomControlBar() {
            runOnParentUiThread(new Runnable() {
                @Override
                public void run() {
                    llBottom.setVisibility(View.VISIBLE);
                }
            });
        }

        /**
         * Lets the page hide the Save/Cancel bar without changing the back button.
         */
        @JavascriptInterface
        public void onHideBottomControlBar() {
            runOnParentUiThread(new Runnable() {
                @Override
                public void run() {
                    llBottom.setVisibility(View.GONE);
                }
            });
        }

        /**
         * Default-style alert under request code 1002, so pressing OK makes onActivityResult run
         * formSave() on the page.
         */
        @JavascriptInterface
        public void showAlert(final String message) {
            runOnParentUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(getActivity(), MyAlertView.class);
                    intent.putExtra("title", getResources().getString(R.string.alert_));
                    intent.putExtra("content", message);
                    intent.putExtra("ok", getResources().getString(R.string.ok).toUpperCase());
                    intent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
                    intent.putExtra("style", "default");
                    startActivityForResult(intent, 1002);
                }
            });
        }

        /**
         * Same flow as showAlert but with the OK button labelled retry; confirming still runs
         * formSave().
         */
        @JavascriptInterface
        public void showTimeOut(final String message) {
            runOnParentUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(getActivity(), MyAlertView.class);
                    intent.putExtra("title", getResources().getString(R.string.alert_));
                    intent.putExtra("content", message);
                    intent.putExtra("ok", getResources().getString(R.string.retry).toUpperCase());
                    intent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
                    intent.putExtra("style", "default");
                    startActivityForResult(intent, 1002);
                }
            });
        }

        /**
         * Warning-style alert under 1001, whose result only closes the dialog and keeps the
         * current page.
         */
        @JavascriptInterface
        public void signAlert(final String message) {
            runOnParentUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(context, MyAlertView.class);
                    intent.putExtra("title", getResources().getString(R.string.alert_));
                    intent.putExtra("content", message);
                    intent.putExtra("ok", getResources().getString(R.string.ok).toUpperCase());
                    intent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
                    intent.putExtra("style", "warning");
                    startActivityForResult(intent, 1001);
                }
            });
        }

        /**
         * The argument is ignored; after a submit the token is fetched again and the page is
         * reloaded.
         */
        @JavascriptInterface
        public void finishSubmit(final String test) {

            runOnParentUiThread(new Runnable() {
                @Override
                public void run() {
                    requestKAuth();
                }
            });
        }
    }

    public static String getLogTag() {
        return TAG;
    }

    /**
     * Returns the dialog of the given fragment; the callbacks above pass SupportFragment.this.
     */
    public static ProgressDialog getProgressDialog(SupportFragment obj) {
        return obj.progressDialog;
    }

    /**
     * Assigns kAuth on the given fragment and returns the value just assigned.
     */
    public static String setKAuth(SupportFragment obj, String val) {
        return obj.kAuth = val;
    }
}
