/*
 * Shows the account's saved cards and bank accounts on one screen, lets the user delete one, make
 * one the default or open an add screen, and flips two autopay flags. onResume calls
 * loadPaymentMethods, whose response fills paymentSources with the default source moved to index
 * 0. refreshPrimaryCard then draws index 0 as the primary card and hands the whole list to the
 * adapter. Delete and the fee toggles first open a MyAlertView confirmation started for a result,
 * and onActivityResult routes the request code to deletePayment or saveAutopaySettings. The
 * alertPending flag stops the resume that follows each such popup from reloading the list.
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
import com.brivolin.androidParents.LoginActivity;
import com.brivolin.androidParents.MyApplication;
import com.brivolin.androidParents.R;
import com.brivolin.androidParents.adapters.BillingAdditionalPaymentItemAdapter;
import com.brivolin.androidParents.utils.MyAlertView;
import com.brivolin.droidsdk.model.AuthenticateV2Response;
import com.brivolin.droidsdk.model.PaymentSettingsResponse;
import com.brivolin.droidsdk.model.PaymentMethodsSettings;
import com.brivolin.droidsdk.model.PaymentUpdateRequest;

import com.brivolin.androidParents.utils.AppSettings;
import com.brivolin.androidParents.utils.AppHelper;
import app.common.FontHelper;
import app.common.ViewLayoutUtils;
import app.common.Logger;
import app.common.PrefStore;

import java.util.ArrayList;
import java.util.Map;

/**
 * Must be hosted by HomeActivity, since openAddPaymentMethod and actionBack cast getActivity() to
 * it and any other host throws a ClassCastException there.
 */
public class BillingPaymentMethodFragment extends BaseFragment
{
    @BindView(R.id.txtHeader) public TextView txtHeader;

    @BindView(R.id.txtPrimaryCard) public TextView txtPrimaryCard;
    @BindView(R.id.txtCardEnding) public TextView txtCardEnding;

    @BindView(R.id.listAdditionalPayment) public RecyclerView listAdditionalPayment;
    /**
     * Created in onCreateView with this fragment passed in; refreshPrimaryCard pushes the whole
     * paymentSources list into it.
     */
    public BillingAdditionalPaymentItemAdapter adapter;
    /**
     * Index into paymentSources saved by confirmDeletePayment, because deletePayment runs later
     * from onActivityResult and takes no position of its own.
     */
    public int selectedIndex;
    /**
     * Created in onCreateView; deletePayment, loadPaymentMethods and setDefaultPayment show it
     * only if it is not already showing, and each of their callbacks dismisses it.
     */
    public ProgressDialog progressDialog;
    /**
     * Set true just before an alert activity starts; onResume, which runs again when that activity
     * closes, sees it, skips the reload once and clears it.
     */
    public boolean alertPending = false;
    @BindView(R.id.imgPrimaryCard) public ImageView imgPrimaryCard;

    /**
     * Data map of the last successful list response, read for autopay, incidental_charges, sources
     * and default_source.
     */
    public Map paymentSettings;
    @BindView(R.id.chkProgramFees) public ImageView chkProgramFees;
    @BindView(R.id.chkIncidentalFees) public ImageView chkIncidentalFees;
    @BindView(R.id.llProgramFees) public LinearLayout llProgramFees;
    @BindView(R.id.llIncidentalFees) public LinearLayout llIncidentalFees;
    /**
     * Maps from the response, cards first then bank accounts, with the default moved to index 0;
     * each entry is read for id, last4 and object, and cards also for brand. Null until the first
     * status 200 response with data.
     */
    public ArrayList paymentSources;
    /**
     * savedAutopay and savedIncidental hold the last values the server reported or accepted, and
     * are restored to the check images when a save fails.
     */
    public int savedAutopay = 0;
    public int savedIncidental = 0;
    /**
     * autopayEnabled and incidental hold the values the check images currently show;
     * saveAutopaySettings sends them. Zero means off, any other value on.
     */
    public int autopayEnabled = 0;
    public int incidental = 0;
    /**
     * Tag for the save result log lines.
     */
    public static final String TAG = BillingPaymentMethodFragment.class.getSimpleName();

    /**
     * Entry point that forwards to openAddPaymentMethod; the two methods below likewise forward a
     * list position unchanged.
     */
    public void addPaymentMethod()
    {
        openAddPaymentMethod();
    }

    public void deletePaymentMethod(int position) {
        confirmDeletePayment(position);
    }

    public void setDefaultPaymentMethod(int position) {
        setDefaultPayment(position);
    }

