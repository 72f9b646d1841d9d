/*
 * Shows a modal popup activity built from intent extras: an optional title, a description, and up
 * to four optional data lines, each hidden when its extra is absent. onCreate inflates the layout,
 * sizes and styles each view through ViewLayoutUtils and FontHelper, fills in the texts, and wires
 * the two buttons. Each button ends the activity through cancel or confirm, which report
 * RESULT_CANCELED or RESULT_OK to the caller with an empty result intent. The cancel row is
 * hidden, so the user sees only the OK button.
 */
package com.brivolin.androidParents.popup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import app.common.FontHelper;
import app.common.ViewLayoutUtils;

import app.resources.StringIds;

import app.ui.binding.PopupAlertBinding;

public class AlertPopupView extends Activity{

    public PopupAlertBinding binding;

    /**
     * Reports cancellation and closes the popup; the result intent carries no extras, so the
     * caller receives only the result code.
     */
    public void cancel() {
        Intent result = new Intent();

        setResult(Activity.RESULT_CANCELED, result);
        finish();
    }


    /**
     * Reports success with an empty intent; nothing entered or shown in the popup is returned to
     * the caller.
     */
    public void confirm() {
        Intent result = new Intent();

        setResult(Activity.RESULT_OK, result);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = PopupAlertBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String title = getIntent().getStringExtra("title");
        String description = getIntent().getStringExtra("description");

        ViewLayoutUtils.setTopMargin(binding.popupTitle, 18);
        FontHelper.setRegularTextSize(binding.popupTitle, 16);
        // A missing title extra removes the title view entirely, since GONE also frees its space,
        // instead of showing a blank line.
        if (title != null) {
            binding.popupTitle.setText(title);
        } else {
            binding.popupTitle.setVisibility(View.GONE);
        }

        ViewLayoutUtils.setWidth(binding.popupContainer, 616);

        ViewLayoutUtils.setMargins(binding.contentContainer, 3);
        ViewLayoutUtils.setPadding(binding.txtHeader, 17, 20, 17, 20);
        FontHelper.setBoldTextSize(binding.txtHeader, 14);
        binding.txtHeader.setGravity(Gravity.CENTER_HORIZONTAL);
        // Set without a null check; a missing description leaves the header empty, because
        // TextView shows null as empty text.
        binding.txtHeader.setText(description);

        ViewLayoutUtils.setHeight(binding.bottomSeparator, 2);

        // The cancel row is sized and labelled below but stays GONE, so only the submit button
        // appears.
        binding.cancelContainer.setVisibility(View.GONE);
        ViewLayoutUtils.setSize(binding.cancelContainer, 168, 60);
        ViewLayoutUtils.setRightMargin(binding.cancelContainer, 32);
        FontHelper.setRegularTextSize(binding.btnCancel, 14);
        binding.btnCancel.setText(getString(StringIds.strCancel));

        ViewLayoutUtils.setSize(binding.submitContainer, 168, 60);
        FontHelper.setRegularTextSize(binding.btnSubmit, 14);
        binding.btnSubmit.setText(getString(StringIds.ok));

        ViewLayoutUtils.setPadding(binding.llOutput, 28, 22, 28, 28);

        FontHelper.setBoldTextSize(binding.txtData1, 14);
        FontHelper.setBoldTextSize(binding.txtData2, 16);
        FontHelper.setBoldTextSize(binding.txtData3, 14);
        FontHelper.setRegularTextSize(binding.txtData4, 14);

        String data1 = getIntent().getStringExtra("data1");
        String data2 = getIntent().getStringExtra("data2");
        String data3 = getIntent().getStringExtra("data3");
        String data4 = getIntent().getStringExtra("data4");

        // Each data line follows the same rule: a non-null extra is shown and a null one hides the
        // line, but an empty string still leaves the line visible and taking space.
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

        binding.btnCancel.setOnClickListener(view -> {
            cancel();
        });

        binding.btnSubmit.setOnClickListener(view -> {
            confirm();
        });
    }
}
