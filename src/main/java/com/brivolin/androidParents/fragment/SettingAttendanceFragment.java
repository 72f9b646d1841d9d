/*
 * Shows a child's attendance settings screen with two collapsible lists: absences, and additional
 * requests. loadAttendance fetches both lists with two background tasks that run at the same time.
 * Each task sorts its records by date string, installs an adapter on the UI thread, and re-applies
 * the current expanded state through updateAbsenceSection or updateRequestSection. The shared
 * pendingTasks counter closes the progress dialog or the pull-to-refresh indicator once both tasks
 * report back. Deletion starts in confirmDeleteAbsence or confirmDeleteRequest, which must run
 * before onActivityResult receives the dialog result, because they store the row index that it
 * uses.
 */
package com.brivolin.androidParents.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.brivolin.androidParents.adapters.SettingRequestsAdapter;
import com.brivolin.androidParents.utils.MyAlertView;
import com.brivolin.androidParents.utils.pulltorefresh.PullToRefreshScrollView;
import com.brivolin.droidsdk.model.AttendanceRecord;
import com.brivolin.droidsdk.model.AttendanceResponse;
import com.brivolin.droidsdk.model.ChildItem;

import com.brivolin.androidParents.utils.AppHelper;
import app.common.FontHelper;
import app.common.ViewLayoutUtils;

import java.util.Arrays;

/**
 * The fields below are filled by ButterKnife.bind in onCreateView, so they are null until the view
 * has been created.
 */
public class SettingAttendanceFragment extends BaseFragment {

    /**
     * Pulling this view reloads with override true, and the load ends with onRefreshComplete
     * instead of dismissing the progress dialog.
     */
    @BindView(R.id.pull_refresh_scrollview)
    public PullToRefreshScrollView pull_refresh_scrollview;

    @BindView(R.id.txtHeader)
    public TextView txtHeader;

    @BindView(R.id.txtAttendanceTitleContent)
    public TextView txtAttendanceTitleContent;

    /**
     * This is the expand and collapse toggle row for absences. loadAttendance hides it when there
     * is exactly one absence or when the records array is null.
     */
    @BindView(R.id.llShowAbsenceAttendance)
    public LinearLayout llShowAbsenceAttendance;

    /**
     * The absence list container and its empty placeholder below are always switched as a pair:
     * when one is VISIBLE the other is GONE.
     */
    @BindView(R.id.llAbsenceContent)
    public LinearLayout llAbsenceContent;

    @BindView(R.id.rlAbsenceContentEmpty)
    public LinearLayout rlAbsenceContentEmpty;

    /**
     * This is the toggle row for requests. It is hidden for zero or one request, and also when a
     * deletion empties the request list.
     */
    @BindView(R.id.llShowRequestAttendance)
    public LinearLayout llShowRequestAttendance;

    @BindView(R.id.llAdditionalContent)
    public LinearLayout llAdditionalContent;

    @BindView(R.id.rlAdditionalContentEmpty)
    public LinearLayout rlAdditionalContentEmpty;

    @BindView(R.id.txtShowAbsenceAttendance)
    public TextView txtShowAbsenceAttendance;

    @BindView(R.id.txtShowRequestAttendance)
    public TextView txtShowRequestAttendance;

    @BindView(R.id.imgShowAbsenceAttendance)
    public ImageView imgShowAbsenceAttendance;

    @BindView(R.id.imgShowRequestAttendance)
    public ImageView imgShowRequestAttendance;

    @BindView(R.id.txtUpcomingAbsence)
    public TextView txtUpcomingAbsence;

    @BindView(R.id.txtUpcomingRequests)
    public TextView txtUpcomingRequests;

    @BindView(R.id.listAbsences)
    public RecyclerView listAbsences;

    @BindView(R.id.listRequests)
    public RecyclerView listRequests;

    /**
     * Each response is assigned on a background thread in loadAttendance and read on the UI
     * thread. Each stays null until its first non-null API response, and deletions replace its
     * records array in place. selectedIndex indexes into one of these arrays.
     */
    public AttendanceResponse absenceResponse, requestResponse;

    /**
     * Recreated on every load and on every section toggle. A deletion calls notifyDataSetChanged
     * on whichever instance is current.
     */
    public SettingAbsencesAdapter absencesAdapter;

