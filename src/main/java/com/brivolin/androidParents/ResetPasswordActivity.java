/*
 * Shows a confirmation screen whose OK button just closes it; onCreate inflates the binding, and
 * then setupViews sizes the header, applies bold fonts and wires the button.
 */
package com.brivolin.androidParents;

import android.os.Bundle;
import android.view.View;

import app.common.FontHelper;
import app.common.ViewLayoutUtils;
import app.resources.BaseCompatActivity;
import app.resources.ViewIds;
import app.ui.binding.ResetPasswordBinding;

@Deprecated
public class ResetPasswordActivity
        extends BaseCompatActivity {
    public ResetPasswordBinding binding;

    private void setupViews() {
        // The header views are looked up by ID on the content view, so this must run after
        // setContentView in onCreate.
        ViewLayoutUtils.setViewHeight(findViewById(ViewIds.rlOkHeader), 200);

        FontHelper.setBoldText(binding.btnOK, 16);
        FontHelper.setBoldText(findViewById(ViewIds.txtOkHeader), 12);

        // OK behaves like a back action here: it finishes the activity.
        binding.btnOK.setOnClickListener(this::onBackClicked);
    }

    private void onBackClicked(View v) {
        closeActivity();
    }

    public void closeActivity() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ResetPasswordBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        setupViews();
    }

}
