/*
 * Covers the region button on the sign-in screen. It opens a picker of regions, and the choice is
 * saved in AppSettings and shown on the button. A signed-in parent must first accept a warning
 * alert, after which switching signs them out. The class uses the default qualifiers, and clicks
 * go straight to performClick.
 */
package com.brivolin.androidParents;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;

import com.brivolin.androidParents.utils.AppSettings;
import com.brivolin.androidParents.utils.MyAlertView;
import com.brivolin.androidParents.utils.Region;

import org.junit.Test;

/** The parent switches the service region on the sign-in screen. */
public class RegionSwitchTest extends StartChainBase {

    @Test
    public void pickingAustraliaSavesTheRegionAndShowsIt() {
        LoginActivity login = launchLogin();
        login.findViewById(R.id.btnRegionSwitch).performClick();

        Intent picker = assertStarted(PickerDialogActivity.class);
        // The picker lists the regions in this order, so choice 1 is Australia.
        assertArrayEquals(new String[]{"North America", "Australia"}, picker.getStringArrayExtra("contents"));
        pick(login, picker, 1);

        assertEquals(Region.AU, AppSettings.getInstance().getRegion());
        String label = ((Button) login.findViewById(R.id.btnRegionSwitch)).getText().toString();
        assertTrue(label, label.endsWith("Australia"));
    }

    @Test
    public void aSignedInParentIsWarnedFirstAndSignedOutBySwitching() {
        // Signing in first reaches the welcome screen. The sign-in screen is then opened again
        // while the parent is still signed in.
        tapSignIn();
        assertStarted(WelcomeActivity.class);
        LoginActivity login = launchLogin();
        login.findViewById(R.id.btnRegionSwitch).performClick();

        Intent warning = assertStarted(MyAlertView.class);
        assertEquals(app.getString(R.string.region_switch_warn), warning.getStringExtra("content"));
        MyAlertView alert = open(MyAlertView.class, warning);
        alert.binding.btnOK.performClick();
        deliver(login, warning, alert);

        // The region picker is expected only after the warning has been accepted.
        pick(login, assertStarted(PickerDialogActivity.class), 1);
        assertEquals(Region.AU, AppSettings.getInstance().getRegion());
        assertFalse(AppSettings.getInstance().isLoggedIn());
    }
}
