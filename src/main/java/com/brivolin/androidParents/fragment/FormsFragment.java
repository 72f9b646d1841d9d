/*
 * Shows a parent forms page in a WebView and lets the page drive the native screen around it.
 * reloadWebPage POSTs the client, location and, if one is selected, child identifiers with OkHttp,
 * then loads the returned HTML into the WebView with URL as its base. Page script calls the bridge
 * registered as "Android" to switch the header, back button and Save/Cancel bar, to open
 * MyAlertView dialogs and to ask for a reload after submitting. Dialog outcomes come back through
 * onActivityResult, which runs formSave() in the page or reloads. Window insets saved in
 * bottomInset decide the WebView's bottom margin together with the bar's visibility.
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
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.common.FontHelper;
import app.common.Logger;
import app.common.ViewLayoutUtils;
import app.resources.StringIds;
import app.ui.binding.FormsBinding;

import com.brivolin.androidParents.utils.AppHelper;
import com.brivolin.androidParents.utils.AppSettings;
import com.brivolin.androidParents.utils.KTCommon;
import com.brivolin.androidParents.utils.MyAlertView;
import com.brivolin.androidParents.utils.Region;
import com.brivolin.droidsdk.model.ChildItem;

import androidx.core.graphics.Insets;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.ViewCompat;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;

public class FormsFragment extends BaseFragment2 {
    private static final String TAG = "FormsFragment";
    FormsBinding binding;
    private ProgressDialog progress;
    /**
     * Request codes that tell the MyAlertView dialogs apart in onActivityResult. ALERT_RESULT has
     * no branch there, so closing the warning dialog only dismisses the loading dialog.
     */
    private final int ALERT_RESULT = 1001;
    private final int CONFIRM_RESULT = 1002;
    private final int TIMEOUT_RESULT = 1003;
    private final int CANCEL_POPUP_RESULT = 1004;
    /**
     * Cleared in every onPageStarted. It is set either by the page calling loadSaveButton or by
     * the first onPageFinished, so onPageFinished applies its default header and back-button state
     * only when the page has not already reported a status.
     */
    private boolean didLoadFinishChecked = false;
    /**
     * Chosen once, when the fragment is constructed, from the region at that moment: NA uses the
     * short parent_hub path and every other region uses the longer one. It is the POST target, the
     * base URL for the loaded HTML, and the URL that onPageFinished compares against.
     */
    private final String URL = AppSettings.getInstance().getRegion() == Region.NA ? KTCommon.Companion.getApiBaseUrl() + "/parent_hub/forms/childForms.php"
            : KTCommon.Companion.getApiBaseUrl() + "/api.childcare.example/parent_hub/forms/childForms.php";
    /**
     * Bottom system-bar inset from the WebView's inset listener. It stays 0 until insets are first
     * dispatched.
     */
    private int bottomInset = 0;

    public FormsFragment(){
    }

    /**
     * Sets fonts and sizes and wires the three buttons. Save asks the page to run formClick().
     * Cancel opens a confirmation dialog. Back reloads the list without a loading dialog.
     */
    private void InitScreen(){
        FontHelper.setRegularText(binding.txtHeader, 16);
        ViewLayoutUtils.setHeight(binding.rlHeader, 53);
        ViewLayoutUtils.setHeight(binding.buttonContainer,113);
        FontHelper.setCondensedText(binding.txtSave, 14);
        FontHelper.setCondensedText(binding.txtCancel, 14);
        binding.txtSave.setText(getString(StringIds.save));
        binding.txtCancel.setText(getString(StringIds.cancel));
        binding.rlSave.setOnClickListener(v -> {
            actionSave();
        });
        binding.rlCancel.setOnClickListener(v -> {
            actionCancel();
        });
        binding.btnBack.setOnClickListener(v -> {
            actionBack();
        });
    }

    // JSInterface do not run in the main thread.
    public class JavaScriptInterface {
        /**
         * The activity passed when the bridge is registered. Only signAlert uses it, as the Intent
         * context.
         */
        Context mContext;
        public JavaScriptInterface(Context context) {
            mContext = context;
        }

        @JavascriptInterface
        public void onShowBottomControlBar(){
            Logger.event(TAG, "onShowBottomControlBar");
            // View changes are posted to the UI thread because bridge calls arrive on a WebView
            // background thread.
            runOnParentUiThread(() -> updateBottomBarVisibility(View.VISIBLE));
        }

        @JavascriptInterface
        public void onHideBottomControlBar(){
            Logger.event(TAG, "onHideBottomControlBar");
            runOnParentUiThread(() -> updateBottomBarVisibility(View.GONE));
        }

        @JavascriptInterface
        public void loadSaveButton(String status){
            Logger.info(TAG, "loadSaveButton: %s", status);
            // Set here, off the UI thread, so a later onPageFinished keeps the state chosen below
            // instead of applying its defaults.
            didLoadFinishChecked = true;
            runOnParentUiThread(() -> {
                // Maps the page status to the native controls. "0" gives the edit header with no
                // bar, "1" gives the edit header with the Save/Cancel bar, and "3" gives the forms
                // header with the back button shown. Any other value hides the back button and
                // shows the plain forms header.
                switch (status) {
                    case "0":
                        binding.btnBack.setVisibility(View.VISIBLE);
                        updateBottomBarVisibility(View.GONE);
                        binding.txtHeader.setText(getResources().getString(StringIds.edit_forms));
                        break;
                    case "1":
                        binding.btnBack.setVisibility(View.VISIBLE);
                        updateBottomBarVisibility(View.VISIBLE);
                        binding.txtHeader.setText(getResources().getString(StringIds.edit_forms));
                        break;
                    case "3":
                        binding.btnBack.setVisibility(View.VISIBLE);
                        updateBottomBarVisibility(View.GONE);
                        binding.txtHeader.setText(getResources().getString(StringIds.forms));
                        break;
                    default:
                        binding.btnBack.setVisibility(View.INVISIBLE);
                        updateBottomBarVisibility(View.GONE);
                        binding.txtHeader.setText(getResources().getString(StringIds.forms));
                        break;
                }
            });
        }

        @JavascriptInterface
        public void showTimeOut(String m) {
            Logger.info(TAG, "showTimeOut: %s", m);
            runOnParentUiThread(() -> {
                Intent i = new Intent(getActivity(), MyAlertView.class);
                i.putExtra("title", getResources().getString(StringIds.alert_));
                i.putExtra("content", m);
                // The OK button is labelled Retry. Pressing it returns RESULT_OK under
                // TIMEOUT_RESULT, which reloads the page with the loading dialog.
                i.putExtra("ok", getResources().getString(StringIds.retry).toUpperCase());
                i.putExtra("cancel", getResources().getString(StringIds.cancel).toUpperCase());
                i.putExtra("style", "default");
                startActivityForResult(i, TIMEOUT_RESULT);
            });
        }

        @JavascriptInterface
        public void showAlert(String m){
            Logger.info(TAG, "showAlert: %s", m);
            runOnParentUiThread(() -> {
                Intent i = new Intent(getActivity(), MyAlertView.class);
                i.putExtra("title", getResources().getString(StringIds.alert_));
                i.putExtra("content", m);
                i.putExtra("ok", getResources().getString(StringIds.ok).toUpperCase());
                i.putExtra("cancel", getResources().getString(StringIds.cancel).toUpperCase());
                i.putExtra("style", "default");
                // Under CONFIRM_RESULT, OK makes onActivityResult run the page's formSave(). This
                // is how a save confirmed by the user reaches the page.
                startActivityForResult(i, CONFIRM_RESULT);
            });
        }

        @JavascriptInterface
        public void signAlert(String m){
            Logger.info(TAG, "signAlert: %s", m);
            runOnParentUiThread(() -> {
                Intent i = new Intent(mContext, MyAlertView.class);
                i.putExtra("title", getResources().getString(StringIds.alert_));
                i.putExtra("content", m);
                i.putExtra("ok", getResources().getString(StringIds.ok).toUpperCase());
                i.putExtra("cancel", getResources().getString(StringIds.cancel).toUpperCase());
                // Uses the warning style and ALERT_RESULT, whose result only dismisses the loading
                // dialog.
                i.putExtra("style", "warning");
                startActivityForResult(i, ALERT_RESULT);
            });
        }

        @JavascriptInterface
        public void finishSubmit(String m){
            Logger.info(TAG, "finishSubmit: %s", m);
            // The message is only logged. Submitting always ends with a fresh load of the forms
            // list, shown with the loading dialog.
            runOnParentUiThread(() -> reloadWebPage(true));
        }

    }

    public class WebViewResizer {
        private WebViewResizer(){}

        @JavascriptInterface
        public void processHeight(String height) {
            Logger.info(TAG, "processHeight: %s", height);
            // The height string is parsed as a whole number in dp and converted to pixels before
            // the WebView is resized. A non-integer string such as "12.5" or "" makes
            // Integer.valueOf throw NumberFormatException.
            int h = (int) AppHelper.dpToPx(getActivity(), Integer.valueOf(height).intValue());
            runOnParentUiThread(() -> {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.webView.getLayoutParams();
                layoutParams.height = h;
                binding.webView.setLayoutParams(layoutParams);
            });
        }

    }

    /**
     * The null check in isShowingLoading makes this callable before onCreateView has created the
     * dialog.
     */
    private void dismissLoadingIfShowing(){
        if (isShowingLoading()) {
            progress.dismiss();
        }
    }

    private boolean isShowingLoading(){
        return progress != null && progress.isShowing();
    }

    private void reloadWebPage(boolean show_loading){
        // The native controls are reset to the list state at once. The page that loads afterwards
        // may change them again through loadSaveButton.
        runOnParentUiThread(() -> {
            if (show_loading) {
                progress.show();
            }
            binding.btnBack.setVisibility(View.INVISIBLE);
            updateBottomBarVisibility(View.GONE);
            binding.txtHeader.setText(getResources().getString(StringIds.forms));
        });

        String pin = mAppGlobal.getClientId();
        String lid = mAppGlobal.getLid();
        ChildItem child = mAppGlobal.getSelectedChild();
        String params;
        // With no selected child the CID pair is left out. For example, client "P7" and location
        // "L2" give "client_ID=P7&LID=L2", while child "C9" gives "client_ID=P7&CID=C9&LID=L2".
        if (child == null) {
            params = String.format("client_ID=%s&LID=%s", pin, lid);
        } else {
            String cid = child.getCid();
            params = String.format("client_ID=%s&CID=%s&LID=%s", pin, cid, lid);
        }
        byte[] postDataBytes = params.getBytes(StandardCharsets.UTF_8);
        // The body goes out form-encoded, with the app token as Authorization and the WebView's
        // own user agent, so the server sees the same client that renders the page.
        Request request = new Request.Builder()
                .url(URL)
                .addHeader("content-type", "application/json; charset=utf-8")
                .addHeader("Origin", "null")
                .addHeader("Cache-Control", "no-cache")
                .addHeader("Upgrade-Insecure-Requests", "1")
                .addHeader("Authorization", getAppToken())
                .addHeader("User-Agent", binding.webView.getSettings().getUserAgentString())
                .addHeader("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,*/*;q=0.8")
                .addHeader("Accept-Language", String.format("%s,%s;q=0.9", Locale.getDefault().toLanguageTag(), Locale.getDefault().getLanguage()))
                .addHeader("X-Requested-With", "com.childcare.androidParents")
                .post(RequestBody.create(MediaType.get("application/x-www-form-urlencoded"), postDataBytes))
                .build();

        // A new client is built for every reload, and the call runs asynchronously on OkHttp's
        // threads.
        OkHttpClient client = new OkHttpClient();

        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logger.error(TAG, "Post Request Error: ", e);
                // On a network failure only the loading dialog is closed, and the WebView keeps
                // whatever it showed before.
                runOnParentUiThread(() -> dismissLoadingIfShowing());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the OkHttp thread. Whatever the status code, the response is
                // loaded as the page.
                final String body = response.body().string();
                if (binding != null) {
                    binding.webView.post(() -> {
                        // Checked again inside the posted task because onDestroy may null binding
                        // between the post and its run.
                        if (binding == null) return;
                        // The WebView cache is cleared before the new HTML is loaded, so resources
                        // from an earlier load are not reused.
                        binding.webView.clearCache(true);
                        // Using URL as the base URL makes relative links and scripts in the
                        // returned HTML resolve against the forms endpoint.
                        binding.webView.loadDataWithBaseURL(FormsFragment.this.URL, body, "text/html", "utf-8", null);
                    });
                }
            }
        });
    }

    private void updateBottomBarVisibility(int visibility) {
        // Posted to the UI thread, so callers on any thread can use this method.
        runOnParentUiThread(() -> {
            binding.llBottom.setVisibility(visibility);
            RelativeLayout.LayoutParams parameters = (RelativeLayout.LayoutParams) binding.webView.getLayoutParams();
            // The margin is 0 while the bar is shown and the system-bar inset while it is hidden.
            // For example, with bottomInset 48 a GONE bar gives a 48 px margin.
            parameters.bottomMargin = binding.llBottom.getVisibility() == View.VISIBLE ? 0 : bottomInset;
            binding.webView.setLayoutParams(parameters);
        });
    }

    public void actionBack(){
        // Reloads the list without the loading dialog. Any unsaved page state is dropped.
        reloadWebPage(false);
    }

    public void actionCancel(){
        Intent i = new Intent(getActivity(), MyAlertView.class);
        i.putExtra("title", getResources().getString(StringIds.alert_));
        i.putExtra("content", getResources().getString(StringIds.form_cancel_popup_desc));
        i.putExtra("ok", getResources().getString(StringIds.ok).toUpperCase());
        i.putExtra("cancel", getResources().getString(StringIds.cancel).toUpperCase());
        i.putExtra("style", "default");
        // Under CANCEL_POPUP_RESULT, OK reloads the list without the loading dialog, which throws
        // away edits in the form.
        startActivityForResult(i, CANCEL_POPUP_RESULT);
    }

    public void actionSave(){
        // The page's own formClick() decides what happens next, usually by calling back through
        // the bridge, for example with showAlert.
        binding.webView.loadUrl("javascript:formClick();");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The loading dialog is closed for every dialog result, including dismissals and request
        // codes not handled below.
        dismissLoadingIfShowing();
        if (requestCode == CONFIRM_RESULT) {
            if (resultCode == Activity.RESULT_OK) {
                binding.webView.loadUrl("javascript:formSave();");
            }
        } else if (requestCode == TIMEOUT_RESULT) {
            if (resultCode == Activity.RESULT_OK) {
                reloadWebPage(true);
            }
        } else if (requestCode == CANCEL_POPUP_RESULT) {
            if (resultCode == Activity.RESULT_OK) {
                reloadWebPage(false);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FormsBinding.inflate(inflater, container, false);
        // The progress dialog is created once per view and shared by reloads, page starts and page
        // finishes.
        progress = AppHelper.showProgressDialog(getActivity());

        InitScreen();
        binding.btnBack.setVisibility(View.INVISIBLE);
        binding.llBottom.setVisibility(View.GONE);
        binding.txtHeader.setText(getResources().getString(StringIds.forms));
        binding.webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Caching is turned off, and JavaScript is enabled because the page controls the screen
        // only through the bridge.
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setNestedScrollingEnabled(false);

        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false in both overloads keeps every link navigation inside this
                // WebView.
                return false;
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Loading ends, the page scrolls back to the top, and the header defaults are
                // applied only if loadSaveButton has not already run.
                runOnParentUiThread(() -> {
                    Logger.debug(TAG, "onPageFinished > url:%s", url);
                    dismissLoadingIfShowing();
                    if (binding != null) {
                        binding.webView.scrollTo(0, 0);
                        if (!didLoadFinishChecked) {
                            didLoadFinishChecked = true;
                            // A URL equal to URL, ignoring case, is treated as the forms list,
                            // which hides the back button and the bar. Any other URL shows the
                            // back button and leaves the bar as it is.
                            if (url.equalsIgnoreCase(URL)) {
                                binding.btnBack.setVisibility(View.INVISIBLE);
                                binding.txtHeader.setText(getResources().getString(StringIds.forms));
                                updateBottomBarVisibility(View.GONE);
                            } else {
                                binding.btnBack.setVisibility(View.VISIBLE);
                                binding.txtHeader.setText(getResources().getString(StringIds.forms));
                            }
                        }
                    }
                });
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                runOnParentUiThread(() -> {
                    // Each new page load resets the status flag and shows the loading dialog until
                    // onPageFinished or an error closes it.
                    didLoadFinishChecked = false;
                    progress.show();
                });
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Main-frame load errors only close the loading dialog. Nothing is shown to the
                // user.
                runOnParentUiThread(() -> dismissLoadingIfShowing());
            }
        });

        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });

        // Downloads are handed to another app by URL. When no app can view it, nothing opens.
        binding.webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            try {
                startActivity(i);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        });

        // Page script reaches the JavaScriptInterface methods as Android.loadSaveButton(...),
        // Android.showAlert(...) and so on.
        binding.webView.addJavascriptInterface(new JavaScriptInterface(getActivity()), "Android");

        // The initial state repeats the one set after InitScreen: no bar, hidden back button and
        // the forms header.
        binding.llBottom.setVisibility(View.GONE);
        binding.btnBack.setVisibility(View.INVISIBLE);
        binding.txtHeader.setText(getResources().getString(StringIds.forms));

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Dismissed before binding is cleared. A null binding makes later response callbacks and
        // posted loads return without doing anything.
        dismissLoadingIfShowing();
        super.onDestroy();
        binding = null;
    }

    @Override
    public void onResume() {
        // Set before super.onResume(), so the flag is already true when the base class handles the
        // resume.
        needRefresh = true;
        super.onResume();
        Logger.trace(TAG, "onResume");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The WebView stores the bottom inset for updateBottomBarVisibility and applies the
        // matching margin. It consumes the insets so its children get none.
        ViewCompat.setOnApplyWindowInsetsListener(binding.webView, (v, wInsets) -> {
            bottomInset = wInsets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom;
            RelativeLayout.LayoutParams parameters = (RelativeLayout.LayoutParams) v.getLayoutParams();
            parameters.bottomMargin = binding.llBottom.getVisibility() == View.VISIBLE ? 0 : bottomInset;
            v.setLayoutParams(parameters);
            return WindowInsetsCompat.CONSUMED;
        });
        // The bar pads its bottom by the system-bar inset and passes the insets on. This is why
        // the WebView needs no margin while the bar is visible.
        ViewCompat.setOnApplyWindowInsetsListener(binding.llBottom, (v, wInsets) -> {
            Insets insets = wInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(0, 0, 0, insets.bottom);
            return wInsets;
        });
        // The button row pads only left and right, keeping the buttons clear of side system bars
        // such as landscape navigation.
        ViewCompat.setOnApplyWindowInsetsListener(binding.buttonContainer, (v, wInsets) -> {
            Insets insets = wInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(insets.left, 0, insets.right, 0);
            return WindowInsetsCompat.CONSUMED;
        });
    }

    @Override
    public void refreshFragment(boolean isVisible) {
        // Clears the pending-refresh flag and reloads, showing the loading dialog only when the
        // fragment is visible.
        needRefresh = false;
        reloadWebPage(isVisible);
    }
}
