/*
 * Runs a two-step first-launch setup screen. The first step picks a sign-in mode (remember-me or
 * fingerprint, which exclude each other), a child and a default home page; the second step sets
 * which notification types arrive by push or email. onCreate builds the home-page list from the
 * stored setting items, probes fingerprint or biometric support, builds the feature rows and loads
 * the current notification settings on a background task into notificationSettings, which the
 * toggles then edit in place. Picker and dialog activities report back through onActivityResult,
 * keyed by the request-code fields, and the SMS subscribe and unsubscribe calls run from there.
 * The final Next press saves the choices, posts notificationSettings to the server and opens
 * HomeActivity when that succeeds.
 */
package com.brivolin.androidParents;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.hardware.fingerprint.FingerprintManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.biometric.BiometricManager;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.WelcomeBinding;

import com.brivolin.androidParents.utils.AppHelper;
import com.brivolin.androidParents.utils.AppSettings;
import com.brivolin.androidParents.utils.MyAlertView;
import com.brivolin.androidParents.utils.MyInputView;
import com.brivolin.droidsdk.model.AuthenticateSettingItem;
import com.brivolin.droidsdk.model.ChildItem;
import com.brivolin.droidsdk.model.SettingsNotificationRequest;
import com.brivolin.droidsdk.model.SettingsNotificationResponse;
import com.brivolin.droidsdk.model.SettingsNotificationType;
import com.brivolin.droidsdk.model.SmsEndPointResponse;
import com.brivolin.droidsdk.model.SmsEndpointRequest;

import app.model.FeatureItem;
import app.common.FontHelper;
import app.common.PrefStore;
import app.common.ViewLayoutUtils;

import java.util.ArrayList;
import java.util.List;

import app.resources.BaseCompatActivity;
import app.resources.DrawableIds;
import app.resources.ViewIds;
import app.resources.StringIds;

import adapters.WelcomeNotificationAdapter;

/**
 * Holds the screen's state in public fields that the click handlers, result callbacks and
 * background tasks all read and write. isFirstStep decides which of the two step layouts is
 * showing.
 */
public class WelcomeActivity extends BaseCompatActivity {

    /**
     * Created by showProgressDialog during onCreate's settings load. The later tasks call show()
     * on this field directly, so they rely on that first creation having happened.
     */
    public ProgressDialog progressDialog;

    public WelcomeBinding binding;

    /**
     * Adapter over featureItems. The toggle methods and the settings load call
     * notifyDataSetChanged on it after notificationSettings changes, so the rows redraw.
     */
    public WelcomeNotificationAdapter featureAdapter;

    /**
     * The setters keep rememberMeEnabled and fingerprintSignInEnabled from both being true, though
     * both may be false. smsAlertsEnabled chooses which SMS dialog opens. isFirstStep is true
     * while the sign-in step shows.
     */
    public boolean rememberMeEnabled = false, fingerprintSignInEnabled = false, smsAlertsEnabled = false, isFirstStep;

    /**
     * permissionRequestCode goes to requestPermissions, and the others tag startActivityForResult
     * calls so onActivityResult can route each result. warningRequestCode has no branch there, so
     * results for it go straight to super.
     */
    public final int permissionRequestCode = 1001, childPickerRequestCode = 1002, homePagePickerRequestCode = 1003, warningRequestCode = 1004,
            disableSmsRequestCode = 1005, phoneInputRequestCode = 1006;

    /**
     * Indexes into AppSettings' children and into homePageNames. Each is sent to its picker as the
     * preselected row and replaced by the index the picker returns.
     */
    public int selectedChildIndex, selectedHomePageIndex;

    /**
     * Raw lists: featureItems holds FeatureItem rows for the adapter and homePageNames holds
     * String names, so reads from it cast back to String.
     */
    public List featureItems, homePageNames;

    /**
     * Null until the GET in onCreate succeeds, and replaced after the POST in nextOrFinish. The
     * push and email toggles change its items in place rather than copying them.
     */
    public SettingsNotificationResponse notificationSettings;

