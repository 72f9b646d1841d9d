package com.brivolin.androidParents.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivolin.androidParents.HomeActivity;
import com.brivolin.androidParents.PickerDialogActivity;
import com.brivolin.androidParents.R;
import com.brivolin.androidParents.utils.MyAlertView;
import com.brivolin.droidsdk.model.AttendancePostItem;
import com.brivolin.droidsdk.model.AttendancePostResponse;
import com.brivolin.droidsdk.model.ChildItem;

import com.brivolin.androidParents.utils.AppHelper;
import app.common.DateSetListener;
import app.common.MinDatePickerFragment;
import app.common.DateUtils;
import app.common.ViewLayoutUtils;
import app.common.FontHelper;

import java.util.Calendar;
import java.util.Date;

/**
 * Form for posting an absence or leave request for the selected child. Nothing can be saved until
 * a type is picked, because the save bar stays hidden until showFormForType runs.
 */
public class SettingAttendanceAddFragment extends BaseFragment {

    @BindView(R.id.txtHeader)
    public TextView txtHeader;

    @BindView(R.id.btnAttendanceType)
    public Button btnAttendanceType;

    @BindView(R.id.llMainContent)
    public LinearLayout llMainContent;

    @BindView(R.id.txtAttendanceDescription)
    public TextView txtAttendanceDescription;

    @BindView(R.id.rlReasonAbsence)
    public RelativeLayout rlReasonAbsence;

    @BindView(R.id.txtReasonAbsence)
    public EditText txtReasonAbsence;

    @BindView(R.id.txtDateFrom)
    public TextView txtDateFrom;

    @BindView(R.id.rlSave)
    public RelativeLayout rlSave;

    public ProgressDialog progressDialog;

    /**
     * -1 means no type chosen yet. 0 is absence and is sent as type "1" with a reason. 1 is leave
     * and is sent as type "2" with an empty reason. The value is also passed to the picker as its
     * current selection.
     */
    public int attendanceTypeIndex = -1;

    public SettingAttendanceAddFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        view = inflater.inflate(R.layout.fragment_settings_attendance_add, container, false);

        ButterKnife.bind(this, view);

        progressDialog = AppHelper.createProgressDialog(getActivity());

        InitScreen(view);

        try {
            Calendar cal = Calendar.getInstance();

            // Calendar.MONTH is zero-based, so March (2) is written as 3. The string is parsed
            // back and reformatted so the field always holds the "EEE, MMM dd yyyy" form.
            String sDate = cal.get(Calendar.DAY_OF_MONTH) + "/" + (cal.get(Calendar.MONTH) + 1) + "/" + cal.get(Calendar.YEAR);

            Date date = DateUtils.parseDate(sDate, "d/M/yyyy");
            String s = DateUtils.formatDate(date, "EEE, MMM dd yyyy");

            // txtDateFrom is the only store of the chosen date. actionDate and actionSave parse
            // this exact pattern back, so all three formats must change together.
            txtDateFrom.setText(s);

        } catch (Exception e){
            e.printStackTrace();
        }

