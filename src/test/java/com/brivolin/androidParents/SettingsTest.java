/*
 * Drives the Settings screens reached from Home's drawer against the backend server, and checks
 * both what the server stores and what the screens show. Each test signs in to Home and opens
 * AccountSettingsFragment, and from there the news-feed content grid or the notification settings.
 * Those fragments load their settings in the background, so each opening waits until the settings
 * arrive and the progress dialog closes. Server state is read back through the app's own API
 * client with the session's user id, client id and bearer token. Toggles are judged by the
 * drawable resource each ImageView was created from.
 */
package com.brivolin.androidParents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import com.brivolin.androidParents.fragment.AccountSettingsFragment;
import com.brivolin.androidParents.fragment.FeatureGridFragment;
import com.brivolin.androidParents.fragment.MessageListFragment;
import com.brivolin.androidParents.fragment.SettingsNotificationFragment;
import com.brivolin.androidParents.utils.AppHelper;
import com.brivolin.androidParents.utils.AppSettings;
import com.brivolin.androidParents.utils.MyAlertView;
import com.brivolin.droidsdk.model.SettingsNewsFeedType;
import com.brivolin.droidsdk.model.SettingsNotificationType;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.net.URI;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import adapters.NewsFeedSettingsAdapter;
import adapters.NotificationSettingsAdapter;
import app.common.PrefStore;
import app.model.FeatureItem;
import app.resources.DrawableIds;
import backend.StandInServer;

