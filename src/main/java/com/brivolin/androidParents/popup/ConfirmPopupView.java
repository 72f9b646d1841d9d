/*
 * Shows a confirmation popup activity that lays out a title, description and up to four data lines
 * from intent extras, and can add a second section with its own header, four more data lines and a
 * signature pad. The signature section appears only when the caller sets enable_sign and also
 * supplies a non-empty sign_desc. onCreate stores that decision in signatureEnabled, and confirm
 * reads it again later. Confirm returns RESULT_OK and, when signing is on, the signature view's
 * value under the key signature; cancel returns RESULT_CANCELED with no extras.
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

import app.ui.binding.PopupConfirmBinding;

public class ConfirmPopupView extends Activity {

    public PopupConfirmBinding binding;
    /**
     * Starts false and is settled in onCreate before any click listener exists; confirm relies on
     * it to decide whether the signature view is read.
     */
    public boolean signatureEnabled = false;

    public void cancel() {
        Intent result = new Intent();

        setResult(Activity.RESULT_CANCELED, result);
        finish();
    }

    /**
     * With signing off, the OK result carries no extras, so callers must not assume the signature
     * key is present.
     */
    public void confirm() {
        Intent result = new Intent();
        if (signatureEnabled) {
            // Read at confirm time, so it reflects whatever is in the signature view at the moment
            // of the click, and is passed on unchanged.
            String signaturePath = binding.parentSignature.getSignature();
            result.putExtra("signature", signaturePath);
        }
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = PopupConfirmBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String title = getIntent().getStringExtra("title");
        String description = getIntent().getStringExtra("description");
        signatureEnabled = getIntent().getBooleanExtra("enable_sign", false);
        // The empty default keeps signDesc non-null when signing is off; its text is used only if
        // signing stays on.
        String signDesc = "";
        if (signatureEnabled) {
            signDesc = getIntent().getStringExtra("sign_desc");
            // Example: enable_sign true with sign_desc null or empty turns signing back off, so
            // the section is hidden and confirm adds no signature; with enable_sign false,
            // sign_desc is never read.
            signatureEnabled = signDesc != null && !signDesc.isEmpty();
        }

        ViewLayoutUtils.setTopMargin(binding.popupTitle, 18);
        FontHelper.setRegularTextSize(binding.popupTitle, 16);
        // A missing title hides the title view instead of showing an empty line.
        if (title != null) {
            binding.popupTitle.setText(title);
        } else {
            binding.popupTitle.setVisibility(View.GONE);
        }

        ViewLayoutUtils.setWidth(binding.popupContainer, 616);

        ViewLayoutUtils.setMargins(binding.contentContainer, 3);
        ViewLayoutUtils.setPadding(binding.txtHeader, 17, 20, 17, 20);
        FontHelper.setRegularTextSize(binding.txtHeader, 14);
        binding.txtHeader.setText(description);

        ViewLayoutUtils.setHeight(binding.bottomSeparator, 2);

        ViewLayoutUtils.setSize(binding.cancelContainer, 168, 60);
        ViewLayoutUtils.setRightMargin(binding.cancelContainer, 32);
        FontHelper.setRegularTextSize(binding.btnCancel, 14);
        binding.btnCancel.setText(getString(StringIds.strCancel));

        ViewLayoutUtils.setSize(binding.submitContainer, 168, 60);
        FontHelper.setRegularTextSize(binding.btnSubmit, 14);
        binding.btnSubmit.setText(getString(StringIds.ok));

        ViewLayoutUtils.setPadding(binding.llSection1Output, 17, 20, 17, 20);

        FontHelper.setBoldTextSize(binding.txtData1, 14);
        FontHelper.setBoldTextSize(binding.txtData2, 16);
        FontHelper.setBoldTextSize(binding.txtData3, 14);
        FontHelper.setBoldTextSize(binding.txtData4, 14);

        String data1 = getIntent().getStringExtra("data1");
        String data2 = getIntent().getStringExtra("data2");
        String data3 = getIntent().getStringExtra("data3");
        String data4 = getIntent().getStringExtra("data4");

        // Same rule for all four lines: non-null shows the text, null hides the line, and an empty
        // string keeps it visible.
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

        // show signature
        if (!signatureEnabled) {
            // GONE removes the whole second section, signature pad included, so it takes no space
            // in the popup.
            binding.llSection2.setVisibility(View.GONE);
        } else {

            ViewLayoutUtils.setHeight(binding.section2Separator, 2);
            ViewLayoutUtils.setPadding(binding.txtSignHeader, 17, 20, 17, 20);
            FontHelper.setRegularTextSize(binding.txtSignHeader, 14);
            binding.txtSignHeader.setText(signDesc);

            ViewLayoutUtils.setHeight(binding.bottomSignSeparator, 2);

            ViewLayoutUtils.setPadding(binding.llSection2Output, 20, 20, 20, 20);

            // round corner for signature container
            binding.rlParentSignatureContainer.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
            // Together with the outline provider set just above, this clips the signature pad's
            // drawing to the container's rounded background shape; an outline without clipping
            // would not trim the children.
            binding.rlParentSignatureContainer.setClipToOutline(true);
            ViewLayoutUtils.setHeight(binding.rlParentSignatureContainer, 248);

            FontHelper.setBoldTextSize(binding.txtSignData1, 14);
            FontHelper.setBoldTextSize(binding.txtSignData2, 14);
            FontHelper.setBoldTextSize(binding.txtSignData3, 14);
            FontHelper.setBoldTextSize(binding.txtSignData4, 14);

            // The signature section uses its own s_data1 to s_data4 keys, separate from data1 to
            // data4, and reads them only when signing is on.
            String sign_data1 = getIntent().getStringExtra("s_data1");
            String sign_data2 = getIntent().getStringExtra("s_data2");
            String sign_data3 = getIntent().getStringExtra("s_data3");
            String sign_data4 = getIntent().getStringExtra("s_data4");

            if (sign_data1 != null) {
                binding.txtSignData1.setText(sign_data1);
                binding.txtSignData1.setVisibility(View.VISIBLE);
            } else {
                binding.txtSignData1.setVisibility(View.GONE);
            }

            if (sign_data2 != null) {
                binding.txtSignData2.setText(sign_data2);
                binding.txtSignData2.setVisibility(View.VISIBLE);
            } else {
                binding.txtSignData2.setVisibility(View.GONE);
            }

            if (sign_data3 != null) {
                binding.txtSignData3.setText(sign_data3);
                binding.txtSignData3.setVisibility(View.VISIBLE);
            } else {
                binding.txtSignData3.setVisibility(View.GONE);
            }

            if (sign_data4 != null) {
                binding.txtSignData4.setText(sign_data4);
                binding.txtSignData4.setVisibility(View.VISIBLE);
            } else {
                binding.txtSignData4.setVisibility(View.GONE);
            }
        }

        // Listeners are attached last, once signatureEnabled and all views are settled, so confirm
        // always sees the final state.
        binding.btnCancel.setOnClickListener(view -> cancel());

        binding.btnSubmit.setOnClickListener(view -> confirm());
    }
}
