/*
 * Hosts a web link flow in a WebView and passes its outcome back to the calling activity. onCreate
 * collects the link parameters in a map, turns them into a query-string URL with buildLinkUrl,
 * enables JavaScript and DOM storage, and loads the page. The page reports progress by navigating
 * to plaidlink: URLs. The WebViewClient reads each such URL's host as an action and its query
 * through parseQueryParams, then ends the activity through returnResult. Every result uses
 * RESULT_OK, so the caller tells success from exit or error only by the token and error extras.
 */
package com.brivolin.androidParents.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.common.Logger;
import app.common.PaymentConfig;

import app.resources.StringIds;

import app.ui.binding.WebViewBinding;

import java.util.HashMap;
import java.util.Set;

public class PlaidWebView extends androidx.appcompat.app.AppCompatActivity {

    public static final String TAG = PlaidWebView.class.getSimpleName();

    public WebViewBinding binding;

    /**
     * Used for success, exit and error alike. Failures pass empty strings, and the error extra is
     * null except for a reported error, when it holds the parsed query map.
     */
    public final void returnResult(String token, String accountId, HashMap  err) {
        Intent result = new Intent();

        result.putExtra("token", token);
        result.putExtra("account_id", accountId);
        result.putExtra("error", err);

        setResult(Activity.RESULT_OK, result);
        finish();
    }

    /**
     * Every map value must be a String, or the cast throws ClassCastException. Example: a map
     * holding baseUrl B and key K gives B?isWebview=true&isMobile=true&key=K. The order of the
     * other keys follows HashMap iteration and is not fixed.
     */
    public Uri buildLinkUrl(HashMap map) {
        String baseUrl = (String) map.get("baseUrl");
        Uri.Builder uri = Uri.parse(baseUrl).buildUpon()
                .appendQueryParameter("isWebview", "true")
                .appendQueryParameter("isMobile", "true");

        Set<String> keys = map.keySet();
        for(String key : keys) {
            if(key.equals("baseUrl")) {
                continue;
            }
            uri.appendQueryParameter(key, (String) map.get(key));
        }

        return uri.build();
    }

    /**
     * Keeps one value per name; for a repeated parameter, getQueryParameter returns the first
     * occurrence.
     */
    public HashMap parseQueryParams(Uri uri) {
        HashMap map = new HashMap();

        Set<String> paramNames = uri.getQueryParameterNames();
        for(String name : paramNames) {
            map.put(name, uri.getQueryParameter(name));
        }

        return map;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = WebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        HashMap params = new HashMap();
        params.put("key", PaymentConfig.plaidKey);
        params.put("product", "auth");
        params.put("apiVersion", "v2");
        // When debugging is enabled the env parameter is sandbox; otherwise it is production.
        if (AppHelper.isDebugEnabled()) {
            params.put("env", "sandbox");
        } else {
            params.put("env", "production");
        }
        params.put("clientName", getResources().getString(StringIds.app_name));
        params.put("selectAccount", "true");
        params.put("webhook", "http://requestb.in");
        // baseUrl is not sent as a query parameter; buildLinkUrl uses it as the base of the URL
        // and skips it in its loop.
        params.put("baseUrl", "https://cdn.plaid.com/link/v2/stable/link.html");

        Uri linkUrl = buildLinkUrl(params);
        WebSettings webSettings = binding.webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // With caching off, the page is fetched again on each launch.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.webview.loadUrl(linkUrl.toString());

        binding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                String scheme = uri.getScheme();

                // Detect when URL scheme is plaidlink and parse actions
                if(scheme.equals("plaidlink")) {
                    String action = uri.getHost();
                    HashMap data = parseQueryParams(uri);

                    // connected needs both public_token and account_id. If either is missing,
                    // calling toString on the null cast throws, and the catch reports empty
                    // strings instead.
                    if(action.equals("connected")) {
                        Logger.log(TAG, "Public token received");

                        try {
                            String token = ((String)data.get("public_token")).toString();
                            String accountId = ((String) data.get("account_id")).toString();
                            returnResult(token, accountId, null);
                        } catch (Exception e) {
                            returnResult("", "", null);
                        }
                    }
                    else if(action.equals("exit")) {
                        returnResult("", "", null);
                    }
                    else if(action.equals("event")) {
                        // An event counts as an error only when error_code is present and
                        // non-empty; the whole query map is then returned as the error. finish
                        // does not stop this method, so the event name is still logged.
                        if (!"".equals(data.get("error_code")) && data.get("error_code") != null) {
                            returnResult("", "", data);
                        }
                        Logger.log(TAG, "Event name: " + (String) data.get("event_name"));
                    }
                    else {
                        Logger.log(PlaidWebView.TAG, "Link action detected: " + action);
                    }

                    // Returning true keeps the WebView from trying to load the custom-scheme URL
                    // itself.
                    return true;
                }
                // Web links are opened outside the WebView
                else if(scheme.equals("https") || scheme.equals("http")) {
                    // Ordinary web links go to whichever app handles ACTION_VIEW, and the link
                    // page stays loaded in the WebView.
                    view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                else {
                    // Any other scheme is left to the WebView's default loading.
                    return false;
                }
            }
        });
    }
}
