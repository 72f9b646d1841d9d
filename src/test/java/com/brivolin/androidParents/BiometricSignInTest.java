/*
 * One test: after a first sign-in reaches the welcome screen, it sets the preference flags for
 * fingerprint sign-in and a finished first launch. It then makes BiometricManager report that
 * authentication is possible and installs the test key store provider. Finally it launches the
 * login screen, checks that the button offers biometric sign-in, completes the prompt through its
 * shadow, and expects home to start.
 */
package com.brivolin.androidParents;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.biometrics.BiometricManager;
import android.os.Looper;
import android.widget.Button;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;

import java.time.Duration;

import app.common.PrefStore;

/** A parent who turned biometric sign-in on signs in with a fingerprint. */
public class BiometricSignInTest extends StartChainBase {

    @Test
    public void aRecognisedFingerprintSignsInAndOpensHome() {
        tapSignIn();
        assertStarted(WelcomeActivity.class);
        // chosen in the first-run setup
        PrefStore.putBoolean(app, PrefStore.fingerprintKey, true);
        PrefStore.putBoolean(app, PrefStore.firstLaunchKey, false);
        // a device with an enrolled fingerprint and its key store
        ShadowBiometricManager biometrics = Shadow.extract(app.getSystemService(BiometricManager.class));
        biometrics.setCanAuthenticate(true);
        TestKeyStoreProvider.install();

        LoginActivity login = launchLogin();
        Button signIn = login.findViewById(R.id.btnSignIn);
        assertEquals(login.getString(R.string.biometrics_signin, "biometrics"), signIn.getText().toString());
        signIn.performClick();
        // Runs the main looper for a second so the prompt is showing; completing the session needs
        // a current one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();

        assertStarted(HomeActivity.class);
    }
}
