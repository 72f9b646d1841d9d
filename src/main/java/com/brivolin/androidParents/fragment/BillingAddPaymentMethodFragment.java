/*
 * Shows the choices for adding a payment method (credit card, bank account, manual bank account)
 * and routes each choice. onCreateView inflates the layout, binds fields and listeners, prepares
 * the activity, and then sizes the option rows and hides them according to AppSettings flags. The
 * click handlers check the same flags again. Each one either pushes the matching fragment onto
 * HomeActivity or opens a MyAlertView dialog for a result. A result for request code 2010 signs
 * the user out and restarts at the login screen.
 */
package com.brivolin.androidParents.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivolin.androidParents.HomeActivity;
import com.brivolin.androidParents.LoginActivity;
import com.brivolin.androidParents.R;
import com.brivolin.androidParents.utils.MyAlertView;

import com.brivolin.androidParents.utils.AppHelper;
import app.common.ViewLayoutUtils;
import app.common.PrefStore;
import com.brivolin.androidParents.utils.AppSettings;
import app.common.FontHelper;

public class BillingAddPaymentMethodFragment extends BaseFragment {
  @BindView(R.id.txtHeader)
  public TextView txtHeader;

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only request code 2010 is acted on here, and other codes reach only super. The logged-in
    // flag is cleared before the login screen starts. NEW_TASK combined with CLEAR_TASK removes
    // the existing activities in the task, so Back cannot lead to this screen.
    if (requestCode == 2010) {
      PrefStore.putBoolean(getActivity(), PrefStore.KEY_LOGGED_IN, false);
      Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
      loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      startActivity(loginIntent);
      return;
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false, so the container adds the returned view itself. ButterKnife.bind must
    // run before InitScreen, because InitScreen reads txtHeader.
    View view = inflater.inflate(R.layout.fragment_billing_add_payment, container, false);
    ButterKnife.bind(this, view);
    AppHelper.prepareActivity(getActivity());
    InitScreen(view);
    return view;
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  /**
   * Scales each row from fixed design units through ViewLayoutUtils, then sets row visibility from
   * AppSettings. findViewById results are used directly, so the view must be the one from
   * onCreateView and must contain every listed id, or a NullPointerException follows.
   */
  public final void InitScreen(View view) {
    int padding;

    FontHelper.applyTextSize(txtHeader, 16f);
    ViewLayoutUtils.scaleHeight(view.findViewById(R.id.rlHeader), 53);

    // One scaled padding value is shared by all four rows, so their left and right insets stay
    // equal.
    padding = ViewLayoutUtils.scaleValue(36);

    ViewLayoutUtils.scaleMarginTop(view.findViewById(R.id.shadowPaymentTitle), 30);
    ViewLayoutUtils.scaleSize(view.findViewById(R.id.llPaymentTitle), 680, 165);
    view.findViewById(R.id.llPaymentTitle).setPadding(padding, 0, padding, 0);
    ViewLayoutUtils.scaleSquare(view.findViewById(R.id.imgPaymentTitle), 102);
    ViewLayoutUtils.scaleMarginEnd(view.findViewById(R.id.imgPaymentTitle), 20);
    FontHelper.applyTitleTextSize(view.findViewById(R.id.txtPaymentTitle), 15f);
    FontHelper.applyTextSize(view.findViewById(R.id.txtPaymentTitleContent), 15f);

    ViewLayoutUtils.scaleMarginTop(view.findViewById(R.id.shadowAddNewCreditCard), 30);
    ViewLayoutUtils.scaleSize(view.findViewById(R.id.llAddNewCreditCard), 680, 165);
    view.findViewById(R.id.llAddNewCreditCard).setPadding(padding, 0, padding, 0);
    ViewLayoutUtils.scaleSquare(view.findViewById(R.id.imgAddNewCreditCard), 50);
    ViewLayoutUtils.scaleMarginEnd(view.findViewById(R.id.imgAddNewCreditCard), 20);
    FontHelper.applyTitleTextSize(view.findViewById(R.id.txtAddNewCreditCard), 15f);

    ViewLayoutUtils.scaleMarginTop(view.findViewById(R.id.shadowAddBankAccount), 30);
    ViewLayoutUtils.scaleSize(view.findViewById(R.id.llAddBankAccount), 680, 165);
    view.findViewById(R.id.llAddBankAccount).setPadding(padding, 0, padding, 0);
    ViewLayoutUtils.scaleSquare(view.findViewById(R.id.imgAddBankAccount), 50);
    ViewLayoutUtils.scaleMarginEnd(view.findViewById(R.id.imgAddBankAccount), 20);
    FontHelper.applyTitleTextSize(view.findViewById(R.id.txtAddBankAccount), 15f);

    ViewLayoutUtils.scaleMarginTop(view.findViewById(R.id.shadowManualBankAccount), 30);
    FontHelper.applyTitleTextSize(view.findViewById(R.id.txtManualBankAccount), 15f);
    ViewLayoutUtils.scaleSize(view.findViewById(R.id.llManualBankAccount), 680, 165);
    view.findViewById(R.id.llManualBankAccount).setPadding(padding, 0, padding, 0);
    ViewLayoutUtils.scaleSquare(view.findViewById(R.id.imgManualBankAccount), 50);
    ViewLayoutUtils.scaleMarginEnd(view.findViewById(R.id.imgManualBankAccount), 20);

    // Visibility is set on each row's shadow wrapper, so GONE collapses the whole card, not just
    // its content. Each flag is compared with 1, and any other value hides the row.
    if (AppSettings.getInstance().getCardPaymentEnabled() == 1)
      view.findViewById(R.id.shadowAddNewCreditCard).setVisibility(View.VISIBLE);
    else
      view.findViewById(R.id.shadowAddNewCreditCard).setVisibility(View.GONE);

    if (AppSettings.getInstance().getBankPaymentEnabled() == 1) {
      // With bank payment enabled and country code "CA", only the add-bank-account row is hidden
      // and the manual row stays visible. For example, code "US" shows both rows. Calling equals
      // on the literal means a null code does not throw and counts as not CA.
      if ("CA".equals(AppSettings.getInstance().getCountryCode()))
        view.findViewById(R.id.shadowAddBankAccount).setVisibility(View.GONE);
      else
        view.findViewById(R.id.shadowAddBankAccount).setVisibility(View.VISIBLE);
      view.findViewById(R.id.shadowManualBankAccount).setVisibility(View.VISIBLE);
    }
    else {
      view.findViewById(R.id.shadowAddBankAccount).setVisibility(View.GONE);
      view.findViewById(R.id.shadowManualBankAccount).setVisibility(View.GONE);
    }
  }

  @OnClick
  public void actionAddBankAccount() {
    // The flag is read again at click time instead of relying on the visibility set in InitScreen.
    // When the value is not 1, an alert is started with request code 2001 instead of navigating.
    if (AppSettings.getInstance().getBankPaymentEnabled() != 1)  {
      Intent intent = new Intent(getActivity(), MyAlertView.class);
      intent.putExtra("title", getResources().getString(R.string.alert_));
      intent.putExtra("content", getResources().getString(R.string.payment_method_not_provide));
      intent.putExtra("ok", getResources().getString(R.string.ok).toUpperCase());
      intent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
      intent.putExtra("style", "alert");
      startActivityForResult(intent, 2001);
    }
    else {
      // The cast requires HomeActivity as host, because HomeActivity owns pushFragment. Any other
      // host throws ClassCastException.
      HomeActivity homeActivity = (HomeActivity)getActivity();
      homeActivity.pushFragment(new AddBankAccountFragment());
    }
  }

  @OnClick
  public void actionAddNewCreditCard() {
    // Uses the same gate as actionAddBankAccount but checks the card flag, and pushes
    // BillingAddCreditCardFragment when the flag is 1.
    if (AppSettings.getInstance().getCardPaymentEnabled() != 1)  {
      Intent intent = new Intent(getActivity(), MyAlertView.class);
      intent.putExtra("title", getResources().getString(R.string.alert_));
      intent.putExtra("content", getResources().getString(R.string.payment_method_not_provide));
      intent.putExtra("ok", getResources().getString(R.string.ok).toUpperCase());
      intent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
      intent.putExtra("style", "alert");
      startActivityForResult(intent, 2001);
    }
    else {
      HomeActivity homeActivity = (HomeActivity)getActivity();
      homeActivity.pushFragment(new BillingAddCreditCardFragment());
    }
  }

  @OnClick
  public void actionBack() {
    // The keyboard is hidden before the pop, while getView still returns this fragment's view.
    AppHelper.hideKeyboard(getActivity(), getView());
    HomeActivity homeActivity = (HomeActivity)getActivity();
    homeActivity.popFragment();
  }

  @OnClick
  public void actionManualBankAccount() {
    Intent intent;

    // Both branches open MyAlertView with OK and Cancel labels in upper case. The disabled case
    // reuses the not-available alert with request code 2001. The enabled case shows the manual
    // bank account message with request code 2002.
    if (AppSettings.getInstance().getBankPaymentEnabled() != 1) {
      intent = new Intent(getActivity(), MyAlertView.class);
      intent.putExtra("title", getResources().getString(R.string.alert_));
      intent.putExtra("content", getResources().getString(R.string.payment_method_not_provide));
      intent.putExtra("ok", getResources().getString(R.string.ok).toUpperCase());
      intent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
      intent.putExtra("style", "alert");
      startActivityForResult(intent, 2001);
    }
    else {
      intent = new Intent(getActivity(), MyAlertView.class);
      intent.putExtra("title", getResources().getString(R.string.manual_add_bank_account_header));
      intent.putExtra("content", getResources().getString(R.string.manual_add_bank_account_message));
      intent.putExtra("ok", getResources().getString(R.string.ok).toUpperCase());
      intent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
      intent.putExtra("style", "alert");
      startActivityForResult(intent, 2002);
    }
  }
}
