/*
 * Collects a cardholder name, card number, expiry month and year and CVC, checks them with
 * Stripe's Card validation, and then runs a chain of asynchronous steps: Stripe token creation, a
 * POST of the token through usersCardsPost, and, when auto pay is not optional, a PATCH through
 * savePaymentSettings(1, 1), before PaymentMethodsFragment is shown. onCreateView must run first,
 * because it binds the views, creates the shared progressDialog and, through InitScreen, sets
 * expiryMonth and expiryYear. The expiry picker later overwrites those two fields, and addPayment
 * reads them. The progress dialog goes up when the chain starts, and each end point of the chain
 * dismisses it. Failures appear in the MyAlertView activity, started for a result.
 * onActivityResult then uses the request code to leave the screen, stay on it, or clear the login
 * state and go back to LoginActivity.
 */
package com.brivolin.androidParents.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivolin.androidParents.HomeActivity;
import com.brivolin.androidParents.LoginActivity;
import com.brivolin.androidParents.MyApplication;
import com.brivolin.androidParents.R;
import com.brivolin.androidParents.utils.MyAlertView;
import com.brivolin.droidsdk.model.AuthenticateV2Response;
import com.brivolin.droidsdk.model.PaymentSettingsResponse;
import com.brivolin.droidsdk.model.PaymentMethodsSettings;
import com.brivolin.droidsdk.model.PaymentTokenRequest;

import com.brivolin.androidParents.utils.AppSettings;
import com.brivolin.androidParents.utils.AppHelper;
import app.common.DateUtils;
import app.common.FontHelper;
import app.common.Logger;
import app.common.PrefStore;
import app.common.ViewLayoutUtils;
import com.github.dewinjm.monthyearpicker.MonthYearPickerDialog;
import com.github.dewinjm.monthyearpicker.MonthYearPickerDialogFragment;
import com.stripe.android.Stripe;
import com.stripe.android.TokenCallback;
import com.stripe.android.model.Card;
import com.stripe.android.model.Token;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Screen for adding a credit card. The card number, expiry and CVC are passed to Stripe, and
 * the token it returns is posted to the users-cards API. When auto pay is not optional, auto pay
 * and incidental charges are then switched on.
 */
public class BillingAddCreditCardFragment extends BaseFragment {

    /**
     * Log tag, used only by the success and failure logging in savePaymentSettings.
     */
    public static final String TAG = BillingAddCreditCardFragment.class.getSimpleName();

    @BindView(R.id.txtHeader)
    public TextView txtHeader;

    @BindView(R.id.editFullName)
    public EditText editFullName;

    @BindView(R.id.editCardNo)
    public EditText editCardNo;

    @BindView(R.id.btnExpiresOn)
    public Button btnExpiresOn;

    @BindView(R.id.editCVC)
    public EditText editCVC;

    /**
     * expiryMonth is zero-based, like Calendar.MONTH, and expiryYear holds the full year.
     * InitScreen sets them to the current month and the picker overwrites them. addPayment adds 1
     * to the month before building the Card, so a stored month of 8 reaches Stripe as 9.
     */
    public int expiryMonth, expiryYear;

    /**
     * Created in onCreateView and shared by the whole add-card chain. Both show sites check
     * isShowing first, so calling submitPaymentToken while the dialog is already up does not show
     * it twice.
     */
    public ProgressDialog progressDialog;

    @OnClick
    public void actionBack() {
        // The keyboard is hidden before navigating, so it does not stay open over the previous
        // screen. The cast means this fragment must be hosted by HomeActivity.
        AppHelper.hideKeyboard(getActivity(), getView());
        ((HomeActivity) getActivity()).goBack();
    }

    @OnClick
    public void actionCancel() {
        // Cancel has no behaviour of its own. It leaves the screen exactly as back does.
        actionBack();
    }

