/*
 * Shows a one-column list of notification feature types and lets the user turn every push flag or
 * every email flag on or off at once. onCreateView inflates the binding, wires the header controls
 * and fills the list. It then starts a background GET of the user's settings, and a successful
 * load stores them in the settings field and refreshes the adapter. togglePush and toggleEmails
 * change the flags inside that stored response and call saveSettings, which POSTs them back and
 * refreshes the list on the UI thread. The progress dialog created in onCreateView is reused by
 * each save, so saves depend on onCreateView having run first.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.DrawableIds;
import app.resources.StringIds;
import app.model.FeatureItem;
import app.ui.binding.NotificationSettingsBinding;

import adapters.NotificationSettingsAdapter;

import com.brivolin.androidParents.utils.AppHelper;
import com.brivolin.androidParents.utils.KTCommon;
import com.brivolin.androidParents.utils.MyAlertView;
import com.brivolin.droidsdk.model.SettingsNotificationRequest;
import com.brivolin.droidsdk.model.SettingsNotificationResponse;
import com.brivolin.droidsdk.model.SettingsNotificationType;

import app.common.FontHelper;
import app.common.ViewLayoutUtils;

import androidx.core.graphics.Insets;

import java.util.ArrayList;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.ViewCompat;

/**
 * Relies on BaseFragment2 for mAppGlobal, mParentActivity, getAppToken and runOnParentUiThread,
 * which supply the user and client ids, the token, navigation and UI-thread posting used below.
 */
public class SettingsNotificationFragment extends BaseFragment2 {

    /**
     * Holds the inflated views from onCreateView until onDestroyView sets it to null.
     */
    public NotificationSettingsBinding binding;
    /**
     * Raw list of FeatureItem rows, each an icon id, a label id and a key string; it is rebuilt on
     * each onCreateView and handed to the adapter.
     */
    public ArrayList items;
    public NotificationSettingsAdapter adapter;

    /**
     * Null until a load returns status "1". After that the toggles edit this object in place and
     * saveSettings sends it, and a successful save replaces it with the response object.
     */
    public SettingsNotificationResponse settings;

    /**
     * Created once in onCreateView and shown again by every save; each load or save outcome posted
     * to the UI thread dismisses it.
     */
    public ProgressDialog progressDialog;
    /**
     * Request code used for every warning alert launched from this fragment.
     */
    public final int alertRequestCode = 1003;

    /**
     * Scales the header height and the text offsets and spacing, applies fonts, then wires the
     * clickable views; it reads binding, so it must run after inflation.
     */
    private void InitScreen() {
        FontHelper.applyTextFont(binding.txtHeader, 16);
        ViewLayoutUtils.setScaledHeight(binding.rlHeader, 53);

        ViewLayoutUtils.setScaledOffset(binding.txtNE, 36);
        FontHelper.applyLabelFont(binding.txtNE, 15);

        ViewLayoutUtils.setScaledSpacing(binding.txtNETip, 45);
        FontHelper.applyTextFont(binding.txtNETip, 15);

        ViewLayoutUtils.setScaledOffset(binding.txtLookForFeedSetting, 45);
        FontHelper.applyLabelFont(binding.txtLookForFeedSetting, 16);

        ViewLayoutUtils.setScaledOffset(binding.txtTapHere, 6);
        ViewLayoutUtils.setScaledSpacing(binding.txtTapHere, 45);
        FontHelper.applyTextFont(binding.txtTapHere, 16);

        binding.btnBack.setOnClickListener(this::onBackClick);
        // The tap-here label is wired only when the binding holds it; tapping it opens
        // FeatureGridFragment.
        if (binding.txtTapHere != null) binding.txtTapHere.setOnClickListener(this::onTapHereClick);

        // Each icon switches one channel for all notification types at once, through togglePush or
        // toggleEmails.
        binding.imgItemNotification.setOnClickListener(this::onPushClick);
        binding.imgItemEmail.setOnClickListener(this::onEmailClick);

    }

    private void onBackClick(View v) {
        actionBack();
    }

    private void onTapHereClick(View v) {
        openDetailScreen();
    }

    private void onPushClick(View v) {
        togglePush();
    }

    private void onEmailClick(View v) {
        toggleEmails();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The scroll view receives its inset padding once the view exists.
        ViewCompat.setOnApplyWindowInsetsListener(binding.parentScrollView, (v, insets) -> applyInsets(v, insets));
    }