    public SettingRequestsAdapter requestsAdapter;

    /**
     * Created in onCreateView. It is shown by non-refresh loads and by deletions, and dismissed on
     * every completion path of those operations.
     */
    public ProgressDialog progressDialog;

    // Number of loads still running; the dialog or the refresh indicator closes when it reaches zero
    public int pendingTasks;

    /**
     * Both flags are reset to false in onCreateView. loadAttendance passes them back into the
     * section updates, so a reload keeps each section as it was.
     */
    public boolean absenceExpanded, requestExpanded;

    /**
     * One index is shared by both lists. The request code in onActivityResult (1003 or 1004)
     * decides which records array it indexes.
     */
    public int selectedIndex;

    /**
     * Opens the add screen through the host activity. The cast throws ClassCastException if the
     * fragment is hosted by any activity other than HomeActivity.
     */
    @OnClick
    public void AddUpcoming() {
        ((HomeActivity) getActivity()).showFragment(new SettingAttendanceAddFragment());
    }

    @OnClick
    public void actionBack() {
        ((HomeActivity) getActivity()).goBack();
    }

    /**
     * Flips the absence section between expanded and collapsed. updateAbsenceSection recomputes
     * the list height and replaces the adapter.
     */
    @OnClick
    public void actionShowAbsenceAttendance() {
        updateAbsenceSection(!absenceExpanded);
    }

    /**
     * Flips the request section in the same way through updateRequestSection.
     */
    @OnClick
    public void actionShowRequestAttendance() {
        updateRequestSection(!requestExpanded);
    }

    /**
     * Applies fixed heights, widths, margins and text sizes through ViewLayoutUtils and
     * FontHelper. It reads ButterKnife-bound fields, so it must run after bind.
     */
    public final void InitScreen(View mView) {
        ViewLayoutUtils.setHeight(mView.findViewById(R.id.rlHeader), 53);

        FontHelper.setTextSize(txtHeader, 16);

        ViewLayoutUtils.setMarginTop(mView.findViewById(R.id.shadowAttendanceTitle), 30);
        ViewLayoutUtils.setMarginBottom(mView.findViewById(R.id.shadowAttendanceTitle), 30);
        ViewLayoutUtils.setSize(mView.findViewById(R.id.llAttendanceTitle), 680, 165);

        FontHelper.setTitleTextSize(mView.findViewById(R.id.txtAttendanceTitle), 14);

        FontHelper.setTextSize(txtAttendanceTitleContent, 14);

        ViewLayoutUtils.setMarginBottom(mView.findViewById(R.id.shadowAttendanceUpcomingContent), 30);
        ViewLayoutUtils.setWidth(mView.findViewById(R.id.llAttendanceUpcomingContent), 680);

        ViewLayoutUtils.setHeight(mView.findViewById(R.id.rlUpcomingAbsence), 94);

        FontHelper.setHeaderTextSize(txtUpcomingAbsence, 14);

        ViewLayoutUtils.setHeight(mView.findViewById(R.id.llShowAbsenceAttendance), 106);

        FontHelper.setTextSize(txtShowAbsenceAttendance, 14);

        FontHelper.setTextSize(mView.findViewById(R.id.txtAbsenceContentEmpty), 14);
        ViewLayoutUtils.setHeight(rlAbsenceContentEmpty, 135);

        ViewLayoutUtils.setMarginBottom(mView.findViewById(R.id.shadowAttendanceAdditionalContent), 30);
        ViewLayoutUtils.setWidth(mView.findViewById(R.id.llUpcomingRequests), 680);

        ViewLayoutUtils.setHeight(mView.findViewById(R.id.rlUpcomingRequests), 94);

        FontHelper.setHeaderTextSize(txtUpcomingRequests, 14);

        ViewLayoutUtils.setHeight(mView.findViewById(R.id.llShowRequestAttendance), 106);

        FontHelper.setTextSize(txtShowRequestAttendance, 14);

        FontHelper.setTextSize(mView.findViewById(R.id.txtAdditionalContentEmpty), 14);
        ViewLayoutUtils.setHeight(rlAdditionalContentEmpty, 135);

        ViewLayoutUtils.setMarginBottom(mView.findViewById(R.id.llAdd), 50);
    }


