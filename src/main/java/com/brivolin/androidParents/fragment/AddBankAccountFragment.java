/*
 * A screen that links a US bank account through Stripe and then saves the user's autopay and
 * incidental fee choices. A tap starts a chain in which each step runs on a single-thread executor
 * and posts its result back to the main thread through a Handler. The backend returns a setup
 * intent client secret, and the Stripe collect-bank sheet is shown with it. A RequiresConfirmation
 * intent is confirmed through PaymentLauncher, and on completion the intent id is posted to the
 * backend. Finally the fee settings are patched, a toast is shown, and the screen moves to
 * PaymentMethodsFragment. One progress dialog stays up across all these steps and is dismissed on
 * every branch that ends the chain.
 */
package com.brivolin.androidParents.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.brivolin.androidParents.HomeActivity;
import com.brivolin.androidParents.MyApplication;
import com.brivolin.androidParents.utils.AppHelper;
import com.brivolin.androidParents.utils.AppSettings;
import com.brivolin.androidParents.utils.KTCommon;
import com.brivolin.androidParents.utils.MyAlertView;
import com.brivolin.droidsdk.model.AddBankRequest;
import com.brivolin.droidsdk.model.MapResponse;
import com.brivolin.droidsdk.model.PaymentMethodsSettings;
import com.brivolin.droidsdk.model.PaymentSettingsResponse;
import com.brivolin.droidsdk.model.SetupIntentRequest;
import com.stripe.android.model.StripeIntent;
import com.stripe.android.model.ConfirmSetupIntentParams;
import com.stripe.android.payments.bankaccount.navigation.CollectBankAccountResult;
import com.stripe.android.payments.paymentlauncher.PaymentLauncher;
import com.stripe.android.payments.paymentlauncher.PaymentResult;

import com.stripe.android.PaymentConfiguration;
import com.stripe.android.payments.bankaccount.CollectBankAccountConfiguration;
import com.stripe.android.payments.bankaccount.CollectBankAccountLauncher;

import app.common.FontHelper;
import app.common.MapValues;
import app.common.PaymentConfig;
import app.common.ViewLayoutUtils;
import app.resources.DrawableIds;
import app.resources.StringIds;
import app.ui.binding.BillingAddBankBinding;