    /**
     * Pads left, right and bottom by the system bar sizes and keeps the top at zero; returning
     * CONSUMED stops the insets here.
     */
    private static WindowInsetsCompat applyInsets(View v, WindowInsetsCompat insets) {
        Insets sys = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        v.setPadding(sys.left, 0, sys.right, sys.bottom);
        return WindowInsetsCompat.CONSUMED;
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view itself.
        binding = NotificationSettingsBinding.inflate(inflater, container, false);

        InitScreen();

        // Rows appear on screen in the order they are added here.
        items = new ArrayList();
        items.add(new FeatureItem(DrawableIds.kt_icon_checkin, StringIds.check_in_out, "attendance"));
        items.add(new FeatureItem(DrawableIds.kt_mstonecomplete_icon, StringIds.milestones, "milestone"));
        items.add(new FeatureItem(DrawableIds.kt_icon_drink, StringIds.fooddrink, "drankate"));
        items.add(new FeatureItem(DrawableIds.kt_icon_diaper, StringIds.changes, "diapers"));
        items.add(new FeatureItem(DrawableIds.kt_icon_toilet, StringIds.toilet_training, "washroom"));
        items.add(new FeatureItem(DrawableIds.kt_icon_myday, StringIds.myday, "fun"));
        items.add(new FeatureItem(DrawableIds.kt_icon_nap, StringIds.naps, "nap"));
        items.add(new FeatureItem(DrawableIds.kt_icon_supplies, StringIds.supplies, "supplies"));
        items.add(new FeatureItem(DrawableIds.kt_sinday_icon, StringIds.dropoff_requests, "dropoff"));
        items.add(new FeatureItem(DrawableIds.kt_icon_message, StringIds.messages, "messages"));
        items.add(new FeatureItem(DrawableIds.kt_icon_health, StringIds.medications, "medications"));

        // The adapter receives the fragment itself along with the rows, and each load or save
        // outcome calls notifyDataSetChanged on it.
        adapter = new NotificationSettingsAdapter(this, items);

        // A span count of 1 gives a single column, and the decoration below sets every row offset
        // to zero, so rows sit flush.
        binding.listNotifications.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        binding.listNotifications.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect v, View i, RecyclerView h, RecyclerView.State s) {
                v.set(0, 0, 0, 0);//left, top, right, bottom
            }
        });
        binding.listNotifications.setAdapter(adapter);

        // The dialog stays up until the background load posts one of its outcomes.
        progressDialog = AppHelper.showProgressDialog(getActivity());
        progressDialog.show();

        // Runs the GET on the shared thread pool, and every UI step is posted back through
        // runOnParentUiThread.
        new AsyncTask<Void, Void, Void>() {

            protected Void doInBackground(Void... params) {

                try {
                    // Fetches the settings for the current user and client with the app token; any
                    // exception from the call or from reading its status lands in the catch below.
                    SettingsNotificationResponse ret = AppHelper.getApiClient().notificationSettingsClientIdUserIDGet(mAppGlobal.getUserId(), mAppGlobal.getClientId(), getAppToken());
                    // A null response or a 403 status gets no other outcome callback, so the
                    // dialog is dismissed here for those two cases.
                    if (ret == null || ret.getStatus().equals("403")) runOnParentUiThread(()->progressDialog.dismiss());
                    if (ret != null) {
                        if (ret.getStatus().equals("403")) {
                            // Status "403" goes to KTCommon's forbidden handler instead of an
                            // alert.
                            KTCommon.Companion.handleForbidden(getContext(), getView());
                        } else {
                            // Only status "1" counts as success; any other non-null status shows
                            // ret.getErr_msg() in a warning alert.
                            if (ret.getStatus().equals("1")) {
                                // settings is assigned on the worker thread before onLoadSuccess
                                // is posted, so the refresh sees the new value.
                                settings = ret;
                                runOnParentUiThread(()->onLoadSuccess());
                            } else {
                                runOnParentUiThread(()->onLoadFailed(ret));
                            }
                        }
                    }
                } catch (final Exception ex) {
                    runOnParentUiThread(()->onLoadError(ex));
                }
                return null;
            }

            private void onLoadSuccess() {
                progressDialog.dismiss();

                adapter.notifyDataSetChanged();
            }

            // Opens MyAlertView in warning style with the server's error text, an OK label and an
            // upper-cased Cancel label, under alertRequestCode.
            private void onLoadFailed(SettingsNotificationResponse ret) {
                progressDialog.dismiss();

                Intent intent = new Intent(getActivity(), MyAlertView.class);
                intent.putExtra("title", getResources().getString(StringIds.Warning));
                intent.putExtra("content", ret.getErr_msg());
                intent.putExtra("ok", getResources().getString(StringIds.ok));
                intent.putExtra("cancel", getResources().getString(StringIds.cancel).toUpperCase());
                intent.putExtra("style", "warning");
                startActivityForResult(intent, alertRequestCode);
            }

            // Same alert as onLoadFailed, but its content is the exception's message.
            private void onLoadError(Exception ex) {
                progressDialog.dismiss();

                Intent intent = new Intent(getActivity(), MyAlertView.class);
                intent.putExtra("title", getResources().getString(StringIds.Warning));
                intent.putExtra("content", ex.getMessage());
                intent.putExtra("ok", getResources().getString(StringIds.ok));
                intent.putExtra("cancel", getResources().getString(StringIds.cancel).toUpperCase());
                intent.putExtra("style", "warning");
                startActivityForResult(intent, alertRequestCode);
            }

        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);


        return binding.getRoot();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding once the view is destroyed lets the view tree be released while the
        // fragment object lives on.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Counts the types whose emails flag is "1". If every type is on, all are set to "0";
     * otherwise all are set to "1". Then the whole list is saved. With 11 types all on, every flag
     * goes to "0"; with 10 of 11 on, every flag goes to "1". Exceptions in either loop are
     * swallowed, so with settings still null nothing changes and saveSettings still runs.
     */
    public void toggleEmails() {

        int nItem = 0;
        try {
            for (int i = 0; i < settings.getNotifications().size(); i++) {

                if (settings.getNotifications().get(i).getEmails().equals("1"))
                    nItem++;
            }
        } catch (Exception ex) {

        }

        try {
            for (int i = 0; i < settings.getNotifications().size(); i++) {
                SettingsNotificationType typ = settings.getNotifications().get(i);
                // loop all item

                if (nItem == settings.getNotifications().size())
                    typ.setEmails("0");
                else
                    typ.setEmails("1");

            }
        } catch (Exception ex) {

        }

        saveSettings();
    }

    /**
     * Applies the same all-on or all-off rule as toggleEmails to each type's push flag.
     */
    public void togglePush() {

        int nItem = 0;
        try {
            for (int i = 0; i < settings.getNotifications().size(); i++) {

                if (settings.getNotifications().get(i).getPush().equals("1"))
                    nItem++;
            }
        } catch (Exception ex) {

        }

        try {
            for (int i = 0; i < settings.getNotifications().size(); i++) {
                SettingsNotificationType typ = settings.getNotifications().get(i);
                // loop all item

                if (nItem == settings.getNotifications().size())
                    typ.setPush("0");
                else
                    typ.setPush("1");

            }
        } catch (Exception ex) {

        }

        saveSettings();
    }

    /**
     * Passes a new FeatureGridFragment to the parent activity for display.
     */
    public void openDetailScreen() {
        mParentActivity.showFragment(new FeatureGridFragment());
    }

    /**
     * Shows the dialog, then POSTs the current settings on the thread pool and redraws the list
     * afterwards. It reads settings and progressDialog, so it needs a loaded response and
     * onCreateView to have run.
     */
    public void saveSettings() {

        progressDialog.show();
        new AsyncTask<Void, Void, Void>() {

            protected Void doInBackground(Void... params) {

                try {

                    // The request copies the client id, status and user id and takes the same
                    // notifications list object from the loaded settings, so the flags just
                    // toggled are what gets sent.
                    SettingsNotificationRequest request = new SettingsNotificationRequest();
                    request.setClient_id(settings.getClient_id());
                    request.setStatus(settings.getStatus());
                    request.setUserID(settings.getUserID());
                    request.setNotifications(settings.getNotifications());

                    SettingsNotificationResponse ret = AppHelper.getApiClient().notificationSettingsClientIdUserIDPost(request, request.getUserID(), request.getClient_id(), getAppToken());

                    if (ret != null) {
                        if (ret.getStatus().equals("403")) {
                            KTCommon.Companion.handleForbidden(getContext(), getView());
                        } else if (ret.getStatus().equals("1")) {
                            settings = ret;
                            // settings now points at the response but keeps the notifications list
                            // that was sent, so later toggles edit that list.
                            ret.setNotifications(request.getNotifications());
                        } else {
                            // Any status other than "1" or "403" posts an alert carrying the
                            // server's error message.
                            runOnParentUiThread(()->onSaveError(new Exception(ret.getErr_msg())));
                        }
                    }

                    // Posted whenever the request returns without throwing, whatever the status.
                    runOnParentUiThread(()->onSaveSuccess());

                } catch (final Exception ex) {
                    // A thrown exception, including one caused by settings being null, posts only
                    // onSaveError.
                    runOnParentUiThread(()->onSaveError(ex));
                }

                return null;
            }

            private void onSaveSuccess() {
                progressDialog.dismiss();
                adapter.notifyDataSetChanged();
            }

            private void onSaveError(Exception ex) {
                progressDialog.dismiss();
                // The list shows the flags as toggled, which the next save sends again.
                adapter.notifyDataSetChanged();

                Intent intent = new Intent(getActivity(), MyAlertView.class);
                intent.putExtra("title", getResources().getString(StringIds.Warning));
                intent.putExtra("content", ex.getMessage());
                intent.putExtra("ok", getResources().getString(StringIds.ok));
                intent.putExtra("cancel", getResources().getString(StringIds.cancel).toUpperCase());
                intent.putExtra("style", "warning");
                startActivityForResult(intent, alertRequestCode);
            }


        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    /**
     * Lets the parent activity step back from this screen.
     */
    public void actionBack() {
        mParentActivity.navigateBack();
    }
}