/** The parent's settings, from the drawer's Settings row. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingsTest extends StartChainBase {

    /**
     * Relies on tap idling the main looper after the click, so the fragment the Settings row puts
     * up is already current; any other fragment fails the cast.
     */
    private static AccountSettingsFragment openSettings(HomeActivity home) {
        tapInDrawer(home, R.id.rlSettings);
        return (AccountSettingsFragment) home.getCurrentFragment();
    }

    /**
     * Compares by resource id rather than by pixels: Robolectric's shadow records the id a
     * drawable was created from, so it can be matched against DrawableIds values.
     */
    private static int shownImage(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * Remember-me is flipped, picker row 1 is chosen as the child and Messages as the home page.
     * After a restart wipes process memory, the stored preferences alone must open Home on
     * MessageListFragment and show the same three choices.
     */
    @Test
    public void accountChoicesAreStoredAndReadBackAfterARestart() {
        HomeActivity home = signInToHome();
        AccountSettingsFragment settings = openSettings(home);
        // Drops Home and earlier starts, so the next assertStarted sees the picker that the
        // children row opens.
        forgetStarted();

        tap(settings.binding.imgButtonRememberMe);
        tap(settings.binding.rlChildren);
        pick(home, assertStarted(PickerDialogActivity.class), 1);
        tap(settings.binding.rlDefaultHomePage);
        Intent pages = assertStarted(PickerDialogActivity.class);
        // The row is found by its label in the picker's contents extra, so the test does not
        // depend on the order of the home-page choices.
        pick(home, pages, Arrays.asList(pages.getStringArrayExtra("contents")).indexOf("Messages"));
        assertEquals("Leo", settings.binding.txtChildren.getText().toString());
        assertEquals("Messages", settings.binding.txtHomePage.getText().toString());

        restartProcess();
        launchLogin();
        HomeActivity again = open(HomeActivity.class, assertStarted(HomeActivity.class));
        assertTrue(again.getCurrentFragment() instanceof MessageListFragment);
        AccountSettingsFragment shown = openSettings(again);
        assertEquals(DrawableIds.toggle_on, shownImage(shown.binding.imgButtonRememberMe));
        assertEquals("Leo", shown.binding.txtChildren.getText().toString());
        assertEquals("Messages", shown.binding.txtHomePage.getText().toString());
    }

    /**
     * Reads the news-feed settings straight from the server, as a map from type to the server's
     * state string; a repeated type would overwrite the earlier entry.
     */
    private static Map<String, String> newsFeedOnServer() {
        Map<String, String> states = new HashMap<>();
        for (SettingsNewsFeedType type : AppHelper.getApiClient().newsfeedSettingsClientIdUserIDGet(
                AppSettings.getInstance().getUserId(), AppSettings.getInstance().getClientId(), bearer()).getNewsfeed()) {
            states.put(type.getType(), type.getState());
        }
        return states;
    }

    /**
     * Returns only once the fragment has its settings and its progress dialog is closed, so
     * callers can read items and tap rows without racing the background load; waitUntil gives up
     * after 20 seconds.
     */
    private static FeatureGridFragment openNewsFeedContent(HomeActivity home) {
        tap(openSettings(home).binding.llNewsFeed);
        FeatureGridFragment content = (FeatureGridFragment) home.getCurrentFragment();
        waitUntil("the news-feed settings", () -> content.settings != null && !content.progressDialog.isShowing());
        return content;
    }

    /**
     * Draws a frame first so the list has laid out its rows; findViewHolderForAdapterPosition
     * gives null for a row that is not laid out, and reading binding from it then throws.
     */
    private static ImageView toggle(FeatureGridFragment content, int row) {
        drawFrame();
        return ((NewsFeedSettingsAdapter.NewsFeedViewHolder) content.binding.listNotifications
                .findViewHolderForAdapterPosition(row)).binding.imgItemToggle;
    }

    /**
     * Flips every row once, then checks that the server holds the opposite of each type's starting
     * state and that a freshly opened grid draws the matching toggle. For example, a type stored
     * as "1" before must be "0" after and show toggle_off.
     */
    @Test
    public void everyNewsFeedTypeTogglesAndTheServerHoldsIt() {
        HomeActivity home = signInToHome();
        Map<String, String> before = newsFeedOnServer();
        FeatureGridFragment content = openNewsFeedContent(home);

        for (int row = 0; row < content.items.size(); row++) {
            // Each tap's save must finish before the next tap, so that only one save is in flight
            // at a time.
            tap(toggle(content, row));
            waitUntil("the save", () -> !content.progressDialog.isShowing());
        }

        Map<String, String> after = newsFeedOnServer();
        // Leaving and reopening builds a new FeatureGridFragment, so the toggles checked below
        // come from a fresh load and not from the state the taps left behind.
        tap(content.binding.btnBack);
        FeatureGridFragment again = openNewsFeedContent(home);
        for (int row = 0; row < again.items.size(); row++) {
            String type = ((FeatureItem) again.items.get(row)).type;
            // Without this check, a type the grid lists but the server never returned would pass
            // as a flip from null to "1".
            assertNotNull(type + " on the server", before.get(type));
            assertEquals(type, "1".equals(before.get(type)) ? "0" : "1", after.get(type));
            assertEquals(type, "1".equals(after.get(type)) ? DrawableIds.toggle_on : DrawableIds.toggle_off,
                    shownImage(toggle(again, row)));
        }
    }

    /**
     * Each screen's tap-here link must replace the current fragment with the other screen and let
     * it load; the casts fail if a link leads anywhere else.
     */
    @Test
    public void tapHereLinksJoinNewsFeedContentAndNotifications() {
        HomeActivity home = signInToHome();
        tap(openNewsFeedContent(home).binding.txtTapHere);
        SettingsNotificationFragment notifications = (SettingsNotificationFragment) home.getCurrentFragment();
        waitUntil("the notification settings", () -> notifications.settings != null && !notifications.progressDialog.isShowing());

        tap(notifications.binding.txtTapHere);
        FeatureGridFragment content = (FeatureGridFragment) home.getCurrentFragment();
        waitUntil("the news-feed settings", () -> content.settings != null && !content.progressDialog.isShowing());
    }

    /**
     * Turns on e-mail for every type with the header control, then push for row 3, and checks both
     * on the server and in the redrawn row's checkboxes.
     */
    @Test
    public void notificationChoicesAreSavedAndShown() {
        HomeActivity home = signInToHome();
        tap(openSettings(home).binding.llNE);
        SettingsNotificationFragment notifications = (SettingsNotificationFragment) home.getCurrentFragment();
        waitUntil("the notification settings", () -> notifications.settings != null && !notifications.progressDialog.isShowing());

        // e-mail for every type, then push for nappy changes (row 3), which the seed has off
        tap(notifications.binding.imgItemEmail);
        waitUntil("the save", () -> !notifications.progressDialog.isShowing());
        // Row 3 has to be laid out before its view holder can be found.
        drawFrame();
        NotificationSettingsAdapter.NotificationSettingsViewHolder diapers = (NotificationSettingsAdapter.NotificationSettingsViewHolder)
                notifications.binding.listNotifications.findViewHolderForAdapterPosition(3);
        tap(diapers.binding.notificationContainer);
        waitUntil("the save", () -> !notifications.progressDialog.isShowing());

        // Every type must now have e-mail on; only diapers also gets a push check, because the
        // push settings of the other rows were not touched.
        for (SettingsNotificationType type : AppHelper.getApiClient().notificationSettingsClientIdUserIDGet(
                AppSettings.getInstance().getUserId(), AppSettings.getInstance().getClientId(), bearer()).getNotifications()) {
            assertEquals(type.getType(), "1", type.getEmails());
            if (type.getType().equals("diapers")) {
                assertEquals("1", type.getPush());
            }
        }
        // The holder found before the save need not be the one now bound to position 3, so it is
        // looked up again after a fresh frame.
        drawFrame();
        diapers = (NotificationSettingsAdapter.NotificationSettingsViewHolder)
                notifications.binding.listNotifications.findViewHolderForAdapterPosition(3);
        assertEquals(DrawableIds.checkbox_on, shownImage(diapers.binding.notificationImage));
        assertEquals(DrawableIds.checkbox_on, shownImage(diapers.binding.emailImage));
    }

    /**
     * Starts from the seed so row 3's push is off whatever earlier tests stored, then stops the
     * server before the tap. The save fails, the Warning alert opens, and the row is still drawn
     * with its checkbox on.
     */
    @Test
    public void aNotificationChoiceThatFailsToSaveIsShownWithTheWarning() throws IOException {
        restartBackendFromSeed();
        HomeActivity home = signInToHome();
        tap(openSettings(home).binding.llNE);
        SettingsNotificationFragment notifications = (SettingsNotificationFragment) home.getCurrentFragment();
        waitUntil("the notification settings", () -> notifications.settings != null && !notifications.progressDialog.isShowing());
        drawFrame();
        // Drops earlier starts so the first activity seen after the tap has to be the alert.
        forgetStarted();
        // The port is kept so the server can come back where the app's base URL already points.
        int port = URI.create(backend.url()).getPort();
        backend.stop();

        // push for nappy changes (row 3), which the seed has off, with no server to save it
        tap(((NotificationSettingsAdapter.NotificationSettingsViewHolder) notifications.binding.listNotifications
                .findViewHolderForAdapterPosition(3)).binding.notificationContainer);
        waitUntil("the failed save", () -> !notifications.progressDialog.isShowing());
        Intent warning = assertStarted(MyAlertView.class);
        // Restarted as soon as the alert is seen and before the assertions, so a failing assertion
        // still leaves a server running for the later tests of the class and for stopBackend.
        backend = StandInServer.start(port);

        assertEquals(app.getString(R.string.Warning), warning.getStringExtra("title"));
        drawFrame();
        assertEquals(DrawableIds.checkbox_on, shownImage(((NotificationSettingsAdapter.NotificationSettingsViewHolder)
                notifications.binding.listNotifications.findViewHolderForAdapterPosition(3)).binding.notificationImage));
    }
}
