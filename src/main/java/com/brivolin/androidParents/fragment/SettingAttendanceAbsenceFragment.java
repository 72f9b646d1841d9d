/*
 * Lets a parent record an upcoming absence for the current child and see or delete the absences
 * already on record. onCreateView binds the views, sizes them, creates the shared progress dialog
 * and fills the date field with today's date. reloadPage fetches and sorts the records, and
 * updateListHeight sizes the list to fit them. actionSaveAdd posts a new absence. Deleting goes
 * through a confirmation dialog whose result reaches onActivityResult, with selectedIndex carrying
 * the row across that round trip. Each network call runs on AsyncTask.THREAD_POOL_EXECUTOR, and
 * its view updates are wrapped in runOnParentUiThread callbacks.
 */
package com.brivolin.androidParents.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivolin.androidParents.HomeActivity;
import com.brivolin.androidParents.R;
import com.brivolin.androidParents.adapters.SettingAbsencesAdapter;
import com.brivolin.androidParents.utils.MyAlertView;
import com.brivolin.droidsdk.model.AttendancePostItem;
import com.brivolin.droidsdk.model.AttendancePostResponse;
import com.brivolin.droidsdk.model.AttendanceRecord;
import com.brivolin.droidsdk.model.AttendanceResponse;
import com.brivolin.droidsdk.model.ChildItem;

import com.brivolin.androidParents.utils.AppHelper;
import app.common.DateSetListener;
import app.common.MinDatePickerFragment;
import app.common.DateUtils;
import app.common.ViewLayoutUtils;
import app.common.FontHelper;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;

public class SettingAttendanceAbsenceFragment extends BaseFragment {

    @BindView(R.id.txtHeader)
    public TextView txtHeader;

    @BindView(R.id.listAbsences)
    public RecyclerView listAbsences;

    @BindView(R.id.txtDateFrom)
    public TextView txtDateFrom;

    @BindView(R.id.txtReasonAbsence)
    public EditText txtReasonAbsence;

    /**
     * Created once in onCreateView and shared by the load, save and delete requests, each of which
     * shows it before starting and dismisses it in every outcome branch.
     */
    public ProgressDialog progressDialog;

    /**
     * Set by reloadPage from a background thread and then handed to the adapter. The delete flow
     * reads it by index and replaces its records array in place, so the adapter and this fragment
     * keep pointing at the same object.
     */
    public AttendanceResponse attendanceResponse;

    public SettingAbsencesAdapter adapter;

    /**
     * Row chosen for deletion, written by confirmDeleteRecord before the dialog opens and read in
     * onActivityResult once the dialog returns.
     */
    public int selectedIndex;

    public SettingAttendanceAbsenceFragment() {
        // Required empty public constructor
    }

    /**
     * Applies fixed sizes and margins through ViewLayoutUtils and text sizes through FontHelper.
     * Two views use setTextSizeSp while the rest use setTextSize. It relies on the
     * ButterKnife-bound fields, so it must run after ButterKnife.bind.
     */
    public final void InitScreen(View view) {

        FontHelper.setTextSize(txtHeader, 16);

        ViewLayoutUtils.setHeight(view.findViewById(R.id.rlHeader), 53);

        ViewLayoutUtils.setWidth(view.findViewById(R.id.txtAttendance), 90);
        FontHelper.setTextSizeSp(view.findViewById(R.id.txtAttendance), 16);

        FontHelper.setTextSize(view.findViewById(R.id.txtAttendanceTip), 16);

        ViewLayoutUtils.setWidth(txtReasonAbsence, 32);
        ViewLayoutUtils.setHeight(txtReasonAbsence, 60);
        FontHelper.setTextSize(txtReasonAbsence, 17);

        ViewLayoutUtils.setWidth(view.findViewById(R.id.txtFrom), 46);
        ViewLayoutUtils.setMarginTop(view.findViewById(R.id.txtFrom), 10);
        FontHelper.setTextSize(view.findViewById(R.id.txtFrom), 16);

        ViewLayoutUtils.setHeight(view.findViewById(R.id.llFrom), 60);
        FontHelper.setTextSize(view.findViewById(R.id.txtDateFrom), 17);

        ViewLayoutUtils.setWidth(view.findViewById(R.id.imgSaveAdd), 46);
        ViewLayoutUtils.setMarginTop(view.findViewById(R.id.imgSaveAdd), 86);

        FontHelper.setTextSizeSp(view.findViewById(R.id.txtUpcomingAbsence), 16);
        ViewLayoutUtils.setMarginTop(view.findViewById(R.id.txtUpcomingAbsence), 60);

    }

