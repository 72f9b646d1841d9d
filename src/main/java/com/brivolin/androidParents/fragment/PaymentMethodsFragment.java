/*
 * Builds the billing screen in onCreateView, draws whatever payment methods the fragment already
 * holds, then asks the server for fresh data. The request runs on a pool thread and hands either
 * its response or its exception to applyPaymentMethods on the UI thread. That method rebuilds
 * paymentSources, sets the autopay checkboxes and redraws through showPaymentMethods. The binding,
 * the progress dialog and paymentSources are shared by all of these, and a null binding after
 * onDestroyView makes a late response skip every view update.
 */
package com.brivolin.androidParents.fragment;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.binding.AdditionalPaymentBinding;
import app.ui.binding.FragmentBillingBinding;

import app.common.FontHelper;
import app.common.MapValues;
import app.common.ViewLayoutUtils;

import app.resources.DrawableIds;
import app.resources.StringIds;

import com.brivolin.androidParents.utils.AppHelper;
import com.brivolin.androidParents.utils.KTCommon;
import com.brivolin.androidParents.utils.MyAlertView;
import com.brivolin.droidsdk.model.AuthenticateV2Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Billing overview (the drawer's "Billing"): the parent's payment methods as the server stores
 * them, the default one first as the primary method, and the stored autopay choices. Adding,
 * removing and choosing the default happen in BillingPaymentMethodFragment, which every payment
 * row opens. Balance, upcoming bill and transactions have no server operation behind them, so
 * their parts of the layout stay hidden.
 */
public class PaymentMethodsFragment extends BaseFragment {

    public FragmentBillingBinding binding;
    public ProgressDialog progressDialog;

    /**
     * Cards then bank accounts, each a Map with id, object ("card" or "bank_account"), brand and
     * last4, with the default source moved to index 0.
     */
    public final List<Map> paymentSources = new ArrayList<>();

    public PaymentMethodsFragment() {
    }

    /**
     * Sets fonts, sizes and fixed texts, hides the unused parts of the layout and wires the click
     * and pull handlers; it expects the binding to be inflated already.
     */
    private void InitScreen() {
        FontHelper.setRegularText(binding.txtHeader, 16f);
        ViewLayoutUtils.setHeight(binding.rlHeader, 53);
        binding.txtHeader.setText(getString(StringIds.billing));

        // primary payment method
        FontHelper.setMediumText(binding.txtPrimaryPayment, 15f);
        binding.txtPrimaryPayment.setText(getString(StringIds.primary_payment_method));
        FontHelper.setBoldText(binding.txtPrimaryCard, 15f);
        FontHelper.setRegularText(binding.txtCardEnding, 15f);
        ViewLayoutUtils.setWidth(binding.imgPrimaryPaymentMethod, 47);
        ViewLayoutUtils.setMarginRight(binding.imgPrimaryPaymentMethod, 20);

        // no payment method yet
        FontHelper.setRegularText(binding.txtAddNewPayment, 17f);
        binding.txtAddNewPayment.setText(getString(StringIds.addpaymentmethod));
        binding.imgPaymentMethod.setImageResource(DrawableIds.ic_add);

        // autopay, shown as stored; it is changed in BillingPaymentMethodFragment
        FontHelper.setMediumText(binding.txtAutopay, 15f);
        FontHelper.setRegularText(binding.txtProgramFees, 15f);
        FontHelper.setRegularText(binding.txtIncidentalFees, 15f);
        binding.txtProgramDesc.setVisibility(View.GONE);
        binding.txtIncidentalDesc.setVisibility(View.GONE);
        // The two fee rows copy the visibility of the autopay block, so this line must run before
        // the two copies below it.
        binding.shadowAutopay.setVisibility(mAppGlobal.isAutopaySwitch() ? View.VISIBLE : View.GONE);
        binding.rlProgramFees.setVisibility(binding.shadowAutopay.getVisibility());
        binding.rlIncidentalFees.setVisibility(binding.shadowAutopay.getVisibility());

        // These views stay hidden because no server call fills them.
        for (View part : new View[]{binding.shadowBillingTitle, binding.rlBalance, binding.rlUpcomingBill,
                binding.llUpcomingContent, binding.txtUpcomingDate, binding.txtUpcomingPrice, binding.rlUpcomingData,
                binding.rlUserPhoto, binding.txtUsername, binding.rlOutstandingCharges,
                binding.llShowAllTransactions, binding.txtViewAllTransactions}) {
            part.setVisibility(View.GONE);
        }

        binding.llAddPaymentMethod.setOnClickListener(v -> actionAddPaymentMethod(v));
        binding.llPrimary.setOnClickListener(v -> openPaymentMethods());
        binding.rlPrimaryPayment.setOnClickListener(v -> openPaymentMethods());
        // A pull passes false because the refresh spinner already shows progress.
        binding.pullToRefresh.setOnRefreshListener(() -> loadPaymentMethods(false));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentBillingBinding.inflate(inflater, container, false);
        // The dialog must exist before loadPaymentMethods, which shows it when asked.
        progressDialog = AppHelper.showProgressDialog(getActivity());
        InitScreen();
        // paymentSources outlives the view, so a recreated view first redraws the last loaded
        // list, which is empty for a new fragment.
        showPaymentMethods();
        loadPaymentMethods(true);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A response that arrives after this point sees null and leaves the views alone.
        binding = null;
    }

    /**
     * The add row opens the payment-method screen, where methods are added.
     */
    public void actionAddPaymentMethod(View view) {
        openPaymentMethods();
    }

    public void openPaymentMethods() {
        mParentActivity.showFragment(new BillingPaymentMethodFragment());
    }

    /**
     * Reads the stored payment methods and autopay choices (GET /users/paymentmethods).
     */
    public void loadPaymentMethods(final boolean showProgress) {
        // applyPaymentMethods gets the same flag, so the dialog is dismissed only when it was
        // shown here.
        if (showProgress) progressDialog.show();
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                try {
                    // Both outcomes go to applyPaymentMethods on the UI thread, so the views are
                    // never touched from this thread.
                    final AuthenticateV2Response response = AppHelper.getApiClient().usersPaymentmethodsGet(getAppToken());
                    runOnParentUiThread(() -> applyPaymentMethods(showProgress, response, null));
                } catch (final Exception e) {
                    runOnParentUiThread(() -> applyPaymentMethods(showProgress, null, e));
                }
                return null;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Runs on the UI thread. "200" with data replaces the list; "403" logs out; anything else shows
     * the server's message, or the request's error.
     */
    public final void applyPaymentMethods(boolean showProgress, AuthenticateV2Response response, Exception error) {
        if (showProgress) progressDialog.dismiss();
        // The dialog is dismissed before this check, so it does not stay open after the view is
        // gone.
        if (binding == null) return;
        // The pull spinner is stopped for every outcome, whether success, server error or
        // exception.
        binding.pullToRefresh.setRefreshing(false);

        if (error != null) {
            showAlert(error.getMessage());
        } else if (response == null) {
            showAlert(getString(StringIds.api_call_failed));
        } else if ("403".equals(response.getStatus())) {
            KTCommon.Companion.handleForbidden(getContext(), getView());
        } else if ("200".equals(response.getStatus()) && response.getData() != null) {
            Map data = response.getData();
            // A missing key counts as 0 and leaves the checkbox off, while any other number turns
            // it on, for example autopay 1 gives checkbox_on.
            binding.chkProgramFees.setImageResource(MapValues.optIntegerValue(data, "autopay", 0) == 0 ? DrawableIds.checkbox_off : DrawableIds.checkbox_on);
            binding.chkIncidentalFees.setImageResource(MapValues.optIntegerValue(data, "incidental_charges", 0) == 0 ? DrawableIds.checkbox_off : DrawableIds.checkbox_on);

            // The list is cleared only on a successful reply, so errors keep the old methods on
            // screen.
            paymentSources.clear();
            // If "sources" is missing or not a map, nothing is added, and the add row shows.
            Map sources = data.get("sources") instanceof Map ? (Map) data.get("sources") : null;
            if (sources != null) {
                addSources(MapValues.getArrayValue(sources, "cards"));
                addSources(MapValues.getArrayValue(sources, "bank_accounts"));
            }
            // The default source goes first: [A, B, C] with default C gives [C, A, B].
            String defaultSource = MapValues.optStringValue(data, "default_source", "");
            // The loop starts at 1 because index 0 is already first; it stops at the first match,
            // and no match keeps the server's order.
            for (int i = 1; i < paymentSources.size(); i++) {
                if (defaultSource.equals(MapValues.optStringValue(paymentSources.get(i), "id", ""))) {
                    // remove returns the element it took out, and add at 0 shifts the others
                    // right, keeping their order.
                    paymentSources.add(0, paymentSources.remove(i));
                    break;
                }
            }
            showPaymentMethods();
        } else {
            // Every other status, including "200" with no data, shows the server's message.
            showAlert(response.getMessage());
        }
    }

    private void addSources(List list) {
        // A null list adds nothing, and entries that are not maps are skipped.
        if (list == null) return;
        for (Object source : list) {
            if (source instanceof Map) paymentSources.add((Map) source);
        }
    }

    /**
     * Index 0 fills the primary views; every other method gets a row below them. With no method,
     * only the add row shows.
     */
    public final void showPaymentMethods() {
        boolean hasMethods = !paymentSources.isEmpty();
        binding.llAddPaymentMethod.setVisibility(hasMethods ? View.GONE : View.VISIBLE);
        binding.txtAddNewPayment.setVisibility(hasMethods ? View.GONE : View.VISIBLE);
        binding.imgPaymentMethod.setVisibility(hasMethods ? View.GONE : View.VISIBLE);
        binding.rlPrimary.setVisibility(hasMethods ? View.VISIBLE : View.GONE);
        binding.txtCardEnding.setVisibility(hasMethods ? View.VISIBLE : View.GONE);

        // Old rows are removed first, so calling this again does not duplicate rows.
        binding.llPrimaryPaymentContent.removeAllViews();
        if (!hasMethods) return;

        Map primary = paymentSources.get(0);
        binding.txtPrimaryCard.setText(describe(primary));
        binding.txtCardEnding.setText(ending(primary));
        binding.imgPrimaryPaymentMethod.setImageResource(logo(primary));

        for (int i = 1; i < paymentSources.size(); i++) {
            Map source = paymentSources.get(i);
            // Inflating with attach set to true adds the row to the container at once.
            AdditionalPaymentBinding row = AdditionalPaymentBinding.inflate(getLayoutInflater(), binding.llPrimaryPaymentContent, true);
            FontHelper.setBoldText(row.txtCard, 15f);
            FontHelper.setRegularText(row.txtCardEnding, 15f);
            row.txtCard.setText(describe(source));
            row.txtCardEnding.setText(ending(source));
            row.imgItem.setImageResource(logo(source));
            // Star and delete are hidden because default and removal are handled on the screen
            // each row opens.
            row.imgStar.setVisibility(View.GONE);
            row.imgDelete.setVisibility(View.GONE);
            row.getRoot().setOnClickListener(v -> openPaymentMethods());
        }
    }

    private static boolean isCard(Map source) {
        // Any source whose object is not "card", including one with no object, is treated as a
        // bank account.
        return "card".equals(MapValues.optStringValue(source, "object", ""));
    }

    private String describe(Map source) {
        return isCard(source) ? MapValues.optStringValue(source, "brand", "") : getString(StringIds.bank_account);
    }

    private String ending(Map source) {
        String last4 = MapValues.optStringValue(source, "last4", "");
        // The chosen resource formats last4 into its text; a missing last4 is formatted as an
        // empty string.
        return String.format(getString(isCard(source) ? StringIds.card_ending_in : StringIds.account_ending), last4);
    }

    private static int logo(Map source) {
        if (!isCard(source)) return DrawableIds.ic_bank;
        String brand = MapValues.optStringValue(source, "brand", "");
        // Checks run in order and the first match wins: brand "Visa" gives ic_visa, and an unknown
        // brand gives the generic card icon.
        if (brand.contains("MasterCard")) return DrawableIds.ic_mastercard;
        if (brand.contains("Visa")) return DrawableIds.ic_visa;
        if (brand.contains("American Express")) return DrawableIds.ic_amex;
        return DrawableIds.credit_card;
    }

    public final void showAlert(String content) {
        // The alert always uses the alert_ title; only the content changes.
        startActivityForResult(MyAlertView.createIntent(getActivity(), getString(StringIds.alert_), content), 2001);
    }
}