    /**
     * Sizes, pads and sets fonts for every view, and then sets the default expiry. It reads
     * ButterKnife-bound fields, so it must be called after ButterKnife.bind, as onCreateView does.
     */
    public final void InitScreen(View view) {

        FontHelper.setRegularFont(txtHeader, 16.0f);

        ViewLayoutUtils.setHeight(view.findViewById(R.id.rlHeader), 53);
        ViewLayoutUtils.setMarginTop(view.findViewById(R.id.shadowPaymentTitle), 28);
        ViewLayoutUtils.setSize(view.findViewById(R.id.llPaymentTitle), 680, 165);
        ViewLayoutUtils.setPadding(view.findViewById(R.id.llPaymentTitle), ViewLayoutUtils.scale(36), 0, ViewLayoutUtils.scale(36), 0);
        ViewLayoutUtils.setSquareSize(view.findViewById(R.id.imgPaymentTitle), 102);
        ViewLayoutUtils.setMarginRight(view.findViewById(R.id.imgPaymentTitle), 20);
        FontHelper.setBoldFont(view.findViewById(R.id.txtPaymentTitle), 15.0f);
        FontHelper.setRegularFont(view.findViewById(R.id.txtPaymentTitleContent), 15.0f);
        ViewLayoutUtils.setWidth(view.findViewById(R.id.llContent), 680);
        ViewLayoutUtils.setMarginTop(view.findViewById(R.id.llContent), 20);

        ViewLayoutUtils.setMarginTop(view.findViewById(R.id.txtFullName), 30);
        ViewLayoutUtils.setMarginBottom(view.findViewById(R.id.txtFullName), 8);
        FontHelper.setRegularFont(view.findViewById(R.id.txtFullName), 15.0f);
        ViewLayoutUtils.setHeight(editFullName, 72);
        FontHelper.setRegularFont(editFullName, 18.0f);

        ViewLayoutUtils.setMarginTop(view.findViewById(R.id.txtCardNo), 46);
        ViewLayoutUtils.setMarginBottom(view.findViewById(R.id.txtCardNo), 8);
        FontHelper.setRegularFont(view.findViewById(R.id.txtCardNo), 15.0f);
        ViewLayoutUtils.setHeight(editCardNo, 72);
        FontHelper.setRegularFont(editCardNo, 18.0f);

        ViewLayoutUtils.setMarginTop(view.findViewById(R.id.txtExpiresOn), 46);
        ViewLayoutUtils.setMarginBottom(view.findViewById(R.id.txtExpiresOn), 8);
        FontHelper.setRegularFont(view.findViewById(R.id.txtExpiresOn), 15.0f);
        ViewLayoutUtils.setSize(view.findViewById(R.id.llExpiresOn), 200, 72);
        FontHelper.setRegularFont(btnExpiresOn, 18.0f);

        ViewLayoutUtils.setMarginTop(view.findViewById(R.id.txtCVC), 46);
        ViewLayoutUtils.setMarginBottom(view.findViewById(R.id.txtCVC), 8);
        FontHelper.setRegularFont(view.findViewById(R.id.txtCVC), 15.0f);
        ViewLayoutUtils.setSize(editCVC, 200, 72);
        FontHelper.setRegularFont(editCVC, 18.0f);


        FontHelper.setBoldFont(view.findViewById(R.id.txtAutopay), 16.0f);
        FontHelper.setRegularFont(view.findViewById(R.id.txtAutopaydesc), 16.0f);
        ViewLayoutUtils.setMarginTop(view.findViewById(R.id.shadowAutopay), 46);
        ViewLayoutUtils.setMarginBottom(view.findViewById(R.id.shadowAutopay), 46);
        // The auto pay block is shown only when auto pay is optional. Otherwise it stays hidden,
        // and submitPaymentToken switches on both charge types by itself after the card is saved.
        if (AppSettings.getInstance().isAutoPayOptional())
            view.findViewById(R.id.shadowAutopay).setVisibility(View.VISIBLE);
        else
            view.findViewById(R.id.shadowAutopay).setVisibility(View.GONE);

        ViewLayoutUtils.setPadding(view.findViewById(R.id.llAutoPayHeader), ViewLayoutUtils.scale(20), ViewLayoutUtils.scale(20), ViewLayoutUtils.scale(20), ViewLayoutUtils.scale(20));
        ViewLayoutUtils.setPadding(view.findViewById(R.id.llAutoPayContent), ViewLayoutUtils.scale(20), ViewLayoutUtils.scale(20), ViewLayoutUtils.scale(20), ViewLayoutUtils.scale(20));
        ViewLayoutUtils.setWidth(view.findViewById(R.id.llAutoPay), 680);
        FontHelper.setBoldFont(view.findViewById(R.id.txtProgramFees), 16.0f);
        ViewLayoutUtils.setMarginRight(view.findViewById(R.id.txtProgramFees), 43);
        ViewLayoutUtils.setWidth(view.findViewById(R.id.imgProgramInfo), 38);

        ImageView imgProgramYes = (ImageView) view.findViewById(R.id.imgProgramYes);
        ImageView imgProgramNo = (ImageView) view.findViewById(R.id.imgProgramNo);
        ViewLayoutUtils.setMarginRight(imgProgramYes, 13);
        ViewLayoutUtils.setWidth(imgProgramYes, 40);
        ViewLayoutUtils.setMarginLeft(imgProgramNo, 41);
        ViewLayoutUtils.setMarginRight(imgProgramNo, 13);
        ViewLayoutUtils.setWidth(imgProgramNo, 40);
        ViewLayoutUtils.setMarginTop(view.findViewById(R.id.llProgramContainer), 28);
        ViewLayoutUtils.setMarginBottom(view.findViewById(R.id.llProgramContainer), 28);
        FontHelper.setBoldFont(view.findViewById(R.id.txtProgramYes), 16.0f);
        FontHelper.setBoldFont(view.findViewById(R.id.txtProgramNo), 16.0f);

        // The yes/no choice is only selectable when auto pay is optional; otherwise "yes" is preset.
        if (AppSettings.getInstance().isAutoPayOptional()) {
            // The two images work as one radio pair. Tapping either one turns it on and its
            // partner off, by swapping drawables only.
            imgProgramYes.setOnClickListener(view1 -> {
                imgProgramYes.setImageResource(R.mipmap.radio_gray_on);
                imgProgramNo.setImageResource(R.mipmap.radio_gray_off);
            });
            imgProgramNo.setOnClickListener(view1 -> {
                imgProgramYes.setImageResource(R.mipmap.radio_gray_off);
                imgProgramNo.setImageResource(R.mipmap.radio_gray_on);
            });
        } else {
            // With no click listeners attached here, "yes" stays selected and taps have no effect.
            imgProgramYes.setImageResource(R.mipmap.radio_gray_on);
            imgProgramNo.setImageResource(R.mipmap.radio_gray_off);
        }

        FontHelper.setBoldFont(view.findViewById(R.id.txtIncidentalFees), 16.0f);
        ViewLayoutUtils.setMarginRight(view.findViewById(R.id.txtIncidentalFees), 43);
        ViewLayoutUtils.setWidth(view.findViewById(R.id.imgIncidentalInfo), 38);

        ImageView imgIncidentalYes = (ImageView) view.findViewById(R.id.imgIncidentalYes);
        ImageView imgIncidentalNo = (ImageView) view.findViewById(R.id.imgIncidentalNo);
        ViewLayoutUtils.setMarginRight(imgIncidentalYes, 13);
        ViewLayoutUtils.setWidth(imgIncidentalYes, 40);
        ViewLayoutUtils.setMarginLeft(imgIncidentalNo, 41);
        ViewLayoutUtils.setMarginRight(imgIncidentalNo, 13);
        ViewLayoutUtils.setWidth(imgIncidentalNo, 40);
        ViewLayoutUtils.setMarginTop(view.findViewById(R.id.llIncidentalContainer), 28);
        ViewLayoutUtils.setMarginBottom(view.findViewById(R.id.llIncidentalContainer), 28);
        FontHelper.setBoldFont(view.findViewById(R.id.txtIncidentalYes), 16.0f);
        FontHelper.setBoldFont(view.findViewById(R.id.txtIncidentalNo), 16.0f);

        // The incidental pair follows the same optional/preset rule as the program-fee pair above.
        if (AppSettings.getInstance().isAutoPayOptional()) {
            imgIncidentalYes.setOnClickListener(view1 -> {
                imgIncidentalYes.setImageResource(R.mipmap.radio_gray_on);
                imgIncidentalNo.setImageResource(R.mipmap.radio_gray_off);
            });
            imgIncidentalNo.setOnClickListener(view1 -> {
                imgIncidentalYes.setImageResource(R.mipmap.radio_gray_off);
                imgIncidentalNo.setImageResource(R.mipmap.radio_gray_on);
            });
        } else {
            imgIncidentalYes.setImageResource(R.mipmap.radio_gray_on);
            imgIncidentalNo.setImageResource(R.mipmap.radio_gray_off);
        }

        ViewLayoutUtils.setHeight(view.findViewById(R.id.llBottom), 113);
        FontHelper.setMediumFont(view.findViewById(R.id.txtSave), 14.0f);
        FontHelper.setMediumFont(view.findViewById(R.id.txtCancel), 14.0f);

        // The default expiry is the current month. The label adds 1 to the zero-based month and
        // keeps the last two digits of the year, with %02d padding each part. For example, month
        // index 8 and a year ending in 05 show as "09/05".
        Calendar calendar = Calendar.getInstance();
        expiryYear = calendar.get(Calendar.YEAR);
        expiryMonth = calendar.get(Calendar.MONTH);
        btnExpiresOn.setText(String.format(Locale.US, "%1$02d/%2$02d", expiryMonth + 1, expiryYear % 100));
    }

