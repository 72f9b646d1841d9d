/*
 * Sets the installed app's versionName through Robolectric's package-manager shadow, signs in, and
 * then checks the started intents to see whether an update popup appears, whether it is critical,
 * and where its buttons lead. The version has to be set before tapSignIn, because the check runs
 * as part of sign-in. The third test leaves the package info alone, so it runs with whatever
 * versionName the build supplies.
 */
package com.brivolin.androidParents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.brivolin.androidParents.popup.UpdateAppPopup;

import org.junit.Test;

/**
 * After sign-in the server's android_version (the seed names the current 5.3.2) is compared
 * with the installed versionName; an older app is asked to update.
 */
public class UpdateCheckTest extends StartChainBase {

    /**
     * Writes straight into the package info that Robolectric serves to the app, so the app's own
     * lookups of its versionName during sign-in see this value.
     */
    private void installedVersion(String versionName) {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = versionName;
    }

    @Test
    public void aMinorVersionBehindMustUpdateAndUpdateOpensTheStore() {
        // Only the minor digit is behind (5.2 against 5.3), and this case is expected to give a
        // critical popup with no way to dismiss it.
        installedVersion("5.2.9");
        LoginActivity login = tapSignIn();

        Intent popup = assertStarted(UpdateAppPopup.class);
        assertTrue(popup.getBooleanExtra("critical", false));
        UpdateAppPopup dialog = open(UpdateAppPopup.class, popup);
        // A critical popup hides the cancel row, so updating is the only choice left.
        assertEquals(View.GONE, dialog.cancelContainer.getVisibility());
        dialog.btnSubmit.performClick();
        // deliver runs after the click so that the login screen gets the popup's outcome before
        // nextStarted reads the store intent it leads to.
        deliver(login, popup, dialog);

        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
    }

    @Test
    public void aPatchBehindMayUpdateLaterAndCancelGoesOn() {
        // Only the patch digit differs here, so the popup is not critical, and cancelling lets
        // sign-in go on to the welcome screen.
        installedVersion("5.3.1");
        LoginActivity login = tapSignIn();

        Intent popup = assertStarted(UpdateAppPopup.class);
        assertFalse(popup.getBooleanExtra("critical", false));
        UpdateAppPopup dialog = open(UpdateAppPopup.class, popup);
        dialog.btnCancel.performClick();
        deliver(login, popup, dialog);

        assertStarted(WelcomeActivity.class);
    }

    @Test
    public void theCurrentVersionIsNotAsked() {
        tapSignIn();
        assertStarted(WelcomeActivity.class);
    }
}
