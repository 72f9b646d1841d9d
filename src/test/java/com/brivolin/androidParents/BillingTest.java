/*
 * UI tests drive the parent's billing screens against a backend reseeded before each test,
 * checking both the views and the payment data from usersPaymentmethodsGet. The screens covered
 * are the summary, the payment-method screen, the add-payment chooser, the card form and the
 * bank-account form. The navigation helpers build on each other: openBilling signs in and waits
 * for sources, and openPaymentMethods taps the primary row. openAddPayment taps the list's last
 * row, and fillInCard and openBankAccount go one screen further. Confirmations run through
 * MyAlertView: confirm opens the recorded Intent as an activity, taps OK and delivers its result
 * back to home. Tests needing a confirmed payment swap in confirming SDK shadows through @Config.
 */
package com.brivolin.androidParents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivolin.androidParents.fragment.AddBankAccountFragment;
import com.brivolin.androidParents.fragment.BillingAddCreditCardFragment;
import com.brivolin.androidParents.fragment.BillingAddPaymentMethodFragment;
import com.brivolin.androidParents.fragment.BillingPaymentMethodFragment;
import com.brivolin.androidParents.fragment.PaymentMethodsFragment;
import com.brivolin.androidParents.utils.AppHelper;
import com.brivolin.androidParents.utils.AppSettings;
import com.brivolin.androidParents.utils.KTCommon;
import com.brivolin.androidParents.utils.MyAlertView;
import com.brivolin.droidsdk.model.PaymentTokenRequest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.List;
import java.util.Map;


