/*
 * Offers an app update as a dialog-style activity and reports the choice to whoever started it
 * through the activity result. onCreate reads the critical extra once, then picks the title and
 * body text from it and hides the cancel row when it is set. Every way out (Submit, Cancel, and
 * Back when not critical) ends in actionSubmit or actionCancel, which set the result before
 * finishing.
 */
package com.brivolin.androidParents.popup;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.resources.StringIds;
import app.ui.binding.UpdatePopupBinding;

/**
 * Tells the parent that a newer version of the app is out. With the "critical" extra set, Cancel is
 * hidden and Back does nothing, so the only way on is the update. Update returns RESULT_OK (the
 * caller opens the store page); Cancel returns RESULT_CANCELED.
 */
public class UpdateAppPopup extends Activity {

    /**
     * Holds the inflated layout; the view fields below are copies of its children, assigned in
     * onCreate, so they are null before it runs.
     */
    public UpdatePopupBinding binding;
    public LinearLayout popupContainer;
    public TextView popupTitle;
    public LinearLayout contentContainer;
    public LinearLayout bottomContainer;
    public RelativeLayout cancelContainer;
    public Button btnCancel;
    public RelativeLayout submitContainer;
    public Button btnSubmit;
    public TextView txtData;

    /**
     * False unless the starting intent carries "critical" as true; it decides the texts, whether
     * the cancel row shows, and whether Back closes the popup.
     */
    public boolean critical;

    /**
     * setResult comes before finish so the caller receives this result.
     */
    public void actionCancel() {
        setResult(RESULT_CANCELED);
        finish();
    }

    public void actionSubmit() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * super is not called, so on a critical update Back is swallowed entirely; otherwise Back
     * counts as Cancel.
     */
    @Override
    public void onBackPressed() {
        if (!critical) {
            actionCancel();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = UpdatePopupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        popupContainer = binding.popupContainer;
        popupTitle = binding.popupTitle;
        contentContainer = binding.contentContainer;
        bottomContainer = binding.bottomContainer;
        cancelContainer = binding.cancelContainer;
        btnCancel = binding.btnCancel;
        submitContainer = binding.submitContainer;
        btnSubmit = binding.btnSubmit;
        txtData = binding.txtData;

        critical = getIntent().getBooleanExtra("critical", false);

        popupTitle.setText(critical ? StringIds.strCriticalUpdateAvailable : StringIds.strUpdateAvailable);
        txtData.setText(critical ? StringIds.strCriticalUpdateTint : StringIds.strUpdateTint);
        btnSubmit.setText(StringIds.strUpdateNow);
        btnCancel.setText(StringIds.cancel);
        // GONE rather than INVISIBLE, so the hidden cancel row takes no layout space.
        cancelContainer.setVisibility(critical ? View.GONE : View.VISIBLE);
        // Touches outside do not close the dialog, so only the buttons and a non-critical Back can
        // end it.
        setFinishOnTouchOutside(false);

        btnCancel.setOnClickListener(view -> actionCancel());
        btnSubmit.setOnClickListener(view -> actionSubmit());
    }
}
