package app.common

import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import app.resources.StringIds
import com.brivolin.androidParents.LoginActivity

/**
 * Biometric sign-in prompt of the login screen. The outcome goes back through
 * LoginActivity.postBiometricToggle: true when the parent was recognised, false when the prompt
 * ended with an error or was cancelled. A single failed try leaves the prompt open.
 */
class FingerprintHelper(private val activity: LoginActivity) {

    private val prompt = BiometricPrompt(activity, ContextCompat.getMainExecutor(activity),
        object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                activity.postBiometricToggle(true)
            }

            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                Logger.info("FingerprintHelper", "biometric prompt ended: $errorCode $errString")
                activity.postBiometricToggle(false)
            }
        })

    fun authenticate(cryptoObject: BiometricPrompt.CryptoObject) {
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(activity.getString(StringIds.biometricsignin))
            .setNegativeButtonText(activity.getString(StringIds.cancel))
            .build()
        prompt.authenticate(promptInfo, cryptoObject)
    }
}
