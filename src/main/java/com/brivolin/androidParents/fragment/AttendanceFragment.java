/*
 * Shows a selected child's attendance screen with three lists: upcoming absences, attendance
 * requests and visit requests. loadAttendance starts three network loads in the background and
 * sets a shared counter to 3. Each load applies its result on the UI thread and then counts the
 * counter down, and the last one dismisses the progress dialog or stops the pull-to-refresh
 * spinner. Deletions go in two steps: a confirm method stores the row in selectedIndex and opens a
 * dialog, and onActivityResult later reads that index to delete the row on the server and remove
 * it from the local list. Each section can be collapsed to one 132dp row or expanded to one 132dp
 * row per item.
 */
package com.brivolin.androidParents.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.DensityUtils;
import app.common.FontHelper;
import app.common.ViewLayoutUtils;
import app.resources.DrawableIds;
import app.resources.MiscResIds;
import app.resources.StringIds;
import app.ui.binding.SettingsAttendanceBinding;

import adapters.AttendanceAdapter;
import adapters.AttendanceAdapter2;
import adapters.VisitingRequestAdapter;

import com.brivolin.androidParents.PickerDialogActivity;
import com.brivolin.androidParents.utils.AppHelper;
import com.brivolin.androidParents.utils.KTCommon;
import com.brivolin.androidParents.utils.MyAlertView;
import com.brivolin.droidsdk.model.AttendanceRecord;
import com.brivolin.droidsdk.model.AttendanceResponse;
import com.brivolin.droidsdk.model.ChildItem;
import com.brivolin.droidsdk.model.DeleteResponse;
import com.brivolin.droidsdk.model.VisitingRequest;
import com.brivolin.droidsdk.model.VisitingRequestListResponse;