    /**
     * Sets sizes, margins and fonts and wires every click listener. It uses findViewById, so it
     * must run after setContentView, which is the order onCreate follows.
     */
    private void applyViewStyles() {
        ViewLayoutUtils.setHeight(binding.headerTitle, 120);

        ViewLayoutUtils.setHeight(binding.llHeader, 90);
        ViewLayoutUtils.setMarginTop(binding.scrollContainer, 40);

        FontHelper.setMediumText(binding.btnPrevious, 14.0F);
        FontHelper.setMediumText(binding.btnNext, 14.0F);

        FontHelper.setBoldText(this.findViewById(ViewIds.txtSignInButtons), 16.0F);
        FontHelper.setRegularText(this.findViewById(ViewIds.txtChanageLater), 16.0F);

        ViewLayoutUtils.setMarginTop(this.findViewById(ViewIds.llSignInSettings), 36);
        FontHelper.setMediumText(this.findViewById(ViewIds.txtRememberMe), 16.0F);
        FontHelper.setRegularText(this.findViewById(ViewIds.txtPassword), 16.0F);
        ViewLayoutUtils.setMarginTop(this.findViewById(ViewIds.rlRememberMe), 47);

        FontHelper.setMediumText(this.findViewById(ViewIds.txtFingerPrintSignIn), 16.0F);
        FontHelper.setRegularText(this.findViewById(ViewIds.txtEnableFingerprint), 16.0F);
        ViewLayoutUtils.setMarginTop(this.findViewById(ViewIds.rlFingerPrintSignIn), 47);

        ViewLayoutUtils.setMarginTop(this.findViewById(ViewIds.rlSeperator), 25);

        FontHelper.setMediumText(this.findViewById(ViewIds.txtChildToView), 16.0F);
        FontHelper.setRegularText(this.findViewById(ViewIds.txtChildToViewTip), 16.0F);
        ViewLayoutUtils.setMarginTop(this.findViewById(ViewIds.llChildToView), 25);

        FontHelper.setBoldText(this.findViewById(ViewIds.txtChildren), 16.0F);
        ViewLayoutUtils.setHeight(this.findViewById(ViewIds.rlChildren), 60);
        ViewLayoutUtils.setMarginTop(this.findViewById(ViewIds.rlChildren), 25);

        FontHelper.setMediumText(this.findViewById(ViewIds.txtDefaultHomePage), 16.0F);
        FontHelper.setRegularText(this.findViewById(ViewIds.txtDefaultHomePageTip), 16.0F);
        ViewLayoutUtils.setMarginTop(this.findViewById(ViewIds.llDefaultHomePage), 59);

        FontHelper.setBoldText(this.findViewById(ViewIds.txtCategory), 16.0F);
        ViewLayoutUtils.setHeight(this.findViewById(ViewIds.rlCategory), 60);
        ViewLayoutUtils.setMarginTop(this.findViewById(ViewIds.rlCategory), 25);

        FontHelper.setBoldText(this.findViewById(ViewIds.txtNotificationButtons), 16.0F);
        FontHelper.setRegularText(this.findViewById(ViewIds.txtChanageLater2), 16.0F);
        ViewLayoutUtils.setMarginTop(this.findViewById(ViewIds.llNotificationSettings), 25);

        ViewLayoutUtils.setMarginTop(this.findViewById(ViewIds.llRecyclerHeader), 25);

        // A GONE view takes no space and receives no clicks, so the imgEmergency listener set
        // below only fires if this visibility is changed somewhere else.
        this.findViewById(ViewIds.llEmergency).setVisibility(View.GONE);

        ViewLayoutUtils.setMarginTop(this.findViewById(ViewIds.llEmergency), 36);
        ViewLayoutUtils.setMarginBottom(this.findViewById(ViewIds.llEmergency), 45);

        FontHelper.setBoldText(binding.txtEmergency, 16.0F);
        FontHelper.setRegularText(this.findViewById(ViewIds.txtEmergencyTip), 16.0F);

        // Each method reference routes a click to a one-line handler that calls the matching
        // action method.
        binding.btnNext.setOnClickListener(this::onNextClick);
        binding.btnPrevious.setOnClickListener(this::onBackClick);
        binding.imgButtonRememberMe.setOnClickListener(this::onRememberMeClick);
        binding.imgButtonFingerPrint.setOnClickListener(this::onFingerprintClick);
        binding.rlChildren.setOnClickListener(this::onChildClick);
        binding.rlCategory.setOnClickListener(this::onHomePageClick);
        binding.imgItemNotification.setOnClickListener(this::onPushToggleClick);
        binding.imgItemEmail.setOnClickListener(this::onEmailToggleClick);
        binding.imgEmergency.setOnClickListener(this::onSmsToggleClick);
    }

    /**
     * Pads the top by the system-bar height and returns the insets unchanged, so other listeners
     * still receive them. Any other padding on the view is replaced with zero; for example, a 63
     * px status bar gives padding (0, 63, 0, 0).
     */
    private static WindowInsetsCompat applyTopInset(View view, WindowInsetsCompat insets) {

        Insets statusBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());

        view.setPadding(0, statusBarsInsets.top, 0, 0);