    /**
     * With adding turned off in AppSettings, shows an alert under request code 2004, which
     * onActivityResult has no branch for, so closing it only returns; otherwise pushes the
     * add-method fragment onto the host.
     */
    public void openAddPaymentMethod()
    {
        if (!AppSettings.getInstance().isPaymentMethodEnabled()) {
            // Keeps the resume after the alert from reloading the list.
            alertPending = true;

            // Open Alert
            Intent intent = new Intent(getActivity(), MyAlertView.class);
            intent.putExtra("title", getResources().getString(R.string.alert_));
            intent.putExtra("content", getResources().getString(R.string.disabled_payment_method));
            intent.putExtra("ok", getResources().getString(R.string.ok).toUpperCase());
            intent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
            intent.putExtra("style", "alert");
            startActivityForResult(intent, 2004);
        } else {
            BillingAddPaymentMethodFragment nextFragment = new BillingAddPaymentMethodFragment();
            HomeActivity hostActivity = (HomeActivity) getActivity();
            hostActivity.pushFragment(nextFragment);
        }
    }

    /**
     * Builds the confirmation text from the source at position and opens it under request code
     * 1001; the deletion happens only when onActivityResult receives RESULT_OK for that code.
     */
    public void confirmDeletePayment(int position) {
        // Stored here because deletePayment reads selectedIndex later, after the popup returns.
        selectedIndex = position;
        Map source = (Map) paymentSources.get(position);
        String last4 = source.get("last4").toString();

        String content = getResources().getString(R.string.are_sure_remove) + " ";
        // An object value of "card" picks the brand plus card-ending text; any other value is
        // treated as a bank account. Example: brand Visa with last4 1234 gives "Visa (" plus
        // card_ending_in_ formatted with 1234 plus ")".
        if ("card".equals(source.get("object").toString())) {
            content += source.get("brand").toString() + " (" + String.format(getResources().getString(R.string.card_ending_in_), last4) + ")";
        } else {
            content += getResources().getString(R.string.bank_account) + " (" + String.format(getResources().getString(R.string.account_ending_), last4) + ")";
        }

        alertPending = true;

        // Open Alert
        Intent intent = new Intent(getActivity(), MyAlertView.class);
        intent.putExtra("title", getResources().getString(R.string.delete));
        intent.putExtra("content", content);
        intent.putExtra("ok", getResources().getString(R.string.ok).toUpperCase());
        intent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
        intent.putExtra("style", "default");
        // Code 1001 is what onActivityResult matches to call deletePayment.
        startActivityForResult(intent, 1001);
    }

