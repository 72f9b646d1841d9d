package com.brivolin.androidParents.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivolin.androidParents.HomeActivity;
import com.brivolin.androidParents.R;
import com.brivolin.androidParents.adapters.SettingRequestsAdapter;
import com.brivolin.androidParents.utils.MyAlertView;
import com.brivolin.droidsdk.model.AttendancePostItem;
import com.brivolin.droidsdk.model.AttendancePostResponse;
import com.brivolin.droidsdk.model.AttendanceRecord;
import com.brivolin.droidsdk.model.AttendanceResponse;
import com.brivolin.droidsdk.model.ChildItem;

import com.brivolin.androidParents.utils.AppHelper;
import app.common.DateSetListener;
import app.common.DateUtils;
import app.common.FontHelper;
import app.common.MinDatePickerFragment;
import app.common.ViewLayoutUtils;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;

/**
 * Screen for the selected child's attendance records: it lists existing records, submits a new one
 * for the date shown in txtDateTo, and deletes a record after the user confirms in a MyAlertView
 * dialog.
 */
public class SettingAttendanceAdditionFragment
        extends BaseFragment
{
    @BindView(R.id.listRequests)
    public RecyclerView listRequests;
    @BindView(R.id.txtDateTo)
    public TextView txtDateTo;
    @BindView(R.id.txtHeader)
    public TextView txtHeader;
    
    public AttendanceResponse attendanceResponse;
    public SettingRequestsAdapter requestsAdapter;
    public ProgressDialog progressDialog;
    public int selectedPosition;
    
    /**
     * Static accessors used by the anonymous AsyncTask and Runnable classes below to reach this
     * fragment's fields.
     */
    public static AttendanceResponse getAttendanceResponse(SettingAttendanceAdditionFragment fragment)
    {
        return fragment.attendanceResponse;
    }
    
    public static AttendanceResponse setAttendanceResponse(SettingAttendanceAdditionFragment fragment, AttendanceResponse response)
    {
        fragment.attendanceResponse = response;
        return response;
    }
    
    public static ProgressDialog getProgressDialog(SettingAttendanceAdditionFragment fragment)
    {
        return fragment.progressDialog;
    }
    
    public static SettingRequestsAdapter getRequestsAdapter(SettingAttendanceAdditionFragment fragment)
    {
        return fragment.requestsAdapter;
    }
    
    public static SettingRequestsAdapter setRequestsAdapter(SettingAttendanceAdditionFragment fragment, SettingRequestsAdapter adapter)
    {
        fragment.requestsAdapter = adapter;
        return adapter;
    }
    
    public static int getSelectedPosition(SettingAttendanceAdditionFragment fragment)
    {
        return fragment.selectedPosition;
    }
    
    /**
     * Applies fonts and sizes to the views. It reads the bound txtHeader, so it must run after
     * ButterKnife.bind.
     */
    public final void InitScreen(View paramView)
    {
        FontHelper.applyRegularFont(this.txtHeader, 16.0F);
        ViewLayoutUtils.setHeight(paramView.findViewById(R.id.rlHeader), 53);
        ViewLayoutUtils.setWidth(paramView.findViewById(R.id.txtAttendance), 90);
        FontHelper.applyBoldFont(paramView.findViewById(R.id.txtAttendance), 16.0F);
        FontHelper.applyRegularFont(paramView.findViewById(R.id.txtAttendanceTip), 16.0F);
        ViewLayoutUtils.setWidth(paramView.findViewById(R.id.txtTo), 46);
        ViewLayoutUtils.setMargin(paramView.findViewById(R.id.txtTo), 10);
        FontHelper.applyRegularFont(paramView.findViewById(R.id.txtTo), 16.0F);
        ViewLayoutUtils.setHeight(paramView.findViewById(R.id.llTo), 60);
        FontHelper.applyRegularFont(paramView.findViewById(R.id.txtDateTo), 17.0F);
        ViewLayoutUtils.setWidth(paramView.findViewById(R.id.imgSubmit), 46);
        ViewLayoutUtils.setMargin(paramView.findViewById(R.id.imgSubmit), 86);
        FontHelper.applyBoldFont(paramView.findViewById(R.id.txtUpcomingRequest), 16.0F);
        ViewLayoutUtils.setMargin(paramView.findViewById(R.id.txtUpcomingRequest), 60);
    }
    
    @OnClick(R.id.btnBack)
    public void actionBack()
    {
        ((HomeActivity)getActivity()).goBack();
    }
    
    @OnClick(R.id.txtDateTo)
    public void actionDateTo()
    {
        // The picker reports the day in the third int, the month as a zero-based index in the
        // second, and the year in the first. They are joined as "d/M/yyyy" and reformatted for
        // display.
        DateSetListener localDatePickerListener = new DateSetListener(this.txtDateTo)
        {
            @Override
            public void onDatePicked(View paramAnonymousView, DatePicker paramAnonymousDatePicker, int paramAnonymousInt1, int paramAnonymousInt2, int paramAnonymousInt3)
            {
                try
                {
                    // The month gets +1 because the picker's index is zero-based; index 0 becomes
                    // "1" in the parsed string.
                    String str = DateUtils.formatDate(DateUtils.parseDate(paramAnonymousInt3 + "/" + (paramAnonymousInt2 + 1) + "/" + paramAnonymousInt1, "d/M/yyyy"), "EEE, MMM dd yyyy");
                    SettingAttendanceAdditionFragment.this.txtDateTo.setText(str);
                    return;
                }
                catch (Exception localException)
                {
                    // If the date cannot be parsed or formatted, txtDateTo keeps its previous
                    // text.
                    localException.printStackTrace();
                }
            }
        };
        try
        {
            // The shown text is parsed back so the picker opens on the current selection. The text
            // must keep the "EEE, MMM dd yyyy" form, or parsing throws and no dialog is shown.
            Date localDate = DateUtils.parseDate(this.txtDateTo.getText().toString(), "EEE, MMM dd yyyy");
            new MinDatePickerFragment(localDatePickerListener, localDate).show(getActivity().getSupportFragmentManager(), MinDatePickerFragment.TAG);
            return;
        }
        catch (Exception localException)
        {
            localException.printStackTrace();
        }
    }
    
    @OnClick(R.id.imgSubmit)
    public void actionSubmit()
    {
        // Builds the new record with an empty reason and the displayed date converted to
        // "MM/dd/yyyy".
        final AttendancePostItem localAttendancePostItem = new AttendancePostItem();
        localAttendancePostItem.setReason("");
        localAttendancePostItem.setDate(DateUtils.formatDate(DateUtils.parseDate(this.txtDateTo.getText().toString(), "EEE, MMM dd yyyy"), "MM/dd/yyyy"));
        // With no selected child, nothing is sent and the progress dialog stays hidden.
        ChildItem localChildItem = this.mAppGlobal.getSelectedChild();
        if (localChildItem == null) {
            return;
        }
        final String str = localChildItem.getCid();
        // Shown before the task starts; every branch that reaches the UI thread dismisses it
        // first.
        this.progressDialog.show();
        new AsyncTask<Void, Void, Void>()
        {
            @Override
            public Void doInBackground(Void... paramAnonymousVarArgs)
            {
                try
                {
                    // This is a blocking network call, so it runs on the thread-pool executor,
                    // never the UI thread.
                    final AttendancePostResponse localAttendancePostResponse = AppHelper.getApi().attendanceClientIdUserIDCidTypeRecordIDNidPost(localAttendancePostItem, str, "2", mAppGlobal.getUserId(), mAppGlobal.getClientId(), "0", "0", "0", getAppToken());
                    runOnParentUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            SettingAttendanceAdditionFragment.getProgressDialog(SettingAttendanceAdditionFragment.this).dismiss();
                            if (localAttendancePostResponse != null) {
                                // Status "1" is the only case treated as success.
                                if (localAttendancePostResponse.getStatus().equals("1"))
                                {
                                    Intent localIntent1 = new Intent(getActivity(), MyAlertView.class);
                                    localIntent1.putExtra("title", getResources().getString(R.string.success));
                                    localIntent1.putExtra("content", getResources().getString(R.string.attendance_submit));
                                    localIntent1.putExtra("ok", getResources().getString(R.string.ok).toUpperCase());
                                    localIntent1.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
                                    localIntent1.putExtra("style", "alert");
                                    // Request code 1004: onActivityResult leaves this screen when
                                    // the success alert returns RESULT_OK.
                                    startActivityForResult(localIntent1, 1004);
                                }
                                else
                                {
                                    Intent localIntent2 = new Intent(getActivity(), MyAlertView.class);
                                    localIntent2.putExtra("title", getResources().getString(R.string.alert_));
                                    // On failure, the server's err_msg is shown as the alert text.
                                    localIntent2.putExtra("content", localAttendancePostResponse.getErr_msg());
                                    localIntent2.putExtra("ok", getResources().getString(R.string.ok).toUpperCase());
                                    localIntent2.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
                                    localIntent2.putExtra("style", "alert");
                                    // onActivityResult ignores request code 2001, so closing this
                                    // alert changes nothing.
                                    startActivityForResult(localIntent2, 2001);
                                }
                            }
                        }
                    });
                }
                catch (Exception localException)
                {
                    runOnParentUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            SettingAttendanceAdditionFragment.getProgressDialog(SettingAttendanceAdditionFragment.this).dismiss();
                            Intent localIntent = new Intent(getActivity(), MyAlertView.class);
                            localIntent.putExtra("title", getResources().getString(R.string.alert_));
                            // The exception message becomes the alert body, and it may be null.
                            localIntent.putExtra("content", localException.getMessage());
                            localIntent.putExtra("ok", getResources().getString(R.string.ok).toUpperCase());
                            localIntent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
                            localIntent.putExtra("style", "alert");
                            startActivityForResult(localIntent, 2001);
                        }
                    });
                }
                return null;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }
    
    public void confirmDeleteAttendance(int paramInt)
    {
        confirmDelete(paramInt);
    }
    
    /**
     * Called with a list position. The position is stored first because the confirmation answer
     * only arrives later in onActivityResult, where it indexes attendanceResponse.records.
     */
    public void confirmDelete(int paramInt)
    {
        this.selectedPosition = paramInt;
        Intent localIntent = new Intent(getActivity(), MyAlertView.class);
        localIntent.putExtra("title", getResources().getString(R.string.confirm_delete));
        localIntent.putExtra("content", getResources().getString(R.string.sure_delete_item));
        localIntent.putExtra("ok", getResources().getString(android.R.string.yes).toUpperCase());
        localIntent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
        localIntent.putExtra("style", "default");
        // Request code 1003 routes the answer to the delete branch of onActivityResult.
        startActivityForResult(localIntent, 1003);
    }
    
    @Override
    public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
    {
        View localView = paramLayoutInflater.inflate(R.layout.fragment_settings_attendance_additional, paramViewGroup, false);
        // Must precede InitScreen and any use of the @BindView fields, which are null until bound.
        ButterKnife.bind(this, localView);
        this.progressDialog = AppHelper.createProgressDialog(getActivity());
        InitScreen(localView);
        // A span count of 1 makes this a single-column list.
        this.listRequests.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        this.listRequests.addItemDecoration(new RecyclerView.ItemDecoration()
        {
            @Override
            public void getItemOffsets(Rect paramAnonymousRect, View paramAnonymousView, RecyclerView paramAnonymousRecyclerView, RecyclerView.State paramAnonymousState)
            {
                // Zero offsets on all sides, so rows sit flush with no spacing.
                paramAnonymousRect.set(0, 0, 0, 0);
            }
        });
        try
        {
            Calendar localCalendar = Calendar.getInstance();
            // Calendar fields 5, 2 and 1 are DAY_OF_MONTH, MONTH (zero-based, hence +1) and YEAR.
            // Today's date goes through the same "d/M/yyyy" round trip as the picker, so both
            // produce the same display form.
            String str = DateUtils.formatDate(DateUtils.parseDate(localCalendar.get(5) + "/" + (1 + localCalendar.get(2)) + "/" + localCalendar.get(1), "d/M/yyyy"), "EEE, MMM dd yyyy");
            this.txtDateTo.setText(str);
        }
        catch (Exception localException)
        {
            localException.printStackTrace();
        }
        return localView;
    }
    
    @Override
    public void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
    {
        super.onActivityResult(paramInt1, paramInt2, paramIntent);
        // -1 is Activity.RESULT_OK. 1003 is the delete confirmation and 1004 is the submit-success
        // alert.
        if (paramInt1 == 1003)
        {
            if (paramInt2 == -1)
            {
                ChildItem localChildItem = this.mAppGlobal.getSelectedChild();
                if (localChildItem == null) {
                    return;
                }
                final String str = localChildItem.getCid();
                this.progressDialog.show();
                // The record is read on the UI thread before the task starts, so the id sent is
                // the one at the confirmed position.
                final AttendanceRecord localAttendanceRecord = this.attendanceResponse.records[this.selectedPosition];
                new AsyncTask<Void, Void, Void>()
                {
                    @Override
                    public Void doInBackground(Void... paramAnonymousVarArgs)
                    {
                        try
                        {
                            final AttendanceResponse localAttendanceResponse = AppHelper.getApi().attendanceClientIdUserIDCidTypeRecordIDNidDelete(str, "2", mAppGlobal.getUserId(), mAppGlobal.getClientId(), "0", localAttendanceRecord.getId(), getAppToken());
                            runOnParentUiThread(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    SettingAttendanceAdditionFragment.getProgressDialog(SettingAttendanceAdditionFragment.this).dismiss();
                                    if (localAttendanceResponse != null) {
                                        if (localAttendanceResponse.getStatus().equals("1"))
                                        {
                                            AttendanceRecord[] arrayOfAttendanceRecord = SettingAttendanceAdditionFragment.getAttendanceResponse(SettingAttendanceAdditionFragment.this).records;
                                            // Copies every record except the selected index into
                                            // an array one shorter. For example, length 4 with
                                            // position 1 yields the old items 0, 2 and 3. This
                                            // happens only when the status is "1"; any other
                                            // status leaves the list unchanged.
                                            AttendanceRecord[] arrayOfAttendanceRecord2 = new AttendanceRecord[-1 + arrayOfAttendanceRecord.length];
                                            for (int i = 0; i < SettingAttendanceAdditionFragment.getSelectedPosition(SettingAttendanceAdditionFragment.this); i++) {
                                                arrayOfAttendanceRecord2[i] = arrayOfAttendanceRecord[i];
                                            }
                                            for (int j = 1 + SettingAttendanceAdditionFragment.getSelectedPosition(SettingAttendanceAdditionFragment.this); j < arrayOfAttendanceRecord.length; j++) {
                                                arrayOfAttendanceRecord2[j - 1] = arrayOfAttendanceRecord[j];
                                            }
                                            // The adapter was constructed with this same response
                                            // object, so the new array is set on the object it
                                            // holds.
                                            SettingAttendanceAdditionFragment.getAttendanceResponse(SettingAttendanceAdditionFragment.this).setRecords(arrayOfAttendanceRecord2);
                                            SettingAttendanceAdditionFragment.getRequestsAdapter(SettingAttendanceAdditionFragment.this).notifyDataSetChanged();
                                        }
                                    }
                                }
                            });
                        }
                        catch (Exception localException)
                        {
                            runOnParentUiThread(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    SettingAttendanceAdditionFragment.getProgressDialog(SettingAttendanceAdditionFragment.this).dismiss();
                                    Intent localIntent = new Intent(getActivity(), MyAlertView.class);
                                    localIntent.putExtra("title", getResources().getString(R.string.alert_));
                                    localIntent.putExtra("content", localException.getMessage());
                                    localIntent.putExtra("ok", getResources().getString(R.string.ok).toUpperCase());
                                    localIntent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
                                    localIntent.putExtra("style", "alert");
                                    startActivityForResult(localIntent, 2001);
                                }
                            });
                        }
                        return null;
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            }
        }
        else if ((paramInt1 == 1004) && (paramInt2 == -1)) {
            actionBack();
        }
    }
    
    @Override
    public void onResume()
    {
        // Set ahead of super.onResume(), so the flag is already true when the base class's resume
        // runs.
        this.needRefresh = Boolean.valueOf(true);
        super.onResume();
    }
    
    @Override
    public void refreshFragment(boolean paramBoolean)
    {
        // Always reloads, whatever the flag passed in.
        reloadPage();
    }
    
    /**
     * Gives the list a fixed height of one scaled 73-unit row per record, for example 3 records
     * give 3 × scaleValue(73). The height is 0 when there is no response or no records array. The
     * cast requires the list's parent to be a LinearLayout.
     */
    public void refreshListHeight()
    {
        int i = ViewLayoutUtils.scaleValue(73);
        LinearLayout.LayoutParams localLayoutParams = (LinearLayout.LayoutParams)this.listRequests.getLayoutParams();
        localLayoutParams.height = 0;
        if (this.attendanceResponse != null)
        {
            AttendanceRecord[] arrayOfAttendanceRecord = this.attendanceResponse.records;
            if (arrayOfAttendanceRecord != null) {
                localLayoutParams.height = (i * arrayOfAttendanceRecord.length);
            }
        }
        this.listRequests.setLayoutParams(localLayoutParams);
        // requestsAdapter must already exist; reloadPage's UI callback creates it before calling
        // this method.
        this.requestsAdapter.notifyDataSetChanged();
    }
    
    public void reloadPage()
    {
        ChildItem localChildItem = this.mAppGlobal.getSelectedChild();
        if (localChildItem == null) {
            return;
        }
        final String str = localChildItem.getCid();
        this.progressDialog.show();
        new AsyncTask<Void, Void, Void>()
        {
            @Override
            public Void doInBackground(Void... paramAnonymousVarArgs)
            {
                try
                {
                    AttendanceResponse localAttendanceResponse = AppHelper.getApi().attendanceClientIdUserIDCidTypeRecordIDNidGet(str, "3", mAppGlobal.getUserId(), mAppGlobal.getClientId(), "0", "0", getAppToken());
                    // A null response only dismisses the progress dialog and keeps the previous
                    // attendanceResponse.
                    if (localAttendanceResponse != null)
                    {
                        // Assigned and sorted on the worker thread, before the UI runnable builds
                        // the adapter from it.
                        attendanceResponse = localAttendanceResponse;
                        if (attendanceResponse.getRecords() != null) {
                            // Sorted before the adapter sees the records, so list positions, and
                            // the index used by confirmDelete, follow this order. The comparison
                            // is a case-insensitive text comparison of the date strings.
                            Arrays.sort(attendanceResponse.getRecords(), new Comparator<AttendanceRecord>()
                            {
                                @Override
                                public int compare(AttendanceRecord paramAnonymous2AttendanceRecord1, AttendanceRecord paramAnonymous2AttendanceRecord2)
                                {
                                    return paramAnonymous2AttendanceRecord1.getDate().compareToIgnoreCase(paramAnonymous2AttendanceRecord2.getDate());
                                }
                            });
                        }
                        runOnParentUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                SettingAttendanceAdditionFragment.getProgressDialog(SettingAttendanceAdditionFragment.this).dismiss();
                                // Each reload replaces the adapter and reattaches it, with this
                                // fragment as the target for its callbacks.
                                requestsAdapter = new SettingRequestsAdapter(getActivity(), SettingAttendanceAdditionFragment.getAttendanceResponse(SettingAttendanceAdditionFragment.this));
                                requestsAdapter.setFragment(SettingAttendanceAdditionFragment.this);
                                listRequests.setAdapter(requestsAdapter);
                                refreshListHeight();
                            }
                        });
                    }
                    else
                    {
                        runOnParentUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                SettingAttendanceAdditionFragment.getProgressDialog(SettingAttendanceAdditionFragment.this).dismiss();
                            }
                        });
                    }
                }
                catch (Exception localException)
                {
                    runOnParentUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            SettingAttendanceAdditionFragment.getProgressDialog(SettingAttendanceAdditionFragment.this).dismiss();
                            Intent localIntent = new Intent(getActivity(), MyAlertView.class);
                            localIntent.putExtra("title", getResources().getString(R.string.alert_));
                            localIntent.putExtra("content", localException.getMessage());
                            localIntent.putExtra("ok", getResources().getString(R.string.ok).toUpperCase());
                            localIntent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
                            localIntent.putExtra("style", "alert");
                            startActivityForResult(localIntent, 2001);
                        }
                    });
                }
                return null;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }
}
