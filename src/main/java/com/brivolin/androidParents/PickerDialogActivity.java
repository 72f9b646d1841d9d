/*
 * Dialog-style activity that lists strings passed in the launching intent and returns the chosen
 * position or positions as its result. An "index" extra gives single-select mode, where tapping a
 * row at once returns that position under EXTRA_PICKER_CODE. An "indexes" extra gives multi-select
 * mode, where taps toggle rows and OK returns them all under EXTRA_PICKER_CODES. The adapter's
 * selectedPositions list is the selection state that both paths read and change.
 */
package com.brivolin.androidParents;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import adapters.PickerDialogAdapter;

import app.ui.binding.ActivityDialogBinding;

import com.brivolin.androidParents.utils.KTCommon;

import app.common.FontHelper;
import app.common.ViewLayoutUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.resources.StringIds;

public class PickerDialogActivity extends Activity {

    public static String EXTRA_PICKER_CODE = "pickercode";
    public static String EXTRA_PICKER_CODES = "pickercodes";
    /**
     * Other names the screens use for EXTRA_PICKER_CODE: the same extra.
     */
    public static String EXTRA_INDEX = EXTRA_PICKER_CODE;
    public static String EXTRA_SELECTED_INDEX = EXTRA_PICKER_CODE;
    public static String RESULT_INDEX = EXTRA_PICKER_CODE;
    public String[] contents;
    public PickerDialogAdapter adapter;
    /**
     * Becomes true only in onCreate, and only when the intent carries an "indexes" extra.
     */
    public boolean multiSelect = false;
    public ActivityDialogBinding binding;

    public void onCancel() {
        Intent intent = new Intent();
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    public void confirmSelection() {
        // back to caller
        Intent intent = new Intent();
        if (multiSelect) {
            intent.putExtra(EXTRA_PICKER_CODES, adapter.selectedPositions);
        } else {
            // With nothing selected the result is still RESULT_OK, but it carries no position
            // extra.
            if (!adapter.selectedPositions.isEmpty()) {
                intent.putExtra(EXTRA_PICKER_CODE, (Serializable) adapter.selectedPositions.get(0));
            }
        }
        setResult(RESULT_OK, intent);
        finish();
    }


    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (multiSelect) {
            if (adapter.selectedPositions.contains(position)) {
                // Boxing makes remove delete the value rather than the element at that index. With
                // selection [5, 2], tapping row 2 leaves [5], whereas remove(int 2) would index
                // past the end.
                adapter.selectedPositions.remove(Integer.valueOf(position));
            } else {
                adapter.selectedPositions.add(position);
            }
            adapter.notifyDataSetChanged();
        } else {
            // Single mode keeps exactly one entry and closes straight away, so tapping row 3
            // returns 3.
            adapter.selectedPositions.clear();
            adapter.selectedPositions.add(position);
            confirmSelection();
        }
    }

    public final void onOkClicked(View v) {
        confirmSelection();
    }

    public final void onCancelClicked(View v) {
        onCancel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        binding = ActivityDialogBinding.inflate(getLayoutInflater());
        View rootView = binding.getRoot();

        setContentView(rootView);

        contents = getIntent().getStringArrayExtra("contents");

        String inputTitle = getIntent().getStringExtra("title");
        String plainTitle = KTCommon.Companion.stripHtml(inputTitle);

        binding.txtHeader.setText(plainTitle);

        ArrayList<Integer> selectedPositions = new ArrayList<>();
        // If both extras are present, "index" is checked first and the dialog stays single-select.
        if (getIntent().hasExtra("index")) {
            int index = getIntent().getIntExtra("index", -1);
            selectedPositions.add(index);
        } else if (getIntent().hasExtra("indexes")) {
            multiSelect = true;
            int[] indexes = getIntent().getIntArrayExtra("indexes");
            // A null array still leaves multi-select on, with nothing preselected.
            if (indexes != null) {
                for (int index : indexes) {
                    selectedPositions.add(index);
                }
            }
        }

        boolean plain = getIntent().getBooleanExtra("plain", false);

        // The OK/Cancel bar is only needed in multi-select, because single-select finishes on the
        // first tap.
        binding.llBottom.setVisibility(multiSelect ? View.VISIBLE : View.GONE);
        binding.btnOK.setText(getString(StringIds.ok).toUpperCase());
        FontHelper.setBoldText(binding.btnOK, 14);
        ViewLayoutUtils.setWidth(binding.btnOK, 145);
        ViewLayoutUtils.setHeight(binding.btnOK, 56);
        ViewLayoutUtils.setMargin(binding.btnOK, 36);

        binding.btnCancel.setText(getString(StringIds.cancel).toUpperCase());
        FontHelper.setBoldText(binding.btnCancel, 14);
        ViewLayoutUtils.setWidth(binding.btnCancel, 145);
        ViewLayoutUtils.setHeight(binding.btnCancel, 56);

        FontHelper.setRegularText(binding.txtHeader, 16.5f);
        ViewLayoutUtils.setHeight(binding.llHeader, 75);

        // Without contents no adapter is created, and the activity finishes as cancelled before
        // the button listeners below are attached.
        if (contents != null) {
            adapter = new PickerDialogAdapter(PickerDialogActivity.this, contents, selectedPositions, multiSelect, plain);
            binding.listView.setAdapter(adapter);
            binding.listView.setOnItemClickListener((parent, view, position, id) -> PickerDialogActivity.this.onItemSelected(parent, view, position, id));
        } else {
            Intent intent = new Intent();
            setResult(RESULT_CANCELED, intent);
            finish();
        }

        binding.btnOK.setOnClickListener(v -> onOkClicked(v));
        binding.btnCancel.setOnClickListener(v -> onCancelClicked(v));
    }

}
