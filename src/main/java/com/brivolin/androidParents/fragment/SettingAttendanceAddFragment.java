/*
 * Drives a form with three request types. Either the type picker (request 1003) or the type passed
 * in the arguments sets attendanceTypeIndex. Then showFormForType reveals the matching section and
 * calls loadChoices, which fetches programs or visiting days on a pool thread for the date shown
 * in txtDateFrom. That text is the only store of the chosen date: it is written in one display
 * pattern, and the date dialog, loadChoices and actionSave parse it back with that same pattern.
 * Saving posts either an attendance record or the picked visiting-day ids. Apart from a 403 on a
 * visit request, results appear in MyAlertView alerts, and onActivityResult routes each alert's
 * close by its request code.
 */
package com.brivolin.androidParents.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.brivolin.droidsdk.model.EnrollmentResponse;
import com.brivolin.droidsdk.model.VisitingDay;
import com.brivolin.droidsdk.model.VisitingDayRequest;
import com.brivolin.droidsdk.model.VisitingDaysResponse;
import com.brivolin.droidsdk.model.VisitingRequestResponse;

import com.brivolin.androidParents.utils.AppHelper;
import com.brivolin.androidParents.utils.DateFormats;
import com.brivolin.androidParents.utils.KTCommon;
import app.common.DateSetListener;
import app.common.MinDatePickerFragment;
import app.common.DateUtils;
import app.common.ViewLayoutUtils;
import app.common.FontHelper;
import app.ui.binding.SettingsAttendanceAddBinding;

import enrollment.EnrollmentListener;
import enrollment.ProgramEnrollmentAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Form for posting an absence, an additional day or a visit request for the selected child.
 * Nothing can be saved until a type is picked, because the save bar stays hidden until
 * showFormForType runs.
 */
public class SettingAttendanceAddFragment extends BaseFragment implements EnrollmentListener {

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

    /**
     * Holds the chosen date as display text in the "EEE, MMM dd yyyy" pattern. actionDate,
     * loadChoices and actionSave all parse it back with that exact pattern, so any change to the
     * format must be made in every one of them.
     */
    @BindView(R.id.txtDateFrom)
    public TextView txtDateFrom;

    @BindView(R.id.rlSave)
    public RelativeLayout rlSave;

    /**
     * Created once in onCreateView and reused by every save. Each post shows it before its task
     * starts and dismisses it on the UI thread when the task answers or throws.
     */
    public ProgressDialog progressDialog;

    /**
     * The views of the program list and the visiting-day picker, which the ButterKnife fields
     * above don't hold.
     */
    public SettingsAttendanceAddBinding binding;

    /** The child's programs on the chosen date, with a checkbox each (additional day). */
    public ProgramEnrollmentAdapter programAdapter;

    /** The centre's visiting days from the chosen date on, and the positions the parent picked. */
    public List<VisitingDay> visitingDays = new ArrayList<>();
    /**
     * Positions into visitingDays, not ids. They are sorted after each pick and cleared whenever
     * visitingDays is reloaded, so they only ever point into the list they were picked from.
     */
    public ArrayList<Integer> pickedDays = new ArrayList<>();

    /**
     * -1 means no type chosen yet. 0 is absence and is sent as type "1" with a reason. 1 is an
     * additional day and is sent as type "2" with an empty reason and the ticked programs. 2 is a
     * visit request, sent with the picked visiting days. The value is also passed to the picker as
     * its current selection.
     */
    public int attendanceTypeIndex = -1;

    /**
     * Public no-argument constructor, which the framework needs in order to recreate the fragment;
     * any arguments go through newInstance instead.
     */
    public SettingAttendanceAddFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        view = inflater.inflate(R.layout.fragment_settings_attendance_add, container, false);

        // ButterKnife fills the annotated fields and wires their clicks; the generated binding
        // below covers the program list and picker views.
        ButterKnife.bind(this, view);
        binding = SettingsAttendanceAddBinding.bind(view);

        // The adapter starts with empty lists and is filled later by showPrograms. It calls
        // onSelectionChanged on this fragment whenever a checkbox changes.
        programAdapter = new ProgramEnrollmentAdapter(getActivity(), new ArrayList<>(), new ArrayList<>(), this);
        binding.programRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.programRecyclerView.setAdapter(programAdapter);
        // The picker row's click is set here by hand because rlPicker is reached through the
        // binding, not through an @OnClick.
        binding.rlPicker.setOnClickListener(v -> actionPickDays());