    /**
     * Stores the tapped absence index, then opens the confirmation dialog activity. Request code
     * 1003 routes its result to the absence deletion branch of onActivityResult.
     */
    public void confirmDeleteAbsence(int index) {
        selectedIndex = index;
        Intent intentMyAlertView = new Intent(getActivity(), MyAlertView.class);
        intentMyAlertView.putExtra("title", getResources().getString(R.string.confirm_delete));
        intentMyAlertView.putExtra("content", getResources().getString(R.string.sure_delete_item));
        intentMyAlertView.putExtra("ok", getResources().getString(android.R.string.yes).toUpperCase());
        intentMyAlertView.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
        intentMyAlertView.putExtra("style", "default");
        startActivityForResult(intentMyAlertView, 1003);
    }

    /**
     * Does the same for requests, using request code 1004 so that onActivityResult indexes
     * requestResponse instead of absenceResponse.
     */
    public void confirmDeleteRequest(int index) {
        selectedIndex = index;
        Intent intentMyAlertView = new Intent(getActivity(), MyAlertView.class);
        intentMyAlertView.putExtra("title", getResources().getString(R.string.confirm_delete));
        intentMyAlertView.putExtra("content", getResources().getString(R.string.sure_delete_item));
        intentMyAlertView.putExtra("ok", getResources().getString(android.R.string.yes).toUpperCase());
        intentMyAlertView.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
        intentMyAlertView.putExtra("style", "default");
        startActivityForResult(intentMyAlertView, 1004);
    }

