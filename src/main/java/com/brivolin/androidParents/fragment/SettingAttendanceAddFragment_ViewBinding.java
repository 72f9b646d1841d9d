/*
 * Wires the fragment's layout by hand. Each required view is looked up by id and cast into the
 * matching public field, and the clickable views get listeners that forward to the fragment's
 * action methods. Butterknife's findRequiredView throws with the given description when an id is
 * missing, so construction either fills every field or fails.
 */
package com.brivolin.androidParents.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivolin.androidParents.R;

public class SettingAttendanceAddFragment_ViewBinding implements Unbinder {

    /**
     * The target is final so that each listener can call its action when a click arrives later.
     */
    public SettingAttendanceAddFragment_ViewBinding(final SettingAttendanceAddFragment target, View source) {
        target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txtHeader, "field 'txtHeader'", TextView.class);
        View view;
        // One lookup serves both the field and its click action; the description names both for
        // the error text.
        view = Utils.findRequiredView(source, R.id.btnAttendanceType, "field 'btnAttendanceType' and method 'actionAttendanceType'");
        target.btnAttendanceType = Utils.castView(view, R.id.btnAttendanceType, "field 'btnAttendanceType'", Button.class);
        // DebouncingOnClickListener drops a click arriving before the previous one has been handled,
        // so a quick double tap runs the action once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.actionAttendanceType();
            }
        });
        target.llMainContent = Utils.findRequiredViewAsType(source, R.id.llMainContent, "field 'llMainContent'", LinearLayout.class);
        target.txtAttendanceDescription = Utils.findRequiredViewAsType(source, R.id.txtAttendanceDescription, "field 'txtAttendanceDescription'", TextView.class);
        target.rlReasonAbsence = Utils.findRequiredViewAsType(source, R.id.rlReasonAbsence, "field 'rlReasonAbsence'", RelativeLayout.class);
        target.txtReasonAbsence = Utils.findRequiredViewAsType(source, R.id.txtReasonAbsence, "field 'txtReasonAbsence'", EditText.class);
        target.txtDateFrom = Utils.findRequiredViewAsType(source, R.id.txtDateFrom, "field 'txtDateFrom'", TextView.class);
        // The save bar is handled the same way: one view is both the rlSave field and the trigger
        // for actionSave.
        view = Utils.findRequiredView(source, R.id.rlSave, "field 'rlSave' and method 'actionSave'");
        target.rlSave = Utils.castView(view, R.id.rlSave, "field 'rlSave'", RelativeLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.actionSave();
            }
        });
        // The back, cancel and date views are only click targets, so no field keeps them.
        view = Utils.findRequiredView(source, R.id.btnBack, "method 'actionBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.actionBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.rlCancel, "method 'actionCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.actionCancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.llDate, "method 'actionDate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.actionDate();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