        progressDialog = AppHelper.createProgressDialog(getActivity());

        // Must run after both binds, since it resizes and hides views held in bound fields.
        InitScreen(view);

        try {
            Calendar cal = Calendar.getInstance();

            // Builds today as day/month/year with the month made 1-based, because Calendar counts
            // months from 0. For example, day 5 of Calendar month 2 (March) gives "5/3/" followed
            // by the year, which the "d/M/yyyy" parse accepts.
            String sDate = cal.get(Calendar.DAY_OF_MONTH) + "/" + (cal.get(Calendar.MONTH) + 1) + "/" + cal.get(Calendar.YEAR);

            Date date = DateUtils.parseDate(sDate, "d/M/yyyy");
            // Reformats the date into the display pattern that every later read of txtDateFrom
            // parses.
            String s = DateUtils.formatDate(date, "EEE, MMM dd yyyy");

            txtDateFrom.setText(s);

        } catch (Exception e){
            // Any failure here is only logged and leaves the date text as the layout set it.
            e.printStackTrace();
        }

        return view;
    }

    /**
     * Scales text sizes, heights and margins to the screen. It also hides every part that depends
     * on the type: the main content, the program list, the visiting-day picker and the save bar
     * stay gone until showFormForType runs.
     */
    public final void InitScreen(View view){
        FontHelper.setBodyTextSize(txtHeader, 16);

        ViewLayoutUtils.setScaledHeight(view.findViewById(R.id.rlHeader), 53);

        ViewLayoutUtils.setScaledHeight(view.findViewById(R.id.llBottom), 113);

        FontHelper.setButtonTextSize(view.findViewById(R.id.txtSave), 14);

        FontHelper.setButtonTextSize(view.findViewById(R.id.txtCancel), 14);

        rlSave.setVisibility(View.GONE);

        ViewLayoutUtils.setScaledTopMargin(view.findViewById(R.id.txtAttendance), 90);

        FontHelper.setTitleTextSize(view.findViewById(R.id.txtAttendance), 16);

        FontHelper.setBodyTextSize(view.findViewById((R.id.txtAttendanceTip)), 16);

        ViewLayoutUtils.setScaledTopMargin(view.findViewById(R.id.rlAttendanceType), 67);
        ViewLayoutUtils.setScaledMargin(view.findViewById(R.id.rlAttendanceType), 65);
        ViewLayoutUtils.setScaledHeight(view.findViewById(R.id.rlAttendanceType), 60);

        // The button shows the prompt until a type is picked; after a pick it shows the chosen
        // entry's label.
        btnAttendanceType.setText(getString(R.string.select_one));
        FontHelper.setBodyTextSize(btnAttendanceType, 17);

        llMainContent.setVisibility(View.GONE);
        binding.rlProgram.setVisibility(View.GONE);
        binding.rlPicker.setVisibility(View.GONE);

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

    /**
     * Asks for confirmation before leaving. The answer comes back under 1005, and only RESULT_OK
     * goes home, so cancelling the alert keeps the form and everything typed in it.
     */
    @OnClick(R.id.btnBack)
    public void actionBack(){
        AppHelper.hideKeyboard(getActivity(), getView());

        Intent inputIntent = new Intent(getActivity(), MyAlertView.class);
        inputIntent.putExtra("title", getResources().getString(R.string.confirm_cancel));
        inputIntent.putExtra("content", getResources().getString(R.string.confirm_cancel_content));
        inputIntent.putExtra("ok", getResources().getString(R.string.ok).toUpperCase());
        inputIntent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
        inputIntent.putExtra("style", "default");

        startActivityForResult(inputIntent, 1005);
    }

    @OnClick(R.id.rlCancel)
    public void actionCancel() {
        // Cancel and back share the same confirmation and the same 1005 result.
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

        startActivityForResult(inputIntent,1003);

    }

    @OnClick(R.id.llDate)
    public void actionDate(){
        DateSetListener pickerListener = new DateSetListener(txtDateFrom) {
            @Override
            public void onDatePicked(View view, DatePicker datePicker, int year, int month, int day) {
                try {

                    // The DatePicker's month is 0-based, hence the +1 before parsing with
                    // "d/M/yyyy".
                    String sDate = day + "/" + (month + 1) + "/" + year;

                    Date date = DateUtils.parseDate(sDate, "d/M/yyyy");
                    String s = DateUtils.formatDate(date, "EEE, MMM dd yyyy");

                    SettingAttendanceAddFragment.this.txtDateFrom.setText(s);

                    // The programs and visiting days on offer depend on the date.
                    loadChoices();

                } catch (Exception e){
                    e.printStackTrace();
                }


            }
        };

        try {
            String s = txtDateFrom.getText().toString();

            // Parsing the display text back gives the dialog its starting date. If this parse or
            // the dialog throws, the exception is only logged and no dialog opens.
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
            // Converts the display date into MM/dd/yyyy for the server. If the conversion throws,
            // the date stays unset and the post still goes out.
            Date date = DateUtils.parseDate(txtDateFrom.getText().toString(), "EEE, MMM dd yyyy");
            String s = DateUtils.formatDate(date, "MM/dd/yyyy");

            attendancePost.setDate(s);
        } catch (Exception e){

        }


        ChildItem item = mAppGlobal.getSelectedChild();
        // Without a selected child, nothing is sent and no message is shown.
        if ( item == null ) return;

        final String cid = item.getCid();

        // Returns before the progress dialog below, because sendVisitRequest shows its own dialog.
        if ( attendanceTypeIndex == 2 ){
            sendVisitRequest(cid);
            return;
        }

        // Defaults that stand when nothing overrides them. For example, an additional day with no
        // program ticked is sent with enrollment ids "0".
        String type = "1";
        String enrollmentIds = "0";

        if ( attendanceTypeIndex == 0 ){
            attendancePost.setReason(txtReasonAbsence.getText().toString());

            type = "1";
        } else if ( attendanceTypeIndex == 1 ) {
            attendancePost.setReason("");

            type = "2";
            if (!programAdapter.getSelectedEnrollmentIds().isEmpty()) {
                // Ticked ids are joined with commas; for example, ids 12 and 15 become "12,15".
                enrollmentIds = TextUtils.join(",", programAdapter.getSelectedEnrollmentIds());
            }
        }

        // Shown on the UI thread before the task starts. Both the answer path and the exception
        // path dismiss it.
        progressDialog.show();

        // Copied into finals so the anonymous task can capture them.
        final String finalType = type;
        final String finalEnrollmentIds = enrollmentIds;
        new AsyncTask<Void, Void, Void>(){
            @Override
            public Void doInBackground(Void... params) {

                try {
                    // This blocking call runs on the pool thread. Its result and any exception are
                    // both handed back to the UI thread before any view is touched.
                    final AttendancePostResponse response = AppHelper.getApi().attendanceClientIdUserIDCidTypeRecordIDNidPost(attendancePost,
                            cid,
                            finalType,
                            mAppGlobal.getClientId(),
                            mAppGlobal.getUserId(),
                            "0",
                            "0", finalEnrollmentIds, getAppToken());

                    runOnParentUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Reached through the static accessor because this code runs inside an
                            // anonymous Runnable nested in the task.
                            SettingAttendanceAddFragment.getProgressDialog(SettingAttendanceAddFragment.this).dismiss();

                            // A null response only closes the progress dialog, with no alert.
                            if ( response == null ) return;

                            // This reply's status is compared as the string "1", unlike the visit
                            // reply, whose status is numeric.
                            if (response.getStatus().equals("1")) {
                                Intent inputIntent = new Intent(getActivity(), MyAlertView.class);
                                inputIntent.putExtra("title", getResources().getString(R.string.success));
                                inputIntent.putExtra("content", getResources().getString(R.string.attendance_submit));
                                inputIntent.putExtra("ok", getResources().getString(R.string.ok).toUpperCase());
                                inputIntent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
                                inputIntent.putExtra("style", "alert");

                                // 1004 is the success alert, and pressing OK on it goes home in
                                // onActivityResult.
                                startActivityForResult(inputIntent, 1004);


                            } else {
                                Intent inputIntent = new Intent(getActivity(), MyAlertView.class);
                                inputIntent.putExtra("title", getResources().getString(R.string.alert_));
                                inputIntent.putExtra("content", response.getErr_msg());
                                inputIntent.putExtra("ok", getResources().getString(R.string.ok).toUpperCase());
                                inputIntent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
                                inputIntent.putExtra("style", "alert");

                                // 2001 has no branch in onActivityResult, so closing this error
                                // alert leaves the form as it was.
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
     * Lets the anonymous task classes reach progressDialog through the outer fragment instance.
     */
    public static ProgressDialog getProgressDialog(SettingAttendanceAddFragment fragment){
        return fragment.progressDialog;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Makes the form and save bar visible. Only absence has a reason field, only an additional day
     * the program list, and only a visit request the visiting-day picker.
     */
    public final void showFormForType(){
        llMainContent.setVisibility(View.VISIBLE);

        rlSave.setVisibility(View.VISIBLE);

        // Each section is visible only for its own index; every other index hides both.
        binding.rlProgram.setVisibility(attendanceTypeIndex == 1 ? View.VISIBLE : View.GONE);
        binding.rlPicker.setVisibility(attendanceTypeIndex == 2 ? View.VISIBLE : View.GONE);

        if ( this.attendanceTypeIndex == 0 ){
            //absence
            txtAttendanceDescription.setText(getString(R.string.attendance_absence_add));
            rlReasonAbsence.setVisibility(View.VISIBLE);
        } else if ( attendanceTypeIndex == 1){
            //request for an additional day
            txtAttendanceDescription.setText(getString(R.string.attendance_request_add));
            rlReasonAbsence.setVisibility(View.GONE);
        } else if ( attendanceTypeIndex == 2){
            //visit request
            txtAttendanceDescription.setText(getString(R.string.visit_request_add));
            rlReasonAbsence.setVisibility(View.GONE);
        }

        // Fetches the new type's choices straight away, using whatever date is shown at that
        // moment.
        loadChoices();
    }

    /**
     * Loads what the chosen type offers on the chosen date: the child's programs for an additional
     * day, the centre's visiting days for a visit request. Other types load nothing.
     */
    public final void loadChoices(){
        ChildItem item = mAppGlobal.getSelectedChild();
        // An absence (0) or no type (-1) needs no list, so only indexes 1 and 2 fetch anything.
        if ( item == null || attendanceTypeIndex < 1 ) return;

        final String cid = item.getCid();
        // The type and date are captured when the task starts; the response is applied by the
        // method for that captured type.
        final int type = attendanceTypeIndex;
        // Both lookups take the date as yyyy-MM-dd, so the display text is reparsed and
        // reformatted here on the UI thread.
        final String day = DateUtils.formatDate(DateUtils.parseDate(txtDateFrom.getText().toString(), "EEE, MMM dd yyyy"), "yyyy-MM-dd");

        new AsyncTask<Void, Void, Void>(){
            @Override
            public Void doInBackground(Void... params) {
                try {
                    if ( type == 1 ){
                        EnrollmentResponse response = AppHelper.getApi().getChildrenEnrollments(mAppGlobal.getClientId(), cid, day, getAppToken());
                        runOnParentUiThread(() -> showPrograms(response));
                    } else {
                        VisitingDaysResponse response = AppHelper.getApi().getVisitingDays(day, "", mAppGlobal.getClientId(), getAppToken());
                        runOnParentUiThread(() -> showVisitingDays(response));
                    }
                } catch (final Exception e){
                    // A failure in either lookup shows its message in the error alert (2001),
                    // which leaves the form open.
                    runOnParentUiThread(() -> showAlert(e.getMessage(), 2001));
                }
                return null;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @SuppressWarnings("unchecked")
    public final void showPrograms(EnrollmentResponse response){
        if ( response == null || binding == null ) return;
        if ( response.getStatus() == 403 ){
            KTCommon.Companion.handleForbidden(getContext(), getView());
            return;
        }
        // The instanceof check turns a missing or non-list entry into an empty list instead of a
        // ClassCastException.
        List<Map<String, Object>> programs = response.getData().get("enrollments") instanceof List
                ? (List<Map<String, Object>>) response.getData().get("enrollments") : new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (Map<String, Object> program : programs) {
            // String.valueOf turns a missing name into the text "null" rather than failing.
            names.add(String.valueOf(program.get("name")));
        }
        // The names and the program maps are passed in the same order, so position i of each
        // describes the same program.
        programAdapter.updateData(names, programs);
        binding.txtProgram.setText(getString(R.string.strSelectProgram));
    }

    /** A ticked or unticked program: the title names the ticked ones. */
    @Override
    public void onSelectionChanged(int position, boolean selected, Map<String, ?> program) {
        // The title is rebuilt from the adapter's ticked names, not from the arguments. An empty
        // result puts the prompt back.
        String names = programAdapter.getSelectedNames();
        binding.txtProgram.setText(names.isEmpty() ? getString(R.string.strSelectProgram) : names);
    }

    public final void showVisitingDays(VisitingDaysResponse response){
        // A 403 goes to the forbidden handler; otherwise null data counts as no visiting days.
        if ( response == null || binding == null ) return;
        if ( response.getStatus() == 403 ){
            KTCommon.Companion.handleForbidden(getContext(), getView());
            return;
        }
        visitingDays = response.getData() == null ? new ArrayList<>() : response.getData();
        // Old picks are positions into the previous list, so they are dropped with it.
        pickedDays.clear();
        // The label says no dates are available when the list is empty, and otherwise prompts for
        // a pick.
        binding.txtPickerLabel.setText(getString(visitingDays.isEmpty() ? R.string.no_dates_available : R.string.select_one));
    }

    /** A visiting day as the parent reads it: its date, then where. */
    public static String dayLabel(VisitingDay day){
        // Reparses the server's yyyy-MM-dd date and formats it through DateFormats before the
        // location name. For example, a day at a location named Hall reads "<formatted date> -
        // Hall".
        return DateFormats.Companion.formatDate(DateUtils.parseDate(day.getDate(), "yyyy-MM-dd")) + " - " + day.getLocation().getName();
    }

    /** Opens the visiting days in a multi-choice picker; the picked ones come back under 1006. */
    public void actionPickDays(){
        // With no visiting days loaded, tapping the picker does nothing.
        if ( visitingDays.isEmpty() ) return;

        String[] contents = new String[visitingDays.size()];
        for (int i = 0; i < contents.length; i++) {
            contents[i] = dayLabel(visitingDays.get(i));
        }
        // The current picks are passed back as an int[] so the picker opens with them marked; its
        // multi-choice result returns under EXTRA_PICKER_CODES.
        int[] indexes = new int[pickedDays.size()];
        for (int i = 0; i < indexes.length; i++) {
            indexes[i] = pickedDays.get(i);
        }
        Intent inputIntent = new Intent(getActivity(), PickerDialogActivity.class);
        inputIntent.putExtra("contents", contents);
        inputIntent.putExtra("title", getString(R.string.visit_request_title));
        inputIntent.putExtra("indexes", indexes);

        startActivityForResult(inputIntent, 1006);
    }

    /**
     * Sends the picked visiting days for the child. The server's answer shows as the absence's
     * does: the success alert goes home, a refusal shows its message.
     */
    public final void sendVisitRequest(String cid){
        // Maps picked positions to visiting-day ids. For example, picks 0 and 2 over days with ids
        // 7, 8 and 9 send ids 7 and 9. With nothing picked, an empty list is sent.
        ArrayList<Integer> ids = new ArrayList<>();
        for (int position : pickedDays) {
            ids.add(visitingDays.get(position).getId());
        }
        // Integer.parseInt throws NumberFormatException on a non-numeric child id, before the
        // progress dialog is shown.
        final VisitingDayRequest request = new VisitingDayRequest(ids, Integer.parseInt(cid));

        progressDialog.show();

        new AsyncTask<Void, Void, Void>(){
            @Override
            public Void doInBackground(Void... params) {
                try {
                    final VisitingRequestResponse response = AppHelper.getApi().sendVisitRequest(request, getAppToken());
                    runOnParentUiThread(() -> {
                        progressDialog.dismiss();
                        if ( response == null ) return;
                        // This reply uses numeric statuses. 403 goes to the forbidden handler with
                        // no alert, 200 is success, and anything else shows the server's message.
                        if ( response.getStatus() == 403 ){
                            KTCommon.Companion.handleForbidden(getContext(), getView());
                        } else if ( response.getStatus() == 200 ){
                            showAlert(getResources().getString(R.string.attendance_submit), 1004);
                        } else {
                            showAlert(response.getErr_msg(), 2001);
                        }
                    });
                } catch (final Exception e){
                    runOnParentUiThread(() -> {
                        progressDialog.dismiss();
                        // Exceptions show their message in the error alert after the dialog is
                        // closed.
                        showAlert(e.getMessage(), 2001);
                    });
                }
                return null;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /** 1004 is the success alert, whose OK goes home; 2001 an error alert that keeps the form. */
    public final void showAlert(String content, int requestCode){
        Intent inputIntent = new Intent(getActivity(), MyAlertView.class);
        // Only 1004 gets the success title; every other code is titled as an alert.
        inputIntent.putExtra("title", getResources().getString(requestCode == 1004 ? R.string.success : R.string.alert_));
        inputIntent.putExtra("content", content);
        inputIntent.putExtra("ok", getResources().getString(R.string.ok).toUpperCase());
        inputIntent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
        inputIntent.putExtra("style", "alert");

        startActivityForResult(inputIntent, requestCode);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1004){ // MyAlertView Ok(after setting saved)
            if ( resultCode == Activity.RESULT_OK )
            ((HomeActivity)getActivity()).goHome();
        } else if ( requestCode == 1003 ){
            // Only a confirmed pick changes anything; a cancelled picker leaves the type and form
            // untouched.
            if ( resultCode == Activity.RESULT_OK ){
                Resources resources = getResources();
                String[] contents = resources.getStringArray(R.array.select_attendance_type);
                // Used directly as an index into select_attendance_type. getIntExtra falls back to
                // 0, an absence, when the extra is missing.
                this.attendanceTypeIndex = data.getIntExtra(PickerDialogActivity.EXTRA_PICKER_CODE, 0);

                btnAttendanceType.setText(contents[this.attendanceTypeIndex]);

                // Reveals the sections for the new type and loads its choices for the shown date.
                showFormForType();
            }
        } else if ( requestCode == 1005 ){
            // OK on the leave confirmation goes home; cancelling stays on the form.
            if ( resultCode == Activity.RESULT_OK )
                ((HomeActivity)getActivity()).goHome();
        } else if ( requestCode == 1006 ){
            // A cancelled or empty result keeps the earlier picks.
            if ( resultCode == Activity.RESULT_OK && data != null ){
                ArrayList<Integer> picked = (ArrayList<Integer>) data.getSerializableExtra(PickerDialogActivity.EXTRA_PICKER_CODES);
                // A missing list becomes empty, so the later loops never see null.
                pickedDays = picked == null ? new ArrayList<>() : picked;
                // Sorting keeps labels and sent ids in list order whatever order the days were
                // ticked in; for example, picks 2 then 0 become 0, 2.
                Collections.sort(pickedDays);

                List<String> labels = new ArrayList<>();
                for (int position : pickedDays) {
                    labels.add(dayLabel(visitingDays.get(position)));
                }
                // One label per line, or the prompt again when nothing is picked.
                binding.txtPickerLabel.setText(labels.isEmpty() ? getString(R.string.select_one) : TextUtils.join("\n", labels));
            }
        }
    }

    /**
     * The request types of the attendance picker: NONE, then one per entry of
     * select_attendance_type in its order (absence, additional day, visit).
     */
    public enum AttendanceType {
        /**
         * NONE comes first so that an ordinal minus one equals the picker index; for example,
         * VISIT has ordinal 3 and index 2. onViewCreated and getTypeByIndex both rely on this
         * order.
         */
        NONE, ABSENCE, ADDITIONAL_DAY, VISIT
    }

    /**
     * Picker index 0 gives ABSENCE, 1 ADDITIONAL_DAY, 2 VISIT; any other index gives NONE.
     */
    public static AttendanceType getTypeByIndex(int index) {
        AttendanceType[] types = AttendanceType.values();
        // values() has four entries, so index + 1 must be below 4. Index 2 gives types[3], VISIT,
        // while index 3 or above and any negative index give NONE.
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
        // The type travels as a Serializable enum, and onViewCreated reads it back under the same
        // "type" key.
        args.putSerializable("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Applies the type it was opened with as a pick in the type picker would: absence (index 0),
     * additional day (index 1) or visit (index 2).
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs after onCreateView, so the bound views, the binding and the adapter already exist
        // when showFormForType uses them.
        super.onViewCreated(view, savedInstanceState);

        AttendanceType type = getArguments() == null ? null : (AttendanceType) getArguments().getSerializable("type");
        // Without a type, or with NONE, the form waits for a pick in the type picker as usual.
        if (type != null && type != AttendanceType.NONE) {
            // The ordinal minus one gives the picker index: ABSENCE (1) becomes 0 and VISIT (3)
            // becomes 2.
            this.attendanceTypeIndex = type.ordinal() - 1;
            String[] contents = getResources().getStringArray(app.resources.MiscResIds.select_attendance_type);
            // The button shows the picker's label for that index, as it does after a pick in
            // onActivityResult.
            btnAttendanceType.setText(contents[this.attendanceTypeIndex]);
            showFormForType();
        }
    }
}
