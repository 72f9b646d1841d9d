/*
 * Exercises the sign-in path from LoginActivity. A successful sign-in fills the AppSettings
 * session from the account's metadata and opens the first-run setup. A wrong password, an account
 * without children, a missing network and a token the server no longer accepts each end in the
 * matching alert or a signed-out session. Credentials come from the signin.email and
 * signin.password properties, which StartChainBase resets before each test.
 */
package com.brivolin.androidParents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;

import com.brivolin.androidParents.utils.AppSettings;
import com.brivolin.androidParents.utils.MyAlertView;
import com.brivolin.droidsdk.model.ChildItem;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.common.PrefStore;

/** Sign in with the hosted sign-in, then the account's metadata fills the session. */
public class SignInTest extends StartChainBase {

    /**
     * The expected values come from the backend's seed for EMAIL: user 7001, with two children and
     * Mia first.
     */
    @Test
    public void signingInFillsTheSessionAndOpensTheFirstRunSetup() {
        tapSignIn();

        assertStarted(WelcomeActivity.class);
        AppSettings session = AppSettings.getInstance();
        assertTrue(session.isLoggedIn());
        assertEquals("7001", session.getUserId());
        assertEquals("Jordan Rivera", session.getFullName());
        assertEquals(2, session.getChildren().size());
        assertEquals("Mia", ((ChildItem) session.getChild(0)).getFirstName());
        assertTrue(session.isBabyBulletinEnabled());
    }

    @Test
    public void theSignInScreenShowsItsButtonsWhole() {
        LoginActivity login = launchLogin();
        idleMain();

        // Each button's visible rectangle must be as tall as the button, so a button clipped by
        // its parents fails.
        for (int id : new int[]{R.id.btnSignIn, R.id.btnRegionSwitch}) {
            Rect shown = new Rect();
            assertTrue(login.findViewById(id).getGlobalVisibleRect(shown));
            assertEquals(login.findViewById(id).getHeight(), shown.height());
        }
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheSignInAlert() {
        // Overrides the password set before each test; the next test's setup puts the right one
        // back.
        System.setProperty("signin.password", "not-the-password");
        tapSignIn();

        Intent alert = assertStarted(MyAlertView.class);
        assertTrue(alert.getStringExtra("content").contains("LS-006a"));
        assertFalse(AppSettings.getInstance().isLoggedIn());
    }

    @Test
    public void aParentWithoutChildrenIsToldSoAndGoesNoFurther() {
        System.setProperty("signin.email", "new.parent@example.com");
        System.setProperty("signin.password", "maple-leaf-3");
        tapSignIn();

        Intent alert = assertStarted(MyAlertView.class);
        assertEquals(app.getString(R.string.nochildren), alert.getStringExtra("content"));
        // No activity other than the alert may start, so the parent goes on to neither the setup
        // nor Home.
        assertTrue(noneStarted());
    }

    @Test
    public void withoutNetworkTheNetworkAlertShows() {
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // the session is signed in with the SDK; the metadata can't be fetched
        tapSignIn();

        Intent alert = assertStarted(MyAlertView.class);
        assertEquals(app.getString(R.string.network_down), alert.getStringExtra("content"));
        // the progress dialog that Sign In opened is closed again
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aSessionTheServerNoLongerKnowsEndsAsExpired() {
        // A signed-in session is set up by hand, with a token the server never issued and with
        // remember-me on, so launching LoginActivity tries to resume it.
        AppSettings.getInstance().setParentEmail(EMAIL);
        AppSettings.getInstance().setAuthToken("token-from-a-session-long-gone");
        AppSettings.getInstance().setLoggedIn(true);
        PrefStore.putBoolean(app, PrefStore.rememberMeKey, true);

        launchLogin();

        // The check ends the session asynchronously, so the test waits for the sign-out;
        // afterwards the ejected flag must still be false and no screen may open.
        waitUntil("the expired session to end", () -> !AppSettings.getInstance().isLoggedIn());
        assertFalse(PrefStore.getBoolean(app, PrefStore.ejectedKey));
        assertTrue(noneStarted());
    }
}