import java.util.Arrays;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class AttendanceFragment extends BaseFragment {

    /**
     * Child whose data is shown; set from the app's selected child in onCreateView and again on
     * every refreshFragment, and read by loadAttendance and the type picker.
     */
    public ChildItem child;

    /**
     * View binding, null after onDestroyView; async callbacks check it before touching views.
     */
    public SettingsAttendanceBinding binding;

    /**
     * Expansion state of each section; each setter re-applies it after a reload so a refresh keeps
     * the user's choice.
     */
    public boolean absenceExpanded;
    public boolean requestExpanded;
    public boolean moreRequestsExpanded;

    /**
     * Latest server responses for the three sections; the delete paths edit these in place rather
     * than reloading.
     */
    public AttendanceResponse absenceResponse;
    public AttendanceResponse requestResponse;
    public VisitingRequestListResponse visitingRequests;

    /**
     * Row index saved by a confirm-delete method and read back in onActivityResult, so a confirm
     * method must run before its matching result is handled.
     */
    public int selectedIndex;

    /**
     * Adapters are rebuilt each time a section's expansion or data is applied, so these always
     * refer to the adapter currently attached.
     */
    public AttendanceAdapter absenceAdapter;
    public AttendanceAdapter2 requestAdapter;
    public VisitingRequestAdapter moreRequestsAdapter;
    public ProgressDialog loadingDialog;

    /**
     * Count of loads still pending in one loadAttendance pass; set to 3 and decremented on the UI
     * thread by finishLoadStep.
     */
    public final AtomicInteger pendingTasks = new AtomicInteger(0);
    /**
     * Set when the type picker returns without a result so that the next onResume does not set
     * needRefresh.
     */
    public boolean skipNextRefresh = false;

    /**
     * Request codes that onActivityResult uses to tell the three delete confirmations and the type
     * picker apart.
     */
    public final int REQUEST_DELETE_ABSENCE = 1003;
    public final int REQUEST_DELETE_REQUEST = 1004;
    public final int REQUEST_DELETE_VISIT = 1005;
    public final int REQUEST_PICK_TYPE = 1006;

    /**
     * Base margin in dp added to the system bar insets around the add button.
     */
    public final int BUTTON_MARGIN_DP = 15;

    /**
     * Pull-to-refresh passes false, which loadAttendance receives as silent=true, so the spinner
     * is stopped instead of showing the dialog.
     */
    private void onSwipeRefresh() {
        refreshFragment(false);
    }

    /**
     * Applies fixed dp sizes and font sizes to the header and the three sections, then wires each
     * click target to its handler; it runs once from onCreateView.
     */
    private void InitScreen() {
        ViewLayoutUtils.setHeightDp(binding.rlHeader, 53);
        FontHelper.setRegularText(binding.txtHeader, 16.0F);

        ViewLayoutUtils.setTopMarginDp(binding.shadowAttendanceTitle, 30);
        ViewLayoutUtils.setBottomMarginDp(binding.shadowAttendanceTitle, 30);

        ViewLayoutUtils.setSizeDp(binding.llAttendanceTitle, 680, 165);
        FontHelper.setBoldText(binding.txtAttendanceTitle, 14.0F);
        FontHelper.setRegularText(binding.txtAttendanceTitleContent, 14.0F);

        // Upcoming Absences
        ViewLayoutUtils.setBottomMarginDp(binding.shadowAttendanceUpcomingContent, 30);

        ViewLayoutUtils.setWidthDp(binding.llAttendanceUpcomingContent, 680);

        ViewLayoutUtils.setHeightDp(binding.rlUpcomingAbsence, 94);
        FontHelper.setMediumText(binding.txtUpcomingAbsence, 14.0F);

        ViewLayoutUtils.setHeightDp(binding.llShowAbsenceAttendance, 106);
        FontHelper.setRegularText(binding.txtShowAbsenceAttendance, 14.0F);

        FontHelper.setRegularText(binding.txtAbsenceContentEmpty, 14.0F);
        ViewLayoutUtils.setHeightDp(binding.rlAbsenceContentEmpty, 135);

        // Upcoming Requests
        ViewLayoutUtils.setBottomMarginDp(binding.shadowAttendanceAdditionalContent, 30);

        ViewLayoutUtils.setWidthDp(binding.llUpcomingRequests, 680);

        ViewLayoutUtils.setHeightDp(binding.rlUpcomingRequests, 94);
        FontHelper.setMediumText(binding.txtUpcomingRequests, 14.0F);

        ViewLayoutUtils.setHeightDp(binding.llShowRequestAttendance, 106);
        FontHelper.setRegularText(binding.txtShowRequestAttendance, 14.0F);

        FontHelper.setRegularText(binding.txtAdditionalContentEmpty, 14.0F);
        ViewLayoutUtils.setHeightDp(binding.rlAdditionalContentEmpty, 135);

        // Visit Requests
        ViewLayoutUtils.setBottomMarginDp(binding.shadowAttendanceVisitContent, 30);

        ViewLayoutUtils.setWidthDp(binding.llVisitRequests, 680);

        ViewLayoutUtils.setHeightDp(binding.rlVisitRequests, 94);
        FontHelper.setMediumText(binding.txtVisitRequests, 14.0F);

        ViewLayoutUtils.setHeightDp(binding.llShowRequestVisit, 106);
        FontHelper.setRegularText(binding.txtShowRequestVisit, 14.0F);

        FontHelper.setRegularText(binding.txtVisitContentEmpty, 14.0F);
        ViewLayoutUtils.setHeightDp(binding.rlVisitContentEmpty, 135);

        // Width is given in pixels here, unlike the dp sizes used above.
        ViewLayoutUtils.setWidthPx(binding.addBtn, 120);

        binding.btnBack.setOnClickListener(this::onBackClick);
        binding.llShowAbsenceAttendance.setOnClickListener(this::onAbsenceClick);
        binding.llShowRequestAttendance.setOnClickListener(this::onRequestClick);
        binding.llShowRequestVisit.setOnClickListener(this::onMoreRequestsClick);
        binding.addBtn.setOnClickListener(this::onRequestTypeClick);
    }
    private void onMoreRequestsClick(View view) {
        toggleMoreRequests();
    }

    private void onRequestTypeClick(View view) {
        pickAttendanceType();
    }

    private void onBackClick(View view) {
        actionBack();
    }

    private void onAbsenceClick(View view) {
        toggleAbsence();
    }

    private void onRequestClick(View view) {
        toggleRequest();
    }

    /**
     * Predicate used by removeIf in onVisitDeleted; it matches by id only, so every entry with
     * that id is removed.
     */
    public static boolean isSameRequest(int requestId, VisitingRequest request) {

        return request.getId() == requestId;
    }

    /**
     * Runs on a single-thread executor off the main thread. If the call throws, the error dialog
     * is queued and the result is still posted with a null response, so onVisitDeleted only
     * dismisses the dialog in that case.
     */
    public final void deleteVisitRequestInBackground(VisitingRequest request, Handler handler) {

        int id = request.getId();

        String userKey = mAppGlobal.getUserKey();

        DeleteResponse response = null;

        try {

            response = AppHelper.getApiClient().deleteVisitRequest(id, userKey, getAppToken());

        } catch (Exception e) {

            runOnParentUiThread(() -> showErrorDialog(e));
        }

        // The lambda needs an effectively final copy because response is reassigned inside the
        // try.
        DeleteResponse finalResponse = response;

        handler.post(() -> postDeleteResult(finalResponse, id));
    }

    /**
     * Runs on the UI thread after a successful visit-request load. It attaches a default adapter,
     * re-applies the expansion state, then picks visibility: null or empty data shows the empty
     * panel, one item shows the content without the show-more row, and two or more also show the
     * show-more row.
     */
    public final void applyRequestList(boolean silent) {

        moreRequestsAdapter = new VisitingRequestAdapter(this, visitingRequests);

        if (binding != null) {

            binding.listVisitRequests.setAdapter(moreRequestsAdapter);
            // Replaces the adapter set just above with one sized for the current expansion state
            // whenever the data is not null.
            setMoreRequestsExpanded(moreRequestsExpanded);

            if (visitingRequests.getData() != null) {

                if (visitingRequests.getData().isEmpty()) {

                    binding.llVisitContent.setVisibility(View.GONE);
                    binding.rlVisitContentEmpty.setVisibility(View.VISIBLE);

                } else {

                    if (visitingRequests.getData().size() == 1) {

                        binding.llVisitContent.setVisibility(View.VISIBLE);
                        binding.rlVisitContentEmpty.setVisibility(View.GONE);
                        binding.llShowRequestVisit.setVisibility(View.GONE);

                    } else {

                        binding.llVisitContent.setVisibility(View.VISIBLE);
                        binding.rlVisitContentEmpty.setVisibility(View.GONE);
                        binding.llShowRequestVisit.setVisibility(View.VISIBLE);
                    }
                }

            } else {

                binding.llVisitContent.setVisibility(View.GONE);
                binding.rlVisitContentEmpty.setVisibility(View.VISIBLE);
                binding.llShowRequestVisit.setVisibility(View.GONE);
            }
        }

        // Counts this load as done even when the view is gone, so the shared counter still reaches
        // zero.
        onLoadFinished(silent);
    }

    /**
     * Runs on the main thread via the handler. A 403 status goes to the forbidden handler, any
     * other status stores the list and applies it, and a null response counts the load down
     * directly.
     */
    public final void onRequestListLoaded(VisitingRequestListResponse response, boolean silent) {

        if (response != null) {

            if (response.getStatus().equals("403")) {

                KTCommon.Companion.handleForbidden(getContext(), getView());

            } else {

                visitingRequests = response;

                runOnParentUiThread(() -> applyRequestList(silent));
            }

        } else {

            onLoadFinished(silent);
        }
    }

    /**
     * Background step of the visit-request load. A null child id or a thrown exception is only
     * logged and leaves the response null, which still gets posted so the pending count goes down.
     */
    public final void fetchVisitingRequests(boolean silent, Handler handler) {

        VisitingRequestListResponse response = null;

        try {

            if (child.getCid() != null) {

                String childId = child.getCid();

                String userKey = mAppGlobal.getUserKey();

                response = AppHelper.getApiClient().getVisitingRequests(childId, userKey, getAppToken());

            } else {

                Log.d("Attendance", "Child ID is null, cannot fetch visiting requests.");
            }

        } catch (Exception e) {

            Log.d("Attendance", "Failed to fetch visiting requests.", e);
        }

        VisitingRequestListResponse finalResponse = response;

        handler.post(() -> onRequestListLoaded(finalResponse, silent));
    }

    /**
     * Runs on the UI thread once per finished load. The <= 0 test means extra calls after the
     * count reaches zero still close the indicator instead of being skipped, and silent picks
     * whether the dialog or the refresh spinner is closed.
     */
    public final void finishLoadStep(boolean silent) {

        if (pendingTasks.decrementAndGet() <= 0) {

            if (!silent) {

                loadingDialog.dismiss();

            } else {

                if (binding != null) {

                    binding.pullToRefresh.setRefreshing(false);
                }
            }
        }
    }

    /**
     * Sizes the absence list by hand instead of letting it wrap its content. Expanded gives it one
     * 132dp row per record, collapsed gives it a single 132dp row, and a null response, null
     * records or zero records give it height 0. The toggle label and icon are updated last to
     * match.
     */
    public void setAbsenceExpanded(boolean expanded) {

        absenceExpanded = expanded;

        if (absenceExpanded) {

            if (absenceResponse == null) {

                ViewLayoutUtils.setHeightDp(binding.listAbsences, 0);

            } else {

                if (absenceResponse.getRecords() == null) {

                    ViewLayoutUtils.setHeightDp(binding.listAbsences, 0);

                } else {

                    // Despite its name, this holds 132dp converted to pixels, that is one row's
                    // height.
                    float density = ViewLayoutUtils.dpToPx(132);

                    // For example, with 3 records the list is 3 times the 132dp row height, and
                    // the result is truncated to an int.
                    int height = (int) (absenceResponse.getRecords().length * density);

                    ViewLayoutUtils.setHeightPx(binding.listAbsences, height);

                    if (absenceResponse.getRecords().length > 0) {

                        ViewLayoutUtils.setTopMarginDp(binding.listAbsences, 10);

                    } else {

                        ViewLayoutUtils.setTopMarginDp(binding.listAbsences, 0);
                    }

                    // Expanded view uses the adapter built without the trailing 1 that the
                    // collapsed view passes.
                    absenceAdapter = new AttendanceAdapter(this, absenceResponse, true);
                    binding.listAbsences.setAdapter(absenceAdapter);
                    absenceAdapter.notifyDataSetChanged();
                }
            }

        } else {

            if (absenceResponse == null) {

                ViewLayoutUtils.setHeightDp(binding.listAbsences, 0);

            } else {

                if (absenceResponse.getRecords() == null) {

                    ViewLayoutUtils.setHeightDp(binding.listAbsences, 0);

                } else {

                    if (absenceResponse.getRecords().length <= 0) {

                        ViewLayoutUtils.setHeightDp(binding.listAbsences, 0);

                    } else {

                        ViewLayoutUtils.setHeightDp(binding.listAbsences, 132);
                        ViewLayoutUtils.setTopMarginDp(binding.listAbsences, 10);

                        // Collapsed view builds the adapter with an extra argument of 1, together
                        // with the one-row height set above.
                        absenceAdapter = new AttendanceAdapter(this, absenceResponse, true, 1);
                        binding.listAbsences.setAdapter(absenceAdapter);
                        absenceAdapter.notifyDataSetChanged();
                    }
                }
            }
        }

        if (absenceExpanded) {

            binding.txtShowAbsenceAttendance.setText(getResources().getString(StringIds.hide_absence_attendance));
            binding.imgShowAbsenceAttendance.setImageResource(DrawableIds.ic_hide);

        } else {

            binding.imgShowAbsenceAttendance.setImageResource(DrawableIds.ic_show);
            binding.txtShowAbsenceAttendance.setText(getResources().getString(StringIds.show_absence_attendance));
        }
    }

    /**
     * Same sizing rules as setAbsenceExpanded, applied to the attendance request list and its
     * toggle.
     */
    public void setRequestExpanded(boolean expanded) {

        requestExpanded = expanded;

        if (requestExpanded) {

            if (requestResponse == null) {

                ViewLayoutUtils.setHeightDp(binding.listRequests, 0);

            } else {

                if (requestResponse.getRecords() == null) {

                    ViewLayoutUtils.setHeightDp(binding.listRequests, 0);

                } else {

                    float density = ViewLayoutUtils.dpToPx(132);
                    // For example, 2 records give a height of two 132dp rows in pixels.
                    int height = (int) (requestResponse.getRecords().length * density);
                    ViewLayoutUtils.setHeightPx(binding.listRequests, height);

                    if (requestResponse.getRecords().length > 0) {

                        ViewLayoutUtils.setTopMarginDp(binding.listRequests, 10);

                    } else {

                        ViewLayoutUtils.setTopMarginDp(binding.listRequests, 0);
                    }

                    requestAdapter = new AttendanceAdapter2(this, requestResponse, true);
                    binding.listRequests.setAdapter(requestAdapter);
                    requestAdapter.notifyDataSetChanged();
                }
            }

        } else {

            if (requestResponse == null) {

                ViewLayoutUtils.setHeightDp(binding.listRequests, 0);

            } else {

                if (requestResponse.getRecords() == null) {

                    ViewLayoutUtils.setHeightDp(binding.listRequests, 0);

                } else {

                    if (requestResponse.getRecords().length <= 0) {

                        ViewLayoutUtils.setHeightDp(binding.listRequests, 0);

                    } else {

                        ViewLayoutUtils.setHeightDp(binding.listRequests, 132);

                        ViewLayoutUtils.setTopMarginDp(binding.listRequests, 10);

                        // Collapsed view passes the extra argument 1, together with the one-row
                        // height.
                        requestAdapter = new AttendanceAdapter2(this, requestResponse, true, 1);

                        binding.listRequests.setAdapter(requestAdapter);

                        requestAdapter.notifyDataSetChanged();
                    }
                }
            }
        }

        if (requestExpanded) {

            binding.txtShowRequestAttendance.setText(getResources().getString(StringIds.hide_request_attendance));
            binding.imgShowRequestAttendance.setImageResource(DrawableIds.ic_hide);

        } else {

            binding.imgShowRequestAttendance.setImageResource(DrawableIds.ic_show);
            binding.txtShowRequestAttendance.setText(getResources().getString(StringIds.show_request_attendance));
        }
    }

    /**
     * Same sizing rules as the other two setters, but counting visitingRequests.getData() as a
     * list rather than an array of records.
     */
    public void setMoreRequestsExpanded(boolean expanded) {

        moreRequestsExpanded = expanded;

        if (moreRequestsExpanded) {

            if (visitingRequests == null) {

                ViewLayoutUtils.setHeightDp(binding.listVisitRequests, 0);

            } else {

                if (visitingRequests.getData() == null) {

                    ViewLayoutUtils.setHeightDp(binding.listVisitRequests, 0);

                } else {

                    float density = ViewLayoutUtils.dpToPx(132);
                    // For example, 4 visit requests give a list height of four 132dp rows in
                    // pixels.
                    int height = (int) (visitingRequests.getData().size() * density);
                    ViewLayoutUtils.setHeightPx(binding.listVisitRequests, height);

                    if (!visitingRequests.getData().isEmpty()) {

                        ViewLayoutUtils.setTopMarginDp(binding.listVisitRequests, 10);

                    } else {

                        ViewLayoutUtils.setTopMarginDp(binding.listVisitRequests, 0);
                    }

                    moreRequestsAdapter = new VisitingRequestAdapter(this, visitingRequests, true);

                    binding.listVisitRequests.setAdapter(moreRequestsAdapter);

                    moreRequestsAdapter.notifyDataSetChanged();
                }
            }

        } else {

            if (visitingRequests == null) {

                ViewLayoutUtils.setHeightDp(binding.listVisitRequests, 0);

            } else {

                if (visitingRequests.getData() == null) {

                    ViewLayoutUtils.setHeightDp(binding.listVisitRequests, 0);

                } else {

                    if (visitingRequests.getData().isEmpty()) {

                        ViewLayoutUtils.setHeightDp(binding.listVisitRequests, 0);

                    } else {

                        ViewLayoutUtils.setHeightDp(binding.listVisitRequests, 132);
                        ViewLayoutUtils.setTopMarginDp(binding.listVisitRequests, 10);

                        // Collapsed view passes the extra argument 1, together with the one-row
                        // height.
                        moreRequestsAdapter = new VisitingRequestAdapter(this, visitingRequests, true, 1);
                        binding.listVisitRequests.setAdapter(moreRequestsAdapter);
                        moreRequestsAdapter.notifyDataSetChanged();
                    }
                }
            }
        }

        if (moreRequestsExpanded) {

            binding.txtShowRequestVisit.setText(getResources().getString(StringIds.hide_more_requests));
            binding.imgShowRequestVisit.setImageResource(DrawableIds.ic_hide);

        } else {

            binding.txtShowRequestVisit.setText(getResources().getString(StringIds.show_more_requests));
            binding.imgShowRequestVisit.setImageResource(DrawableIds.ic_show);
        }
    }

    /**
     * Starts the three loads for the current child. The counter is set to 3 before any task starts
     * so that none of them can count down past a stale value. Each path that reaches
     * onLoadFinished or applyResult lowers it by one. silent=false shows the blocking dialog and
     * silent=true relies on the pull-to-refresh spinner.
     */
    public void loadAttendance(boolean silent) {

        String cid = child.getCid();

        if (!silent) {

            loadingDialog.show();
        }

        pendingTasks.set(3);

        // Absence load, fetched with type argument "1". It runs on the thread pool executor so it
        // overlaps with the other two loads instead of waiting behind them on the serial default.
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {

                try {

                    AttendanceResponse response = AppHelper.getApiClient()
                            .attendanceClientIdUserIDCidTypeRecordIDNidGet(cid, "1", mAppGlobal.getClientId(),
                                    mAppGlobal.getUserKey(), "0", "0",
                                    getAppToken());

                    if (response != null) {
                        if (response.getStatus().equals("403")) {

                            KTCommon.Companion.handleForbidden(getContext(), getView());
                        } else {

                            absenceResponse = response;

                            if (absenceResponse.getRecords() != null) {

                                // Sorts in place by comparing the date strings case-insensitively,
                                // so the order follows the text of the dates, not parsed date
                                // values.
                                Arrays.sort(absenceResponse.getRecords(),
                                        (r1, r2) ->
                                                r1.getDate().compareToIgnoreCase(r2.getDate()));
                            }

                            runOnParentUiThread(() -> applyResult(silent));
                        }

                    } else {

                        onLoadFinished(silent);
                    }

                } catch (Exception e) {

                    // A failed request still counts down so the loading indicator can close.
                    onLoadFinished(silent);
                }

                return null;
            }

            // Runs on the UI thread. It attaches the adapter, re-applies the expansion state, and
            // shows the empty panel or the content by record count: null or 0 shows empty, 1 hides
            // the show-more row, and 2 or more shows it.
            private void applyResult(boolean silent) {

                absenceAdapter = new AttendanceAdapter(AttendanceFragment.this, absenceResponse);

                if (binding != null) {

                    binding.listAbsences.setAdapter(absenceAdapter);
                    setAbsenceExpanded(absenceExpanded);

                    if (absenceResponse.getRecords() != null) {

                        if (absenceResponse.getRecords().length == 0) {

                            binding.llAbsenceContent.setVisibility(View.GONE);
                            binding.rlAbsenceContentEmpty.setVisibility(View.VISIBLE);

                        } else {

                            if (absenceResponse.getRecords().length == 1) {

                                binding.llAbsenceContent.setVisibility(View.VISIBLE);
                                binding.rlAbsenceContentEmpty.setVisibility(View.GONE);
                                binding.llShowAbsenceAttendance.setVisibility(View.GONE);

                            } else {

                                binding.llAbsenceContent.setVisibility(View.VISIBLE);
                                binding.rlAbsenceContentEmpty.setVisibility(View.GONE);
                                binding.llShowAbsenceAttendance.setVisibility(View.VISIBLE);
                            }
                        }

                    } else {

                        binding.llAbsenceContent.setVisibility(View.GONE);
                        binding.rlAbsenceContentEmpty.setVisibility(View.VISIBLE);
                        binding.llShowAbsenceAttendance.setVisibility(View.GONE);
                    }
                }

                onLoadFinished(silent);
            }

        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        // Attendance request load, fetched with type argument "3"; otherwise it mirrors the
        // absence load above.
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {

                try {

                    AttendanceResponse response = AppHelper.getApiClient()
                            .attendanceClientIdUserIDCidTypeRecordIDNidGet(cid, "3", mAppGlobal.getClientId(),
                                    mAppGlobal.getUserKey(), "0", "0",
                                    getAppToken());

                    if (response != null) {

                        if (response.getStatus().equals("403")) {

                            KTCommon.Companion.handleForbidden(getContext(), getView());

                        } else {

                            requestResponse = response;

                            if (requestResponse.getRecords() != null) {

                                Arrays.sort(requestResponse.getRecords(),
                                        (r1, r2) ->
                                                r1.getDate().compareToIgnoreCase(r2.getDate()));
                            }

                            runOnParentUiThread(() -> applyResult(silent));
                        }

                    } else {

                        onLoadFinished(silent);
                    }

                } catch (Exception e) {

                    onLoadFinished(silent);
                }

                return null;
            }

            // Same visibility rules as the absence applyResult, using the request section's views.
            private void applyResult(boolean silent) {

                requestAdapter = new AttendanceAdapter2(AttendanceFragment.this, requestResponse);

                if (binding != null) {

                    binding.listRequests.setAdapter(requestAdapter);
                    setRequestExpanded(requestExpanded);

                    if (requestResponse.getRecords() != null) {

                        if (requestResponse.getRecords().length == 0) {

                            binding.llAdditionalContent.setVisibility(View.GONE);
                            binding.rlAdditionalContentEmpty.setVisibility(View.VISIBLE);
                            binding.llShowRequestAttendance.setVisibility(View.GONE);

                        } else {

                            if (requestResponse.getRecords().length == 1) {

                                binding.llAdditionalContent.setVisibility(View.VISIBLE);
                                binding.rlAdditionalContentEmpty.setVisibility(View.GONE);
                                binding.llShowRequestAttendance.setVisibility(View.GONE);

                            } else {

                                binding.llAdditionalContent.setVisibility(View.VISIBLE);
                                binding.rlAdditionalContentEmpty.setVisibility(View.GONE);
                                binding.llShowRequestAttendance.setVisibility(View.VISIBLE);
                            }
                        }

                    } else {

                        binding.llAdditionalContent.setVisibility(View.GONE);
                        binding.rlAdditionalContentEmpty.setVisibility(View.VISIBLE);
                        binding.llShowRequestAttendance.setVisibility(View.GONE);
                    }
                }

                onLoadFinished(silent);
            }

        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        // The visit-request load uses its own single-thread executor and posts its result to the
        // main looper.
        ExecutorService executor = Executors.newSingleThreadExecutor();

        Handler handler = new Handler(Looper.getMainLooper());

        executor.execute(() -> fetchVisitingRequests(silent, handler));

        // shutdown still lets the task already submitted run; it only stops new tasks and lets the
        // thread end after that.
        executor.shutdown();
    }

    /**
     * Always moves the countdown onto the UI thread, since background tasks call this directly.
     */
    public final void onLoadFinished(boolean silent) {

        runOnParentUiThread(() -> finishLoadStep(silent));
    }

    public void actionBack() {
        mParentActivity.goBack();
    }

    public void toggleAbsence() {
        // Flips the flag and passes the new value, the same effect as the other two toggles.
        setAbsenceExpanded(absenceExpanded = !absenceExpanded);
    }

    public void toggleRequest() {
        setRequestExpanded(!requestExpanded);
    }

    public void toggleMoreRequests() {
        setMoreRequestsExpanded(!moreRequestsExpanded);
    }

    /**
     * Opens a plain picker listing the attendance types from resources; the chosen index comes
     * back in onActivityResult under REQUEST_PICK_TYPE. It does nothing if no child is loaded.
     */
    public void pickAttendanceType() {

        if (child == null) {

            return;
        }

        String[] arr = getResources().getStringArray(MiscResIds.select_attendance_type);

        Intent pickerIntent = new Intent(getActivity(), PickerDialogActivity.class);

        pickerIntent.putExtra("contents", arr);
        pickerIntent.putExtra("title", getString(StringIds.alert_type));
        pickerIntent.putExtra("plain", true);

        startActivityForResult(pickerIntent, REQUEST_PICK_TYPE);
    }

    /**
     * Stores the row index first because onActivityResult reads selectedIndex when the dialog
     * returns OK.
     */
    public void confirmDeleteAbsence(int index) {

        selectedIndex = index;

        Intent alertIntent = new Intent(getActivity(), MyAlertView.class);

        alertIntent.putExtra("title", getResources().getString(StringIds.confirm_delete));

        alertIntent.putExtra("content", getResources().getString(StringIds.sure_delete_absence));

        alertIntent.putExtra("ok", getResources().getString(android.R.string.yes).toUpperCase());

        alertIntent.putExtra("cancel", getResources().getString(StringIds.cancel).toUpperCase());

        alertIntent.putExtra("style", "default");

        startActivityForResult(alertIntent, REQUEST_DELETE_ABSENCE);
    }

    /**
     * Dispatches dialog and picker results by request code. Each delete branch acts only on
     * RESULT_OK, uses the selectedIndex stored by the matching confirm method, and shows the
     * loading dialog before starting background work. Results for the error dialog's request code
     * match no branch and are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_DELETE_REQUEST) {

            if (resultCode == Activity.RESULT_OK) {

                final ChildItem child = mAppGlobal.getSelectedChild();
                if (child == null) {

                    return;
                }

                final String cid = child.getCid();

                loadingDialog.show();

                // The record is read on the UI thread before the task starts, so the background
                // call uses the id of the row that was confirmed.
                AttendanceRecord record = requestResponse.records[selectedIndex];

                new AsyncTask<Void, Void, Void>() {

                    @Override
                    protected Void doInBackground(Void... params) {

                        try {

                            // Deletes using type argument "2" and the record's id; the call runs
                            // in the background and its result is handled on the UI thread.
                            AttendanceResponse response = AppHelper.getApiClient()
                                    .attendanceClientIdUserIDCidTypeRecordIDNidDelete(cid, "2", mAppGlobal.getClientId(),
                                            mAppGlobal.getUserKey(), "0", record.getId(),
                                            getAppToken());

                            runOnParentUiThread(() -> onDeleted(response));

                        } catch (Exception e) {

                            runOnParentUiThread(() -> showErrorDialog(e));
                        }

                        return null;
                    }

                    private void onDeleted(AttendanceResponse response) {

                        loadingDialog.dismiss();

                        if (response != null) {
                            if (response.getStatus().equals("403")) {

                                KTCommon.Companion.handleForbidden(getContext(), getView());
                            } else {

                                // Only status "1" removes the row locally; any other status leaves
                                // the list as it was.
                                if (response.getStatus().equals("1")) {

                                    AttendanceRecord[] oldRecords = requestResponse.records;

                                    // Copies every element except selectedIndex. For example, with
                                    // 4 records and index 1, new[0]=old[0], new[1]=old[2],
                                    // new[2]=old[3].
                                    AttendanceRecord[] newRecords = new AttendanceRecord[oldRecords.length - 1];

                                    for (int i = 0; i < selectedIndex; i++) {

                                        newRecords[i] = oldRecords[i];
                                    }
                                    for (int i = selectedIndex + 1; i < oldRecords.length; i++) {

                                        newRecords[i - 1] = oldRecords[i];
                                    }
                                    requestResponse.setRecords(newRecords);

                                    requestAdapter.notifyDataSetChanged();

                                    // Once the last row is gone, the section switches to its empty
                                    // panel.
                                    if (requestResponse.getRecords().length == 0) {

                                        if (binding != null) {

                                            binding.llAdditionalContent.setVisibility(View.GONE);
                                            binding.rlAdditionalContentEmpty.setVisibility(View.VISIBLE);
                                            binding.llShowRequestAttendance.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            }
                        }
                    }

                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }

        } else if (requestCode == REQUEST_DELETE_ABSENCE) {

            if (resultCode == Activity.RESULT_OK) {

                final ChildItem child = mAppGlobal.getSelectedChild();
                if (child == null) return;

                final String cid = child.getCid();

                loadingDialog.show();

                // The absence to delete is fixed here from selectedIndex before the background
                // call starts.
                final AttendanceRecord record = absenceResponse.records[selectedIndex];

                new AsyncTask<Void, Void, Void>() {

                    @Override
                    protected Void doInBackground(Void... arg0) {

                        try {

                            // Deletes using type argument "1" and the record's id.
                            AttendanceResponse response = AppHelper.getApiClient()
                                    .attendanceClientIdUserIDCidTypeRecordIDNidDelete(cid, "1", mAppGlobal.getClientId(),
                                            mAppGlobal.getUserKey(), "0", record.getId(),
                                            getAppToken());

                            runOnParentUiThread(() -> onDeleted(response));

                        } catch (Exception e) {

                            runOnParentUiThread(() -> showErrorDialog(e));
                        }

                        return null;
                    }

                    private void onDeleted(AttendanceResponse response) {

                        loadingDialog.dismiss();

                        if (response != null) {
                            if (response.getStatus().equals("403")) {

                                KTCommon.Companion.handleForbidden(getContext(), getView());
                            } else {

                                if (response.getStatus().equals("1")) {

                                    AttendanceRecord[] oldRecords = absenceResponse.records;

                                    if (oldRecords == null) {

                                        return;
                                    }

                                    // Same removal as in the request branch: for 3 records and
                                    // index 2, new[0]=old[0] and new[1]=old[1], and the second
                                    // loop does not run.
                                    AttendanceRecord[] newRecords = new AttendanceRecord[oldRecords.length - 1];

                                    for (int i = 0; i < selectedIndex; i++) {

                                        newRecords[i] = oldRecords[i];
                                    }

                                    for (int i = selectedIndex + 1; i < oldRecords.length; i++) {

                                        newRecords[i - 1] = oldRecords[i];
                                    }

                                    absenceResponse.setRecords(newRecords);

                                    absenceAdapter.notifyDataSetChanged();

                                    if (absenceResponse.getRecords().length == 0) {

                                        if (binding != null) {

                                            binding.llAbsenceContent.setVisibility(View.GONE);
                                            binding.rlAbsenceContentEmpty.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            }
                        }
                    }

                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }

        } else if (requestCode == REQUEST_DELETE_VISIT) {

            if (resultCode == Activity.RESULT_OK) {

                if (visitingRequests.getData() == null) {

                    return;
                }

                final ChildItem child = mAppGlobal.getSelectedChild();

                if (child == null) {

                    return;
                }

                loadingDialog.show();

                // The request is picked on the UI thread from the index stored by
                // confirmDeleteVisit.
                final VisitingRequest request =
                        visitingRequests.getData().get(selectedIndex);

                ExecutorService executor =
                        Executors.newSingleThreadExecutor();

                Handler handler =
                        new Handler(Looper.getMainLooper());

                // Runs the delete off the main thread; the handler brings the result back to the
                // main looper.
                executor.execute(() ->
                        deleteVisitRequestInBackground(request, handler));

                executor.shutdown();
            }

        } else if (requestCode == REQUEST_PICK_TYPE) {

            if (resultCode == Activity.RESULT_OK && data != null) {

                // A missing extra gives -1, which getTypeByIndex maps to a type; only a type other
                // than NONE opens the add screen.
                final int index = data.getIntExtra(PickerDialogActivity.EXTRA_PICKER_CODE, -1);

                SettingAttendanceAddFragment.AttendanceType type = SettingAttendanceAddFragment.getTypeByIndex(index);

                if (type != SettingAttendanceAddFragment.AttendanceType.NONE) {

                    mParentActivity.showFragment(SettingAttendanceAddFragment.newInstance(child, type));
                }

            } else {

                // Any other result, including a missing intent, sets skipNextRefresh so the
                // following onResume does not set needRefresh.
                skipNextRefresh = true;
            }
        }
    }

    /**
     * Inflates the layout, creates the shared progress dialog, applies sizes, and gives each list
     * a single-column grid with zero item offsets. If no child is selected it navigates back but
     * still returns the inflated root, since a view must be returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = SettingsAttendanceBinding
                .inflate(inflater, container, false);

        loadingDialog = AppHelper.showProgressDialog(getActivity());

        InitScreen();

        // All sections start collapsed; a later load re-applies these flags through the setters.
        absenceExpanded = false;
        requestExpanded = false;
        moreRequestsExpanded = false;

        binding.listAbsences.setLayoutManager(
                new GridLayoutManager(getActivity(), 1)
        );
        binding.listAbsences.addItemDecoration(
                new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(
                            Rect outRect,
                            View view,
                            RecyclerView parent,
                            RecyclerView.State state
                    ) {
                        outRect.set(0, 0, 0, 0);
                    }
                }
        );

        binding.listRequests.setLayoutManager(
                new GridLayoutManager(getActivity(), 1)
        );
        binding.listRequests.addItemDecoration(
                new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(
                            Rect outRect,
                            View view,
                            RecyclerView parent,
                            RecyclerView.State state
                    ) {
                        outRect.set(0, 0, 0, 0);
                    }
                }
        );

        binding.listVisitRequests.setLayoutManager(
                new GridLayoutManager(getActivity(), 1)
        );
        binding.listVisitRequests.addItemDecoration(
                new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(
                            Rect outRect,
                            View view,
                            RecyclerView parent,
                            RecyclerView.State state
                    ) {
                        outRect.set(0, 0, 0, 0);
                    }
                }
        );

        binding.pullToRefresh.setOnRefreshListener(
                this::onSwipeRefresh
        );

        ChildItem child = mAppGlobal.getSelectedChild();

        if (child == null) {
            actionBack();
            return binding.getRoot();
        }

        this.child = child;

        String childName =
                child.getFirstName();

        // Builds the hint text as the resource string, a space, the child's first name and a
        // period.
        binding.txtAttendanceTitleContent.setText(
                getString(StringIds.use_plus_button_attendance)
                        + " "
                        + childName
                        + "."
        );

        return binding.getRoot();
    }

    /**
     * Clears the binding so that late async callbacks see null and skip their view updates.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * The flag is set before super.onResume() runs, so it is already in place at that point; it
     * stays unset only for the first resume after a cancelled type picker.
     */
    @Override
    public void onResume() {

        if (skipNextRefresh) {

            skipNextRefresh = false;

        } else {

            needRefresh = true;
        }

        super.onResume();
    }

    @Override
    public void onViewCreated(
            View view,
            Bundle savedInstanceState
    ) {

        super.onViewCreated(view, savedInstanceState);

        // Pads the scroll view for the system bars on the left, right and bottom, with no top
        // padding, and consumes the insets so they are not passed on further.
        ViewCompat.setOnApplyWindowInsetsListener(binding.scrollView, (v, windowInsets) -> {
            Insets bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(bars.left, 0, bars.right, bars.bottom);
            return WindowInsetsCompat.CONSUMED;
        });

        // Puts the add button above the system bars: each margin is the bar inset plus 15dp in
        // pixels, or the inset alone when there is no context.
        ViewCompat.setOnApplyWindowInsetsListener(binding.addBtn, (v, windowInsets) -> {
            Insets bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());

            ViewGroup.MarginLayoutParams mlp =
                    (ViewGroup.MarginLayoutParams) v.getLayoutParams();

            int basePx = (getContext() != null)
                    ? DensityUtils.DensityConverter.toPx(BUTTON_MARGIN_DP, getContext())
                    : 0;

            mlp.rightMargin = bars.right + basePx;
            mlp.bottomMargin = bars.bottom + basePx;

            v.setLayoutParams(mlp);

            return WindowInsetsCompat.CONSUMED;
        });
    }

    /**
     * Stores the row to delete before opening the confirm dialog, which returns under
     * REQUEST_DELETE_REQUEST.
     */
    public void confirmDeleteRequestAttendance(int index) {

        selectedIndex = index;

        Intent alertIntent = new Intent(getActivity(), MyAlertView.class);

        alertIntent.putExtra("title", getResources().getString(StringIds.confirm_delete));
        alertIntent.putExtra("content", getResources().getString(StringIds.sure_delete_item));
        alertIntent.putExtra("ok", getResources().getString(android.R.string.yes).toUpperCase());
        alertIntent.putExtra("cancel", getResources().getString(StringIds.cancel).toUpperCase());
        alertIntent.putExtra("style", "default");

        startActivityForResult(alertIntent, REQUEST_DELETE_REQUEST);
    }

    /**
     * Stores the visit request's position in the data list; the OK result is handled under
     * REQUEST_DELETE_VISIT.
     */
    public void confirmDeleteVisit(int index) {

        selectedIndex = index;

        Intent alertIntent = new Intent(getActivity(), MyAlertView.class);

        alertIntent.putExtra("title", getResources().getString(StringIds.confirm_delete));
        alertIntent.putExtra("content", getResources().getString(StringIds.sure_delete_visit));
        alertIntent.putExtra("ok", getResources().getString(android.R.string.yes).toUpperCase());
        alertIntent.putExtra("cancel", getResources().getString(StringIds.cancel).toUpperCase());
        alertIntent.putExtra("style", "default");

        startActivityForResult(alertIntent, REQUEST_DELETE_VISIT);
    }

    /**
     * Refreshes the selected child and reloads. The flag is inverted, so true shows the blocking
     * dialog and false does a silent reload; it returns early when no child is selected.
     */
    @Override
    public void refreshFragment(boolean reloadFlag) {

        ChildItem child = mAppGlobal.getSelectedChild();

        if (child == null) {

            return;
        }

        this.child = child;

        loadAttendance(!reloadFlag);
    }

    /**
     * Called on the UI thread from failed delete calls. Any exception from dismissing the dialog
     * is swallowed so the alert still opens, and the exception's message becomes the alert text.
     */
    public final void showErrorDialog(
            final Exception exc
    ) {

        try {

            loadingDialog.dismiss();

        } catch (Exception ignored) {

        }

        Intent alertIntent =
                new Intent(getActivity(), MyAlertView.class);

        alertIntent.putExtra(
                "title",
                getResources()
                        .getString(StringIds.alert_)
        );

        alertIntent.putExtra(
                "content",
                exc.getMessage()
        );

        alertIntent.putExtra(
                "ok",
                getResources()
                        .getString(StringIds.ok)
                        .toUpperCase()
        );

        alertIntent.putExtra(
                "cancel",
                getResources()
                        .getString(StringIds.cancel)
                        .toUpperCase()
        );

        alertIntent.putExtra("style", "alert");

        startActivityForResult(
                alertIntent,
                1002
        );
    }

    /**
     * Runs on the UI thread with the visit delete result. It compares the status as an integer,
     * unlike the string statuses of the attendance calls. Only 200 removes the request locally,
     * and a null response just leaves the dialog dismissed.
     */
    public final void onVisitDeleted(
            DeleteResponse response,
            int requestId
    ) {

        try {

            loadingDialog.dismiss();

        } catch (Exception e) {

            // ignore
        }

        if (response != null) {

            if (response.getStatus() == 403) {

                KTCommon.Companion.handleForbidden(
                        getContext(),
                        getView()
                );

            } else if (response.getStatus() == 200) {

                // Removes by id rather than by selectedIndex, so the result is correct even if the
                // list changed while the call was running.
                visitingRequests.getData().removeIf(
                        request ->
                                isSameRequest(
                                        requestId,
                                        request
                                )
                );

                moreRequestsAdapter.notifyDataSetChanged();

                // After the last visit request is removed, the section switches to its empty
                // panel.
                if (visitingRequests.getData().isEmpty()) {

                    if (binding != null) {

                        binding.llVisitContent.setVisibility(
                                View.GONE
                        );

                        binding.rlVisitContentEmpty.setVisibility(
                                View.VISIBLE
                        );
                    }
                }
            }
        }
    }

    /**
     * Called from the main-looper handler and passes the result on through runOnParentUiThread to
     * onVisitDeleted.
     */
    public final void postDeleteResult(
            DeleteResponse response,
            int requestId
    ) {

        runOnParentUiThread(() ->
                onVisitDeleted(
                        response,
                        requestId
                )
        );
    }
}
