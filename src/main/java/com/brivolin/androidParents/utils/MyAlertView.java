/*
 * Shows a dialog-style activity whose header, body and button labels come from intent extras, with
 * a style extra choosing how it looks. createIntent fills these extras for the common case, taking
 * both labels from string resources in upper case and choosing the alert style. onCreate styles
 * the views and then branches on style: warning and alert show only OK, while any other value also
 * shows Cancel. OK reports RESULT_OK and Cancel reports RESULT_CANCELED, both with empty result
 * intents.
 */
package com.brivolin.androidParents.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.common.FontHelper;
import app.common.ViewLayoutUtils;

import app.resources.ColorResIds;
import app.resources.StringIds;

import app.ui.binding.AlertActivityBinding;

public class MyAlertView extends Activity {

    public AlertActivityBinding binding;

    /**
     * Example: an ok string of "Ok" becomes the extra "OK". The cancel label is stored as well,
     * but the alert style set here hides that button.
     */
    public static Intent createIntent(Context context, String title, String content) {
        Intent intent = new Intent(context, MyAlertView.class);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        intent.putExtra("ok", context.getResources().getString(StringIds.ok).toUpperCase());
        intent.putExtra("cancel", context.getResources().getString(StringIds.cancel).toUpperCase());
        intent.putExtra("style", "alert");

        return intent;
    }

    public void cancel() {
        Intent result = new Intent();

        setResult(Activity.RESULT_CANCELED, result);
        finish();
    }


    public void confirm() {
        Intent result = new Intent();

        setResult(Activity.RESULT_OK, result);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = AlertActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String title = getIntent().getStringExtra("title");
        String content = getIntent().getStringExtra("content");
        String ok = getIntent().getStringExtra("ok");
        String cancel = getIntent().getStringExtra("cancel");
        String style = getIntent().getStringExtra("style");

        FontHelper.setBoldTextSize(binding.txtHeader, 16.5f);
        ViewLayoutUtils.setSize(binding.txtHeader, 648, 75);

        FontHelper.setRegularTextSize(binding.txtContent, 16);

        FontHelper.setBoldTextSize(binding.btnOK, 14);
        ViewLayoutUtils.setWidth(binding.btnOK, 145);
        ViewLayoutUtils.setHeight(binding.btnOK, 56);

        // The comparisons are null-safe, so a missing style falls through to the last branch: both
        // buttons are shown and OK gets a right margin of 36.
        if (style != null && style.equals("warning")) {
            binding.txtHeader.setBackgroundResource(ColorResIds.colorRed);
            ViewLayoutUtils.setEndMargin(binding.btnOK, 0);
            binding.btnCancel.setVisibility(View.GONE);
        } else if (style != null && style.equals("alert")) {
            binding.txtHeader.setBackgroundResource(ColorResIds.colorBlue);

            ViewLayoutUtils.setEndMargin(binding.btnOK, 0);
            // Only the alert style recolors the OK button; warning changes only the header to red
            // and leaves the button as the layout defines it.
            binding.btnOK.setBackgroundColor(getResources().getColor(ColorResIds.colorBlue));
            binding.btnCancel.setVisibility(View.GONE);
        } else {
            binding.txtHeader.setBackgroundResource(ColorResIds.colorBlue);
            ViewLayoutUtils.setRightMargin(binding.btnOK, 36);
            binding.btnCancel.setVisibility(View.VISIBLE);
        }

        FontHelper.setBoldTextSize(binding.btnCancel, 14);
        ViewLayoutUtils.setWidth(binding.btnCancel, 145);
        ViewLayoutUtils.setHeight(binding.btnCancel, 56);

        // A missing extra reaches setText as null, which TextView shows as empty text.
        binding.txtHeader.setText(title);
        binding.txtContent.setText(content);
        binding.btnOK.setText(ok);
        binding.btnCancel.setText(cancel);

        binding.btnOK.setOnClickListener(view -> confirm());

        binding.btnCancel.setOnClickListener(view -> cancel());
    }
}