    @OnClick(R.id.btnBack)
    public void actionBack () {
        // The cast requires this fragment to be hosted by HomeActivity; any other host throws
        // ClassCastException here.
        HomeActivity parentActivity = (HomeActivity) getActivity();
        parentActivity.goBack();

    }

    @OnClick(R.id.txtDateFrom)
    public void actionDateFrom () {

        // Handles the picker result. DatePicker months are zero-based, hence month + 1; for
        // example, day 5 with month index 0 becomes "5/1/<year>" before parsing. The result is
        // reformatted into the same "EEE, MMM dd yyyy" pattern that the other readers of
        // txtDateFrom parse back.
        DateSetListener listener = new DateSetListener(txtDateFrom) {
            @Override
            public void onDatePicked(final View view, final DatePicker datePicker, final int year, final int month, final int dayOfMonth) {
                try {
                    Date datePicked = DateUtils.parse(dayOfMonth + "/" + (month + 1) + "/" + year, "d/M/yyyy");
                    String sSelectedDate = DateUtils.format(datePicked, "EEE, MMM dd yyyy");
                    txtDateFrom.setText(sSelectedDate);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        // Parses the currently shown text to seed the picker's starting date. If parsing throws,
        // the exception is only printed and the picker does not open.
        try {
            Date defaultDate = DateUtils.parse(txtDateFrom.getText().toString(), "EEE, MMM dd yyyy");
            new MinDatePickerFragment(listener, defaultDate).show(getActivity().getSupportFragmentManager(), MinDatePickerFragment.TAG);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.imgSaveAdd)
    public void actionSaveAdd () {

        // Builds the post body from the reason text and the chosen date. The date is read back
        // from its display form and re-emitted as "MM/dd/yyyy" for the request.
        final AttendancePostItem postItem = new AttendancePostItem();
        postItem.setReason(txtReasonAbsence.getText().toString());

        Date date = DateUtils.parse(txtDateFrom.getText().toString(), "EEE, MMM dd yyyy");
        postItem.setDate(DateUtils.format(date, "MM/dd/yyyy"));

        ChildItem childItem = mAppGlobal.getCurrentChild();
        // With no current child the method returns before the progress dialog is shown, so no
        // dialog is left open and no request is sent.
        if (childItem == null) {
            return;
        }
        final String cid = childItem.getCid();

        progressDialog.show();

        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                try {

                    // Blocking network call, kept off the UI thread by the AsyncTask. The dialog
                    // and views are touched only inside the runOnParentUiThread callbacks below,
                    // never directly on this worker thread.
                    final AttendancePostResponse response = AppHelper.getApi().attendanceClientIdUserIDCidTypeRecordIDNidPost(postItem, cid, "1", mAppGlobal.getClientId(), mAppGlobal.getUserId(), "0", "0", "0", getAppToken());

                    runOnParentUiThread(new Runnable() {
                        @Override
                        public void run() {

                            progressDialog.dismiss();

                            if (response != null) {
                                // Only a status of "1" counts as success. The success alert uses
                                // request code 1004, and onActivityResult answers an OK on it by
                                // navigating back.
                                if (response.getStatus().equals("1")) {

                                    Intent intent = new Intent(getActivity(), MyAlertView.class);
                                    intent.putExtra("title", getResources().getString(R.string.success));
                                    intent.putExtra("content", getResources().getString(R.string.attendance_submit));
                                    intent.putExtra("ok", getResources().getString(R.string.ok).toUpperCase());
                                    intent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
                                    intent.putExtra("style", "alert");

                                    startActivityForResult(intent, 1004);
                                }
                                else {

                                    // Any other status shows the server's error message under
                                    // request code 2001, which onActivityResult has no branch for.
                                    // A null response only dismisses the dialog and shows nothing.
                                    Intent intent = new Intent(getActivity(), MyAlertView.class);
                                    intent.putExtra("title", getResources().getString(R.string.alert_));
                                    intent.putExtra("content", response.getErr_msg());
                                    intent.putExtra("ok", getResources().getString(R.string.ok).toUpperCase());
                                    intent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
                                    intent.putExtra("style", "alert");

                                    startActivityForResult(intent, 2001);

                                }
                            }

                        }
                    });

                }
                catch (final Exception e) {
                    // A thrown exception, including a network failure, surfaces its message in the
                    // same 2001 alert.
                    runOnParentUiThread(new Runnable() {
                        @Override
                        public void run() {

                            progressDialog.dismiss();

                            Intent intent = new Intent(getActivity(), MyAlertView.class);
                            intent.putExtra("title", getResources().getString(R.string.alert_));
                            intent.putExtra("content", e.getMessage());
                            intent.putExtra("ok", getResources().getString(R.string.ok).toUpperCase());
                            intent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
                            intent.putExtra("style", "alert");

                            startActivityForResult(intent, 2001);

                        }
                    });
                }
                return null;
            }
        };
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    /**
     * Entry point for deleting a row; it only delegates to the confirmation step.
     */
    public void deleteAbsence(int position) {
        confirmDeleteRecord(position);
    }

    public void confirmDeleteRecord (int position) {

        // Stored in a field because the dialog's answer arrives later in onActivityResult, where
        // the position is no longer in scope.
        selectedIndex = position;

        Intent intent = new Intent(getActivity(), MyAlertView.class);
        intent.putExtra("title", getResources().getString(R.string.confirm_delete));
        intent.putExtra("content", getResources().getString(R.string.sure_delete_item));
        intent.putExtra("ok", getResources().getString(android.R.string.yes).toUpperCase());
        intent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
        intent.putExtra("style", "default");

        // Request code 1003 is the one onActivityResult treats as a delete confirmation.
        startActivityForResult(intent, 1003);
    }

    /**
     * Sizes the RecyclerView to show every row at once: 73 dp per record converted to pixels, so
     * three records give three times dpToPx(73). The height falls to 0 when there is no response
     * or no records array. It also notifies the adapter, so it serves as the refresh step after
     * the records change.
     */
    public void updateListHeight () {
        int heightListItem = ViewLayoutUtils.dpToPx(73);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)listAbsences.getLayoutParams();
        params.height = 0;
        if (attendanceResponse != null)
            if (attendanceResponse.getRecords() != null)
                params.height = heightListItem * attendanceResponse.getRecords().length;
        listAbsences.setLayoutParams(params);

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK on the 1003 confirmation starts a delete; cancelling leaves the records
        // untouched.
        if (requestCode == 1003) {
            if (resultCode == Activity.RESULT_OK) {
                ChildItem childItem = mAppGlobal.getCurrentChild();
                if (childItem == null) {
                    return;
                }
                final String cid = childItem.getCid();
                // The record is captured before the request starts, so the worker thread sends the
                // id of the row the user confirmed.
                final AttendanceRecord attendanceRecord = attendanceResponse.getRecords()[selectedIndex];
                progressDialog.show();

                AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
                    @Override
                    public Void doInBackground(Void... params) {
                        try {

                            final AttendanceResponse response = AppHelper.getApi().attendanceClientIdUserIDCidTypeRecordIDNidDelete(cid, "1", mAppGlobal.getClientId(), mAppGlobal.getUserId(), "0", attendanceRecord.getId(), getAppToken());

                            runOnParentUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    progressDialog.dismiss();
                                    if (response != null) {
                                        if (response.getStatus().equals("1")) {

                                            // Copy every record except the deleted one
                                            AttendanceRecord[] newRecords = new AttendanceRecord[attendanceResponse.getRecords().length - 1];
                                            // Copies around the removed slot into an array one
                                            // shorter. For example, with 4 records and
                                            // selectedIndex 1, index 0 goes to 0 and indexes 2 and
                                            // 3 shift down to 1 and 2, giving 3 records.
                                            for (int i = 0; i < selectedIndex; i ++)
                                                newRecords[i] = attendanceResponse.getRecords()[i];
                                            for (int i = selectedIndex + 1; i < attendanceResponse.getRecords().length; i ++)
                                                newRecords[i - 1] = attendanceResponse.getRecords()[i];

                                            // Replaces the array inside the shared response and
                                            // resizes the list. A non-"1" status skips this block,
                                            // so the row stays and no message is shown.
                                            attendanceResponse.setRecords(newRecords);
                                            updateListHeight();

                                        }
                                    }

                                }
                            });

                        }
                        catch (final Exception e) {
                            runOnParentUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressDialog.dismiss();

                                    Intent intent = new Intent(getActivity(), MyAlertView.class);
                                    intent.putExtra("title", getResources().getString(R.string.alert_));
                                    intent.putExtra("content", e.getMessage());
                                    intent.putExtra("ok", getResources().getString(R.string.ok).toUpperCase());
                                    intent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
                                    intent.putExtra("style", "alert");

                                    startActivityForResult(intent, 2001);
                                }
                            });
                        }
                        return null;
                    }
                };
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            }
        }
        else if (requestCode == 1004) {
            if (resultCode == Activity.RESULT_OK) {
                actionBack();
            }
        }

    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_settings_attendance_absence, container, false);

        // Binding must come first, since InitScreen and the list setup below read the bound
        // fields.
        ButterKnife.bind(this, view);

        progressDialog = AppHelper.createProgressDialog(getActivity());

        InitScreen(view);

        // A one-span GridLayoutManager lays the rows out in a single column. The decoration sets
        // all offsets to zero, so rows sit with no gaps, which keeps the fixed height from
        // updateListHeight accurate.
        listAbsences.setLayoutManager(new GridLayoutManager(getActivity(),  1));
        listAbsences.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(0, 0 ,0 ,0);
            }
        });

        // Fills the date field with today's date in the display pattern that actionDateFrom and
        // actionSaveAdd later parse, so the field never starts empty.
        try {
            Calendar calendar = Calendar.getInstance();
            Date date = DateUtils.parse(calendar.get(Calendar.DAY_OF_MONTH) + "/" + (calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.YEAR), "d/M/yyyy");
            String sSelectedDate = DateUtils.format(date, "EEE, MMM dd yyyy");
            txtDateFrom.setText(sSelectedDate);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    @Override
    public void onResume () {
        // The flag is set before super.onResume, so it is already true while the base class's
        // onResume runs.
        needRefresh = true;
        super.onResume();
    }

    @Override
    public void refreshFragment(boolean forceRefresh) {
        // Reloads on every call, whatever forceRefresh is.
        reloadPage();
    }

    public void reloadPage () {

        ChildItem childItem = mAppGlobal.getCurrentChild();
        if (childItem == null) {
            return;
        }
        final String cid = childItem.getCid();

        progressDialog.show();

        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                try {

                    // The records are sorted on the worker thread, before the UI sees them.
                    final AttendanceResponse response = AppHelper.getApi().attendanceClientIdUserIDCidTypeRecordIDNidGet(cid, "1", mAppGlobal.getClientId(), mAppGlobal.getUserId(), "0", "0", getAppToken());
                    if (response != null) {

                        // The shared field is replaced only when the call returns a response; on
                        // null the previous records stay in place.
                        attendanceResponse = response;

                        if (attendanceResponse.getRecords() != null) {
                            // The comparator compares the getDate strings ignoring case, so the
                            // order is by the text of those strings, not by parsed dates.
                            Arrays.sort(attendanceResponse.getRecords(), new Comparator<AttendanceRecord>() {
                                @Override
                                public int compare(AttendanceRecord lhs, AttendanceRecord rhs) {
                                    return lhs.getDate().compareToIgnoreCase(rhs.getDate());
                                }
                            });
                        }

                        runOnParentUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.dismiss();

                                // A fresh adapter is built on each reload and given a reference to
                                // this fragment through setFragment.
                                adapter = new SettingAbsencesAdapter(getActivity(), attendanceResponse);
                                adapter.setFragment(SettingAttendanceAbsenceFragment.this);
                                listAbsences.setAdapter(adapter);

                                updateListHeight();

                            }
                        });

                    }
                    else {
                        runOnParentUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.dismiss();
                            }
                        });
                    }

                }
                catch (final Exception e) {
                    runOnParentUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();

                            Intent intent = new Intent(getActivity(), MyAlertView.class);
                            intent.putExtra("title", getResources().getString(R.string.alert_));
                            intent.putExtra("content", e.getMessage());
                            intent.putExtra("ok", getResources().getString(R.string.ok).toUpperCase());
                            intent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
                            intent.putExtra("style", "alert");

                            startActivityForResult(intent, 2001);
                        }
                    });
                }
                return null;
            }
        };
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }
}
