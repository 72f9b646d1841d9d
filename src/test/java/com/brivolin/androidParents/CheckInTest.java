/*
 * UI tests drive the Check-In screen for three seeded parent accounts, chosen through system
 * properties set before signing in. A request flows through several steps: tap child rows to build
 * a pick, tap the request button, and answer the questionnaire if the centre prescreens. The
 * parent then signs in the popup activity, and the result is delivered back to home. Each request
 * test then reads today's pending check-in or check-out child ids from the backend and waits for
 * the rows' status text. openCheckIn waits for the screen's background loads, so row taps land on
 * the final views.
 */
package com.brivolin.androidParents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.brivolin.androidParents.fragment.CheckInOutFragment;
import com.brivolin.androidParents.fragment.QrCodeFragment;
import com.brivolin.androidParents.fragment.QuestionnaireFragment;
import com.brivolin.androidParents.popup.AlertPopupView;
import com.brivolin.androidParents.popup.ParentSignaturePopupView;
import com.brivolin.androidParents.utils.AppHelper;
import com.brivolin.androidParents.utils.MyAlertView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * The Check-In screen: the request part (the parent picks children, confirms and signs, and the
 * centre gets a check-in or check-out request for today) and the QR code check-in.
 */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CheckInTest extends StartChainBase {

    /**
     * Set by openCheckIn; signAndSubmit and the questionnaire steps read it.
     */
    private HomeActivity home;

    private CheckInOutFragment openCheckIn() {
        home = signInToHome();
        tapInDrawer(home, R.id.rlCheckIn);
        // the one-time notice Home opened after the sign-in
        forgetStarted();
        // today's requests and Home's poll of the children build the rows again when they come
        // back, so they come back before the parent taps a row
        ThreadPoolExecutor loads = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // Loads run on AsyncTask's shared THREAD_POOL_EXECUTOR, and equal completed and queued
        // counts mean every queued task has run.
        waitUntil("the screen's loads", () -> loads.getCompletedTaskCount() == loads.getTaskCount());
        // Runs the callbacks those loads posted, which rebuild the rows; a tap made earlier could
        // hit a row that is then replaced.
        idleMain();
        return (CheckInOutFragment) home.getCurrentFragment();
    }

    /** The row of child {@code index}, as the parent taps it. */
    private static View row(CheckInOutFragment screen, int index) {
        // Indexes follow the order of llChildItemList; the tap goes to the rlCheckInChild view
        // inside the row.
        return screen.binding.llChildItemList.getChildAt(index).findViewById(R.id.rlCheckInChild);
    }

    private static String status(CheckInOutFragment screen, int index) {
        return ((android.widget.TextView) screen.binding.llChildItemList.getChildAt(index)
                .findViewById(R.id.txtChildRequestStatus)).getText().toString();
    }

    /** The signature popup opens; the parent signs with a stroke of the finger (or not) and taps Submit. */
    private ParentSignaturePopupView signAndSubmit(boolean sign) {
        Intent started = assertStarted(ParentSignaturePopupView.class);
        ParentSignaturePopupView popup = open(ParentSignaturePopupView.class, started);
        // Lays out the popup so the signature pad has a size to receive touches.
        drawFrame();
        if (sign) {
            View pad = popup.binding.parentSignature;
            long now = SystemClock.uptimeMillis();
            // One stroke of down, move and up over 100 ms, from (20,20) through (120,80) to
            // (200,60); with sign false the pad stays blank.
            pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 20, 0));
            pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 120, 80, 0));
            pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 200, 60, 0));
        }
        tap(popup.binding.btnSubmit);
        deliver(home, started, popup);
        return popup;
    }

    private static List<String> pendingCheckIns() throws Exception {
        // Both pending queries use today's ISO date and return child ids.
        return AppHelper.getApi().childrenCheckinPendingGet(LocalDate.now().toString(), bearer()).getCids();
    }

    private static List<String> pendingCheckOuts() throws Exception {
        return AppHelper.getApi().childrenCheckoutPendingGet(LocalDate.now().toString(), bearer()).getCids();
    }

    @Test
    public void aParentRequestsCheckInForLeoAndCheckOutForMia() throws Exception {
        CheckInOutFragment screen = openCheckIn();
        // The request button stays hidden until a child is picked.
        assertEquals(View.GONE, screen.binding.llRequestCheckIn.getVisibility());

        // Mia is in, Leo is not: picking one of them after the other starts a new pick
        tap(row(screen, 0));
        // The first row's child is checked in, so picking it offers check-out.
        assertEquals(app.getString(R.string.request_checkout_for) + " Mia", screen.binding.txtRequestCheckIn.getText().toString());
        tap(row(screen, 1));
        // The second row's child is out, so tapping it starts a new check-in pick for that child
        // alone.
        assertEquals(app.getString(R.string.request_checkin_for) + " Leo", screen.binding.txtRequestCheckIn.getText().toString());
        tap(screen.binding.llRequestCheckIn);
        signAndSubmit(true);
        Intent submitted = assertStarted(AlertPopupView.class);
        assertEquals(app.getString(R.string.checkin_request_submitted), submitted.getStringExtra("title"));
        assertEquals("Leo Rivera", submitted.getStringExtra("data3"));
        // Only the second child's id is pending check-in.
        assertEquals(List.of("9002"), pendingCheckIns());
        // Row status refreshes asynchronously after the submission, so it is awaited.
        waitUntil("Leo shown as requested", () -> status(screen, 1).startsWith(app.getString(R.string.checkin_requested)));

        // Mia is in: check-out is offered
        tap(row(screen, 0));
        assertEquals(app.getString(R.string.request_checkout_for) + " Mia", screen.binding.txtRequestCheckIn.getText().toString());
        tap(screen.binding.llRequestCheckIn);
        signAndSubmit(true);
        assertEquals(app.getString(R.string.checkout_request_submitted), assertStarted(AlertPopupView.class).getStringExtra("title"));
        assertEquals(List.of("9001"), pendingCheckOuts());
        assertEquals(List.of("9002"), pendingCheckIns());
        waitUntil("Mia shown as requested", () -> status(screen, 0).startsWith(app.getString(R.string.checkout_requested)));

        // a child requested today can't be picked again
        tap(row(screen, 1));
        // A child requested today brings up already_requested, and no pick is made.
        assertEquals(app.getString(R.string.already_requested), assertStarted(MyAlertView.class).getStringExtra("content"));
        assertEquals(View.GONE, screen.binding.llRequestCheckIn.getVisibility());
    }

    /** The questionnaire shows its questions for the first child. */
    private QuestionnaireFragment openQuestionnaire(CheckInOutFragment screen) {
        tap(screen.binding.llRequestCheckIn);
        QuestionnaireFragment questionnaire = (QuestionnaireFragment) home.getCurrentFragment();
        // Waits for exactly two question rows; any other count would never satisfy it.
        waitUntil("the questions", () -> questionnaire.llQuestionnaireContainer.getChildCount() == 2);
        return questionnaire;
    }

    private static void answer(QuestionnaireFragment questionnaire, int question, boolean yes) {
        // question is the row's position in the container; the tap goes to its yes or no view.
        tap(questionnaire.llQuestionnaireContainer.getChildAt(question).findViewById(yes ? R.id.llYesContent : R.id.llNoContent));
    }

    private void signInScreened() {
        // These credentials make openCheckIn sign in to the account whose centre prescreens.
        System.setProperty("signin.email", "screened.parent@example.com");
        System.setProperty("signin.password", "birch-bark-9");
    }

    @Test
    public void withPrescreeningOnlyTheChildWhoPassesIsRequested() throws Exception {
        signInScreened();
        CheckInOutFragment screen = openCheckIn();
        tap(row(screen, 0));
        tap(row(screen, 1));
        // Both children are picked for one request, and the label joins their names with ", ".
        assertEquals(app.getString(R.string.request_checkin_for) + " Noah, Ivy", screen.binding.txtRequestCheckIn.getText().toString());
        QuestionnaireFragment questionnaire = openQuestionnaire(screen);

        // Noah: No to both
        assertEquals("Noah Morgan", questionnaire.txtChildName.getText().toString());
        answer(questionnaire, 0, false);
        answer(questionnaire, 1, false);
        tap(home.findViewById(R.id.rlSubmit));
        // Submitting a complete set of answers advances currentIndex to the next child.
        waitUntil("Ivy's questions", () -> questionnaire.currentIndex == 1);

        // Ivy: a fever
        assertEquals("Ivy Morgan", questionnaire.txtChildName.getText().toString());
        // A yes to the first question denies this child.
        answer(questionnaire, 0, true);
        answer(questionnaire, 1, false);
        tap(home.findViewById(R.id.rlSubmit));
        Intent denied = assertStarted(AlertPopupView.class);
        assertEquals(app.getString(R.string.checkin_request_denied), denied.getStringExtra("description"));
        assertTrue(denied.getStringExtra("data3").contains("Ivy Morgan"));
        AlertPopupView popup = open(AlertPopupView.class, denied);
        tap(popup.binding.btnSubmit);
        // Submitting the denial popup and delivering its result returns to the Check-In screen.
        deliver(home, denied, popup);

        // back on the Check-In screen, Noah alone goes on to be signed for
        assertEquals(screen, home.getCurrentFragment());
        ParentSignaturePopupView signed = signAndSubmit(true);
        // The signature popup's data3 holds only the child who passed, and only that child's id
        // becomes pending.
        assertEquals("Noah Morgan", signed.getIntent().getStringExtra("data3"));
        assertStarted(AlertPopupView.class);
        assertEquals(List.of("9004"), pendingCheckIns());
    }

    @Test
    public void anUnansweredQuestionnaireIsRefused() {
        signInScreened();
        CheckInOutFragment screen = openCheckIn();
        // Ivy, whom the other test's questionnaire denies, is never requested
        tap(row(screen, 1));
        QuestionnaireFragment questionnaire = openQuestionnaire(screen);
        // One of the two questions is left unanswered.
        answer(questionnaire, 0, false);

        tap(home.findViewById(R.id.rlSubmit));
        Intent alert = assertStarted(MyAlertView.class);
        assertEquals(app.getString(R.string.incomplete), alert.getStringExtra("title"));
        assertEquals(app.getString(R.string.answerall), alert.getStringExtra("content"));
        assertEquals(questionnaire, home.getCurrentFragment());
        // The incomplete alert keeps the questionnaire open and on the first child.
        assertEquals(0, questionnaire.currentIndex);
    }

    @Test
    public void anUnsignedRequestIsRefusedByTheCentreASignedOneHoldsBothChildren() throws Exception {
        // Signs in to a third account, with two children who are both out.
        System.setProperty("signin.email", "other.parent@example.com");
        System.setProperty("signin.password", "oak-tree-77");
        CheckInOutFragment screen = openCheckIn();
        tap(row(screen, 0));
        tap(row(screen, 1));
        assertEquals(app.getString(R.string.request_checkin_for) + " Ada, Ben", screen.binding.txtRequestCheckIn.getText().toString());
        tap(screen.binding.llRequestCheckIn);
        signAndSubmit(false);

        // The backend refuses an unsigned request: its message shows, nothing becomes pending, and
        // the first row's status stays empty.
        assertEquals("Please sign the request.", assertStarted(MyAlertView.class).getStringExtra("content"));
        assertTrue(pendingCheckIns().isEmpty());
        assertEquals("", status(screen, 0));

        // The pick survives the refusal, so tapping the request button again needs no new pick.
        tap(screen.binding.llRequestCheckIn);
        signAndSubmit(true);
        assertEquals(app.getString(R.string.checkin_request_submitted), assertStarted(AlertPopupView.class).getStringExtra("title"));
        // Both children's ids are pending from the one signed request.
        assertEquals(List.of("9003", "9006"), pendingCheckIns());
        waitUntil("both shown as requested", () -> status(screen, 0).startsWith(app.getString(R.string.checkin_requested))
                && status(screen, 1).startsWith(app.getString(R.string.checkin_requested)));
    }

    @Test
    public void theQrCodeScreenShowsItsTextsAndACode() {
        CheckInOutFragment screen = openCheckIn();
        tap(screen.binding.rlQrCheckIn);
        QrCodeFragment qr = (QrCodeFragment) home.getCurrentFragment();
        // The QR image is set asynchronously, so the test waits for a drawable before checking the
        // texts.
        waitUntil("the code", () -> qr.binding.imgQRCode.getDrawable() != null);

        assertEquals(app.getString(R.string.qrcheckinout), qr.binding.txtHeader.getText().toString());
        assertEquals(app.getString(R.string.qrgenerate_description), qr.binding.txtQRDescription.getText().toString());
        assertEquals(app.getString(R.string.generate_qrcode), qr.binding.btnGenerate.getText().toString());
    }
}
