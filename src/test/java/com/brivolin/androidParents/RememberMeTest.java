package com.brivolin.androidParents;

import static org.junit.Assert.assertTrue;

import com.brivolin.androidParents.utils.AppSettings;

import org.junit.Test;

import app.common.PrefStore;

/** A parent who chose "remember me" is signed in again when the app starts. */
public class RememberMeTest extends StartChainBase {

    @Test
    public void theNextStartSignsTheRememberedParentInAndOpensHome() {
        tapSignIn();
        assertStarted(WelcomeActivity.class);
        // what the first-run setup stores when the parent keeps "remember me"
        PrefStore.putBoolean(app, PrefStore.rememberMeKey, true);
        PrefStore.putBoolean(app, PrefStore.firstLaunchKey, false);

        restartProcess();
        launchLogin();

        assertStarted(HomeActivity.class);
        assertTrue(AppSettings.getInstance().isLoggedIn());
    }
}
