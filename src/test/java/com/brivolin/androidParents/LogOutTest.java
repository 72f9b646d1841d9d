/*
 * Covers the two ways a signed-in parent ends up back at sign-in: tapping log out in the drawer,
 * and the periodic poll of the children meeting a 403. Both tests expect LoginActivity started
 * with FLAG_ACTIVITY_CLEAR_TASK and the app settings logged out. The forced path also expects an
 * alert carrying the expired-session text.
 */
package com.brivolin.androidParents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import com.brivolin.androidParents.utils.AppSettings;
import com.brivolin.androidParents.utils.MyAlertView;

import org.junit.Test;

import java.time.Duration;

/** Log out from the drawer, and the forced log out when the server answers 403. */
public class LogOutTest extends StartChainBase {

    @Test
    public void logOutReturnsToSignInInAClearedTask() {
        HomeActivity home = signInToHome();
        // Forgetting what sign-in started lets the checks below see only what log out starts.
        forgetStarted();

        home.findViewById(R.id.rlLogout).performClick();

        Intent login = assertStarted(LoginActivity.class);
        // The clear-task flag starts sign-in as a new task, so back cannot return to home.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(AppSettings.getInstance().isLoggedIn());
        LoginActivity again = open(LoginActivity.class, login);
        assertEquals(app.getString(R.string.signin), ((Button) again.findViewById(R.id.btnSignIn)).getText().toString());
    }

    @Test
    public void aForbiddenAnswerLogsOutAndSaysTheSessionExpired() {
        HomeActivity home = signInToHome();
        forgetStarted();
        // Only the token is swapped, for one the server rejects, so the next authorized call is
        // the one answered with 403.
        AppSettings.getInstance().setAuthToken("a-token-the-server-revoked");

        // the next poll of the children (every 10 s) meets the revoked token
        waitUntil("the poll to meet the revoked token", () -> {
            // Each try moves the clock one poll period, ten seconds, until the rejected call has
            // logged the parent out.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            return !AppSettings.getInstance().isLoggedIn();
        });

        Intent login = assertStarted(LoginActivity.class);
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        Intent alert = assertStarted(MyAlertView.class);
        assertEquals(app.getString(R.string.login_expired), alert.getStringExtra("content"));
        assertFalse(AppSettings.getInstance().isLoggedIn());
    }
}
