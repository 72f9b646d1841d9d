package com.brivolin.androidParents.popup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.resources.StringIds;
import app.ui.binding.PopupNoticeBinding;

/**
 * The one-time notice about the payment service. Its text is shown as a page; a link tapped in it
 * (http(s) or mailto) closes the notice with RESULT_OK and the link as EXTRA_ACTION_URI, for the
 * caller to open. OK closes it with RESULT_OK and no link, Close with RESULT_CANCELED.
 */
public class KinderPayNoticePopup extends Activity {

    public static final String EXTRA_ACTION_URI = "extra_action_uri";

    public PopupNoticeBinding binding;

    public void actionCancel() {
        setResult(RESULT_CANCELED);
        finish();
    }

    public void actionSubmit() {
        setResult(RESULT_OK);
        finish();
    }

    public void openLink(String uri) {
        Intent result = new Intent();
        result.putExtra(EXTRA_ACTION_URI, uri);
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = PopupNoticeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.txtHeader.setText(StringIds.title_kinderpay_notice);
        binding.txtData.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                openLink(request.getUrl().toString());
                return true;
            }
        });
        binding.txtData.loadDataWithBaseURL(null, "<p>" + getString(StringIds.description_kinderpay_notice) + "</p>",
                "text/html", "utf-8", null);

        binding.btnSubmit.setText(StringIds.ok);
        binding.btnCancel.setText(StringIds.close);
        setFinishOnTouchOutside(false);

        binding.btnCancel.setOnClickListener(view -> actionCancel());
        binding.btnSubmit.setOnClickListener(view -> actionSubmit());
    }
}
