/*
 * Shows a single-field input dialog activity whose title and button labels come from the caller's
 * intent extras. Confirm returns the field's text under the key phone with RESULT_OK, and cancel
 * returns RESULT_CANCELED with no extras. No helper here fills those extras, so callers must
 * supply title, ok and cancel themselves, or those texts appear empty.
 */
package com.brivolin.androidParents.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.common.FontHelper;
import app.common.ViewLayoutUtils;

import app.resources.StringIds;

import app.ui.binding.InputBinding;

public class MyInputView extends Activity {

    public InputBinding binding;

    public void cancel() {
        Intent result = new Intent();

        setResult(Activity.RESULT_CANCELED, result);
        finish();
    }


    public void confirm() {
        Intent result = new Intent();
        // The text is returned exactly as typed, without trimming or any format check; an
        // untouched field gives an empty string.
        result.putExtra("phone", binding.txtContent.getText().toString());

        setResult(Activity.RESULT_OK, result);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = InputBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String title = getIntent().getStringExtra("title");
        String ok = getIntent().getStringExtra("ok");
        String cancel = getIntent().getStringExtra("cancel");

        binding.txtHeader.setText(title);
        FontHelper.setBoldTextSize(binding.txtHeader, 16.5f);
        ViewLayoutUtils.setSize(binding.txtHeader, 648, 75);

        // The hint comes from a string resource rather than an extra, so callers cannot change it.
        binding.txtContent.setHint(StringIds.input_here);
        ViewLayoutUtils.setHeight(binding.txtContent, 75);
        FontHelper.setRegularTextSize(binding.txtContent, 16);

        FontHelper.setBoldTextSize(binding.btnOK, 14);
        ViewLayoutUtils.setWidth(binding.btnOK, 145);
        ViewLayoutUtils.setHeight(binding.btnOK, 56);
        ViewLayoutUtils.setRightMargin(binding.btnOK, 36);

        FontHelper.setBoldTextSize(binding.btnCancel, 14);
        ViewLayoutUtils.setWidth(binding.btnCancel, 145);
        ViewLayoutUtils.setHeight(binding.btnCancel, 56);

        binding.btnOK.setText(ok);
        binding.btnCancel.setText(cancel);

        binding.btnOK.setOnClickListener(view -> {
            confirm();
        });

        binding.btnCancel.setOnClickListener(view -> {
            cancel();
        });
    }
}
