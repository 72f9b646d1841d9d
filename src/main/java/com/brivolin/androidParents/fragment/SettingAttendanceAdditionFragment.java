/*
 * Lets the user pick a date, post an attendance item for the selected child, and list and delete
 * that child's attendance records. onCreateView binds the views, builds the progress dialog and
 * sets the date label to today. refreshFragment runs reloadPage, which fetches the records on a
 * pool thread, sorts them and puts a new SettingRequestsAdapter on the list. Deletion takes two
 * steps: confirmDelete stores selectedPosition and opens a confirmation activity, then
 * onActivityResult deletes the record at that index and rebuilds the records array. Each network
 * call shows progressDialog first and dismisses it on each path of its background task, showing
 * exception messages through MyAlertView.
 */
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

public class SettingAttendanceAdditionFragment
        extends BaseFragment
{
    @BindView(R.id.listRequests)
    public RecyclerView listRequests;
    @BindView(R.id.txtDateTo)
    public TextView txtDateTo;
    @BindView(R.id.txtHeader)
    public TextView txtHeader;
    
    /**
     * Records behind the list; reloadPage replaces it whole and the delete flow trims it through
     * setRecords. It stays null until the first non-null load, which refreshListHeight treats as
     * zero rows.
     */
    public AttendanceResponse attendanceResponse;
    /**
     * Rebuilt on every non-null reload; refreshListHeight and the delete flow call
     * notifyDataSetChanged on it, so a load must have finished before either runs.
     */
    public SettingRequestsAdapter requestsAdapter;
    /**
     * Created in onCreateView and shown before each network call, so those calls need the view to
     * have been created first.
     */
    public ProgressDialog progressDialog;
    /**
     * Index into attendanceResponse.records set by confirmDelete; the delete flow reads it when
     * the confirmation result arrives, so it must still point at the chosen record by then.
     */
    public int selectedPosition;
    
    /**
     * The anonymous callbacks use these static accessors to read the field when they run, not when
     * they were created.
     */
    public static AttendanceResponse getAttendanceResponse(SettingAttendanceAdditionFragment fragment)
    {
        return fragment.attendanceResponse;
    }
    
    /**
     * Assigns and returns the same object, so the call can sit inside an expression.
     */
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
     * Applies fixed font sizes and the widths, heights and margins passed to ViewLayoutUtils;
     * onCreateView calls it after binding, because it reads txtHeader and looks up views in the
     * inflated layout.
     */
    public final void InitScreen(View view)
    {
        FontHelper.applyRegularFont(this.txtHeader, 16.0F);
        ViewLayoutUtils.setHeight(view.findViewById(R.id.rlHeader), 53);
        ViewLayoutUtils.setWidth(view.findViewById(R.id.txtAttendance), 90);
        FontHelper.applyBoldFont(view.findViewById(R.id.txtAttendance), 16.0F);
        FontHelper.applyRegularFont(view.findViewById(R.id.txtAttendanceTip), 16.0F);
        ViewLayoutUtils.setWidth(view.findViewById(R.id.txtTo), 46);
        ViewLayoutUtils.setMargin(view.findViewById(R.id.txtTo), 10);
        FontHelper.applyRegularFont(view.findViewById(R.id.txtTo), 16.0F);
        ViewLayoutUtils.setHeight(view.findViewById(R.id.llTo), 60);
        FontHelper.applyRegularFont(view.findViewById(R.id.txtDateTo), 17.0F);
        ViewLayoutUtils.setWidth(view.findViewById(R.id.imgSubmit), 46);
        ViewLayoutUtils.setMargin(view.findViewById(R.id.imgSubmit), 86);
        FontHelper.applyBoldFont(view.findViewById(R.id.txtUpcomingRequest), 16.0F);
        ViewLayoutUtils.setMargin(view.findViewById(R.id.txtUpcomingRequest), 60);
    }
    
    /**
     * The host activity must be a HomeActivity or this cast throws; onActivityResult also calls
     * this after a successful submit is confirmed.
     */
    @OnClick(R.id.btnBack)
    public void actionBack()
    {
        ((HomeActivity)getActivity()).goBack();
    }
    
    /**
     * Opens a date picker set to the date shown in txtDateTo and writes the picked date back in
     * the same display pattern.
     */
    @OnClick(R.id.txtDateTo)
    public void actionDateTo()
    {
        DateSetListener dateListener = new DateSetListener(this.txtDateTo)
        {
            @Override
            public void onDatePicked(View anchor, DatePicker picker, int year, int month, int dayOfMonth)
            {
                try
                {
                    // DatePicker months are zero-based, so month 2 becomes "/3/" in the d/M/yyyy
                    // string. The result is written in the display pattern EEE, MMM dd yyyy, which
                    // this method, actionSubmit and onCreateView also use, so all of them must
                    // keep the same pattern.
                    String formattedDate = DateUtils.formatDate(DateUtils.parseDate(dayOfMonth + "/" + (month + 1) + "/" + year, "d/M/yyyy"), "EEE, MMM dd yyyy");
                    SettingAttendanceAdditionFragment.this.txtDateTo.setText(formattedDate);
                    return;
                }
                catch (Exception e)
                {
                    // If formatting fails, the label keeps its old text.
                    e.printStackTrace();
                }
            }
        };
        try
        {
            // If the label text does not parse, the exception is caught below and no picker opens.
            Date date = DateUtils.parseDate(this.txtDateTo.getText().toString(), "EEE, MMM dd yyyy");
            new MinDatePickerFragment(dateListener, date).show(getActivity().getSupportFragmentManager(), MinDatePickerFragment.TAG);
            return;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * Posts an attendance item with an empty reason for the date in txtDateTo, then shows a
     * success or error alert.
     */
    @OnClick(R.id.imgSubmit)
    public void actionSubmit()
    {
        final AttendancePostItem postItem = new AttendancePostItem();
        postItem.setReason("");
        // Turns the display text back into MM/dd/yyyy for the request, so "Tue, Mar 05 <year>"
        // becomes "03/05/<year>".
        postItem.setDate(DateUtils.formatDate(DateUtils.parseDate(this.txtDateTo.getText().toString(), "EEE, MMM dd yyyy"), "MM/dd/yyyy"));
        ChildItem child = this.mAppGlobal.getSelectedChild();
        // With no selected child, nothing is sent and the progress dialog is never shown.
        if (child == null) {
            return;
        }
        // Copied into a final local so the background task can capture it.
        final String cid = child.getCid();
        this.progressDialog.show();
        // Runs on the thread pool executor, so this post can overlap a reload or delete that is
        // already running.
        new AsyncTask<Void, Void, Void>()
        {
            @Override
            public Void doInBackground(Void... params)
            {
                try
                {
                    // A blocking network call, which is why it runs in doInBackground; the alert
                    // work below is handed to runOnParentUiThread.
                    final AttendancePostResponse postResponse = AppHelper.getApi().attendanceClientIdUserIDCidTypeRecordIDNidPost(postItem, cid, "2", mAppGlobal.getUserId(), mAppGlobal.getClientId(), "0", "0", "0", getAppToken());
                    runOnParentUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            SettingAttendanceAdditionFragment.getProgressDialog(SettingAttendanceAdditionFragment.this).dismiss();
                            // A null response only dismisses the dialog and shows no message.
                            if (postResponse != null) {
                                // Status "1" counts as success; any other value shows the server's
                                // err_msg in the alert.
                                if (postResponse.getStatus().equals("1"))
                                {
                                    Intent successIntent = new Intent(getActivity(), MyAlertView.class);
                                    successIntent.putExtra("title", getResources().getString(R.string.success));
                                    successIntent.putExtra("content", getResources().getString(R.string.attendance_submit));
                                    successIntent.putExtra("ok", getResources().getString(R.string.ok).toUpperCase());
                                    successIntent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
                                    successIntent.putExtra("style", "alert");
                                    // Request code 1004: when this alert returns RESULT_OK,
                                    // onActivityResult calls actionBack and leaves the screen.
                                    startActivityForResult(successIntent, 1004);
                                }
                                else
                                {
                                    Intent errorIntent = new Intent(getActivity(), MyAlertView.class);
                                    errorIntent.putExtra("title", getResources().getString(R.string.alert_));
                                    errorIntent.putExtra("content", postResponse.getErr_msg());
                                    errorIntent.putExtra("ok", getResources().getString(R.string.ok).toUpperCase());
                                    errorIntent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
                                    errorIntent.putExtra("style", "alert");
                                    // onActivityResult has no branch for request code 2001, so
                                    // closing this alert does nothing more.
                                    startActivityForResult(errorIntent, 2001);
                                }
                            }
                        }
                    });
                }
                catch (Exception e)
                {
                    runOnParentUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            SettingAttendanceAdditionFragment.getProgressDialog(SettingAttendanceAdditionFragment.this).dismiss();
                            Intent intent = new Intent(getActivity(), MyAlertView.class);
                            intent.putExtra("title", getResources().getString(R.string.alert_));
                            // The exception message becomes the alert body; e is effectively
                            // final, which lets the Runnable capture it.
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
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }
    
    /**
     * Passes straight to confirmDelete; both names start the same flow.
     */
    public void confirmDeleteAttendance(int position)
    {
        confirmDelete(position);
    }
    
    public void confirmDelete(int position)
    {
        // Saved before the dialog opens, because onActivityResult gets only the request and result
        // codes and must take the index from this field.
        this.selectedPosition = position;
        Intent intent = new Intent(getActivity(), MyAlertView.class);
        intent.putExtra("title", getResources().getString(R.string.confirm_delete));
        intent.putExtra("content", getResources().getString(R.string.sure_delete_item));
        intent.putExtra("ok", getResources().getString(android.R.string.yes).toUpperCase());
        intent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
        intent.putExtra("style", "default");
        // onActivityResult matches request code 1003 to run the deletion.
        startActivityForResult(intent, 1003);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_settings_attendance_additional, container, false);
        // Binding must come before InitScreen and the list setup, because both use the bound
        // fields.
        ButterKnife.bind(this, view);
        // Created here, so every network method in this class relies on the view having been
        // created.
        this.progressDialog = AppHelper.createProgressDialog(getActivity());
        InitScreen(view);
        // A grid with a span count of 1 lays the requests out in a single column.
        this.listRequests.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        this.listRequests.addItemDecoration(new RecyclerView.ItemDecoration()
        {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
            {
                // Zero offsets on every side, so rows sit directly against each other.
                outRect.set(0, 0, 0, 0);
            }
        });
        try
        {
            Calendar calendar = Calendar.getInstance();
            // Calendar field 5 is DAY_OF_MONTH, 2 is the zero-based MONTH and 1 is YEAR, so month
            // index 2 becomes 3 in the d/M/yyyy string. The label starts at today's date in the
            // display pattern.
            String formattedDate = DateUtils.formatDate(DateUtils.parseDate(calendar.get(5) + "/" + (1 + calendar.get(2)) + "/" + calendar.get(1), "d/M/yyyy"), "EEE, MMM dd yyyy");
            this.txtDateTo.setText(formattedDate);
        }
        catch (Exception e)
        {
            // If this fails, the label keeps the text it had when inflated.
            e.printStackTrace();
        }
        return view;
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // 1003 is the delete confirmation opened by confirmDelete.
        if (requestCode == 1003)
        {
            // -1 is Activity.RESULT_OK; any other result, such as a cancel, leaves the record in
            // place.
            if (resultCode == -1)
            {
                ChildItem child = this.mAppGlobal.getSelectedChild();
                if (child == null) {
                    return;
                }
                final String cid = child.getCid();
                this.progressDialog.show();
                // The record is picked now, on the UI thread, from the index stored by
                // confirmDelete; its id tells the server what to delete.
                final AttendanceRecord record = this.attendanceResponse.records[this.selectedPosition];
                new AsyncTask<Void, Void, Void>()
                {
                    @Override
                    public Void doInBackground(Void... params)
                    {
                        try
                        {
                            // Only the status of the returned AttendanceResponse is checked; it
                            // does not replace the list, which is trimmed locally below.
                            final AttendanceResponse response = AppHelper.getApi().attendanceClientIdUserIDCidTypeRecordIDNidDelete(cid, "2", mAppGlobal.getUserId(), mAppGlobal.getClientId(), "0", record.getId(), getAppToken());
                            runOnParentUiThread(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    SettingAttendanceAdditionFragment.getProgressDialog(SettingAttendanceAdditionFragment.this).dismiss();
                                    if (response != null) {
                                        if (response.getStatus().equals("1"))
                                        {
                                            AttendanceRecord[] records = SettingAttendanceAdditionFragment.getAttendanceResponse(SettingAttendanceAdditionFragment.this).records;
                                            // Rebuilds the array without the deleted index. With 4
                                            // records and selectedPosition 1, records[0] stays in
                                            // slot 0, then records[2] and records[3] move down to
                                            // slots 1 and 2, leaving 3 records.
                                            AttendanceRecord[] remaining = new AttendanceRecord[-1 + records.length];
                                            for (int i = 0; i < SettingAttendanceAdditionFragment.getSelectedPosition(SettingAttendanceAdditionFragment.this); i++) {
                                                remaining[i] = records[i];
                                            }
                                            for (int j = 1 + SettingAttendanceAdditionFragment.getSelectedPosition(SettingAttendanceAdditionFragment.this); j < records.length; j++) {
                                                remaining[j - 1] = records[j];
                                            }
                                            // Updates the same response object that reloadPage
                                            // passed to the adapter, then notifies the adapter
                                            // instead of building a new one.
                                            SettingAttendanceAdditionFragment.getAttendanceResponse(SettingAttendanceAdditionFragment.this).setRecords(remaining);
                                            SettingAttendanceAdditionFragment.getRequestsAdapter(SettingAttendanceAdditionFragment.this).notifyDataSetChanged();
                                        }
                                    }
                                }
                            });
                        }
                        catch (Exception e)
                        {
                            runOnParentUiThread(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    SettingAttendanceAdditionFragment.getProgressDialog(SettingAttendanceAdditionFragment.this).dismiss();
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
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            }
        }
        else if ((requestCode == 1004) && (resultCode == -1)) {
            // 1004 is the success alert from actionSubmit; confirming it leaves the screen.
            actionBack();
        }
    }
    
    @Override
    public void onResume()
    {
        // Set before super.onResume(), so the flag is already true while the base class's resume
        // code runs.
        this.needRefresh = Boolean.valueOf(true);
        super.onResume();
    }
    
    @Override
    public void refreshFragment(boolean animated)
    {
        // The animated flag is ignored; every refresh is a full reload from the server.
        reloadPage();
    }
    
    public void refreshListHeight()
    {
        // Sizes the list to fit every row: 3 records give a height of 3 × scaleValue(73), while a
        // null response or null records give 0.
        int rowHeight = ViewLayoutUtils.scaleValue(73);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)this.listRequests.getLayoutParams();
        params.height = 0;
        if (this.attendanceResponse != null)
        {
            AttendanceRecord[] records = this.attendanceResponse.records;
            if (records != null) {
                params.height = (rowHeight * records.length);
            }
        }
        this.listRequests.setLayoutParams(params);
        // Needs requestsAdapter to be set; its only caller here is the reload callback, which sets
        // the adapter just before.
        this.requestsAdapter.notifyDataSetChanged();
    }
    
    public void reloadPage()
    {
        ChildItem child = this.mAppGlobal.getSelectedChild();
        if (child == null) {
            return;
        }
        final String cid = child.getCid();
        // Shown only after a child is found; each path of the task below dismisses it.
        this.progressDialog.show();
        new AsyncTask<Void, Void, Void>()
        {
            @Override
            public Void doInBackground(Void... params)
            {
                try
                {
                    // Fetches the child's records on the pool thread; the string arguments are
                    // passed as they stand.
                    AttendanceResponse response = AppHelper.getApi().attendanceClientIdUserIDCidTypeRecordIDNidGet(cid, "3", mAppGlobal.getUserId(), mAppGlobal.getClientId(), "0", "0", getAppToken());
                    // A null response only dismisses the progress dialog and keeps the previous
                    // attendanceResponse.
                    if (response != null)
                    {
                        // The field is set here on the background thread, before the UI callback
                        // reads it through getAttendanceResponse.
                        attendanceResponse = response;
                        if (attendanceResponse.getRecords() != null) {
                            // Sorted in place before the UI sees it, using a case-insensitive
                            // comparison of the getDate() strings, so the order follows the date
                            // text.
                            Arrays.sort(attendanceResponse.getRecords(), new Comparator<AttendanceRecord>()
                            {
                                @Override
                                public int compare(AttendanceRecord r1, AttendanceRecord r2)
                                {
                                    return r1.getDate().compareToIgnoreCase(r2.getDate());
                                }
                            });
                        }
                        runOnParentUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                SettingAttendanceAdditionFragment.getProgressDialog(SettingAttendanceAdditionFragment.this).dismiss();
                                // Each load builds a new adapter around the current response
                                // instead of updating the old one, and setFragment gives the
                                // adapter this fragment.
                                requestsAdapter = new SettingRequestsAdapter(getActivity(), SettingAttendanceAdditionFragment.getAttendanceResponse(SettingAttendanceAdditionFragment.this));
                                requestsAdapter.setFragment(SettingAttendanceAdditionFragment.this);
                                listRequests.setAdapter(requestsAdapter);
                                // Must come after the adapter is set, because refreshListHeight
                                // notifies requestsAdapter.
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
                                // No records change; the list keeps what it showed before.
                                SettingAttendanceAdditionFragment.getProgressDialog(SettingAttendanceAdditionFragment.this).dismiss();
                            }
                        });
                    }
                }
                catch (Exception e)
                {
                    runOnParentUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            // The exception message becomes the body of the 2001 alert, which
                            // needs no follow-up in onActivityResult.
                            SettingAttendanceAdditionFragment.getProgressDialog(SettingAttendanceAdditionFragment.this).dismiss();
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
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }
}