    /**
     * Sends the id at selectedIndex to the delete endpoint on a pool thread, then handles the
     * reply inside a Runnable given to runOnParentUiThread, where all view work happens.
     */
    public final void deletePayment() {

        // Get Payment ID
        String paymentID = ((Map) paymentSources.get(selectedIndex)).get("id").toString();

        final PaymentUpdateRequest request = new PaymentUpdateRequest();
        request.setPayment_id(paymentID);

        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        // Token read before the background task starts and captured for it.
        final String token = mAppGlobal.getAccessToken();

        // Make API Call
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    // Blocking network call, so it stays inside doInBackground; the status is
                    // compared as a string.
                    final AuthenticateV2Response response = AppHelper.getApi().usersPaymentmethodsDelete(request, "Bearer " + token);

                    // Call back
                    runOnParentUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();

                            if (response != null) {
                                // Removing index 0 removes the default, so the whole list is
                                // fetched again and reordered from default_source; any other index
                                // is removed locally and the primary row redrawn. Example: [A, B,
                                // C] with index 2 becomes [A, B] without a request.
                                if ("200".equals(response.getStatus())) {
                                    // Reload Payment Methods if Default
                                    if (selectedIndex == 0)
                                        loadPaymentMethods();
                                    else {
                                        // Remove Payment Source on List
                                        paymentSources.remove(selectedIndex);

                                        // Refresh Primary Card
                                        refreshPrimaryCard();
                                    }
                                } else if ("403".equals(response.getStatus())) {
                                    // Status "403" opens the expired-session alert under 2010,
                                    // whose handler in onActivityResult clears the logged-in flag
                                    // and opens LoginActivity.
                                    Intent intent = new Intent(getActivity(), MyAlertView.class);
                                    intent.putExtra("title", getResources().getString(R.string.alert_));
                                    intent.putExtra("content", getResources().getString(R.string.strSessionExpired));
                                    intent.putExtra("ok", getResources().getString(R.string.ok).toUpperCase());
                                    intent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
                                    intent.putExtra("style", "alert");
                                    startActivityForResult(intent, 2010);
                                } else {
                                    // Other statuses show the server's message; 2001 has no branch
                                    // in onActivityResult, so closing it only returns.
                                    alertPending = true;

                                    Intent intent = new Intent(getActivity(), MyAlertView.class);
                                    intent.putExtra("title", getResources().getString(R.string.alert_));
                                    intent.putExtra("content", response.getMessage());
                                    intent.putExtra("ok", getResources().getString(R.string.ok).toUpperCase());
                                    intent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
                                    intent.putExtra("style", "alert");
                                    startActivityForResult(intent, 2001);
                                }
                            } else {
                                // A null response gets the generic api_call_failed text.
                                alertPending = true;

                                Intent intent = new Intent(getActivity(), MyAlertView.class);
                                intent.putExtra("title", getResources().getString(R.string.alert_));
                                intent.putExtra("content", getResources().getString(R.string.api_call_failed));
                                intent.putExtra("ok", getResources().getString(R.string.ok).toUpperCase());
                                intent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
                                intent.putExtra("style", "alert");
                                startActivityForResult(intent, 2001);
                            }
                        }
                    });
                } catch (final Exception ex) {
                    runOnParentUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Any exception from the call ends here: the dialog is closed and the
                            // exception message shown.
                            progressDialog.dismiss();

                            alertPending = true;

                            Intent intent = new Intent(getActivity(), MyAlertView.class);
                            intent.putExtra("title", getResources().getString(R.string.alert_));
                            intent.putExtra("content", ex.getMessage());
                            intent.putExtra("ok", getResources().getString(R.string.ok).toUpperCase());
                            intent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
                            intent.putExtra("style", "alert");
                            startActivityForResult(intent, 2001);
                        }
                    });
                }
                // Results are delivered through the Runnables, so the task itself returns nothing.
                return null;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Fetches the payment settings and sources, sets both check boxes and the ordered
     * paymentSources list, then calls refreshPrimaryCard; every failure path ends in an alert.
     */
    public final void loadPaymentMethods() {
        if (!progressDialog.isShowing())
            progressDialog.show();
        final String token = mAppGlobal.getAccessToken();

        // Make API Call
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    final AuthenticateV2Response response = AppHelper.getApi().usersPaymentmethodsGet("Bearer " + token);

                    // Call back
                    runOnParentUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();

                            if (response != null) {
                                // Only status "200" with non-null data reaches the success path;
                                // "200" with null data falls through to the message alert below.
                                if ("200".equals(response.getStatus())) {
                                    Map data = response.getData();
                                    if (data != null) {
                                        // Store current payment Settings
                                        paymentSettings = response.getData();

                                        int autopay = 0;
                                        try {
                                            // Parsed through Double so numeric text such as "1.0"
                                            // or "1" both give 1; a missing key or bad text throws
                                            // and leaves 0, meaning off.
                                            Double doubleVal = Double.parseDouble(paymentSettings.get("autopay").toString());
                                            autopay = doubleVal.intValue();
                                        } catch (Exception e) {}
                                        // The parsed value becomes both the saved baseline and the
                                        // displayed state, so a later failed save reverts to what
                                        // the server reported.
                                        savedAutopay = autopay;
                                        setAutopayChecked(autopay);

                                        int incidental = 0;
                                        try {
                                            // Same parsing as autopay, applied to
                                            // incidental_charges.
                                            Double incVal = Double.parseDouble(paymentSettings.get("incidental_charges").toString());
                                            incidental = incVal.intValue();
                                        } catch (Exception e) {}
                                        savedIncidental = incidental;
                                        setIncidentalChecked(incidental);

                                        try {
                                            final Map sources = (Map) paymentSettings.get("sources");
                                            // The list is replaced before the keys are read, so if
                                            // sources or default_source is missing, the catch
                                            // leaves an empty list and refreshPrimaryCard shows
                                            // the add row.
                                            paymentSources = new ArrayList();
                                            String defaultSource = paymentSettings.get("default_source").toString();

                                            // Cards are added before bank accounts; either key may
                                            // be absent and is then skipped.
                                            ArrayList cards = (ArrayList) sources.get("cards");
                                            ArrayList banks = (ArrayList) sources.get("bank_accounts");
                                            if (cards != null)
                                                paymentSources.addAll(cards);
                                            if (banks != null)
                                                paymentSources.addAll(banks);

                                            // Put default source on first place
                                            if (paymentSources.size() > 1) {
                                                // Linear search for the id equal to default_source,
                                                // moving the match to the front. Example: cards [A,
                                                // B] and banks [C] with default C give [A, B, C],
                                                // then [C, A, B]. The loop is skipped for zero or
                                                // one source, and without a match the built order
                                                // stays.
                                                for (int i = 0; i < paymentSources.size(); i++) {
                                                    Map paymentMap = (Map) paymentSources.get(i);
                                                    String paymentID = paymentMap.get("id").toString();
                                                    if (defaultSource.equals(paymentID)) {
                                                        paymentSources.remove(i);
                                                        paymentSources.add(0, paymentMap);
                                                        break;
                                                    }
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        // Refresh Primary Card
                                        refreshPrimaryCard();
                                        // Returns so the error alert below is not shown after a
                                        // successful load.
                                        return;
                                    }
                                } else if ("403".equals(response.getStatus())) {
                                    // The 403 alert is posted in a further Runnable; code 2010
                                    // leads to logout in onActivityResult.
                                    runOnParentUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            progressDialog.dismiss();

                                            alertPending = true;
                                            Intent intent = new Intent(getActivity(), MyAlertView.class);
                                            intent.putExtra("title", getResources().getString(R.string.alert_));
                                            intent.putExtra("content", getResources().getString(R.string.strSessionExpired));
                                            intent.putExtra("ok", getResources().getString(R.string.ok).toUpperCase());
                                            intent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
                                            intent.putExtra("style", "alert");
                                            startActivityForResult(intent, 2010);
                                        }
                                    });
                                    return;
                                }

                                // Reached for a status other than "200" and "403", and for "200"
                                // with null data; shows the response message.
                                alertPending = true;

                                Intent intent = new Intent(getActivity(), MyAlertView.class);
                                intent.putExtra("title", getResources().getString(R.string.alert_));
                                intent.putExtra("content", response.getMessage());
                                intent.putExtra("ok", getResources().getString(R.string.ok).toUpperCase());
                                intent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
                                intent.putExtra("style", "alert");
                                startActivityForResult(intent, 2001);
                            } else {
                                // A null response gets the generic api_call_failed text.
                                alertPending = true;

                                Intent intent = new Intent(getActivity(), MyAlertView.class);
                                intent.putExtra("title", getResources().getString(R.string.alert_));
                                intent.putExtra("content", getResources().getString(R.string.api_call_failed));
                                intent.putExtra("ok", getResources().getString(R.string.ok).toUpperCase());
                                intent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
                                intent.putExtra("style", "alert");
                                startActivityForResult(intent, 2001);
                            }
                        }
                    });
                } catch (final Exception ex) {
                    // Exceptions from the call close the dialog and show their message.
                    runOnParentUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();

                            alertPending = true;

                            Intent intent = new Intent(getActivity(), MyAlertView.class);
                            intent.putExtra("title", getResources().getString(R.string.alert_));
                            intent.putExtra("content", ex.getMessage());
                            intent.putExtra("ok", getResources().getString(R.string.ok).toUpperCase());
                            intent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
                            intent.putExtra("style", "alert");
                            startActivityForResult(intent, 2001);
                        }
                    });
                }
                return null;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Stores the value and swaps the program-fees image; only exact zero shows the off image.
     */
    public final void setAutopayChecked(int value) {
        autopayEnabled = value;
        if (autopayEnabled == 0) {
            chkProgramFees.setImageResource(R.drawable.checkbox_off);
        } else {
            chkProgramFees.setImageResource(R.drawable.checkbox_on);
        }
    }

    /**
     * Same as setAutopayChecked, for the incidental-fees image.
     */
    public final void setIncidentalChecked(int value) {
        incidental = value;
        if (incidental == 0) {
            chkIncidentalFees.setImageResource(R.drawable.checkbox_off);
        } else {
            chkIncidentalFees.setImageResource(R.drawable.checkbox_on);
        }
    }

    public final void toggleAutopay() {
        // Flips between 0 and 1; any nonzero value, such as 2, becomes 0.
        int newAutopay = autopayEnabled == 0 ? 1 : 0;
        setAutopayChecked(newAutopay);
    }

    public final void toggleIncidental() {
        int newIncidental = incidental == 0 ? 1 : 0;
        setIncidentalChecked(newIncidental);
    }

    /**
     * Applies sizes, margins and font sizes through ViewLayoutUtils and FontHelper, and sets
     * visibility and alpha from the AppSettings feature flags; it reads no payment data.
     */
    public final void InitScreen(View view) {
        FontHelper.setRegularTextSize(txtHeader, 16.0f);
        ViewLayoutUtils.setHeight(view.findViewById(R.id.rlHeader), 53);

        // Set UI for Primary Payment Method
        int header_padding = ViewLayoutUtils.scale(36);
        ViewLayoutUtils.setTopMargin(view.findViewById(R.id.shadowPrimaryPaymentContent), 30);
        ViewLayoutUtils.setBottomMargin(view.findViewById(R.id.shadowPrimaryPaymentContent), 30);
        ViewLayoutUtils.setWidth(view.findViewById(R.id.llPrimaryPaymentContent), 682);
        ViewLayoutUtils.setHeight(view.findViewById(R.id.rlPrimaryPayment), 88);
        FontHelper.setTitleTextSize(view.findViewById(R.id.txtPrimaryPayment), 15.0f);
        ViewLayoutUtils.setHeight(view.findViewById(R.id.llPrimary), 130);
        ViewLayoutUtils.setPadding(view.findViewById(R.id.llPrimary), header_padding, 0, header_padding, 0);
        ViewLayoutUtils.setSquareSize(imgPrimaryCard, 47);
        ViewLayoutUtils.setSideMargin(imgPrimaryCard, 20);
        FontHelper.setBoldTextSize(txtPrimaryCard, 15.0f);
        FontHelper.setRegularTextSize(txtCardEnding, 15.0f);
        ViewLayoutUtils.setSquareSize(view.findViewById(R.id.imgDelete), 45);
        ViewLayoutUtils.setSideMargin(view.findViewById(R.id.imgDelete), 20);
        ViewLayoutUtils.setSquareSize(view.findViewById(R.id.imgStar), 45);
        ViewLayoutUtils.setSideMargin(view.findViewById(R.id.imgStar), 20);

        // Add Payment Method
        ViewLayoutUtils.setHeight(view.findViewById(R.id.llAddPaymentMethod), 130);
        FontHelper.setBoldTextSize(view.findViewById(R.id.txtAddNewPayment), 15.0f);
        // The row stays clickable even when dimmed; openAddPaymentMethod then shows the disabled
        // alert instead of pushing the add screen.
        view.findViewById(R.id.llAddPaymentMethod).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openAddPaymentMethod();
            }
        });
        // Dims the add row's image and label to half alpha when adding payment methods is turned
        // off.
        if (!AppSettings.getInstance().isPaymentMethodEnabled()) {
            view.findViewById(R.id.imgAddNewPayment).setAlpha(0.5f);
            view.findViewById(R.id.txtAddNewPayment).setAlpha(0.5f);
        } else {
            view.findViewById(R.id.imgAddNewPayment).setAlpha(1f);
            view.findViewById(R.id.txtAddNewPayment).setAlpha(1f);
        }

        // Set UI for Aditional Payment Method
        ViewLayoutUtils.setBottomMargin(view.findViewById(R.id.shadowAdditionalPayment), 30);
        ViewLayoutUtils.setWidth(view.findViewById(R.id.llAdditionalPayment), 682);
        ViewLayoutUtils.setHeight(view.findViewById(R.id.rlAdditionalPayment), 88);
        FontHelper.setTitleTextSize(view.findViewById(R.id.txtAdditionalPayment), 15.0f);

        // The whole autopay card is hidden when autopay is off in AppSettings.
        if (AppSettings.getInstance().isAutopayEnabled()) {
            view.findViewById(R.id.shadowAutopay).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.shadowAutopay).setVisibility(View.GONE);
        }

        // Set UI for Autopay
        ViewLayoutUtils.setBottomMargin(view.findViewById(R.id.shadowAutopay), 30);
        ViewLayoutUtils.setWidth(view.findViewById(R.id.llAutopay), 682);
        ViewLayoutUtils.setHeight(view.findViewById(R.id.rlAutopay), 88);
        // The autopay header is also grayed in that case, on top of the card being GONE.
        if (!AppSettings.getInstance().isAutopayEnabled()) {
            view.findViewById(R.id.rlAutopay).setBackgroundColor(getResources().getColor(R.color.colorGray2));
        }
        FontHelper.setTitleTextSize(view.findViewById(R.id.txtAutopay), 15.0f);

        ViewLayoutUtils.setHeight(view.findViewById(R.id.llProgramFees), 130);
        FontHelper.setBoldTextSize(view.findViewById(R.id.txtProgramFees), 15.0f);
        FontHelper.setRegularTextSize(view.findViewById(R.id.txtProgramDesc), 15.0f);
        ViewLayoutUtils.setSquareSize(chkProgramFees, 38);
        ViewLayoutUtils.setHeight(view.findViewById(R.id.llIncidentalFees), 130);
        FontHelper.setBoldTextSize(view.findViewById(R.id.txtIncidentalFees), 15.0f);
        FontHelper.setRegularTextSize(view.findViewById(R.id.txtIncidentalDesc), 15.0f);
        ViewLayoutUtils.setSquareSize(chkIncidentalFees, 38);
    }

    /**
     * Sets the list height to nItems rows of scale(130) pixels each; example: 3 sources give 3 ×
     * scale(130). Callers pass the full paymentSources size.
     */
    public final void sizeAdditionalList(int nItems) {
        int itemSize = ViewLayoutUtils.scale(130);
        ViewLayoutUtils.setHeightPx(listAdditionalPayment, nItems * itemSize);
    }

    /**
     * Hides the keyboard and pops this fragment from HomeActivity's stack.
     */
    @OnClick(R.id.imgBack)
    public void actionBack() {
        AppHelper.hideKeyboard(getActivity(), getView());
        HomeActivity mainActivity = (HomeActivity) getActivity();
        mainActivity.popFragment();
    }

    /**
     * Sends the displayed autopay and incidental values; the background step returns null on
     * success or an error text, and onPostExecute either commits them as saved or reverts the
     * check boxes.
     */
    @SuppressLint("StaticFieldLeak")
    public final void saveAutopaySettings() {
        final String token = mAppGlobal.getAccessToken();
        final PaymentMethodsSettings request = new PaymentMethodsSettings();
        // The values were already toggled in onActivityResult before this call, so the request
        // carries the new state.
        request.setAutopay(autopayEnabled);
        request.setIncidental_charges(incidental);

        // Make API Call
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                String res = null;
                try {
                    PaymentSettingsResponse response = AppHelper.getApi().usersPaymentMethodsSettingsPatch(request, "Bearer " + token);
                    // Success needs both status 200 and the success flag; anything else keeps the
                    // server message.
                    if (response.getStatus() == 200 && response.getSuccess()) {
                        return null;
                    } else {
                        res = response.getMessage();
                    }
                } catch (Exception e) {
                    // An exception leaves res null, so it falls to the generic failure text below.
                    e.printStackTrace();
                }

                // A null or empty message becomes strActionFailed, so every failure returns
                // non-null and onPostExecute can treat null alone as success.
                if (res == null || res.isEmpty())
                    res = getString(R.string.strActionFailed);
                return res;
            }

            @Override
            protected void onPostExecute(String res) {
                if (res == null) {
                    Logger.debug(TAG, "updateAutoPaymentSettings: success");
                    // The server accepted, so the sent values become the revert baseline.
                    savedAutopay = autopayEnabled;
                    savedIncidental = incidental;
                } else {
                    Logger.error(TAG, "updateAutoPaymentSettings: failed, back to value before");
                    // Puts both check images and fields back to the last accepted values.
                    setAutopayChecked(savedAutopay);
                    setIncidentalChecked(savedIncidental);

                    // Show Error Dialog
                    alertPending = true;

                    // Request code 1002 has an empty branch in onActivityResult; closing only
                    // returns.
                    Intent intent = new Intent(MyApplication.getInstance(), MyAlertView.class);
                    intent.putExtra("title", getResources().getString(R.string.alert_));
                    intent.putExtra("content", res);
                    intent.putExtra("ok", getResources().getString(R.string.ok).toUpperCase());
                    intent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
                    intent.putExtra("style", "alert");
                    startActivityForResult(intent, 1002);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Makes the source at position the default on the server, then moves it to index 0 locally and
     * redraws, without reloading the list.
     */
    public void setDefaultPayment(final int position) {
        // Map captured before the call so the callback can reinsert the same object at the front.
        final Map paymentMap = (Map) paymentSources.get(position);
        String paymentID = paymentMap.get("id").toString();

        final PaymentUpdateRequest request = new PaymentUpdateRequest();
        request.setPayment_id(paymentID);

        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        final String token = mAppGlobal.getAccessToken();

        // Make API Call
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    final AuthenticateV2Response response = AppHelper.getApi().usersPaymentmethodsDefaultPatch(request, "Bearer " + token);

                    // Call back
                    runOnParentUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();

                            if (response != null) {
                                if ("200".equals(response.getStatus())) {
                                    // Remove Payment Source on List
                                    paymentSources.remove(position);

                                    // Example: [A, B, C] with position 2 becomes [A, B], then [C,
                                    // A, B]; position 0 leaves the order unchanged.
                                    paymentSources.add(0, paymentMap);

                                    // Refresh Primary Card
                                    refreshPrimaryCard();
                                } else if ("403".equals(response.getStatus())) {
                                    // Code 2010 leads to logout in onActivityResult.
                                    alertPending = true;
                                    Intent intent = new Intent(getActivity(), MyAlertView.class);
                                    intent.putExtra("title", getResources().getString(R.string.alert_));
                                    intent.putExtra("content", getResources().getString(R.string.strSessionExpired));
                                    intent.putExtra("ok", getResources().getString(R.string.ok).toUpperCase());
                                    intent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
                                    intent.putExtra("style", "alert");
                                    startActivityForResult(intent, 2010);
                                } else {
                                    // Other statuses show the server's message under 2001.
                                    alertPending = true;

                                    Intent intent = new Intent(getActivity(), MyAlertView.class);
                                    intent.putExtra("title", getResources().getString(R.string.alert_));
                                    intent.putExtra("content", response.getMessage());
                                    intent.putExtra("ok", getResources().getString(R.string.ok).toUpperCase());
                                    intent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
                                    intent.putExtra("style", "alert");
                                    startActivityForResult(intent, 2001);
                                }
                            } else {
                                // A null response gets the generic api_call_failed text.
                                alertPending = true;

                                Intent intent = new Intent(getActivity(), MyAlertView.class);
                                intent.putExtra("title", getResources().getString(R.string.alert_));
                                intent.putExtra("content", getResources().getString(R.string.api_call_failed));
                                intent.putExtra("ok", getResources().getString(R.string.ok).toUpperCase());
                                intent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
                                intent.putExtra("style", "alert");
                                startActivityForResult(intent, 2001);
                            }
                        }
                    });
                } catch (final Exception ex) {
                    // Exceptions from the call close the dialog and show their message.
                    runOnParentUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();

                            alertPending = true;

                            Intent intent = new Intent(getActivity(), MyAlertView.class);
                            intent.putExtra("title", getResources().getString(R.string.alert_));
                            intent.putExtra("content", ex.getMessage());
                            intent.putExtra("ok", getResources().getString(R.string.ok).toUpperCase());
                            intent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
                            intent.putExtra("style", "alert");
                            startActivityForResult(intent, 2001);
                        }
                    });
                }
                return null;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @OnClick(R.id.imgDelete)
    public void actionDeletePrimary() {
        // The delete icon on the primary row always targets index 0, the default source.
        confirmDeletePayment(0);
    }

    /**
     * With at least one source, shows the primary row for index 0 and the additional list; with
     * none, or after any exception, shows the add row and hides both.
     */
    public final void refreshPrimaryCard() {
        try {
            if (paymentSources.size() > 0) {
                // Remove No Payment Method
                getView().findViewById(R.id.llAddPaymentMethod).setVisibility(View.GONE);

                // Show Primary Card View
                getView().findViewById(R.id.llPrimary).setVisibility(View.VISIBLE);

                // Show Aditional Payment List
                getView().findViewById(R.id.shadowAdditionalPayment).setVisibility(View.VISIBLE);

                // Set UI for Card or Account
                Map source = (Map) paymentSources.get(0);
                // Each source needs last4 and object, and cards also need brand, or toString
                // throws into the catch below.
                String last4 = source.get("last4").toString();
                if ("card".equals(source.get("object").toString())) {
                    // The brand text is matched by substring in the order MasterCard, Visa,
                    // American Express; any other brand gets the generic card icon.
                    String cardBrand = source.get("brand").toString();
                    txtPrimaryCard.setText(cardBrand);
                    txtCardEnding.setText(String.format(getResources().getString(R.string.card_ending_in), last4));

                    // Refresh card logo
                    if (cardBrand.contains("MasterCard"))
                        imgPrimaryCard.setImageResource(R.mipmap.ic_mastercard);
                    else if (cardBrand.contains("Visa"))
                        imgPrimaryCard.setImageResource(R.mipmap.ic_visa);
                    else if (cardBrand.contains("American Express"))
                        imgPrimaryCard.setImageResource(R.mipmap.ic_amex);
                    else imgPrimaryCard.setImageResource(R.mipmap.credit_card);

                } else {
                    // Non-card sources get fixed bank text and the bank icon.
                    txtPrimaryCard.setText(getResources().getString(R.string.bank_account));
                    txtCardEnding.setText(String.format(getResources().getString(R.string.account_ending), last4));
                    imgPrimaryCard.setImageResource(R.mipmap.ic_bank);
                }

                // Update additional payment list and its height
                adapter.setPaymentMethods(paymentSources);
                // Height follows the full list size, primary included.
                sizeAdditionalList(paymentSources.size());
                // Skips the empty-state code below.
                return;
            }
        } catch( Exception e){
            // A null paymentSources or a missing key lands here; the alert is shown and the empty
            // state below is then applied as well.
            e.printStackTrace();
            alertPending = true;
            Intent intent = new Intent(getActivity(), MyAlertView.class);
            intent.putExtra("title", getResources().getString(R.string.alert_));
            intent.putExtra("content", e.getMessage());
            intent.putExtra("ok", getResources().getString(R.string.ok).toUpperCase());
            intent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
            intent.putExtra("style", "alert");
            startActivityForResult(intent, 2001);
        }

        // Show No Payment Method
        getView().findViewById(R.id.llAddPaymentMethod).setVisibility(View.VISIBLE);

        // Hide Primary Card View
        getView().findViewById(R.id.llPrimary).setVisibility(View.GONE);

        // Hide Aditional Payment List
        getView().findViewById(R.id.shadowAdditionalPayment).setVisibility(View.GONE);
    }

    /**
     * Handles 1001 (delete confirmation), 2010 (expired session), 2002 and 2003 (fee toggles);
     * 1002, 2001 and 2004 reach no action.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 /* on delete payment popup*/) {
            // Only the OK result deletes; cancel leaves the list as is.
            if (resultCode == Activity.RESULT_OK) {
                deletePayment();
            }
        } else if (requestCode == 1002 /* on save autopay popup*/) {
        } else if (requestCode == 2010) {
            // Cleared because this screen is left for the login activity.
            alertPending = false;
            PrefStore.putBoolean(getActivity(), PrefStore.KEY_LOGGED_IN, false);
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            // NEW_TASK with CLEAR_TASK starts LoginActivity in a fresh task and clears the
            // existing activities, so back cannot return here.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else if (requestCode == 2002 /* confirmed on click ProgramFees popup */) {
            // The toggle happens only after the user confirms, and the new values are sent at
            // once.
            if (resultCode == Activity.RESULT_OK) {
                toggleAutopay();
                saveAutopaySettings();
            }
        } else if (requestCode == 2003 /* confirmed on click IncidentalFees popup */) {
            if (resultCode == Activity.RESULT_OK) {
                toggleIncidental();
                saveAutopaySettings();
            }
        }
    }

    /**
     * Inflates and binds views, creates the progress dialog, styles the screen, wires the fee rows
     * and the list, and starts in the empty state until data arrives.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.fragment_billing_payment_method, container, false);
        ButterKnife.bind(this, v);
        // Must exist before onResume calls loadPaymentMethods, since each API method calls
        // isShowing on it.
        progressDialog = AppHelper.createProgressDialog(getActivity());

        InitScreen(v);

        // The fee rows get click handlers only when autopay is enabled; otherwise tapping them
        // does nothing.
        if (AppSettings.getInstance().isAutopayEnabled()) {
            llProgramFees.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertPending = true;
                    // Wording follows the current state: with autopay at 0 the popup describes
                    // turning it on, otherwise turning it off; OK comes back as 2002.
                    int titleRes = (autopayEnabled == 0) ?
                            R.string.program_fee_on_popup_title :
                            R.string.program_fee_off_popup_title;
                    int contentRes = (autopayEnabled == 0) ?
                            R.string.program_fee_on_popup_content :
                            R.string.program_fee_off_popup_content;

                    Intent intent = new Intent(MyApplication.getInstance(), MyAlertView.class);
                    intent.putExtra("title", getResources().getString(titleRes));
                    intent.putExtra("content", getResources().getString(contentRes));
                    intent.putExtra("ok", getResources().getString(R.string.ok).toUpperCase());
                    intent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
                    intent.putExtra("style", "default");
                    startActivityForResult(intent, 2002);
                }
            });

            llIncidentalFees.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertPending = true;
                    // Same choice for incidental charges, coming back as 2003.
                    int titleRes = (incidental == 0) ?
                            R.string.incidental_fee_on_popup_title :
                            R.string.incidental_fee_off_popup_title;
                    int contentRes = (incidental == 0) ?
                            R.string.incidental_fee_on_popup_content :
                            R.string.incidental_fee_off_popup_content;

                    Intent intent = new Intent(MyApplication.getInstance(), MyAlertView.class);
                    intent.putExtra("title", getResources().getString(titleRes));
                    intent.putExtra("content", getResources().getString(contentRes));
                    intent.putExtra("ok", getResources().getString(R.string.ok).toUpperCase());
                    intent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
                    intent.putExtra("style", "default");
                    startActivityForResult(intent, 2003);
                }
            });

        }

        // Set Additional Payment Method
        adapter = new BillingAdditionalPaymentItemAdapter(this);
        // A one-column grid, which lays the items out as a vertical list.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 1);
        listAdditionalPayment.setLayoutManager(mLayoutManager);
        listAdditionalPayment.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view,
                                       RecyclerView parent, RecyclerView.State state) {
                // Zero offsets on all sides, so the decoration adds no space between rows.
                int space = 0;
                outRect.set(space, space, space, space);
            }
        });
        listAdditionalPayment.setAdapter(adapter);
        // Empty state until refreshPrimaryCard runs with data.
        v.findViewById(R.id.llPrimary).setVisibility(View.GONE);
        v.findViewById(R.id.llAddPaymentMethod).setVisibility(View.VISIBLE);
        v.findViewById(R.id.shadowAdditionalPayment).setVisibility(View.GONE);
        return v;
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Reloads on every resume, first display included, except the one right after an alert
        // closes.
        if (!alertPending) {
            loadPaymentMethods();
        } else {
            alertPending = false;
        }
    }
}