/**
 * Billing as a parent reaches it, from the drawer's Billing screen. The payment
 * SDK stand-in answers unpaid; the tests of a confirmed card or bank account put the tests' confirming
 * SDK (ConfirmingPaymentSdk) in its place.
 */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BillingTest extends StartChainBase {

    /**
     * Set by openBilling or directly by a test; the helpers read it to find the current fragment.
     */
    private HomeActivity home;

    /**
     * Each test starts from the seed, where the parent's one method is a Visa card ending in 4242:
     * the backend starts again at the address the app already has.
     */
    @Before
    public void seededBackend() throws IOException {
        restartBackendFromSeed();
    }

    private PaymentMethodsFragment openBilling() {
        home = signInToHome();
        tapInDrawer(home, R.id.rlBilling);
        PaymentMethodsFragment billing = (PaymentMethodsFragment) home.getCurrentFragment();
        // The seed's one card makes paymentSources non-empty; with no methods stored this
        // condition would never hold.
        waitUntil("the parent's methods", () -> !billing.paymentSources.isEmpty());
        return billing;
    }

    private BillingPaymentMethodFragment openPaymentMethods() {
        tap(openBilling().binding.llPrimary);
        BillingPaymentMethodFragment methods = (BillingPaymentMethodFragment) home.getCurrentFragment();
        // Waits for the adapter to have rows, so row() and the add row can be found.
        waitUntil("the payment methods", () -> methods.adapter.getItemCount() > 0);
        return methods;
    }

    /** Row {@code position} of the payment-method screen's list of other methods; the last adds one. */
    private static View row(BillingPaymentMethodFragment methods, int position) {
        // drawFrame gives the list a layout pass; before it getChildAt can return null. getChildAt
        // indexes attached child views, not adapter positions, and the two match here because
        // every row fits the 360×640 screen.
        drawFrame();
        RecyclerView list = methods.listAdditionalPayment;
        return list.getChildAt(position);
    }

    private BillingAddPaymentMethodFragment openAddPayment() {
        BillingPaymentMethodFragment methods = openPaymentMethods();
        // The last adapter row is the one that adds a method, hence getItemCount() - 1.
        tap(row(methods, methods.adapter.getItemCount() - 1).findViewById(R.id.rlContainer));
        return (BillingAddPaymentMethodFragment) home.getCurrentFragment();
    }

    private BillingAddCreditCardFragment fillInCard(String number) {
        tap(openAddPayment().getView().findViewById(R.id.llAddNewCreditCard));
        BillingAddCreditCardFragment form = (BillingAddCreditCardFragment) home.getCurrentFragment();
        form.editFullName.setText("Jordan Rivera");
        // Only the card number comes from the caller; the name and CVC are fixed.
        form.editCardNo.setText(number);
        form.editCVC.setText("123");
        return form;
    }

    private AddBankAccountFragment openBankAccount() {
        tap(openAddPayment().getView().findViewById(R.id.llAddBankAccount));
        return (AddBankAccountFragment) home.getCurrentFragment();
    }

    /** The parent answers OK in the confirmation the screen opened. */
    private void confirm(Intent question) {
        // The order matters: the alert opens from the recorded Intent, OK is tapped, and only the
        // delivered result lets the screen go on.
        MyAlertView alert = open(MyAlertView.class, question);
        tap(alert.binding.btnOK);
        deliver(home, question, alert);
    }

    /** What the backend stored: the parent's payment methods and autopay choices. */
    private static Map stored() {
        // getData returns an untyped Map holding "sources", "default_source", "autopay" and
        // "incidental_charges".
        return AppHelper.getApiClient().usersPaymentmethodsGet(bearer()).getData();
    }

    private static List<Map> stored(String kind) {
        // Reads the list under "sources" for the given kind, such as "cards" or "bank_accounts";
        // the unchecked casts fail if the reply has another shape.
        return (List<Map>) ((Map) stored().get("sources")).get(kind);
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static int picture(ImageView view) {
        // Gives the resource id the drawable was created from, so a test can compare it with an
        // R.drawable id.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theLastMethodIsDeletedAfterItsConfirmation() throws Exception {
        PaymentMethodsFragment billing = openBilling();
        assertEquals("Visa", billing.binding.txtPrimaryCard.getText().toString());
        assertEquals("Card ending in 4242", billing.binding.txtCardEnding.getText().toString());

        tap(billing.binding.llPrimary);
        BillingPaymentMethodFragment methods = (BillingPaymentMethodFragment) home.getCurrentFragment();
        waitUntil("the payment methods", () -> methods.adapter.getItemCount() > 0);
        // The alert opened by the delete tap must be the first one recorded after this point.
        forgetStarted();
        tap(methods.getView().findViewById(R.id.imgDelete));
        confirm(assertStarted(MyAlertView.class));

        waitUntil("the add row", () -> methods.getView().findViewById(R.id.llAddPaymentMethod).isShown());
        // After the confirmation, the backend holds no cards, and the screen hides the card line
        // and delete icon and shows the add row.
        assertTrue(stored("cards").isEmpty());
        assertFalse(methods.txtCardEnding.isShown());
        assertFalse(methods.getView().findViewById(R.id.imgDelete).isShown());

        tapInDrawer(home, R.id.rlBilling);
        PaymentMethodsFragment none = (PaymentMethodsFragment) home.getCurrentFragment();
        waitUntil("the empty list", () -> !none.progressDialog.isShowing());
        // With no methods, the summary shows the add label, and tapping it leads to the
        // payment-method screen.
        assertEquals("Add Payment Method", none.binding.txtAddNewPayment.getText().toString());
        tap(none.binding.llAddPaymentMethod);
        assertTrue(home.getCurrentFragment() instanceof BillingPaymentMethodFragment);
    }

    @Test
    public void anotherMethodIsMadeTheDefault() throws Exception {
        home = signInToHome();
        PaymentTokenRequest card = new PaymentTokenRequest();
        card.setPayment_token("tok_mastercard_4444");
        // The second card is added through the API with a token, not through the form, so the
        // billing screen loads two sources.
        AppHelper.getApiClient().usersCardsPost(card, bearer());
        tapInDrawer(home, R.id.rlBilling);
        PaymentMethodsFragment billing = (PaymentMethodsFragment) home.getCurrentFragment();
        waitUntil("both methods", () -> billing.paymentSources.size() == 2);
        // The added card shows as the first child of the summary list.
        assertEquals("Card ending in 4444", text(billing.binding.llPrimaryPaymentContent.getChildAt(0), R.id.txtCardEnding));

        tap(billing.binding.llPrimary);
        BillingPaymentMethodFragment methods = (BillingPaymentMethodFragment) home.getCurrentFragment();
        waitUntil("the payment methods", () -> methods.adapter.getItemCount() == 2);
        // Row 0 of the list of other methods is the non-default card; its star makes it the
        // default.
        tap(row(methods, 0).findViewById(R.id.imgStar));

        waitUntil("the new primary card", () -> "Mastercard".equals(methods.txtPrimaryCard.getText().toString()));
        // default_source becomes the id of the second stored card, and the old card moves into row
        // 0.
        assertEquals(stored("cards").get(1).get("id"), stored().get("default_source"));
        assertEquals("Card ending in 4242", text(row(methods, 0), R.id.txtCardEnding));
    }

    @Test
    public void autopayIsTurnedOnAfterItsConfirmation() throws Exception {
        BillingPaymentMethodFragment methods = openPaymentMethods();
        forgetStarted();
        tap(methods.llProgramFees);
        confirm(assertStarted(MyAlertView.class));

        // Autopay is stored asynchronously, so the test polls the backend until it reads 1 before
        // checking the checkbox drawable.
        waitUntil("the stored autopay", () -> ((Number) stored().get("autopay")).intValue() == 1);
        assertEquals(R.drawable.checkbox_on, picture(methods.chkProgramFees));
    }

    @Test
    public void autopayRefusedByTheServerTurnsBackOffWithItsMessage() throws Exception {
        BillingPaymentMethodFragment methods = openPaymentMethods();
        forgetStarted();
        // Deleting the only method first leaves nothing for autopay to charge.
        tap(methods.getView().findViewById(R.id.imgDelete));
        confirm(assertStarted(MyAlertView.class));
        waitUntil("the add row", () -> methods.getView().findViewById(R.id.llAddPaymentMethod).isShown());

        tap(methods.llProgramFees);
        confirm(assertStarted(MyAlertView.class));

        Intent refusal = assertStarted(MyAlertView.class);
        // The server's refusal text appears in an alert, the checkbox drawable goes back to off,
        // and autopay stays 0.
        assertEquals("Add a payment method before turning on autopay.", refusal.getStringExtra("content"));
        assertEquals(R.drawable.checkbox_off, picture(methods.chkProgramFees));
        assertEquals(0, ((Number) stored().get("autopay")).intValue());
    }

    @Test
    public void withoutAutopayItsFeeRowsAreHiddenWithIt() throws Exception {
        PaymentMethodsFragment billing = openBilling();
        // Set after the summary loads but before the payment-method screen opens, so that screen
        // reads it while building.
        AppSettings.getInstance().autopaySwitch = false; // a centre that offers no AutoPay
        tap(billing.binding.llPrimary);
        BillingPaymentMethodFragment methods = (BillingPaymentMethodFragment) home.getCurrentFragment();
        waitUntil("the payment methods", () -> methods.adapter.getItemCount() > 0);
        // Lays the screen out so isShown reflects the rows' visibility.
        drawFrame();

        assertFalse(methods.getView().findViewById(R.id.shadowAutopay).isShown());
        assertFalse(methods.llProgramFees.isShown());
        assertFalse(methods.llIncidentalFees.isShown());
    }

    @Test
    public void anUnpaidCardEndsInTheAppsAlertAndSavesNothing() throws Exception {
        BillingAddCreditCardFragment form = fillInCard("5555555555554444");
        forgetStarted();
        // Without a confirming shadow the SDK answers unpaid, so the form shows
        // card_information_invalid.
        tap(form.getView().findViewById(R.id.rlSave));

        Intent alert = assertStarted(MyAlertView.class);
        assertEquals(app.getString(R.string.card_information_invalid), alert.getStringExtra("content"));
        // Only the seeded card remains stored.
        assertEquals(1, stored("cards").size());
    }

    @Test
    @Config(shadows = ConfirmingPaymentSdk.Cards.class)
    public void aConfirmedCardIsSavedAndListed() throws Exception {
        BillingAddCreditCardFragment form = fillInCard("5555555555554444");
        tap(form.getView().findViewById(R.id.rlSave));

        // Both the return to the summary and the reload of its sources happen asynchronously, so
        // both are awaited together.
        waitUntil("the Billing screen with the new card", () -> home.getCurrentFragment() instanceof PaymentMethodsFragment
                && ((PaymentMethodsFragment) home.getCurrentFragment()).paymentSources.size() == 2);
        PaymentMethodsFragment billing = (PaymentMethodsFragment) home.getCurrentFragment();
        // The new card is appended after the seeded one in the stored list.
        assertEquals("4444", stored("cards").get(1).get("last4"));
        View newCard = billing.binding.llPrimaryPaymentContent.getChildAt(0);
        assertEquals("Mastercard", text(newCard, R.id.txtCard));
        assertEquals("Card ending in 4444", text(newCard, R.id.txtCardEnding));
    }

    @Test
    public void anUnpaidBankAccountEndsInTheAppsAlertAndSavesNothing() throws Exception {
        BillingAddPaymentMethodFragment addPayment = openAddPayment();
        View screen = addPayment.getView();
        assertEquals("Add Payment Method", text(screen, R.id.txtHeader));
        assertEquals("Add New Payment Method", text(screen, R.id.txtPaymentTitle));
        assertEquals("Add New Bank Account", text(screen, R.id.txtAddBankAccount));
        assertEquals("Add Bank Account Information", text(screen, R.id.txtManualBankAccount));

        tap(screen.findViewById(R.id.llAddBankAccount));
        AddBankAccountFragment bank = (AddBankAccountFragment) home.getCurrentFragment();
        forgetStarted();
        tap(bank.binding.llAddBankAccount);

        Intent alert = assertStarted(MyAlertView.class);
        // Builds the expected text with the same appendErrorCode helper, so the test does not
        // depend on how the code is joined to the message.
        assertEquals(KTCommon.Companion.appendErrorCode(app.getString(R.string.late_add_bank_error), "BL-003a"),
                alert.getStringExtra("content"));
        assertTrue(stored("bank_accounts").isEmpty());
    }

    @Test
    @Config(shadows = {ConfirmingPaymentSdk.BankAccounts.class, ConfirmingPaymentSdk.Confirmations.class})
    public void aConfirmedBankAccountIsSavedWithTheAutopayChoiceAndListed() throws Exception {
        AddBankAccountFragment bank = openBankAccount();
        // Yes for program fees and no for incidental fees should be stored as autopay 1 and
        // incidental_charges 0.
        tap(bank.binding.imgProgramYes);
        tap(bank.binding.imgIncidentalNo);
        tap(bank.binding.llAddBankAccount);

        waitUntil("the Billing screen with the bank account", () -> home.getCurrentFragment() instanceof PaymentMethodsFragment
                && ((PaymentMethodsFragment) home.getCurrentFragment()).paymentSources.size() == 2);
        PaymentMethodsFragment billing = (PaymentMethodsFragment) home.getCurrentFragment();
        Map account = stored("bank_accounts").get(0);
        // The holder name is the one used on the card form, and the email is the signed-in
        // parent's EMAIL.
        assertEquals("Jordan Rivera", account.get("account_holder_name"));
        assertEquals(EMAIL, account.get("email"));
        assertEquals(1, ((Number) stored().get("autopay")).intValue());
        assertEquals(0, ((Number) stored().get("incidental_charges")).intValue());
        View listed = billing.binding.llPrimaryPaymentContent.getChildAt(0);
        assertEquals("Bank Account", text(listed, R.id.txtCard));
        // The account number's last four come from the confirming shadow's answer.
        assertEquals("Account ending in 6789", text(listed, R.id.txtCardEnding));
    }
}