    @OnClick
    public void actionExpiresOnDate() {
        // The keyboard is closed first, so it does not cover the picker dialog.
        AppHelper.hideKeyboard(getActivity(), getView());
        try {
            // The picker range runs from now to a fixed maximum parsed from a string, so past
            // months cannot be chosen. If parseDate returns null, max.getTime() throws and the
            // catch below only prints the trace, so no picker appears.
            Date max = DateUtils.parseDate("2099-12-31", "yyyy-MM-dd");
            long curentTime = new Date().getTime();
            long maxTime = max.getTime();

            MonthYearPickerDialogFragment datePickerFragment = MonthYearPickerDialogFragment.getInstance(
                    expiryMonth, expiryYear, curentTime, maxTime);
            // The picked month is stored unchanged and the label adds 1, so it is treated as
            // zero-based, the same as the Calendar value set in InitScreen.
            datePickerFragment.setOnDateSetListener(new MonthYearPickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(int year, int month) {
                    expiryYear = year;
                    expiryMonth = month;
                    btnExpiresOn.setText(String.format(Locale.US, "%1$02d/%2$02d", expiryMonth + 1, expiryYear % 100));
                }
            });
            datePickerFragment.show(getFragmentManager(), null);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @OnClick
    public void actionProgramFeeInfo() {
        // Opens the MyAlertView activity with text passed as extras. onActivityResult does not
        // handle request code 2002, so closing the popup leaves this screen as it was.
        Intent intent = new Intent(MyApplication.getInstance(), MyAlertView.class);
        intent.putExtra("title", getResources().getString(R.string.infomation_popup_title));
        intent.putExtra("content", getResources().getString(R.string.program_fee_info_popup_content));
        intent.putExtra("ok", getResources().getString(R.string.ok).toUpperCase());
        intent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
        intent.putExtra("style", "alert");
        startActivityForResult(intent, 2002);
    }

    @OnClick
    public void actionIncidentalFeeInfo() {
        // Same popup as the program-fee info, with only the content text changed.
        Intent intent = new Intent(MyApplication.getInstance(), MyAlertView.class);
        intent.putExtra("title", getResources().getString(R.string.infomation_popup_title));
        intent.putExtra("content", getResources().getString(R.string.incidental_fee_info_popup_content));
        intent.putExtra("ok", getResources().getString(R.string.ok).toUpperCase());
        intent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
        intent.putExtra("style", "alert");
        startActivityForResult(intent, 2002);
    }

    @OnClick
    public void addPayment() {
        String fullName = editFullName.getText().toString();
        // Removes the spaces that CardNumberFormatter inserts, so Card receives bare digits. For
        // example, "1234 5678 9012 3456" becomes "1234567890123456". Only spaces are removed.
        String cardNo = editCardNo.getText().toString().replaceAll("[ ]", "");
        String cvc = editCVC.getText().toString();

        // Card takes a month from 1 to 12, hence the +1 on the zero-based field. The year is
        // passed as the full four digits.
        final Card card = new Card(cardNo, expiryMonth + 1, expiryYear, cvc);
        card.setName(fullName);

        String error = "";
        // When card.validateCard() is false, the first of the number, expiry and CVC checks that
        // fails picks the message. If none fails, a generic invalid-card message is shown.
        if (card.validateCard()) {
            // Shown before the asynchronous Stripe call and left up through submitPaymentToken,
            // which reuses it.
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
            // A new Stripe client is built for each attempt from the configured publishable key.
            // createToken answers through exactly one of the two callbacks below.
            Stripe stripe = new Stripe(getContext(), app.common.PaymentConfig.publishableKey);
            stripe.createToken(card, new TokenCallback() {
                @Override
                public void onError(Exception e) {
                    // Token creation failed. Request code 2001 means that pressing OK on the alert
                    // also leaves this screen through goBack.
                    progressDialog.dismiss();
                    Intent intent = new Intent(getActivity(), MyAlertView.class);
                    intent.putExtra("title", getResources().getString(R.string.alert_));
                    intent.putExtra("content", getResources().getString(R.string.card_information_invalid));
                    intent.putExtra("ok", getResources().getString(R.string.ok).toUpperCase());
                    intent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
                    intent.putExtra("style", "alert");
                    startActivityForResult(intent, 2001);
                }

                @Override
                public void onSuccess(Token u) {
                    // Only the token id is forwarded. The dialog stays visible because
                    // submitPaymentToken continues the same progress.
                    String token = u.getId();
                    submitPaymentToken(token);
                }
            });

        } else {
            if (!card.validateNumber())
                error = getResources().getString(R.string.cardno_invalid);
            else if (!card.validateExpiryDate())
                error = getResources().getString(R.string.expirydate_invalid);
            else if (!card.validateCVC())
                error = getResources().getString(R.string.cvc_invalid);
            else
                error = getResources().getString(R.string.card_information_invalid);
            // Local validation failed. Request code 2002 is not handled in onActivityResult, so
            // the user stays on the form to correct the fields.
            Intent intent = new Intent(getActivity(), MyAlertView.class);
            intent.putExtra("title", getResources().getString(R.string.alert_));
            intent.putExtra("content", error);
            intent.putExtra("ok", getResources().getString(R.string.ok).toUpperCase());
            intent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
            intent.putExtra("style", "alert");
            startActivityForResult(intent, 2002);
        }
    }

    @SuppressLint("StaticFieldLeak")
    public final void submitPaymentToken(String token) {

        // Guarded so that a dialog already shown by addPayment is not shown again. The guard also
        // covers callers that reach this method directly.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }

        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                try {
                    // The access token comes from the inherited mAppGlobal and is sent as a Bearer
                    // authorization value.
                    String auth_token = mAppGlobal.getAccessToken();
                    PaymentTokenRequest request = new PaymentTokenRequest();
                    request.setPayment_token(token);
                    // The API call blocks, which is why it runs in doInBackground. Every UI change
                    // after it is posted through runOnParentUiThread, because this thread is not
                    // the main thread.
                    final AuthenticateV2Response response = AppHelper.getApi().usersCardsPost(request, "Bearer " + auth_token);

                    runOnParentUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (response != null) {
                                // Here the status is a String compared with "200" and "403". Any
                                // other value, including null, falls to the generic invalid-card
                                // alert.
                                if ("200".equals(response.getStatus())) {
                                    if (AppSettings.getInstance().isAutoPayOptional()) {
                                        progressDialog.dismiss();
                                        HomeActivity activity = (HomeActivity) getActivity();
                                        // The response can arrive after the user has left, so
                                        // navigation is skipped if the activity is gone or
                                        // destroyed. The dialog has already been dismissed at this
                                        // point.
                                        if (activity == null || activity.isDestroyed()) return;
                                        activity.showFragment(new PaymentMethodsFragment());
                                    } else {
                                        // Auto pay and incidental charges are switched on for the new card.
                                        savePaymentSettings(1, 1);
                                    }

                                } else if ("403".equals(response.getStatus())) {
                                    // Session expired. Request code 2010 makes onActivityResult
                                    // clear the login flag and restart at LoginActivity, whatever
                                    // the alert result.
                                    progressDialog.dismiss();
                                    Intent intent = new Intent(getActivity(), MyAlertView.class);
                                    intent.putExtra("title", getResources().getString(R.string.alert_));
                                    intent.putExtra("content", getResources().getString(R.string.strSessionExpired));
                                    intent.putExtra("ok", getResources().getString(R.string.ok).toUpperCase());
                                    intent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
                                    intent.putExtra("style", "alert");
                                    startActivityForResult(intent, 2010);
                                } else {
                                    // Request code 2001: pressing OK on this alert closes the
                                    // add-card screen as well.
                                    progressDialog.dismiss();
                                    Intent intent = new Intent(getActivity(), MyAlertView.class);
                                    intent.putExtra("title", getResources().getString(R.string.alert_));
                                    intent.putExtra("content", getResources().getString(R.string.card_information_invalid));
                                    intent.putExtra("ok", getResources().getString(R.string.ok).toUpperCase());
                                    intent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
                                    intent.putExtra("style", "alert");
                                    startActivityForResult(intent, 2001);
                                }
                            } else {
                                // A null response only closes the dialog. No message is shown and
                                // the form stays open.
                                progressDialog.dismiss();
                            }
                        }
                    });

                } catch (Exception e) {
                    runOnParentUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Catches any failure from building or sending the request. The
                            // exception message, which may be null, becomes the alert text.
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
                // The task's result is unused, and no onPostExecute is defined, so all follow-up
                // work happens in the posted Runnables.
                return null;
            }
        };

        // The thread-pool executor lets the task run in parallel instead of queuing behind other
        // AsyncTasks on the default serial executor.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @SuppressLint("StaticFieldLeak")
    public final void savePaymentSettings(final int autopay, final int incidentalCharges) {

        // The token and request body are read on the calling thread and captured as finals before
        // the background task starts.
        final String authToken = mAppGlobal.getAccessToken();

        final PaymentMethodsSettings settings = new PaymentMethodsSettings();
        // The only caller, submitPaymentToken, passes 1 and 1, which switches both settings on.
        settings.setAutopay(autopay);
        settings.setIncidental_charges(incidentalCharges);

        AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>() {
            // Returns null on success, otherwise the message to show.
            @Override
            public String doInBackground(Void... voids) {
                String retMessage = null;
                try {
                    // The token is sent as a Bearer value, as in submitPaymentToken.
                    PaymentSettingsResponse authResponse = AppHelper.getApi().usersPaymentMethodsSettingsPatch(settings, "Bearer " + authToken);
                    // Success needs both the numeric status 200 and the success flag. Otherwise
                    // the server's message is kept. A null response throws inside the try and ends
                    // in the generic message.
                    if (authResponse.getStatus() == 200 && authResponse.getSuccess()) {
                        return null;
                    } else {
                        retMessage = authResponse.getMessage();
                    }
                } catch (Exception e) {
                    // The exception is only printed. retMessage stays null and is replaced just
                    // below.
                    e.printStackTrace();
                }

                if (retMessage == null || retMessage.isEmpty()) {
                    // A null or empty message becomes strActionFailed, so the caller treats only a
                    // null return as success. For example, a failed response with an empty message
                    // returns the generic text rather than "".
                    retMessage = getString(R.string.strActionFailed);
                }
                return retMessage;
            }

            @Override
            public void onPostExecute(String result) {
                // onPostExecute runs on the main thread, so it can touch the dialog and views
                // directly. The isShowing guard avoids dismissing a dialog that is not shown.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                if (result == null) {
                    Logger.debug(TAG, "updateAutoPaymentSettings: success");
                    HomeActivity activity = (HomeActivity) getActivity();
                    // The activity may be gone by the time the PATCH finishes, so navigation is
                    // skipped in that case.
                    if (activity == null || activity.isDestroyed()) return;
                    activity.showFragment(new PaymentMethodsFragment());
                } else {
                    Logger.error(TAG, "updateAutoPaymentSettings: failed, back to value before");
                    // The card has already been saved when this runs. Request code 2001 means OK
                    // on the alert also leaves this screen.
                    Intent intent = new Intent(MyApplication.getInstance(), MyAlertView.class);
                    intent.putExtra("title", getResources().getString(R.string.alert_));
                    intent.putExtra("content", result);
                    intent.putExtra("ok", getResources().getString(R.string.ok).toUpperCase());
                    intent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
                    intent.putExtra("style", "alert");
                    startActivityForResult(intent, 2001);
                }
            }
        };

        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 2001 closes this screen only when the alert returns RESULT_OK. Request code
        // 2002 has no branch, so those alerts leave the screen unchanged.
        if (requestCode == 2001) {
            if (resultCode == Activity.RESULT_OK)
                ((HomeActivity) getActivity()).goBack();
        } else if (requestCode == 2010) {
            // Session expired: clear the login state and restart at the login screen.
            PrefStore.saveBoolean(getActivity(), PrefStore.KEY_LOGGED_IN, false);
            // Clearing the task means back cannot return to HomeActivity after the session has
            // expired.
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: views are bound before anything reads them, progressDialog exists before
        // any click can use it, and InitScreen runs on the bound fields.
        View rootView = inflater.inflate(R.layout.fragment_billing_add_creditcard, container, false);
        ButterKnife.bind(this, rootView);
        progressDialog = AppHelper.createProgressDialog(getActivity());
        InitScreen(rootView);

        // Only the card number field is reformatted while the user types. The other fields are
        // read as entered.
        editCardNo.addTextChangedListener(new CardNumberFormatter(editCardNo));
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Keeps the card number field formatted as groups of four digits, at most 16 digits.
     */
    public static class CardNumberFormatter implements TextWatcher {

        /**
         * Matches text that is already in formatted shape: up to four digits with no space, or one
         * to three "dddd " groups followed by up to four digits. "1234", "1234 " and "1234 5678
         * 9012 3456" match. "12345" and a 16-digit number followed by a space do not, so they are
         * rewritten.
         */
        public static final Pattern CARD_NUMBER_PATTERN = Pattern.compile("([0-9]{0,4})|(([0-9]{4} ){1,3}[0-9]{0,4})");
        /**
         * The watcher keeps the field so it can detach and reattach itself around its own setText.
         */
        public EditText editText;

        public CardNumberFormatter(EditText editText) {
            this.editText = editText;
        }

        /**
         * Appends a space after every fourth character and stops after the sixteenth, so 16 digits
         * never get a trailing space. For example, "12345678" gives "1234 5678 ", "12345" gives
         * "1234 5", and the result always matches CARD_NUMBER_PATTERN.
         */
        public final String formatCardNumber(CharSequence s) {
            String formatted = "";
            int spaceCounter = 0;
            for (int i = 0; i < s.length(); i++) {
                formatted += s.charAt(i);
                if (++spaceCounter >= 16) break;
                if (spaceCounter % 4 == 0) formatted += " ";
            }
            return formatted;
        }

        public final String extractDigits(CharSequence s) {
            String extracted = s.toString().replaceAll("[^0-9]", "");
            // Keeps only the digits and at most the first 16 of them. For example, "1234-5678x9"
            // becomes "123456789".
            return extracted.substring(0, Math.min(extracted.length(), 16));
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            //noop
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //noop
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Rewrites the field only when it is non-empty and off-pattern. Typing a fifth digit
            // turns "12345" into "1234 5", while deleting back to "1234 " leaves that text
            // untouched because it already matches.
            if (s.length() > 0 && !CARD_NUMBER_PATTERN.matcher(s).matches()) {
                String digits = extractDigits(s.toString());
                String formatted = formatCardNumber(digits);
                // setText fires afterTextChanged again, so the watcher detaches first. Without
                // this it would re-enter itself on its own edit.
                editText.removeTextChangedListener(this);
                editText.setText(formatted);
                // The cursor is always placed at the end after a rewrite, so an edit in the middle
                // of the number moves the cursor to the end.
                editText.setSelection(formatted.length());
                editText.addTextChangedListener(this);
            }
        }
    }

}