        return insets;
    }

    /**
     * Same pattern as applyTopInset, but for the bottom edge. It keeps llBottom clear of the
     * navigation bar once the window draws behind the system bars.
     */
    public static WindowInsetsCompat applyBottomInset(View view, WindowInsetsCompat insets) {

        Insets navigationBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());

        view.setPadding(0, 0, 0, navigationBarsInsets.bottom);

        return insets;
    }

    /**
     * Pads the left and right sides by the system-bar insets. Returning CONSUMED stops the insets
     * from reaching llHeader's children, unlike the other two helpers.
     */
    public static WindowInsetsCompat applyHorizontalInset(View view, WindowInsetsCompat insets) {

        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());

        view.setPadding(bars.left, 0, bars.right, 0);

        return WindowInsetsCompat.CONSUMED;
    }

    /**
     * Sends the children's first names to PickerDialogActivity, together with a title and the
     * current selectedChildIndex. The chosen index comes back in onActivityResult under
     * childPickerRequestCode.
     */
    public void openChildPicker() {

        List children = AppSettings.getInstance().getChildren();

        String[] strChildren = new String[children.size()];

        for (int i = 0; i < children.size(); i++) {

            // A failed cast or name read is logged and leaves that slot null. Array positions
            // therefore still line up with the child indexes that the picker returns.
            try {

                ChildItem child = (ChildItem) children.get(i);

                strChildren[i] = child.getFirstName();
            } catch (Exception e) {

                e.printStackTrace();
            }
        }

        Intent pickerIntent = new Intent(this, PickerDialogActivity.class);

        // The picker reads its rows, title and preselected position from these three extras; the
        // home-page picker uses the same keys.
        pickerIntent.putExtra("contents", strChildren);
        pickerIntent.putExtra("title", getString(StringIds.default_child));
        pickerIntent.putExtra("index", selectedChildIndex);

        startActivityForResult(pickerIntent, childPickerRequestCode);
    }

    /**
     * Passes homePageNames to the same picker. toArray fills the presized array in list order, so
     * the returned index can be used on homePageNames directly.
     */
    public void openHomePagePicker() {

        String[] strHomePages = new String[homePageNames.size()];

        strHomePages = (String[]) homePageNames.toArray(strHomePages);

        Intent homePagePickerIntent = new Intent(this, PickerDialogActivity.class);

        homePagePickerIntent.putExtra("contents", strHomePages);
        homePagePickerIntent.putExtra("title", getString(StringIds.defaulthomepage));
        homePagePickerIntent.putExtra("index", selectedHomePageIndex);

        startActivityForResult(homePagePickerIntent, homePagePickerRequestCode);
    }

    /**
     * Opens phone-number entry when SMS alerts are off, and a yes/no confirmation when they are
     * on. Each result is handled in onActivityResult under phoneInputRequestCode or
     * disableSmsRequestCode.
     */
    public void openSmsDialog() {

        if (!smsAlertsEnabled) {

            Intent myInputIntent = new Intent(this, MyInputView.class);

            myInputIntent.putExtra("title", getResources().getString(StringIds.phone_number));
            // Button captions are upper-cased before sending; the confirmation dialog below sends
            // yes/no as they are.
            myInputIntent.putExtra("ok", getResources().getString(android.R.string.ok).toUpperCase());
            myInputIntent.putExtra("cancel", getResources().getString(android.R.string.cancel).toUpperCase());

            this.startActivityForResult(myInputIntent, phoneInputRequestCode);
        } else {

            Intent disableSmsIntent = new Intent(this, MyAlertView.class);

            disableSmsIntent.putExtra("title", getResources().getString(StringIds.disable_sms_alerts));
            disableSmsIntent.putExtra("content", getResources().getString(StringIds.remove_emergency_alert));
            disableSmsIntent.putExtra("ok", getResources().getString(android.R.string.yes));
            disableSmsIntent.putExtra("cancel", getResources().getString(android.R.string.no));
            disableSmsIntent.putExtra("style", "default");

            this.startActivityForResult(disableSmsIntent, disableSmsRequestCode);
        }
    }

    /**
     * Flips fingerprint sign-in through its setter. Turning it on also clears remember-me, and the
     * setter saves both flags.
     */
    public void toggleFingerprintSignIn() {

        setFingerprintSignInEnabled(!fingerprintSignInEnabled);
    }

    /**
     * Treats email as one switch over every notification type. Example: with 11 types all set to
     * "1", m reaches 11 and every flag becomes "0"; with 10 of 11 set, every flag becomes "1".
     */
    public void toggleEmailNotifications() {

        int n = 0;

        // All enabled turns every email notification off, otherwise every one is turned on
        int m = 0;
        // A null notificationSettings, before the GET succeeds, throws here and is swallowed, so
        // nothing changes. An empty list gives m = 0 = size, and the second loop runs zero times.
        try {
            for (n = 0; n < notificationSettings.getNotifications().size(); n++) {
                SettingsNotificationType item = notificationSettings.getNotifications().get(n);
                if (item.getEmails().equals("1")) {
                    m++;
                }
            }
        } catch (Exception e) {
        }

        try {
            for (n = 0; n < notificationSettings.getNotifications().size(); n++) {
                SettingsNotificationType item = notificationSettings.getNotifications().get(n);
                // m was fixed before this loop started, so every item gets the same decision.
                if (m == notificationSettings.getNotifications().size()) {
                    item.setEmails("0");
                }else{
                    item.setEmails("1");
                }
            }
        } catch (Exception e) {
        }

        // Redraws the rows even when nothing changed.
        featureAdapter.notifyDataSetChanged();
    }

    /**
     * Applies the email counting rule to the push flag: if every flag is "1", all become "0";
     * otherwise all become "1".
     */
    public void togglePushNotifications() {

        int n = 0;

        // All enabled turns every push notification off, otherwise every one is turned on
        int m = 0;
        try {
            for (n = 0; n < notificationSettings.getNotifications().size(); n++) {
                SettingsNotificationType item = notificationSettings.getNotifications().get(n);
                if (item.getPush().equals("1")) {
                    m++;
                }
            }
        } catch (Exception e) {
        }

        try {
            for (n = 0; n < notificationSettings.getNotifications().size(); n++) {
                SettingsNotificationType item = notificationSettings.getNotifications().get(n);
                if (m == notificationSettings.getNotifications().size()) {
                    item.setPush("0");
                }else{
                    item.setPush("1");
                }
            }
        } catch (Exception e) {
        }

        // Called after both loops, including when an exception ended them early.
        featureAdapter.notifyDataSetChanged();
    }

    /**
     * On the first step it only switches layouts. On the second it saves the choices, posts
     * notificationSettings, and opens HomeActivity when the server answers.
     */
    public void nextOrFinish() {

        if (isFirstStep) {

            // Next becomes Finish and Previous appears. Scrolling to 0,0 shows the new step from
            // its top.
            binding.btnNext.setText(StringIds.finish);
            binding.btnPrevious.setVisibility(View.VISIBLE);
            binding.llWelcomeSignIn.setVisibility(View.GONE);
            binding.llWelcomeNotification.setVisibility(View.VISIBLE);

            isFirstStep = false;

            binding.scrollContainer.scrollTo(0, 0);
        } else {

            try {
                // The writes run in order. When homePageNames is empty, the get on the last line
                // throws after the earlier values are already saved; the catch logs it and the
                // POST still runs.
                PrefStore.putBoolean(this, PrefStore.firstLaunchKey, false);
                PrefStore.putBoolean(this, PrefStore.rememberMeKey, rememberMeEnabled);
                PrefStore.putBoolean(this, PrefStore.fingerprintKey, fingerprintSignInEnabled);
                AppSettings.getInstance().setSelectedChildIndex(selectedChildIndex);
                PrefStore.putString(this, PrefStore.defaultHomePageKey, (String) homePageNames.get(selectedHomePageIndex));
            } catch (Exception e) {
                logSessionDiagnostics("strHomePages is empty", e);
            }

            // doInBackground returns null on success, "" when the API returns null, and a message
            // on an exception. onPostExecute responds by opening HomeActivity, doing nothing, or
            // showing the message in that order.
            new AsyncTask<Void, Void, String>() {

                @Override
                public void onPreExecute() {

                    progressDialog.show();
                }

                @Override
                public String doInBackground(Void... voids) {

                    try {

                        // Copies the ids, status and current notification list into the request. A
                        // null notificationSettings throws here and reaches the catch, which
                        // returns its message.
                        SettingsNotificationRequest request = new SettingsNotificationRequest();

                        request.setClient_id(notificationSettings.getClient_id());
                        request.setStatus(notificationSettings.getStatus());
                        request.setUserID(notificationSettings.getUserID());
                        request.setNotifications(notificationSettings.getNotifications());

                        // Every API call in this class sends the AppSettings token with a "Bearer
                        // " prefix.
                        String strToken = "Bearer " + AppSettings.getInstance().getAuthToken();

                        SettingsNotificationResponse response = AppHelper.getApiClient()
                                .notificationSettingsClientIdUserIDPost(request, request.getUserID(),
                                        request.getClient_id(), strToken);

                        if (response != null) {
                            // The response replaces notificationSettings, but the list just sent
                            // is put back on it so the local toggle state survives the swap.
                            WelcomeActivity.this.notificationSettings = response;
                            notificationSettings.setNotifications(request.getNotifications());
                            return null;
                        } else {
                            return "";
                        }
                    } catch (Exception e) {

                        // Falls back to unknown_error when the exception has no message, so an
                        // exception never produces the silent "" case.
                        return e.getMessage() != null ? e.getMessage() : getString(StringIds.unknown_error);
                    }
                }

                @Override
                public void onPostExecute(String err_msg) {

                    // Skips all UI work if the activity was destroyed while the request ran; each
                    // task in this class checks this first.
                    if (isDestroyed()) return;

                    dismissProgressDialog();

                    if (err_msg == null) {

                        Intent intent = new Intent(WelcomeActivity.this, HomeActivity.class);

                        startActivity(intent);
                    } else if (!err_msg.isEmpty()) {

                        Intent myAlertIntent = new Intent(WelcomeActivity.this, MyAlertView.class);

                        myAlertIntent.putExtra("title", getString(StringIds.Warning));
                        myAlertIntent.putExtra("content", err_msg);
                        myAlertIntent.putExtra("ok", getString(StringIds.ok));
                        myAlertIntent.putExtra("cancel", getString(StringIds.cancel).toUpperCase());
                        myAlertIntent.putExtra("style", getString(StringIds.warning));

                        startActivityForResult(myAlertIntent, warningRequestCode);
                    }
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Reverses the first branch of nextOrFinish. It does nothing when the first step is already
     * showing.
     */
    public void backToFirstStep() {

        if (!isFirstStep) {

            binding.btnNext.setText(StringIds.next);
            binding.btnPrevious.setVisibility(View.INVISIBLE);
            binding.llWelcomeSignIn.setVisibility(View.VISIBLE);
            binding.llWelcomeNotification.setVisibility(View.GONE);

            isFirstStep = true;

            binding.scrollContainer.scrollTo(0, 0);
        }
    }

    public void toggleRememberMe() {

        setRememberMeEnabled(!rememberMeEnabled);
    }

    /**
     * Checks both null and showing, so it can follow a task whose dialog was never created or was
     * already dismissed.
     */
    public final void dismissProgressDialog() {

        if (progressDialog != null && progressDialog.isShowing()) {

            progressDialog.dismiss();
        }
    }

    /**
     * Thin click adapters for the View.OnClickListener signature; the view argument is not used.
     */
    public final void onEmailToggleClick(View view) {
        this.toggleEmailNotifications();
    }

    public final void onSmsToggleClick(View view) {
        this.openSmsDialog();
    }

    public final void onNextClick(View view) {
        this.nextOrFinish();
    }

    public final void onBackClick(View view) {
        this.backToFirstStep();
    }

    public final void onRememberMeClick(View view) {
        this.toggleRememberMe();
    }

    public final void onFingerprintClick(View view) {
        this.toggleFingerprintSignIn();
    }

    public final void onChildClick(View view) {
        this.openChildPicker();
    }

    public final void onHomePageClick(View view) {
        this.openHomePagePicker();
    }

    public final void onPushToggleClick(View view) {
        this.togglePushNotifications();
    }

    /**
     * Routes each request code: SMS unsubscribe, SMS subscribe, child pick or home-page pick.
     * super runs last for every code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == disableSmsRequestCode) {

            if (resultCode == RESULT_OK) {

                // Returns the SmsEndPointResponse, or the exception's message on failure. That
                // message may be null, which onPostExecute treats the same as a null response.
                new AsyncTask<Void, Void, Object>() {

                    @Override
                    public void onPreExecute() {

                        progressDialog.show();
                    }

                    @Override
                    public Object doInBackground(Void... voids) {

                        try {

                            // The number to unsubscribe is the one stored when the subscribe call
                            // succeeded.
                            String phoneNumber = PrefStore.getString(WelcomeActivity.this, PrefStore.phoneNumberKey);

                            SmsEndpointRequest request = new SmsEndpointRequest();

                            request.setEndPoint(phoneNumber);

                            String strToken = "Bearer " + AppSettings.getInstance().getAuthToken();

                            // Takes the user id, "1", the client id and the bearer token in this
                            // order, the same as the Post call in the subscribe branch.
                            return AppHelper.getApiClient().smsSubscribeClientIdUserIDDeviceTypeDelete(request,
                                    AppSettings.getInstance().getUserId(), "1",
                                    AppSettings.getInstance().getClientId(), strToken);
                        } catch (Exception e) {

                            return e.getMessage();
                        }

                    }

                    @Override
                    public void onPostExecute(Object response) {

                        if (isDestroyed()) return;

                        dismissProgressDialog();

                        Intent myAlertIntent;

                        // Null comes from either a null API result or an exception with no
                        // message, and both show unknown_error.
                        if (response == null) {

                            myAlertIntent = new Intent(WelcomeActivity.this, MyAlertView.class);
                            myAlertIntent.putExtra("title", WelcomeActivity.this.getResources().getString(StringIds.Warning));
                            myAlertIntent.putExtra("content", WelcomeActivity.this.getResources().getString(StringIds.unknown_error));
                            myAlertIntent.putExtra("ok", WelcomeActivity.this.getResources().getString(StringIds.ok));
                            myAlertIntent.putExtra("cancel", WelcomeActivity.this.getResources().getString(StringIds.cancel).toUpperCase());
                            myAlertIntent.putExtra("style", "warning");

                            startActivityForResult(myAlertIntent, warningRequestCode);
                        } else if (response instanceof SmsEndPointResponse) {

                            SmsEndPointResponse smsEndPointResponse = (SmsEndPointResponse) response;

                            // Status "1" means success: the switch image turns off and the stored
                            // number is cleared to "". Any other status shows the server's
                            // err_msg.
                            if (smsEndPointResponse.getStatus().equals("1")) {

                                smsAlertsEnabled = false;

                                binding.imgEmergency.setImageResource(DrawableIds.toggle_off);

                                PrefStore.putString(WelcomeActivity.this, PrefStore.phoneNumberKey, "");
                            } else {

                                myAlertIntent = new Intent(WelcomeActivity.this, MyAlertView.class);
                                myAlertIntent.putExtra("title", WelcomeActivity.this.getResources().getString(StringIds.Warning));
                                myAlertIntent.putExtra("content", smsEndPointResponse.getErr_msg());
                                myAlertIntent.putExtra("ok", WelcomeActivity.this.getResources().getString(StringIds.ok));
                                myAlertIntent.putExtra("cancel", WelcomeActivity.this.getResources().getString(StringIds.cancel).toUpperCase());
                                myAlertIntent.putExtra("style", "warning");

                                startActivityForResult(myAlertIntent, warningRequestCode);
                            }
                        } else if (response instanceof String) {

                            String err_msg = (String) response;

                            myAlertIntent = new Intent(WelcomeActivity.this, MyAlertView.class);
                            myAlertIntent.putExtra("title", WelcomeActivity.this.getResources().getString(StringIds.Warning));
                            myAlertIntent.putExtra("content", err_msg);
                            myAlertIntent.putExtra("ok", WelcomeActivity.this.getResources().getString(StringIds.ok));
                            myAlertIntent.putExtra("cancel", WelcomeActivity.this.getResources().getString(StringIds.cancel).toUpperCase());
                            myAlertIntent.putExtra("style", "warning");

                            startActivityForResult(myAlertIntent, warningRequestCode);
                        }
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }

        } else if (requestCode == phoneInputRequestCode) {

            if (resultCode == RESULT_OK) {

                // Read on the main thread and captured as final, so the background call and the
                // success branch both use the same number.
                final String phoneNumber = data.getStringExtra("phone");

                new AsyncTask<Void, Void, Object>() {

                    @Override
                    public void onPreExecute() {

                        progressDialog.show();
                    }

                    @Override
                    public Object doInBackground(Void... voids) {

                        try {

                            SmsEndpointRequest request = new SmsEndpointRequest();

                            request.setEndPoint(phoneNumber);

                            String strToken = "Bearer " + AppSettings.getInstance().getAuthToken();

                            return AppHelper.getApiClient().smsSubscribeClientIdUserIDDeviceTypePost(request,
                                    AppSettings.getInstance().getUserId(), "1",
                                    AppSettings.getInstance().getClientId(), strToken);
                        } catch (Exception e) {

                            return e.getMessage();
                        }
                    }

                    @Override
                    public void onPostExecute(Object response) {

                        if (isDestroyed()) return;

                        dismissProgressDialog();

                        Intent myAlertIntent;

                        if (response == null) {

                            myAlertIntent = new Intent(WelcomeActivity.this, MyAlertView.class);
                            myAlertIntent.putExtra("title", WelcomeActivity.this.getResources().getString(StringIds.Warning));
                            myAlertIntent.putExtra("content", WelcomeActivity.this.getResources().getString(StringIds.unknown_error));
                            myAlertIntent.putExtra("ok", WelcomeActivity.this.getResources().getString(StringIds.ok));
                            myAlertIntent.putExtra("cancel", WelcomeActivity.this.getResources().getString(StringIds.cancel).toUpperCase());
                            myAlertIntent.putExtra("style", "warning");

                            startActivityForResult(myAlertIntent, warningRequestCode);
                        } else if (response instanceof SmsEndPointResponse) {

                            SmsEndPointResponse smsEndPointResponse = (SmsEndPointResponse) response;

                            // On status "1" the switch turns on and the number is saved under
                            // phoneNumberKey. A later unsubscribe reads it back from there.
                            if (smsEndPointResponse.getStatus().equals("1")) {

                                smsAlertsEnabled = true;

                                binding.imgEmergency.setImageResource(DrawableIds.toggle_on);

                                PrefStore.putString(WelcomeActivity.this, PrefStore.phoneNumberKey, phoneNumber);
                            } else {

                                myAlertIntent = new Intent(WelcomeActivity.this, MyAlertView.class);
                                myAlertIntent.putExtra("title", WelcomeActivity.this.getResources().getString(StringIds.Warning));
                                myAlertIntent.putExtra("content", smsEndPointResponse.getErr_msg());
                                myAlertIntent.putExtra("ok", WelcomeActivity.this.getResources().getString(StringIds.ok));
                                myAlertIntent.putExtra("cancel", WelcomeActivity.this.getResources().getString(StringIds.cancel).toUpperCase());
                                myAlertIntent.putExtra("style", "warning");

                                startActivityForResult(myAlertIntent, warningRequestCode);
                            }
                        } else if (response instanceof String) {

                            String err_msg = (String) response;

                            myAlertIntent = new Intent(WelcomeActivity.this, MyAlertView.class);
                            myAlertIntent.putExtra("title", WelcomeActivity.this.getResources().getString(StringIds.Warning));
                            myAlertIntent.putExtra("content", err_msg);
                            myAlertIntent.putExtra("ok", WelcomeActivity.this.getResources().getString(StringIds.ok));
                            myAlertIntent.putExtra("cancel", WelcomeActivity.this.getResources().getString(StringIds.cancel).toUpperCase());
                            myAlertIntent.putExtra("style", "warning");

                            startActivityForResult(myAlertIntent, warningRequestCode);
                        }
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }

        } else if (requestCode == childPickerRequestCode) {

            if (resultCode == RESULT_OK) {

                // The index defaults to 0 when the extra is missing. getChild may return null, and
                // then the label keeps its old text.
                selectedChildIndex = data.getIntExtra(PickerDialogActivity.EXTRA_PICKER_CODE, 0);

                ChildItem child = AppSettings.getInstance().getChild(selectedChildIndex);

                if (child != null) {

                    binding.txtChildren.setText(child.getFirstName());
                }
            }
        } else if (requestCode == homePagePickerRequestCode) {

            if (resultCode == RESULT_OK) {

                selectedHomePageIndex = data.getIntExtra(PickerDialogActivity.EXTRA_PICKER_CODE, 0);

                // Uses the index on homePageNames as it is, relying on the picker returning a
                // position from the array sent by openHomePagePicker.
                binding.txtCategory.setText((String) homePageNames.get(selectedHomePageIndex));
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Order matters here. The binding must exist before applyViewStyles and the toggle setters
     * touch views, and homePageNames must be filled before txtCategory reads index 0.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            // From API 30 the window draws behind the system bars. The inset listeners at the end
            // of this method pad the root, the bottom bar and the header to compensate.
            WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        }

        binding = WelcomeBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        homePageNames = new ArrayList();
        selectedHomePageIndex = 0;

        try {

            // Only setting items with type 1 and status "1" become home-page names, kept in list
            // order. A null list leaves homePageNames empty, and a failure on one name is logged
            // and skipped.
            List settingList = AppSettings.getInstance().getSettingItems();

            if (settingList != null) {

                for (int i = 0; i < settingList.size(); i++) {

                    AuthenticateSettingItem item = (AuthenticateSettingItem) settingList.get(i);

                    if (1 == item.getType() && "1".equals(item.getStatus())) {

                        try {

                            String strPageName = item.getName();
                            homePageNames.add(strPageName);
                        } catch (Exception e) {

                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception e) {

            logSessionDiagnostics("AuthenticateSettingItem parsing error", e);
        }

        // Starts from the child index stored in AppSettings; nextOrFinish writes the final choice
        // back there.
        selectedChildIndex = AppSettings.getInstance().getSelectedChildIndex();

        applyViewStyles();

        // Fingerprint sign-in is preselected when the device can use it, remember-me otherwise
        boolean deviceFingerprintSupported = false;

        // Checks USE_BIOMETRIC first and asks BiometricManager. Only when that permission is
        // missing does it try USE_FINGERPRINT, which needs hardware and at least one enrolled
        // fingerprint. With neither granted it requests one, and onRequestPermissionsResult
        // repeats the check.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.USE_BIOMETRIC) == PackageManager.PERMISSION_GRANTED) {

            BiometricManager biometricManager = BiometricManager.from(this);

            if (biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS) {

                deviceFingerprintSupported = true;
            }
        } else {

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.USE_FINGERPRINT) == PackageManager.PERMISSION_GRANTED) {

                FingerprintManager fingerprintManager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);

                if (fingerprintManager != null && fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints()) {

                    deviceFingerprintSupported = true;
                }
            } else {

                String permission;

                // Asks for USE_BIOMETRIC from API 28 and for USE_FINGERPRINT below that.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

                    permission = Manifest.permission.USE_BIOMETRIC;
                } else {

                    permission = Manifest.permission.USE_FINGERPRINT;
                }

                ActivityCompat.requestPermissions(this, new String[]{permission},
                        permissionRequestCode);
            }
        }

        // When fingerprint is supported, remember-me is set false and then fingerprint is set
        // true. When it is not, setting remember-me true clears fingerprint and the second call
        // leaves remember-me on. Either way exactly one of the two starts on.
        setRememberMeEnabled(!deviceFingerprintSupported);
        setFingerprintSignInEnabled(deviceFingerprintSupported);

        // Starts on the sign-in step. Previous is INVISIBLE, so it still takes space and the Next
        // button does not shift.
        isFirstStep = true;
        binding.btnPrevious.setVisibility(View.INVISIBLE);
        binding.btnNext.setVisibility(View.VISIBLE);
        binding.btnNext.setText(StringIds.next);
        binding.llWelcomeSignIn.setVisibility(View.VISIBLE);
        binding.llWelcomeNotification.setVisibility(View.GONE);

        // Eleven rows, each with an icon, a label and a key string, passed to
        // WelcomeNotificationAdapter.
        featureItems = new ArrayList();

        featureItems.add(new FeatureItem(DrawableIds.kt_icon_checkin, StringIds.check_in_out, "attendance"));
        featureItems.add(new FeatureItem(DrawableIds.kt_mstonecomplete_icon, StringIds.milestones, "milestone"));
        featureItems.add(new FeatureItem(DrawableIds.kt_icon_drink, StringIds.fooddrink, "drankate"));
        featureItems.add(new FeatureItem(DrawableIds.kt_icon_diaper, StringIds.changes, "diapers"));
        featureItems.add(new FeatureItem(DrawableIds.kt_icon_toilet, StringIds.toilet_training, "washroom"));
        featureItems.add(new FeatureItem(DrawableIds.kt_icon_myday, StringIds.myday, "fun"));
        featureItems.add(new FeatureItem(DrawableIds.kt_icon_nap, StringIds.naps, "nap"));
        featureItems.add(new FeatureItem(DrawableIds.kt_icon_supplies, StringIds.supplies, "supplies"));
        featureItems.add(new FeatureItem(DrawableIds.kt_sinday_icon, StringIds.dropoff_requests, "dropoff"));
        featureItems.add(new FeatureItem(DrawableIds.kt_icon_message, StringIds.messages, "messages"));
        featureItems.add(new FeatureItem(DrawableIds.kt_icon_health, StringIds.medications, "medications"));

        featureAdapter = new WelcomeNotificationAdapter(this, featureItems);

        // A grid with one span lays the rows out as a single column.
        binding.recyclerNotification.setLayoutManager(new GridLayoutManager(this, 1));

        // Sets every item's offsets to zero, so the rows sit with no gaps.
        binding.recyclerNotification.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

                outRect.set(0, 0, 0, 0);
            }
        });

        binding.recyclerNotification.setAdapter(featureAdapter);

        // Shows the stored child's name when AppSettings has a child at that index.
        ChildItem child = AppSettings.getInstance().getChild(selectedChildIndex);

        if (child != null) {
            try {
                binding.txtChildren.setText(child.getFirstName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            // With no home-page names the get throws and is logged, and txtCategory keeps its
            // layout text.
            binding.txtCategory.setText((String) homePageNames.get(selectedHomePageIndex));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Loads the notification settings using the same null / "" / message convention as the
        // task in nextOrFinish. Until this succeeds, notificationSettings stays null and the
        // toggles change nothing.
        new AsyncTask<Void, Void, String>() {

            @Override
            public void onPreExecute() {

                // Unlike the later tasks, this one goes through showProgressDialog, which creates
                // the dialog the first time it is called.
                showProgressDialog();
            }

            @Override
            public String doInBackground(Void... voids) {

                try {

                    String strToken = "Bearer " + AppSettings.getInstance().getAuthToken();

                    SettingsNotificationResponse response = AppHelper.getApiClient()
                            .notificationSettingsClientIdUserIDGet(AppSettings.getInstance().getUserId(),
                                    AppSettings.getInstance().getClientId(), strToken);

                    if (response != null) {
                        WelcomeActivity.this.notificationSettings = response;
                        return null;
                    } else {
                        return "";
                    }
                } catch (Exception e) {

                    return e.getMessage() != null ? e.getMessage() : getString(StringIds.unknown_error);
                }
            }

            @Override
            public void onPostExecute(String err_msg) {

                if (isDestroyed()) return;

                WelcomeActivity.this.dismissProgressDialog();

                if (err_msg == null) {

                    // Redraws the rows now that notificationSettings holds the server's values.
                    featureAdapter.notifyDataSetChanged();
                } else if (!err_msg.isEmpty()) {

                    Intent myAlertIntent = new Intent(WelcomeActivity.this, MyAlertView.class);

                    myAlertIntent.putExtra("title", getString(StringIds.Warning));
                    myAlertIntent.putExtra("content", err_msg);
                    myAlertIntent.putExtra("ok", getString(StringIds.ok));
                    myAlertIntent.putExtra("cancel", getString(StringIds.cancel).toUpperCase());
                    myAlertIntent.putExtra("style", getString(StringIds.warning));

                    startActivityForResult(myAlertIntent, warningRequestCode);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        // SMS alerts start off with their switch hidden. openSmsDialog reads this flag to choose
        // between subscribe and unsubscribe.
        smsAlertsEnabled = false;

        binding.imgEmergency.setImageResource(DrawableIds.toggle_off);

        binding.imgEmergency.setVisibility(View.INVISIBLE);

        // Each listener pads one view for one edge: the root for the top, llBottom for the bottom
        // and llHeader for the sides.
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootLayout, (v, windowInsets) -> {
            return applyTopInset(v, windowInsets);
        });
        ViewCompat.setOnApplyWindowInsetsListener(binding.llBottom, (v, windowInsets) -> {
            return applyBottomInset(v, windowInsets);
        });
        ViewCompat.setOnApplyWindowInsetsListener(binding.llHeader, (v, windowInsets) -> {
            return applyHorizontalInset(v, windowInsets);
        });
    }

    /**
     * Runs after the permission prompt from onCreate and repeats the support check. The
     * fingerprint switch is enabled only when fingerprint is supported, and remember-me is cleared
     * only when fingerprint turns on. Other request codes go to super.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if (requestCode == permissionRequestCode) {

            boolean deviceFingerprintSupported = false;

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.USE_BIOMETRIC) == PackageManager.PERMISSION_GRANTED) {

                BiometricManager biometricManager = BiometricManager.from(this);

                if (biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS) {

                    deviceFingerprintSupported = true;
                }
            } else {

                if (ContextCompat.checkSelfPermission(this, Manifest.permission.USE_FINGERPRINT) == PackageManager.PERMISSION_GRANTED) {

                    FingerprintManager fingerprintManager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);

                    if (fingerprintManager != null && fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints()) {

                        deviceFingerprintSupported = true;
                    }
                }
            }

            // A disabled button ignores taps, so the switch cannot be turned on when fingerprint
            // is not supported.
            binding.imgButtonFingerPrint.setEnabled(deviceFingerprintSupported);

            setFingerprintSignInEnabled(deviceFingerprintSupported);
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {

        super.onResume();

        // Stores this activity in the static AppHelper.appActivity each time the screen returns to
        // the foreground.
        AppHelper.appActivity = this;
    }

    /**
     * Creates the dialog through AppHelper only once, then shows the same instance on every call.
     */
    public final void showProgressDialog() {

        if (progressDialog == null) {

            progressDialog = AppHelper.showProgressDialog(this);
        }

        progressDialog.show();
    }

    /**
     * Saves the flag at once. Turning it on also turns remember-me off and saves that, while
     * turning it off leaves remember-me alone, so both can end up off.
     */
    public final void setFingerprintSignInEnabled(boolean enabled) {

        fingerprintSignInEnabled = enabled;

        PrefStore.putBoolean(this, PrefStore.fingerprintKey, enabled);

        if (enabled) {

            rememberMeEnabled = false;

            PrefStore.putBoolean(this, PrefStore.rememberMeKey, false);
        }

        refreshToggleImages();
    }

    /**
     * Mirrors setFingerprintSignInEnabled: turning this on clears fingerprint sign-in, and turning
     * it off leaves fingerprint unchanged.
     */
    public final void setRememberMeEnabled(boolean enabled) {

        rememberMeEnabled = enabled;

        PrefStore.putBoolean(this, PrefStore.rememberMeKey, enabled);

        if (enabled) {

            fingerprintSignInEnabled = false;

            PrefStore.putBoolean(this, PrefStore.fingerprintKey, false);
        }

        refreshToggleImages();
    }

    /**
     * Sets both switch images from the two flags. Each setter calls this, so the images follow
     * every change.
     */
    public final void refreshToggleImages() {

        if (rememberMeEnabled) {

            binding.imgButtonRememberMe.setImageResource(DrawableIds.toggle_on);
        } else {

            binding.imgButtonRememberMe.setImageResource(DrawableIds.toggle_off);
        }

        if (fingerprintSignInEnabled) {

            binding.imgButtonFingerPrint.setImageResource(DrawableIds.toggle_on);
        } else {

            binding.imgButtonFingerPrint.setImageResource(DrawableIds.toggle_off);
        }
    }
}