    /**
     * Handles the delete confirmations. A cancelled dialog, or a missing current child, does
     * nothing and never shows the progress dialog.
     */
    @SuppressLint("StaticFieldLeak")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1004 deletes a request. Note that the delete call sends type "2", while
        // loadAttendance fetches requests with type "3".
        if (requestCode == 1004) {
            if (resultCode == Activity.RESULT_OK) {
                ChildItem currentChild = mAppGlobal.getCurrentChild();
                if (currentChild != null) {
                    final String cid = currentChild.getCid();

                    // Every path below dismisses the dialog again: success, a null response, a
                    // non-success status and an exception.
                    progressDialog.show();

                    // The record is read on the UI thread before the task starts, so the
                    // background call uses this record's id even if selectedIndex changes later.
                    // The array is read from the records field, not through getRecords().
                    final AttendanceRecord record = requestResponse.records[selectedIndex];

                    AsyncTask<Void, Void, Void> updateTask = new AsyncTask<Void, Void, Void>() {

                        @Override
                        public Void doInBackground(Void... params) {
                            try {
                                // The argument order is child id, type, client id, user id, "0",
                                // record id, token. The response is examined only on the UI
                                // thread.
                                final AttendanceResponse response = AppHelper.getApi()
                                        .attendanceClientIdUserIDCidTypeRecordIDNidDelete(
                                                cid,
                                                "2",
                                                mAppGlobal.getClientId(),
                                                mAppGlobal.getUserId(),
                                                "0",
                                                record.getId(), getAppToken()
                                        );

                                runOnParentUiThread(() -> {
                                    progressDialog.dismiss();
                                    if (response != null) {
                                        // Only a status of "1" removes the row locally. Any other
                                        // status, or a null response, leaves the list unchanged
                                        // apart from closing the dialog.
                                        if (response.getStatus().equals("1")) {
                                            AttendanceRecord[] attendanceRecords = requestResponse.records;

                                            // Builds a copy that skips selectedIndex. For example,
                                            // with 4 records and selectedIndex 1, the new array
                                            // has length 3, index 0 is copied, and old indices 2
                                            // and 3 move to 1 and 2.
                                            AttendanceRecord[] myRecords = new AttendanceRecord[attendanceRecords.length - 1];
                                            for (int i = 0; i < selectedIndex; i++) {
                                                myRecords[i] = attendanceRecords[i];
                                            }
                                            for (int i = selectedIndex + 1; i < attendanceRecords.length; i++) {
                                                myRecords[i - 1] = attendanceRecords[i];
                                            }
                                            // The current adapter was built around this same
                                            // response object, so notifyDataSetChanged follows the
                                            // setRecords call. The section height is not
                                            // recomputed here.
                                            requestResponse.setRecords(myRecords);

                                            requestsAdapter.notifyDataSetChanged();

                                            // When the last request is deleted, the list and its
                                            // toggle row are hidden and the empty placeholder is
                                            // shown.
                                            if (requestResponse.getRecords().length == 0) {
                                                llAdditionalContent.setVisibility(View.GONE);
                                                rlAdditionalContentEmpty.setVisibility(View.VISIBLE);
                                                llShowRequestAttendance.setVisibility(View.GONE);
                                            }
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                // A failed call only closes the dialog. The list keeps the record.
                                runOnParentUiThread(() -> progressDialog.dismiss());
                            }

                            return null;
                        }
                    };

                    // THREAD_POOL_EXECUTOR lets this task run in parallel rather than queue behind
                    // other tasks on AsyncTask's default serial executor.
                    updateTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            }
        }
        else if (requestCode == 1003) {
            if (resultCode == Activity.RESULT_OK) {
                ChildItem currentChild = mAppGlobal.getCurrentChild();
                if (currentChild != null) {
                    final String cid = currentChild.getCid();

                    progressDialog.show();

                    final AttendanceRecord record = absenceResponse.records[selectedIndex];

                    AsyncTask<Void, Void, Void> updateTask = new AsyncTask<Void, Void, Void>() {

                        @Override
                        public Void doInBackground(Void... params) {
                            try {
                                final AttendanceResponse response = AppHelper.getApi()
                                        .attendanceClientIdUserIDCidTypeRecordIDNidDelete(
                                                cid,
                                                "1",
                                                mAppGlobal.getClientId(),
                                                mAppGlobal.getUserId(),
                                                "0",
                                                record.getId(), getAppToken()
                                        );

                                runOnParentUiThread(() -> {
                                    progressDialog.dismiss();
                                    if (response != null) {
                                        if (response.getStatus().equals("1")) {
                                            AttendanceRecord[] attendanceRecords = absenceResponse.records;

                                            // The row is removed only if the records array exists.
                                            // With a null array, a success status just closes the
                                            // dialog.
                                            if (attendanceRecords != null) {

                                                // The copy works as in the request branch. With 1
                                                // record and selectedIndex 0, both loops are skipped
                                                // and the result is an empty array.
                                                AttendanceRecord[] myRecords = new AttendanceRecord[attendanceRecords.length - 1];
                                                for (int i = 0; i < selectedIndex; i++) {
                                                    myRecords[i] = attendanceRecords[i];
                                                }
                                                for (int i = selectedIndex + 1; i < attendanceRecords.length; i++) {
                                                    myRecords[i - 1] = attendanceRecords[i];
                                                }
                                                absenceResponse.setRecords(myRecords);

                                                absencesAdapter.notifyDataSetChanged();

                                                // When the absence list becomes empty, the list is
                                                // swapped for the placeholder. The absence toggle
                                                // row is left as it was.
                                                if (absenceResponse.getRecords().length == 0) {
                                                    llAbsenceContent.setVisibility(View.GONE);
                                                    rlAbsenceContentEmpty.setVisibility(View.VISIBLE);
                                                }
                                            }
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                // On an exception, the dialog is closed and the absence list is
                                // left unchanged.
                                runOnParentUiThread(() -> progressDialog.dismiss());
                            }

                            return null;
                        }
                    };

                    updateTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            }
        }
    }

    /**
     * The flag is inverted before loadAttendance receives it. An override of true runs a load with
     * the progress dialog, and false runs a silent load that ends with onRefreshComplete.
     */
    @Override
    public void refreshFragment(boolean override) {
        final boolean forceLoad = !override;
        loadAttendance(forceLoad);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // bind must come before InitScreen and before any field access. The progress dialog must
        // exist before a load or a deletion shows it.
        View mView = inflater.inflate(R.layout.fragment_settings_attendance, container, false);
        ButterKnife.bind(this, mView);

        progressDialog = AppHelper.createProgressDialog(getActivity());

        InitScreen(mView);

        absenceExpanded = false;
        requestExpanded = false;

        // A one-column grid with zero item offsets, so each row's height alone decides how much
        // height a section needs.
        listAbsences.setLayoutManager(new GridLayoutManager(getActivity(),1));
        listAbsences.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(0, 0, 0, 0);
            }
        });

        listRequests.setLayoutManager(new GridLayoutManager(getActivity(),1));
        listRequests.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(0, 0, 0, 0);
            }
        });

        // A pull always reloads in refresh mode, so completion calls onRefreshComplete rather than
        // dismissing the dialog.
        pull_refresh_scrollview.setOnRefreshListener(r -> {
            loadAttendance(true);
        });

        // No data is loaded here. Loading comes from refreshFragment or from pull-to-refresh.
        ChildItem currentChild = mAppGlobal.getCurrentChild();

        if (currentChild != null) {
            try {
                String name = currentChild.getC_firstname();
                // The title sentence ends with the child's first name. If reading the name throws,
                // the fragment navigates back instead.
                txtAttendanceTitleContent.setText(getString(R.string.use_plus_button_attendance) + " " + name + ".");
            }
            catch (Exception e) {
                actionBack();
            }
        }
        else {
            // The view is returned whether or not a current child exists. Without one, the title
            // text keeps its layout value.
            return mView;
        }

        return mView;
    }

    @Override
    public void onResume() {
        // needRefresh is inherited and is set on every resume, before super.onResume() is called.
        needRefresh = true;
        super.onResume();
    }

    /**
     * The list sits inside a scroll view, so its height is set explicitly. Expanded, it is tall
     * enough for every record. Collapsed, it is one row tall and uses the four-argument adapter.
     */
    public void updateAbsenceSection(boolean isExpanded) {
        absenceExpanded = isExpanded;

        if (absenceExpanded) {

            // A missing response or a null records array gives a zero-height list in both states,
            // and the existing adapter is left in place.
            if(absenceResponse == null) {

                ViewLayoutUtils.setHeight(listAbsences, 0);

            }
            else if (absenceResponse.getRecords() == null) {

                ViewLayoutUtils.setHeight(listAbsences, 0);

            }
            else {

                // scale(132) gives the scaled height of one row. If it returned 198.0, three
                // records would give 594 after the int cast truncates the product.
                float itemHeight = ViewLayoutUtils.scale(132) + 0;

                int rlUserEntryHeight = (int) (absenceResponse.getRecords().length * itemHeight);

                ViewLayoutUtils.setHeight(listAbsences, rlUserEntryHeight);

                // An empty but non-null array still gets a fresh adapter here, with zero height
                // and zero top margin.
                if (absenceResponse.getRecords().length > 0) {
                    ViewLayoutUtils.setMarginTop(listAbsences, 10);
                } else {
                    ViewLayoutUtils.setMarginTop(listAbsences, 0);
                }

                // This replaces the adapter that loadAttendance just installed, so the
                // three-argument adapter is the one shown while expanded.
                absencesAdapter = new SettingAbsencesAdapter(getActivity(), absenceResponse, true);
                absencesAdapter.setFragment(SettingAttendanceFragment.this);
                listAbsences.setAdapter(absencesAdapter);
                absencesAdapter.notifyDataSetChanged();

            }

        }
        else {

            if(absenceResponse == null) {

                ViewLayoutUtils.setHeight(listAbsences, 0);

            }
            else if (absenceResponse.getRecords() == null) {

                ViewLayoutUtils.setHeight(listAbsences, 0);

            }
            else if (absenceResponse.getRecords().length <= 0) {

                ViewLayoutUtils.setHeight(listAbsences, 0);

            }
            else {

                // The collapsed height uses a fixed 132 through setHeight, while the expanded
                // height uses the already scaled value.
                ViewLayoutUtils.setHeight(listAbsences, 132);
                ViewLayoutUtils.setMarginTop(listAbsences, 10);

                absencesAdapter = new SettingAbsencesAdapter(getActivity(), absenceResponse, true, 1);
                absencesAdapter.setFragment(SettingAttendanceFragment.this);
                listAbsences.setAdapter(absencesAdapter);
                absencesAdapter.notifyDataSetChanged();

            }

        }

        // The label and icon follow the new state, so a toggle always shows the opposite action.
        if (absenceExpanded) {

            txtShowAbsenceAttendance.setText(getResources().getString(R.string.hide_absence_attendance));

            imgShowAbsenceAttendance.setImageResource(R.mipmap.ic_hide);

        }
        else {

            imgShowAbsenceAttendance.setImageResource(R.mipmap.ic_show);

            txtShowAbsenceAttendance.setText(getResources().getString(R.string.show_absence_attendance));

        }

    }

    /**
     * Mirrors updateAbsenceSection for requestResponse and listRequests, using the same row height
     * and the same choice of adapter constructor.
     */
    public void updateRequestSection(boolean isExpanded) {
        requestExpanded = isExpanded;

        if (requestExpanded) {

            // A null response or a null records array collapses the list to zero height, whichever
            // state is chosen.
            if(requestResponse == null) {

                ViewLayoutUtils.setHeight(listRequests, 0);

            }
            else if (requestResponse.getRecords() == null) {

                ViewLayoutUtils.setHeight(listRequests, 0);

            }
            else {

                // The height is again the record count times scale(132). For example, 2 requests
                // with a scale of 198.0 give 396.
                float itemHeight = ViewLayoutUtils.scale(132) + 0;

                int rlUserEntryHeight = (int) (requestResponse.getRecords().length * itemHeight);

                ViewLayoutUtils.setHeight(listRequests, rlUserEntryHeight);

                if (requestResponse.getRecords().length > 0) {
                    ViewLayoutUtils.setMarginTop(listRequests, 10);
                } else {
                    ViewLayoutUtils.setMarginTop(listRequests, 0);
                }

                // The three-argument adapter replaces the one from loadAttendance while the
                // section is expanded.
                requestsAdapter = new SettingRequestsAdapter(getActivity(), requestResponse, true);
                requestsAdapter.setFragment(SettingAttendanceFragment.this);
                listRequests.setAdapter(requestsAdapter);
                requestsAdapter.notifyDataSetChanged();

            }

        }
        else {

            if(requestResponse == null) {

                ViewLayoutUtils.setHeight(listRequests, 0);

            }
            else if (requestResponse.getRecords() == null) {

                ViewLayoutUtils.setHeight(listRequests, 0);

            }
            else if (requestResponse.getRecords().length <= 0) {

                // An empty request array collapses to zero height and keeps the current adapter.
                ViewLayoutUtils.setHeight(listRequests, 0);

            }
            else {

                // The collapsed state shows one fixed-height row, with the four-argument adapter
                // and a 10 top margin.
                ViewLayoutUtils.setHeight(listRequests, 132);
                ViewLayoutUtils.setMarginTop(listRequests, 10);

                requestsAdapter = new SettingRequestsAdapter(getActivity(), requestResponse, true, 1);
                requestsAdapter.setFragment(SettingAttendanceFragment.this);
                listRequests.setAdapter(requestsAdapter);
                requestsAdapter.notifyDataSetChanged();

            }

        }

        // The toggle text and icon switch between the hide and show resources.
        if (requestExpanded) {

            txtShowRequestAttendance.setText(getResources().getString(R.string.hide_request_attendance));

            imgShowRequestAttendance.setImageResource(R.mipmap.ic_hide);

        }
        else {

            imgShowRequestAttendance.setImageResource(R.mipmap.ic_show);

            txtShowRequestAttendance.setText(getResources().getString(R.string.show_request_attendance));

        }

    }

    /**
     * override true means pull-to-refresh mode: no dialog is shown, and completion calls
     * onRefreshComplete. override false shows the progress dialog and dismisses it at the end.
     */
    @SuppressLint("StaticFieldLeak")
    public void loadAttendance(final boolean override) {

        // Without a current child nothing is fetched, and only the refresh indicator is completed.
        ChildItem currentChild = mAppGlobal.getCurrentChild();
        if (currentChild != null) {
            final String cid = currentChild.getCid();

            if (!override) {
                progressDialog.show();
            }

            // The counter is set to 2 before either task starts. Each task decrements it exactly
            // once, on the UI thread, on its success, null and exception paths, so whichever task
            // finishes second closes the indicator.
            pendingTasks = 2;

            AsyncTask<Void, Void, Void> loadTask = new AsyncTask<Void, Void, Void>() {

                @Override
                public Void doInBackground(Void... params) {
                    try {
                        // Type "1" fetches absences. The two "0" arguments fill the record id and
                        // the remaining id slot.
                        final AttendanceResponse response = AppHelper.getApi()
                                .attendanceClientIdUserIDCidTypeRecordIDNidGet(
                                        cid,
                                        "1",
                                        mAppGlobal.getClientId(),
                                        mAppGlobal.getUserId(),
                                        "0",
                                        "0", getAppToken());

                        if (response != null) {
                            // The field is assigned on the background thread before the UI
                            // runnable is posted, so the runnable sees this response.
                            absenceResponse = response;

                            // The sort compares the date strings case-insensitively. The order is
                            // lexical, so it matches calendar order only if the string format puts
                            // the most significant field first.
                            if(absenceResponse.getRecords() != null)
                                Arrays.sort(absenceResponse.getRecords(), (db1, db2) -> {
                                    return db1.getDate().compareToIgnoreCase(db2.getDate());
                                });

                            runOnParentUiThread(() -> {
                                // This two-argument adapter is replaced at once by
                                // updateAbsenceSection whenever the records array is non-empty. It
                                // stays only in the collapsed state with an empty array, or with a
                                // null array in either state.
                                absencesAdapter = new SettingAbsencesAdapter(getActivity(), absenceResponse);
                                absencesAdapter.setFragment(SettingAttendanceFragment.this);
                                listAbsences.setAdapter(absencesAdapter);
                                updateAbsenceSection(absenceExpanded);

                                // With 0 records, the placeholder is shown. With 1, the list shows
                                // and the toggle is hidden. With 2 or more, both the list and the
                                // toggle are shown.
                                if(absenceResponse.getRecords() != null) {
                                    if (absenceResponse.getRecords().length == 0) {
                                        llAbsenceContent.setVisibility(View.GONE);
                                        rlAbsenceContentEmpty.setVisibility(View.VISIBLE);
                                    } else if (absenceResponse.getRecords().length == 1) {
                                        llAbsenceContent.setVisibility(View.VISIBLE);
                                        rlAbsenceContentEmpty.setVisibility(View.GONE);
                                        llShowAbsenceAttendance.setVisibility(View.GONE);
                                    } else {
                                        llAbsenceContent.setVisibility(View.VISIBLE);
                                        rlAbsenceContentEmpty.setVisibility(View.GONE);
                                        llShowAbsenceAttendance.setVisibility(View.VISIBLE);
                                    }
                                }
                                else
                                {
                                    // A null records array is treated like an empty list, except
                                    // that the toggle row is also hidden.
                                    llAbsenceContent.setVisibility(View.GONE);
                                    rlAbsenceContentEmpty.setVisibility(View.VISIBLE);
                                    llShowAbsenceAttendance.setVisibility(View.GONE);
                                }

                                // The counter is decremented on the UI thread, so the two tasks
                                // never change it at the same time.
                                pendingTasks--;

                                if (pendingTasks <= 0) {

                                    // The override captured by the lambda decides which indicator
                                    // closes, matching the one opened at the start.
                                    if (!override) {
                                        progressDialog.dismiss();
                                    }
                                    else {
                                        pull_refresh_scrollview.onRefreshComplete();
                                    }

                                }
                            });
                        } else {

                            // A null response leaves the previous absence data and views
                            // untouched, and only counts this task as finished.
                            runOnParentUiThread(() -> {

                                pendingTasks--;

                                if (pendingTasks <= 0) {

                                    if (!override) {
                                        progressDialog.dismiss();
                                    }
                                    else {
                                        pull_refresh_scrollview.onRefreshComplete();
                                    }

                                }
                            });

                        }
                    } catch (Exception e) {

                        // An exception, including one thrown while sorting, also counts as a
                        // finished task, so the indicator still closes.
                        runOnParentUiThread(() -> {

                            pendingTasks--;

                            if (pendingTasks <= 0) {

                                if (!override) {
                                    progressDialog.dismiss();
                                }
                                else {
                                    pull_refresh_scrollview.onRefreshComplete();
                                }

                            }
                        });

                    }

                    return null;
                }
            };

            loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            // The second task fetches requests with type "3" and follows the same steps against
            // requestResponse and the request views.
            AsyncTask<Void, Void, Void> loadTask1 = new AsyncTask<Void, Void, Void>() {

                @Override
                public Void doInBackground(Void... params) {
                    try {
                        final AttendanceResponse response = AppHelper.getApi()
                                .attendanceClientIdUserIDCidTypeRecordIDNidGet(
                                        cid,
                                        "3",
                                        mAppGlobal.getClientId(),
                                        mAppGlobal.getUserId(),
                                        "0",
                                        "0", getAppToken());


                        if (response != null) {
                            // This is set on the background thread before the UI runnable is
                            // posted, just as absenceResponse is.
                            requestResponse = response;

                            // The same lexical and case-insensitive date sort is used for
                            // requests.
                            if(requestResponse.getRecords() != null)
                                Arrays.sort(requestResponse.getRecords(), (db1, db2) -> {
                                    return db1.getDate().compareToIgnoreCase(db2.getDate());
                                });

                            runOnParentUiThread(() -> {

                                    // updateRequestSection replaces this adapter on the next line
                                    // whenever records exist, except in the collapsed state with
                                    // an empty array.
                                    requestsAdapter = new SettingRequestsAdapter(getActivity(), requestResponse);
                                    requestsAdapter.setFragment(SettingAttendanceFragment.this);
                                    listRequests.setAdapter(requestsAdapter);
                                    updateRequestSection(requestExpanded);

                                    // Unlike the absence branch, zero requests also hides the
                                    // toggle row.
                                    if(requestResponse.getRecords() != null) {
                                        if (requestResponse.getRecords().length == 0) {
                                            llAdditionalContent.setVisibility(View.GONE);
                                            rlAdditionalContentEmpty.setVisibility(View.VISIBLE);
                                            llShowRequestAttendance.setVisibility(View.GONE);
                                        } else if (requestResponse.getRecords().length == 1) {
                                            llAdditionalContent.setVisibility(View.VISIBLE);
                                            rlAdditionalContentEmpty.setVisibility(View.GONE);
                                            llShowRequestAttendance.setVisibility(View.GONE);
                                        } else {
                                            llAdditionalContent.setVisibility(View.VISIBLE);
                                            rlAdditionalContentEmpty.setVisibility(View.GONE);
                                            llShowRequestAttendance.setVisibility(View.VISIBLE);
                                        }
                                    }
                                    else
                                    {
                                        llAdditionalContent.setVisibility(View.GONE);
                                        rlAdditionalContentEmpty.setVisibility(View.VISIBLE);
                                        llShowRequestAttendance.setVisibility(View.GONE);
                                    }

                                    // This is the second of the two decrements. Reaching zero
                                    // means both tasks have reported.
                                    pendingTasks--;

                                    if (pendingTasks <= 0) {

                                        if (!override) {
                                            progressDialog.dismiss();
                                        }
                                        else {
                                            pull_refresh_scrollview.onRefreshComplete();
                                        }

                                    }
                            });
                        } else {

                            // A null response for requests leaves the earlier request data in
                            // place.
                            runOnParentUiThread(() -> {

                                pendingTasks--;

                                if (pendingTasks <= 0) {

                                    if (!override) {
                                        progressDialog.dismiss();
                                    }
                                    else {
                                        pull_refresh_scrollview.onRefreshComplete();
                                    }

                                }
                            });

                        }
                    } catch (Exception e) {

                        // A failed request fetch still decrements the counter, so the dialog is
                        // not left open.
                        runOnParentUiThread(() -> {

                            pendingTasks--;

                            if (pendingTasks <= 0) {

                                if (!override) {
                                    progressDialog.dismiss();
                                }
                                else {
                                    pull_refresh_scrollview.onRefreshComplete();
                                }

                            }
                        });

                    }

                    return null;
                }
            };

            // Both tasks run at once on the thread pool and may finish in either order. The
            // pendingTasks check does not depend on which one ends first.
            loadTask1.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        } else {
            // This is the no-child path. The dialog was never shown, so only the pull-to-refresh
            // indicator needs to be completed.
            pull_refresh_scrollview.onRefreshComplete();
        }

    }

}