        return view;
    }

    public final void InitScreen(View view){
        FontHelper.setBodyTextSize(txtHeader, 16);

        ViewLayoutUtils.setScaledHeight(view.findViewById(R.id.rlHeader), 53);

        ViewLayoutUtils.setScaledHeight(view.findViewById(R.id.llBottom), 113);

        FontHelper.setButtonTextSize(view.findViewById(R.id.txtSave), 14);

        FontHelper.setButtonTextSize(view.findViewById(R.id.txtCancel), 14);

        // Hidden until a type is picked, so a save cannot go out with attendanceTypeIndex still
        // -1.
        rlSave.setVisibility(View.GONE);

        ViewLayoutUtils.setScaledTopMargin(view.findViewById(R.id.txtAttendance), 90);

        FontHelper.setTitleTextSize(view.findViewById(R.id.txtAttendance), 16);

        FontHelper.setBodyTextSize(view.findViewById((R.id.txtAttendanceTip)), 16);

        ViewLayoutUtils.setScaledTopMargin(view.findViewById(R.id.rlAttendanceType), 67);
        ViewLayoutUtils.setScaledMargin(view.findViewById(R.id.rlAttendanceType), 65);
        ViewLayoutUtils.setScaledHeight(view.findViewById(R.id.rlAttendanceType), 60);

        btnAttendanceType.setText(getString(R.string.select_one));
        FontHelper.setBodyTextSize(btnAttendanceType, 17);

        llMainContent.setVisibility(View.GONE);

        ViewLayoutUtils.setScaledMargin(txtAttendanceDescription, 55);
        FontHelper.setBodyTextSize(txtAttendanceDescription, 16);

        ViewLayoutUtils.setScaledMargin(rlReasonAbsence, 55);
        ViewLayoutUtils.setScaledHeight(rlReasonAbsence, 64);
        FontHelper.setBodyTextSize(txtReasonAbsence, 17);

        FontHelper.setBodyTextSize(view.findViewById(R.id.txtDate), 16);

        FontHelper.setBodyTextSize(txtDateFrom, 17);
        ViewLayoutUtils.setScaledMargin(view.findViewById(R.id.llDate), 65);
        ViewLayoutUtils.setScaledHeight(view.findViewById(R.id.llDate), 65);
    }

    @OnClick(R.id.btnBack)
    public void actionBack(){
        AppHelper.hideKeyboard(getActivity(), getView());

        Intent inputIntent = new Intent(getActivity(), MyAlertView.class);
        inputIntent.putExtra("title", getResources().getString(R.string.confirm_cancel));
        inputIntent.putExtra("content", getResources().getString(R.string.confirm_cancel_content));
        inputIntent.putExtra("ok", getResources().getString(R.string.ok).toUpperCase());
        inputIntent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
        inputIntent.putExtra("style", "default");

        // 1005 is the cancel confirmation. OK leaves the screen through goHome.
        startActivityForResult(inputIntent, 1005);
    }

    /**
     * Cancel and back share one confirmation dialog and request code.
     */
    @OnClick(R.id.rlCancel)
    public void actionCancel() {
        actionBack();
    }

    @OnClick(R.id.btnAttendanceType)
    public void actionAttendanceType(){
        AppHelper.hideKeyboard(getActivity(), getView());

        Resources resources = getResources();
        String[] contents = resources.getStringArray(R.array.select_attendance_type);
        Intent inputIntent = new Intent(getActivity(), PickerDialogActivity.class);
        inputIntent.putExtra("contents", contents);
        inputIntent.putExtra("title", getResources().getString(R.string.alert_type));
        inputIntent.putExtra("index", attendanceTypeIndex);

        // The chosen index comes back in onActivityResult under 1003.
        startActivityForResult(inputIntent,1003);

    }

    @OnClick(R.id.llDate)
    public void actionDate(){
        DateSetListener pickerListener = new DateSetListener(txtDateFrom) {
            @Override
            public void onDatePicked(View view, DatePicker datePicker, int year, int month, int day) {
                try {

                    // The picker month is zero-based like Calendar, hence +1.
                    String sDate = day + "/" + (month + 1) + "/" + year;

                    Date date = DateUtils.parseDate(sDate, "d/M/yyyy");
                    String s = DateUtils.formatDate(date, "EEE, MMM dd yyyy");

                    SettingAttendanceAddFragment.this.txtDateFrom.setText(s);

                } catch (Exception e){
                    e.printStackTrace();
                }


            }
        };

        try {
            String s = txtDateFrom.getText().toString();

            // Seeds the dialog with the date currently shown. If the text does not parse, the
            // exception is caught and no dialog opens.
            Date sDate = DateUtils.parseDate(s, "EEE, MMM dd yyyy");

            MinDatePickerFragment newFragment = new MinDatePickerFragment(pickerListener, sDate);
            newFragment.showDialog(getActivity().getSupportFragmentManager(), MinDatePickerFragment.TAG);
        } catch (Exception e){
            e.printStackTrace();
        }


    }

    @OnClick(R.id.rlSave)
    public void actionSave(){

        final AttendancePostItem attendancePost = new AttendancePostItem();

        try {
            // Converts the display text to the MM/dd/yyyy form that is posted. If parsing fails,
            // the date is left unset and the post still goes ahead.
            Date date = DateUtils.parseDate(txtDateFrom.getText().toString(), "EEE, MMM dd yyyy");
            String s = DateUtils.formatDate(date, "MM/dd/yyyy");

            attendancePost.setDate(s);
        } catch (Exception e){

        }


        ChildItem item = mAppGlobal.getSelectedChild();
        // Returns before the progress dialog is shown, so no dialog is left open when there is no
        // child.
        if ( item == null ) return;

        final String cid = item.getCid();

        // Also the value used if the index matches neither branch.
        String type = "1";

        if ( attendanceTypeIndex == 0 ){
            attendancePost.setReason(txtReasonAbsence.getText().toString());

            type = "1";
        } else if ( attendanceTypeIndex == 1 ) {
            attendancePost.setReason("");

            type = "2";
        }

        progressDialog.show();

        // Copied to a final local so the anonymous task can capture it.
        final String finalType = type;
        // Runs off the UI thread on the shared pool. Every outcome goes back through
        // runOnParentUiThread to dismiss the dialog and show the result.
        new AsyncTask<Void, Void, Void>(){
            @Override
            public Void doInBackground(Void... params) {

                try {
                    final AttendancePostResponse response = AppHelper.getApi().attendanceClientIdUserIDCidTypeRecordIDNidPost(attendancePost,
                            cid,
                            finalType,
                            mAppGlobal.getClientId(),
                            mAppGlobal.getUserId(),
                            "0",
                            "0", "0", getAppToken());

                    runOnParentUiThread(new Runnable() {
                        @Override
                        public void run() {
                            SettingAttendanceAddFragment.getProgressDialog(SettingAttendanceAddFragment.this).dismiss();

                            // The dialog is already dismissed, so a null response ends quietly
                            // with no alert.
                            if ( response == null ) return;

                            // Status "1" means success. Any other value shows the server's
                            // err_msg.
                            if (response.getStatus().equals("1")) {
                                Intent inputIntent = new Intent(getActivity(), MyAlertView.class);
                                inputIntent.putExtra("title", getResources().getString(R.string.success));
                                inputIntent.putExtra("content", getResources().getString(R.string.attendance_submit));
                                inputIntent.putExtra("ok", getResources().getString(R.string.ok).toUpperCase());
                                inputIntent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
                                inputIntent.putExtra("style", "alert");

                                // 1004: OK on this alert goes home.
                                startActivityForResult(inputIntent, 1004);


                            } else {
                                Intent inputIntent = new Intent(getActivity(), MyAlertView.class);
                                inputIntent.putExtra("title", getResources().getString(R.string.alert_));
                                inputIntent.putExtra("content", response.getErr_msg());
                                inputIntent.putExtra("ok", getResources().getString(R.string.ok).toUpperCase());
                                inputIntent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
                                inputIntent.putExtra("style", "alert");

                                // 2001 has no branch in onActivityResult, so closing the error
                                // alert keeps the form as it was.
                                startActivityForResult(inputIntent, 2001);
                            }
                        }
                    });

                } catch (final Exception e){
                    runOnParentUiThread(new Runnable() {
                        @Override
                        public void run() {

                            SettingAttendanceAddFragment.getProgressDialog(SettingAttendanceAddFragment.this).dismiss();

                            Intent inputIntent = new Intent(getActivity(), MyAlertView.class);
                            inputIntent.putExtra("title", getResources().getString(R.string.alert_));
                            inputIntent.putExtra("content", e.getMessage());
                            inputIntent.putExtra("ok", getResources().getString(R.string.ok).toUpperCase());
                            inputIntent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
                            inputIntent.putExtra("style", "alert");

                            startActivityForResult(inputIntent, 2001);
                        }
                    });
                }
                return null;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);


    }

    /**
     * Gives the inner Runnables access to the fragment's dialog.
     */
    public static ProgressDialog getProgressDialog(SettingAttendanceAddFragment fragment){
        return fragment.progressDialog;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Makes the form and save bar visible. Only absence has a reason field, and leave hides it.
     */
    public final void showFormForType(){
        llMainContent.setVisibility(View.VISIBLE);

        rlSave.setVisibility(View.VISIBLE);

        if ( this.attendanceTypeIndex == 0 ){
            //absence
            txtAttendanceDescription.setText(getString(R.string.attendance_absence_add));
            rlReasonAbsence.setVisibility(View.VISIBLE);
        } else if ( attendanceTypeIndex == 1){
            //request for leave
            txtAttendanceDescription.setText(getString(R.string.attendance_request_add));
            rlReasonAbsence.setVisibility(View.GONE);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1004){ // MyAlertView Ok(after setting saved)
            if ( resultCode == Activity.RESULT_OK )
            ((HomeActivity)getActivity()).goHome();
        } else if ( requestCode == 1003 ){
            if ( resultCode == Activity.RESULT_OK ){
                Resources resources = getResources();
                String[] contents = resources.getStringArray(R.array.select_attendance_type);
                // Falls back to 0 (absence) if the extra is missing. The index is then used
                // directly into the same string array shown by the picker.
                this.attendanceTypeIndex = data.getIntExtra(PickerDialogActivity.EXTRA_PICKER_CODE, 0);

                btnAttendanceType.setText(contents[this.attendanceTypeIndex]);

                showFormForType();
            }
        } else if ( requestCode == 1005 ){
            if ( resultCode == Activity.RESULT_OK )
                ((HomeActivity)getActivity()).goHome();
        }
    }

    /**
     * The request types of the attendance picker: NONE, then one per entry of
     * select_attendance_type in its order (absence, additional day, visit).
     */
    public enum AttendanceType {
        NONE, ABSENCE, ADDITIONAL_DAY, VISIT
    }

    /**
     * Picker index 0 gives ABSENCE, 1 ADDITIONAL_DAY, 2 VISIT; any other index gives NONE.
     */
    public static AttendanceType getTypeByIndex(int index) {
        AttendanceType[] types = AttendanceType.values();
        if (index < 0 || index + 1 >= types.length) {
            return AttendanceType.NONE;
        }
        return types[index + 1];
    }

    /**
     * The form for one child, opened on the given request type. The save still posts for the
     * selected child, which is the one AttendanceFragment passes.
     */
    public static SettingAttendanceAddFragment newInstance(ChildItem child, AttendanceType type) {
        SettingAttendanceAddFragment fragment = new SettingAttendanceAddFragment();
        Bundle args = new Bundle();
        args.putParcelable("child", child);
        args.putSerializable("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Applies the type it was opened with as a pick in the type picker would: the form knows
     * absence (index 0) and additional day (index 1). It has no branch for a visit, so a visit
     * leaves the type to be picked.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        AttendanceType type = getArguments() == null ? null : (AttendanceType) getArguments().getSerializable("type");
        if (type == AttendanceType.ABSENCE || type == AttendanceType.ADDITIONAL_DAY) {
            this.attendanceTypeIndex = type.ordinal() - 1;
            String[] contents = getResources().getStringArray(app.resources.MiscResIds.select_attendance_type);
            btnAttendanceType.setText(contents[this.attendanceTypeIndex]);
            showFormForType();
        }
    }
}
