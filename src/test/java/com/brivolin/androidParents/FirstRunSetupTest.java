/*
 * Checks the setup screens that follow a first sign-in, starting each test once WelcomeActivity
 * has its notification settings. The first test picks Messages as the home page, turns on email
 * notifications and steps through to home. It then reads back through the API client what the
 * server holds. The second test subscribes a phone number for SMS alerts through an input dialog
 * and unsubscribes it through a confirmation alert. Each dialog is opened from the intent the
 * welcome screen started, and its result is handed back to that screen with deliver.
 */
package com.brivolin.androidParents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.brivolin.androidParents.fragment.MessageListFragment;
import com.brivolin.androidParents.utils.AppHelper;
import com.brivolin.androidParents.utils.AppSettings;
import com.brivolin.androidParents.utils.MyAlertView;
import com.brivolin.androidParents.utils.MyInputView;
import com.brivolin.droidsdk.model.SettingsNotificationResponse;
import com.brivolin.droidsdk.model.SettingsNotificationType;
import com.brivolin.droidsdk.model.SmsEndPointResponse;
import com.brivolin.droidsdk.model.SmsEndpointRequest;

import org.junit.Test;

import java.util.Arrays;

import app.common.PrefStore;

/** The first-run setup after the first sign-in. */
public class FirstRunSetupTest extends StartChainBase {

    private WelcomeActivity openSetup() {
        tapSignIn();
        WelcomeActivity welcome = open(WelcomeActivity.class, assertStarted(WelcomeActivity.class));
        // The choices act on notificationSettings, so nothing is tapped until that field has been
        // filled.
        waitUntil("the notification settings", () -> welcome.notificationSettings != null);
        return welcome;
    }

    @Test
    public void theChoicesAreStoredTheNotificationsSavedAndHomeOpens() {
        WelcomeActivity welcome = openSetup();
        welcome.binding.rlCategory.performClick();
        Intent pages = assertStarted(PickerDialogActivity.class);
        // The page is found by its label in the picker's contents extra, so the test does not
        // depend on the order of the pages offered.
        pick(welcome, pages, Arrays.asList(pages.getStringArrayExtra("contents")).indexOf("Messages"));

        // The first Next leaves the home page choice; the email icon then turns on email for the
        // notifications, and the second Next ends setup.
        welcome.binding.btnNext.performClick();
        welcome.binding.imgItemEmail.performClick();
        welcome.binding.btnNext.performClick();

        HomeActivity home = open(HomeActivity.class, assertStarted(HomeActivity.class));
        assertTrue(home.getCurrentFragment() instanceof MessageListFragment);
        // The first-launch flag reads as true when absent, so false here means setup wrote it.
        assertFalse(PrefStore.getBooleanWithDefault(app, PrefStore.firstLaunchKey, true));
        assertTrue(PrefStore.getBoolean(app, PrefStore.rememberMeKey));
        SettingsNotificationResponse stored = AppHelper.getApiClient().notificationSettingsClientIdUserIDGet(
                AppSettings.getInstance().getUserId(), AppSettings.getInstance().getClientId(), bearer());
        // The type is the assertion's message, so a failure names the notification type whose
        // email flag is not "1".
        for (SettingsNotificationType type : stored.getNotifications()) {
            assertEquals(type.getType(), "1", type.getEmails());
        }
    }

    @Test
    public void smsAlertsSubscribeAPhoneNumberAndUnsubscribeIt() {
        WelcomeActivity welcome = openSetup();
        welcome.binding.imgEmergency.performClick();
        Intent ask = assertStarted(MyInputView.class);
        MyInputView input = open(MyInputView.class, ask);
        input.binding.txtContent.setText("+1 555 010 9999");
        input.binding.btnOK.performClick();
        // The input's OK result goes back to the welcome screen that started it, which is what
        // subscribes the number.
        deliver(welcome, ask, input);
        waitUntil("the subscription", () -> welcome.smsAlertsEnabled);
        assertEquals("+1 555 010 9999", PrefStore.getString(app, PrefStore.phoneNumberKey));

        // With alerts already on, the same icon asks for confirmation through an alert instead of
        // an input.
        welcome.binding.imgEmergency.performClick();
        Intent confirm = assertStarted(MyAlertView.class);
        MyAlertView alert = open(MyAlertView.class, confirm);
        alert.binding.btnOK.performClick();
        deliver(welcome, confirm, alert);
        waitUntil("the unsubscription", () -> !welcome.smsAlertsEnabled);

        // Asking the server directly to delete again with an empty endpoint shows whether the
        // screen's unsubscribe reached it: status "0" means nothing was left to remove.
        SmsEndpointRequest none = new SmsEndpointRequest();
        none.setEndPoint("");
        SmsEndPointResponse again = AppHelper.getApiClient().smsSubscribeClientIdUserIDDeviceTypeDelete(none,
                AppSettings.getInstance().getUserId(), "1", AppSettings.getInstance().getClientId(), bearer());
        assertEquals("nothing left subscribed on the server", "0", again.getStatus());
    }
}
