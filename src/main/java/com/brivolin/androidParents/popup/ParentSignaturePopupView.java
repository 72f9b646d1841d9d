/*
 * Shows a popup activity that always collects a signature, together with a title, a description
 * and up to four data lines, all set from intent extras in onCreate. Submit calls confirm, which
 * reads the signature view and returns its value under the key signature with RESULT_OK. Cancel
 * returns RESULT_CANCELED with an empty intent. The title is set without a null check, so a
 * missing title leaves an empty title line in place instead of hiding it.
 */
package com.brivolin.androidParents.popup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewOutlineProvider;

import app.common.FontHelper;
import app.common.ViewLayoutUtils;

import app.resources.StringIds;

import app.ui.binding.SignaturePopupBinding;

public class ParentSignaturePopupView extends Activity {

    public SignaturePopupBinding binding;

    public void cancel() {
        Intent result = new Intent();

        setResult(Activity.RESULT_CANCELED, result);
        finish();
    }


    /**
     * Always adds the signature extra, so a caller that gets RESULT_OK can expect the key; its
     * value comes directly from the signature view at submit time.
     */
    public void confirm() {
        Intent result = new Intent();
        String signaturePath = binding.parentSignature.getSignature();
        result.putExtra("signature", signaturePath);

        setResult(Activity.RESULT_OK, result);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = SignaturePopupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String title = getIntent().getStringExtra("title");
        String description = getIntent().getStringExtra("description");

        ViewLayoutUtils.setTopMargin(binding.popupTitle, 18);
        FontHelper.setRegularTextSize(binding.popupTitle, 16);
        binding.popupTitle.setText(title);

        ViewLayoutUtils.setWidth(binding.popupContainer, 616);

        ViewLayoutUtils.setMargins(binding.contentContainer, 3);
        ViewLayoutUtils.setPadding(binding.txtHeader, 17, 20, 17, 20);
        FontHelper.setRegularTextSize(binding.txtHeader, 14);
        binding.txtHeader.setText(description);

        ViewLayoutUtils.setHeight(binding.bottomSeparator, 2);

        ViewLayoutUtils.setSize(binding.cancelContainer, 168, 60);
        FontHelper.setRegularTextSize(binding.btnCancel, 14);
        binding.btnCancel.setText(getString(StringIds.strCancel));

        ViewLayoutUtils.setSize(binding.submitContainer, 168, 60);
        // Here the 32 margin goes on the left side of the submit row rather than on the right side
        // of the cancel row.
        ViewLayoutUtils.setLeftMargin(binding.submitContainer, 32);
        FontHelper.setRegularTextSize(binding.btnSubmit, 14);
        binding.btnSubmit.setText(getString(StringIds.submit));

        ViewLayoutUtils.setPadding(binding.llOutput, 20, 20, 20, 20);
        // round corner for signature container
        binding.rlParentSignatureContainer.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        // Clips the signature pad to the rounded outline of the container's background, which the
        // outline provider just above supplies; the container is then given a fixed height of 248.
        binding.rlParentSignatureContainer.setClipToOutline(true);
        ViewLayoutUtils.setHeight(binding.rlParentSignatureContainer, 248);

        FontHelper.setBoldTextSize(binding.txtData1, 14);
        FontHelper.setBoldTextSize(binding.txtData2, 14);
        FontHelper.setBoldTextSize(binding.txtData3, 14);
        FontHelper.setBoldTextSize(binding.txtData4, 14);

        String data1 = getIntent().getStringExtra("data1");
        String data2 = getIntent().getStringExtra("data2");
        String data3 = getIntent().getStringExtra("data3");
        String data4 = getIntent().getStringExtra("data4");

        // Non-null extras are shown and null ones hide their line; an empty string still keeps the
        // line visible.
        if (data1 != null) {
            binding.txtData1.setText(data1);
            binding.txtData1.setVisibility(View.VISIBLE);
        } else {
            binding.txtData1.setVisibility(View.GONE);
        }

        if (data2 != null) {
            binding.txtData2.setText(data2);
            binding.txtData2.setVisibility(View.VISIBLE);
        } else {
            binding.txtData2.setVisibility(View.GONE);
        }

        if (data3 != null) {
            binding.txtData3.setText(data3);
            binding.txtData3.setVisibility(View.VISIBLE);
        } else {
            binding.txtData3.setVisibility(View.GONE);
        }

        if (data4 != null) {
            binding.txtData4.setText(data4);
            binding.txtData4.setVisibility(View.VISIBLE);
        } else {
            binding.txtData4.setVisibility(View.GONE);
        }

        // Each listener ends the activity after setting its own result code.
        binding.btnCancel.setOnClickListener(view -> {
            cancel();
        });

        binding.btnSubmit.setOnClickListener(view -> {
            confirm();
        });
    }
}