import java.util.Arrays;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AddBankAccountFragment extends BaseFragment {

    /**
     * Set from the setup intent response, then read both when presenting the bank sheet and when
     * confirming.
     */
    public String clientSecret;
    /**
     * Stored only when the collected intent needs confirmation. onPaymentResult needs it to be
     * non-null in order to go on.
     */
    public StripeIntent stripeIntent;
    public final int requestCodeBase = 10001;
    public final int requestCodeFee = 2001;
    /**
     * Both fee info popups start with this code. onActivityResult takes no action for it.
     */
    public final int requestCodeAlertOk = 2002;
    /**
     * A result with this code, whatever its resultCode, runs the shared access-denied handling.
     */
    public final int requestCodeRetry = 2010;
    public PaymentLauncher paymentLauncher;
    public CollectBankAccountLauncher collectLauncher;
    public BillingAddBankBinding binding;
    public ProgressDialog progressDialog;

    /**
     * -1 means no choice has been tapped. When the autopay switch is off, InitScreen fixes both
     * selections at 1.
     */
    public int autopaySelection = -1;
    public int incidentalSelection = -1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == requestCodeRetry) {
            KTCommon.Companion.handleAccessDenied(getContext(), getView());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = BillingAddBankBinding.inflate(inflater, container, false);
        // Created before anything else runs, because every later step calls show, isShowing or
        // dismiss on it without a null check.
        progressDialog = AppHelper.showProgressDialog(getActivity());
        InitScreen();
        // The Stripe launchers are built while the view is created, so they exist before any tap
        // can use them.
        setupLaunchers();
        return binding.getRoot();
    }

    private void InitScreen() {
        FontHelper.setRegularText(binding.txtHeader, 16f);
        ViewLayoutUtils.setHeight(binding.rlHeader, 53);
        ViewLayoutUtils.setTopMargin(binding.shadowPaymentTitle, 28);
        ViewLayoutUtils.setBottomMargin(binding.shadowPaymentTitle, 28);
        ViewLayoutUtils.setSize(binding.llPaymentTitle, 680, 165);
        int padding = ViewLayoutUtils.scale(36);
        binding.llPaymentTitle.setPadding(padding, 0, padding, 0);
        ViewLayoutUtils.setSquareSize(binding.imgPaymentTitle, 102);
        ViewLayoutUtils.setRightMargin(binding.imgPaymentTitle, 20);
        FontHelper.setBoldText(binding.txtPaymentTitle, 15f);
        FontHelper.setRegularText(binding.txtPaymentTitleContent, 15f);
        // Card/bank container
        ViewLayoutUtils.setSize(binding.llAddBankAccount, 680, 165);
        binding.llAddBankAccount.setPadding(padding, 0, padding, 0);
        ViewLayoutUtils.setSquareSize(binding.imgAddBankAccount, 50);
        ViewLayoutUtils.setRightMargin(binding.imgAddBankAccount, 20);
        FontHelper.setBoldText(binding.txtAddBankAccount, 15f);
        // Autopay
        FontHelper.setBoldText(binding.txtAutopay, 16f);
        FontHelper.setRegularText(binding.txtAutopayDesc, 16f);
        ViewLayoutUtils.setBottomMargin(binding.shadowAutopay, 28);
        // With the autopay switch off, the whole autopay card is hidden.
        if (AppSettings.getInstance().isAutopaySwitch()) {
            binding.shadowAutopay.setVisibility(View.VISIBLE);
        } else {
            binding.shadowAutopay.setVisibility(View.GONE);
        }
        padding = ViewLayoutUtils.scale(20);
        ViewLayoutUtils.setMargins(binding.llAutoPayHeader, padding, padding, padding, padding);
        ViewLayoutUtils.setMargins(binding.llAutoPayContent, padding, padding, padding, padding);
        ViewLayoutUtils.setWidth(binding.llAutoPay, 680);

        // program fee settings
        FontHelper.setBoldText(binding.txtProgramFees, 16f);
        ViewLayoutUtils.setRightMargin(binding.txtProgramFees, 43);

        ViewLayoutUtils.setWidth(binding.imgProgramInfo, 38);

        ViewLayoutUtils.setRightMargin(binding.imgProgramYes, 13);
        ViewLayoutUtils.setWidth(binding.imgProgramYes, 40);

        ViewLayoutUtils.setLeftMargin(binding.imgProgramNo, 41);
        ViewLayoutUtils.setRightMargin(binding.imgProgramNo, 13);
        ViewLayoutUtils.setWidth(binding.imgProgramNo, 40);

        ViewLayoutUtils.setTopMargin(binding.llProgramContainer, 28);
        ViewLayoutUtils.setBottomMargin(binding.llProgramContainer, 28);

        FontHelper.setBoldText(binding.txtProgramYes, 16f);
        FontHelper.setBoldText(binding.txtProgramNo, 16f);
        if (AppSettings.getInstance().isAutopaySwitch()) {
            binding.imgProgramYes.setOnClickListener(this::onAutopayYesClicked);
            binding.imgProgramNo.setOnClickListener(this::onAutopayNoClicked);
        } else {
            autopaySelection = 1;
            binding.imgProgramYes.setImageResource(DrawableIds.radio_gray_on);
            binding.imgProgramNo.setImageResource(DrawableIds.radio_gray_off);
        }
        // incidental fee settings
        FontHelper.setBoldText(binding.txtIncidentalFees, 16f);
        ViewLayoutUtils.setRightMargin(binding.txtIncidentalFees, 43);

        ViewLayoutUtils.setWidth(binding.imgIncidentalInfo, 38);

        ViewLayoutUtils.setRightMargin(binding.imgIncidentalYes, 13);
        ViewLayoutUtils.setWidth(binding.imgIncidentalYes, 40);

        ViewLayoutUtils.setLeftMargin(binding.imgIncidentalNo, 41);
        ViewLayoutUtils.setRightMargin(binding.imgIncidentalNo, 13);
        ViewLayoutUtils.setWidth(binding.imgIncidentalNo, 40);

        ViewLayoutUtils.setTopMargin(binding.llIncidentalContainer, 28);
        ViewLayoutUtils.setBottomMargin(binding.llIncidentalContainer, 28);

        FontHelper.setBoldText(binding.incidentalFeeYes, 16f);
        FontHelper.setBoldText(binding.incidentalFeeNo, 16f);
        if (AppSettings.getInstance().isAutopaySwitch()) {
            binding.imgIncidentalYes.setOnClickListener(this::onIncidentalYesClicked);
            binding.imgIncidentalNo.setOnClickListener(this::onIncidentalNoClicked);
        } else {
            incidentalSelection = 1;
            binding.imgIncidentalYes.setImageResource(DrawableIds.radio_gray_on);
            binding.imgIncidentalNo.setImageResource(DrawableIds.radio_gray_off);
        }

        binding.imgProgramInfo.setOnClickListener(view -> showProgramFeeInfo());
        binding.imgIncidentalInfo.setOnClickListener(view -> showIncidentalFeeInfo());

        binding.btnBack.setOnClickListener(view -> actionBack());
        binding.llAddBankAccount.setOnClickListener(this::onSetupClicked);
    }

    private void onAutopayYesClicked(View v) {
        autopaySelection = 1;
        binding.imgProgramYes.setImageResource(DrawableIds.radio_gray_on);
        binding.imgProgramNo.setImageResource(DrawableIds.radio_gray_off);
    }

    private void onAutopayNoClicked(View v) {
        autopaySelection = 0;
        binding.imgProgramYes.setImageResource(DrawableIds.radio_gray_off);
        binding.imgProgramNo.setImageResource(DrawableIds.radio_gray_on);
    }

    private void onIncidentalNoClicked(View v) {
        incidentalSelection = 0;
        binding.imgIncidentalYes.setImageResource(DrawableIds.radio_gray_off);
        binding.imgIncidentalNo.setImageResource(DrawableIds.radio_gray_on);
    }

    private void onSetupClicked(View v) {
        beginSetup();
    }

    public void showIncidentalFeeInfo() {
        Intent intent = new Intent(MyApplication.getInstance(), MyAlertView.class);
        intent.putExtra("title", getResources().getString(StringIds.infomation_popup_title));
        intent.putExtra("content", getResources().getString(StringIds.incidental_fee_info_popup_content));
        intent.putExtra("ok", getResources().getString(StringIds.ok).toUpperCase());
        intent.putExtra("cancel", getResources().getString(StringIds.cancel).toUpperCase());
        intent.putExtra("style", "alert");
        startActivityForResult(intent, requestCodeAlertOk);
    }

    public void showProgramFeeInfo() {
        Intent intent = new Intent(MyApplication.getInstance(), MyAlertView.class);
        intent.putExtra("title", getResources().getString(StringIds.infomation_popup_title));
        intent.putExtra("content", getResources().getString(StringIds.program_fee_info_popup_content));
        intent.putExtra("ok", getResources().getString(StringIds.ok).toUpperCase());
        intent.putExtra("cancel", getResources().getString(StringIds.cancel).toUpperCase());
        intent.putExtra("style", "alert");
        startActivityForResult(intent, requestCodeAlertOk);
    }

    public void actionBack() {
        AppHelper.hideKeyboard(getActivity(), getView());
        mParentActivity.handleBackNavigation();
    }


    public final void setupLaunchers() {
        if (getContext() != null) {
            final PaymentConfiguration paymentConfiguration = PaymentConfiguration.getInstance(getContext());
            // The payment launcher is built only when a context is present. confirmUsBankPayment
            // returns early if it is missing.
            paymentLauncher = PaymentLauncher.Companion.create(
                    this,
                    paymentConfiguration.getPublishableKey(),
                    paymentConfiguration.getStripeAccountId(),
                    result -> onPaymentResult(result)
            );
        }
        // The result is cast to CollectBankAccountResult and handled in onBankResult, which
        // continues the flow only on a status of RequiresConfirmation.
        collectLauncher = CollectBankAccountLauncher.Companion.create(this,
                result -> onBankResult((CollectBankAccountResult) result));
    }

    public final void onIncidentalYesClicked(View v) {
        incidentalSelection = 1;
        binding.imgIncidentalYes.setImageResource(DrawableIds.radio_gray_on);
        binding.imgIncidentalNo.setImageResource(DrawableIds.radio_gray_off);
    }

    public void beginSetup() {
        fetchSetupIntent();
    }

    public void fetchSetupIntent() {
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }

        // Each call makes its own one-thread executor. shutdown lets the queued request finish and
        // then lets the thread end.
        final ExecutorService executor = Executors.newSingleThreadExecutor();
        // The Handler bound to the main looper delivers the response on the UI thread, where the
        // dialog and Stripe launchers are used.
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(() -> requestSetupIntent(handler));
        executor.shutdown();
    }

    public final void requestSetupIntent(final Handler handler) {
        MapResponse response = null;
        SetupIntentRequest request;
        int customerId = 0;
        int unitId = 0;
        // customerId is parsed after unitId, and a failure of either resets only unitId. For
        // example, unit "12" with lid "abc" sets unitId to 12, then the catch sets it back to 0,
        // so the request carries 0 and 0.
        try {
            unitId = Integer.parseInt(mAppGlobal.getUnitId());
            customerId = Integer.parseInt(mAppGlobal.getLid());
        } catch (NumberFormatException e) {
            unitId = 0;
        }
        // The request asks for a USD setup intent for a personal account, allowing both acss_debit
        // and us_bank_account.
        request = new SetupIntentRequest(unitId, customerId,
                "usd", "personal", Arrays.asList("acss_debit", "us_bank_account"));

        try {
            // Any failure here leaves response null, which the main-thread handler reports as
            // BL-001a.
            response = AppHelper.getApiClient().retrieveSetupIntentPost(request, getAppToken());
        } catch (Exception e) {
            e.printStackTrace();
        }

        final MapResponse finalResponse = response;
        handler.post(() -> onSetupIntentResponse(finalResponse));
    }

    public void presentBankAccountCollection() {
        // The account holder name and email for the bank sheet come from AppSettings.
        final CollectBankAccountConfiguration configuration = new CollectBankAccountConfiguration.USBankAccount(
                AppSettings.getInstance().getFullName(),
                AppSettings.getInstance().getParentEmail()
        );

        // Passing null for the connected account id means the sheet runs under the publishable
        // key's own account.
        collectLauncher.presentWithSetupIntent(PaymentConfig.publishableKey, null, clientSecret, configuration);
    }

    public void confirmUsBankPayment() {
        if (getContext() == null || paymentLauncher == null) {
            return;
        }
        // The setup intent is confirmed as a US bank account payment method, and the outcome
        // arrives in onPaymentResult.
        ConfirmSetupIntentParams confirmParams = ConfirmSetupIntentParams
                .create(clientSecret, com.stripe.android.model.PaymentMethod.Type.USBankAccount);
        paymentLauncher.confirm(confirmParams);
    }

    public final void onSetupIntentResponse(MapResponse response) {
        // Status 200 with data continues and leaves the dialog up. 403 goes to access-denied
        // handling, other statuses give BL-002a, and no response gives BL-001a.
        if (response != null) {
            if (response.getStatus() == 200 && response.getData() != null) {
                clientSecret = MapValues
                        .getStringValue(response.getData(), "clientSecret");
                presentBankAccountCollection();
            } else if (response.getStatus() == 403) {
                progressDialog.dismiss();
                KTCommon.Companion.handleAccessDenied(getContext(), getView());
            } else {
                progressDialog.dismiss();
                showEarlyError("BL-002a");
            }
        } else {
            progressDialog.dismiss();
            showEarlyError("BL-001a");
        }
    }

    public final void onPaymentResult(PaymentResult paymentResult) {
        // A Completed result with no stored intent matches no earlier branch and falls to the
        // final else, which only dismisses the dialog.
        if ((paymentResult instanceof PaymentResult.Completed) && stripeIntent != null) {
            String id = stripeIntent.getId();
            // The setup intent's id is what gets passed as the paymentMethodId argument.
            submitBankAccount(id);
        } else if (paymentResult instanceof PaymentResult.Canceled) {
            progressDialog.dismiss();
        } else if (paymentResult instanceof PaymentResult.Failed) {
            progressDialog.dismiss();
            showLateError("BL-004a");
        } else {
            progressDialog.dismiss();
        }
    }

    public void submitBankAccount(final String paymentMethodId) {
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        final ExecutorService executor = Executors.newSingleThreadExecutor();
        final Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(() -> saveBankAccount(paymentMethodId, handler));
        executor.shutdown();
    }

    /**
     * Statuses other than RequiresConfirmation end the flow quietly. Only the Failed branch shows
     * an error, BL-003a.
     */
    public final kotlin.Unit onBankResult(final CollectBankAccountResult r) {
        if (r instanceof CollectBankAccountResult.Completed) {
            final StripeIntent stripeIntent = ((CollectBankAccountResult.Completed) r).getResponse().getIntent();
            if (stripeIntent.getStatus() == StripeIntent.Status.RequiresPaymentMethod) {
                progressDialog.dismiss();
            } else if (stripeIntent.getStatus() == StripeIntent.Status.RequiresConfirmation) {
                // The intent is stored before confirming because onPaymentResult reads its id once
                // the confirmation completes.
                this.stripeIntent = stripeIntent;
                confirmUsBankPayment();
            } else {
                progressDialog.dismiss();
            }
        } else if (r instanceof CollectBankAccountResult.Cancelled) {
            progressDialog.dismiss();
        } else if (r instanceof CollectBankAccountResult.Failed) {
            progressDialog.dismiss();
            showLateError("BL-003a");
        } else {
            progressDialog.dismiss();
        }

        // Returning Unit.INSTANCE lets this method be the body of the Kotlin-typed callback passed
        // to CollectBankAccountLauncher.
        return kotlin.Unit.INSTANCE;
    }

    /**
     * This does not show the dialog itself. It relies on the dialog still being up from the bank
     * account submission.
     */
    public final void saveSettingsAsync(final int autopay, final int incidental) {
        final ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(() -> saveSettings(autopay, incidental, handler));
        executor.shutdown();
    }

    public final void saveSettings(final int autopay, final int incidental, final Handler handler) {
        PaymentSettingsResponse response = null;
        PaymentMethodsSettings settings = new PaymentMethodsSettings();
        // Each value is 1 for yes and 0 for no.
        settings.setAutopay(autopay);
        settings.setIncidental_charges(incidental);
        try {
            response =
                    AppHelper.getApiClient().usersPaymentMethodsSettingsPatch(settings, getAppToken());
        } catch (Exception e) {
            e.printStackTrace();
        }

        final PaymentSettingsResponse finalResponse = response;
        handler.post(() -> onSettingsSaved(finalResponse));
    }

    public final void onSettingsSaved(PaymentSettingsResponse response) {
        // The dialog is dismissed before branching, because every outcome here ends the chain.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        if (response != null) {
            // Success needs both status 200 and a true success flag. 403 goes to access-denied
            // handling, any other response gives BL-008a, and no response gives BL-007a.
            if (response.getStatus() == 200 && response.getSuccess()) {
                if (getActivity() != null) {
                    // The toast is skipped if the fragment is no longer attached to an activity.
                    // Navigation is still attempted.
                    Toast.makeText(getActivity(), getString(StringIds.stripe_bank_connected), Toast.LENGTH_LONG).show();
                }
                navigateToHome();
            } else if (response.getStatus() == 403) {
                KTCommon.Companion.handleAccessDenied(getContext(), getView());
            } else {
                showLateError("BL-008a");
            }
        } else {
            showLateError("BL-007a");
        }
    }

    public final void saveBankAccount(final String paymentMethodId, final Handler handler) {
        MapResponse response = null;
        AddBankRequest addBankRequest;
        int unitId = 0;
        try {
            // An id that is not numeric is sent as 0, with no error shown.
            unitId = Integer.parseInt(mAppGlobal.getUnitId());
        } catch (NumberFormatException e) {
        }
        addBankRequest =
                new AddBankRequest(unitId, paymentMethodId,
                        AppSettings.getInstance().getFirstName(),
                        AppSettings.getInstance().getLastName(),
                        AppSettings.getInstance().getParentEmail(),
                        "N/A", "N/A", "N/A", "N/A", "N/A", "N/A");

        try {
            response = AppHelper.getApiClient().saveStripeBankIntentPost(addBankRequest, getAppToken());
        } catch (Exception e) {
            e.printStackTrace();
        }

        final MapResponse finalResponse = response;
        handler.post(() -> onSaveBankResponse(finalResponse));
    }

    public final void onSaveBankResponse(MapResponse response) {
        if (response != null) {
            // Only status 200 with data moves on to saving settings, and the dialog stays up for
            // that step. 403, other statuses (BL-006a) and no response (BL-005a) each end the
            // chain.
            if (response.getStatus() == 200 && response.getData() != null) {
                if (AppSettings.getInstance().isAutopaySwitch()) {
                    // A choice left untapped is sent as 0 (no), as neither radio shows it on.
                    saveSettingsAsync(Math.max(autopaySelection, 0), Math.max(incidentalSelection, 0));
                } else {
                    // With the autopay switch off, both settings are always saved as yes, matching
                    // the fixed radios.
                    saveSettingsAsync(1, 1);
                }
            } else if (response.getStatus() == 403) {
                progressDialog.dismiss();
                KTCommon.Companion.handleAccessDenied(getContext(), getView());
            } else {
                progressDialog.dismiss();
                showLateError("BL-006a");
            }
        } else {
            progressDialog.dismiss();
            showLateError("BL-005a");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final void navigateToHome() {
        final var activity = (HomeActivity) getActivity();
        // The check covers a result that arrives after the host activity is gone or the fragment
        // is detached.
        if (activity != null && !activity.isDestroyed()) {
            activity.showFragment(new PaymentMethodsFragment());
        }
    }

    public final void showEarlyError(String code) {
        // Early errors are shown for failures before the Stripe sheet opens, using the
        // early_add_bank_error text with the code appended.
        startActivity(MyAlertView.createIntent(
                getActivity(), getString(StringIds.billing_error),
                KTCommon.Companion.appendErrorCode(getString(StringIds.early_add_bank_error), code)
        ));
    }

    public final void showLateError(String code) {
        // Late errors cover failures from the bank sheet onward, using the late_add_bank_error
        // text with the code appended.
        startActivity(MyAlertView.createIntent(
                getActivity(), getString(StringIds.billing_error),
                KTCommon.Companion.appendErrorCode(getString(StringIds.late_add_bank_error), code)
        ));
    }

}
