/*
 * Checks home once signed in: the drawer rows the server settings show or hide, the default page,
 * the child cards and their selection, the periodic check-in poll, push token registration, and
 * the popups on arrival. Each test starts from signInToHome. Timed behaviour is driven by
 * advancing the main looper's clock rather than by waiting in real time.
 */
package com.brivolin.androidParents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivolin.androidParents.fragment.MessageListFragment;
import com.brivolin.androidParents.popup.KinderPayNoticePopup;
import com.brivolin.androidParents.utils.AppSettings;
import com.brivolin.droidsdk.model.ChildItem;

import org.junit.Test;

import java.time.Duration;

import app.common.PrefStore;

/** Home with its drawer, once signed in. */
public class HomeTest extends StartChainBase {

    @Test
    public void theDrawerFollowsTheServerSettingsAndTheDefaultPageOpens() {
        // The default page is stored before sign-in so that home reads it as it opens.
        PrefStore.putString(app, PrefStore.defaultHomePageKey, "Messages");
        HomeActivity home = signInToHome();

        assertTrue(home.getCurrentFragment() instanceof MessageListFragment);
        assertEquals(View.VISIBLE, home.findViewById(R.id.rlNewsFeed).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.rlBabyBulletin).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.rlSupply).getVisibility());
        // One card for each of the two children expected.
        assertEquals(2, ((ViewGroup) home.findViewById(R.id.llActiveChild)).getChildCount());
        // one unread message in the seed's inbox
        waitUntil("the unread badge", () -> "1".equals(((TextView) home.findViewById(R.id.txtMessagesNumber)).getText().toString()));
    }

    @Test
    public void choosingAnotherChildSelectsIt() {
        HomeActivity home = signInToHome();
        ViewGroup cards = home.findViewById(R.id.llActiveChild);
        // Card 1 is the second child; idling the main looper lets any work the click posted finish
        // before the selection is read.
        cards.getChildAt(1).performClick();
        idleMain();

        assertEquals(1, AppSettings.getInstance().getSelectedChildIndex());
        assertEquals("Leo", AppSettings.getInstance().getSelectedChild().getFirstName());
    }

    @Test
    public void theCheckInStatusIsPolledEveryTenSeconds() {
        HomeActivity home = signInToHome();
        // A single checked-out copy of Mia replaces the children and the cards are redrawn, so her
        // in-time view starts hidden and only a fresh answer from the server can show it again.
        ChildItem stale = new ChildItem();
        stale.setCid("9001");
        stale.setC_firstname("Mia");
        stale.setCheckin_status("0");
        AppSettings.getInstance().updateChildren(new ChildItem[]{stale});
        home.updateChildCards();
        View miaInTime = ((ViewGroup) home.findViewById(R.id.llActiveChild)).getChildAt(0).findViewById(R.id.txtInTime);
        assertEquals(View.GONE, miaInTime.getVisibility());

        ViewGroup cards = home.findViewById(R.id.llActiveChild);
        waitUntil("the next poll", () -> {
            // Each try moves the clock ten seconds, one poll period, and succeeds only once both
            // children are back and Mia's in-time view shows, which needs the server's answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            return cards.getChildCount() == 2
                    && cards.getChildAt(0).findViewById(R.id.txtInTime).getVisibility() == View.VISIBLE;
        });
        // The polled status "1" has replaced the stale "0" in the settings.
        assertEquals("1", AppSettings.getInstance().getChild(0).getCheckin_status());
    }

    @Test
    public void theDeviceTokenIsRegisteredForPush() {
        // The device token is in place before sign-in so home finds it on arrival.
        PrefStore.putString(app, "DEVICE_TOKEN", "device-token-1");
        signInToHome();

        waitUntil("the push registration", () -> "device-token-1".equals(PrefStore.getString2(app, "REGISTERED_TOKEN")));
        // The token is expected to be registered under user id 7001.
        assertEquals("7001", PrefStore.getString2(app, "REGISTERED_TOKEN_USER_ID"));
    }

    @Test
    public void thePaymentServiceNoticeShowsOnceThenTheIntro() {
        HomeActivity home = signInToHome();

        Intent notice = assertStarted(KinderPayNoticePopup.class);
        // Cancelling the notice and then letting 300 ms pass is expected to open the intro slider
        // next.
        shadowOf(home).receiveResult(notice, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertStarted(IntroSliderActivity.class);

        // A second check of the popups starts nothing, because the notice shows only once.
        home.checkPopups();
        idleMain();
        assertTrue(noneStarted());
    }
}
