/*
 * Runs the sign-in screen. A tap either opens a biometric prompt backed by a key-store cipher, or
 * logs out of the fronteggAuth SDK and logs back in. The manual, automatic and biometric routes
 * all end in performLogin, which fetches the user's metadata with the stored auth token, validates
 * it and copies it into the AppSettings singleton. It then compares the installed app version with
 * the server's and either opens an update popup or moves on to the home or welcome screen.
 * Auto-login runs from onCreate and again whenever the application reports readyForLogin, which
 * this activity listens for only between onResume and onPause.
 */
package com.brivolin.androidParents

import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import app.resources.BaseCompatActivity
import com.frontegg.android.exceptions.CanceledByUserException
import com.frontegg.android.fronteggAuth
import com.google.android.material.snackbar.Snackbar
import com.brivolin.androidParents.popup.UpdateAppPopup
import com.brivolin.androidParents.utils.AppHelper
import com.brivolin.androidParents.utils.AppSettings
import com.brivolin.androidParents.utils.KTCommon
import com.brivolin.androidParents.utils.MyAlertView
import com.brivolin.androidParents.utils.Region
import com.brivolin.droidsdk.model.ChildItem
import com.brivolin.droidsdk.model.MapResponse
import app.common.FingerprintHelper
import app.common.FontHelper
import app.common.Logger
import app.common.MapValues
import common.NetworkUtils
import app.common.PrefStore
import app.common.StringUtils
import common.setBottomInset
import common.setLeftInset
import common.setRightInset
import common.setScaledHeight
import common.setScaledSize
import common.setScaledTopMargin
import app.ui.binding.LoginBinding
import holder.ChildItemHolder
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.beans.PropertyChangeEvent
import java.beans.PropertyChangeListener
import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.NoSuchPaddingException
import kotlin.math.min

/**
 * Implements PropertyChangeListener so the application can notify it of readyForLogin changes,
 * handled in propertyChange.
 */
class LoginActivity : BaseCompatActivity(), PropertyChangeListener {

    companion object {
        val TAG: String = LoginActivity::class.java.simpleName
        /**
         * Matched in onActivityResult to recognise the region picker's result, which is started
         * with startActivityForResult rather than through launcher.
         */
        const val REGION_REQUEST_CODE = 1001
        /**
         * Alias of the key-store entry written by createBiometricKey and read back by
         * initBiometricCipher; both must use the same name or the cipher finds no key.
         */
        const val BIOMETRIC_KEY_NAME = "FingerPrintAuth"
    }

    private lateinit var binding: LoginBinding
    /**
     * Result launcher for the region-switch warning and the update popup; their results arrive in
     * the callbacks passed to launch, not in onActivityResult.
     */
    private var launcher: ActivityLauncher? = null
    /**
     * Created once in onCreate and reused for every login; showProgressDialog shows it only when
     * hidden, and exceptions from dismissing it are ignored.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Disposed in onStop, in onDestroy and at the start of startFronteggLogin.
     */
    private var disposable: Disposable? = null
    /**
     * Index into Region.entries and regionNames; seeded from the saved region's value in onCreate,
     * passed to the picker and replaced by its result.
     */
    private var selectedRegionIndex: Int = 0

    /**
     * Set by createBiometricKey; the cipher below is set by initBiometricCipher, initialised for
     * encryption with the stored key and wrapped in a CryptoObject for each biometric prompt.
     */
    private var keyStore: KeyStore? = null
    private var cipher: Cipher? = null

    /**
     * Set once key creation and cipher setup finish without an exception, even when setup returned
     * false, so later resumes do not generate the key again; after an exception it stays false and
     * the next resume retries.
     */
    private var biometricInitAttempted = false
    /**
     * Non-null only after the cipher was initialised; together with isBiometricAllowed it decides
     * whether the sign-in button offers biometrics.
     */
    private var biometricHandler: FingerprintHelper? = null

    /**
     * Display names indexed like Region.entries, filled in onCreate and sent to the region picker.
     */
    private val regionNames = Array(Region.entries.size){""}


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Edge-to-edge layout; the insets listener at the end of onCreate pads the region button
        // so it stays clear of the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        binding = LoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        launcher = ActivityLauncher.create(this)
        progressDialog = AppHelper.showProgressDialog(this)

        // The when has no else branch, so a new Region entry will not compile here, or in
        // updateRegionText, until it gets a name.
        Region.entries.forEachIndexed { i, region ->
            regionNames[i] = when (region) {
                Region.NA -> "North America"
                Region.AU -> "Australia"
            }
        }
        selectedRegionIndex = AppSettings.getInstance().region.value


        setupViews()
        // Runs before the listener is registered in onResume; if the application is not ready yet,
        // a later readyForLogin event retries it.
        checkAutoLogin()
        ViewCompat.setOnApplyWindowInsetsListener(binding.btnRegionSwitch) { view, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setBottomInset(insets.bottom)
            view.setLeftInset(insets.left)
            view.setRightInset(insets.right)
            // Returning CONSUMED stops these insets from being passed on to the button's children.
            WindowInsetsCompat.CONSUMED
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
    }

    override fun onPause() {
        super.onPause()
        (application as MyApplication).removePropertyChangeListener(this)
    }

    override fun onResume() {
        super.onResume()
        Logger.info(TAG, "onResume")

        // Publishes this activity as AppHelper.appActivity on each resume.
        AppHelper.appActivity = this
        (application as MyApplication).addPropertyChangeListener(this)

        // Hidden first; checkBiometricStatus makes it visible again through updateSignInText when
        // biometrics are ready and allowed.
        binding.btnAltLogin.visibility = View.GONE
        checkBiometricStatus()
        // Runs after the biometric check, so an expired login resets the button text that the
        // check may just have set.
        handleLoginExpired()
    }

    override fun onStop() {
        super.onStop()
        disposable?.dispose()
    }

    override fun onBackPressed() {
        // disabled
    }

    override fun propertyChange(event: PropertyChangeEvent?) {
        // Other property names are ignored, and the ready flag is read from the application rather
        // than from the event's new value.
        if (event?.propertyName == "readyForLogin") {
            val app = application as MyApplication
            if (app.isReadyForLogin) {
                checkAutoLogin()
            }
        }
    }

    private fun setupViews() {
        binding.imgCorner.setScaledHeight(135)
        binding.llMainContent.setScaledTopMargin(30)
        // Looked up with findViewById and a safe call, so a layout without llSignInButton just
        // skips this margin.
        findViewById<View>(R.id.llSignInButton)?.setScaledTopMargin(20)

        FontHelper.setPrimaryFont(binding.btnSignIn, 16f)
        FontHelper.setSecondaryFont(binding.btnAltLogin, 14f)
        FontHelper.setSecondaryFont(binding.btnRegionSwitch, 16f)

        updateSignInText()
        updateRegionText()

        // The main button chooses between biometrics and the SDK login when tapped; the
        // alternative button always goes straight to the SDK login.
        binding.btnSignIn.setOnClickListener { signInWithBiometricOrFrontegg() }
        binding.btnAltLogin.setOnClickListener { startFronteggLogin() }
        binding.btnRegionSwitch.setOnClickListener { onRegionSwitchRequested() }
    }

    /**
     * Two modes: with a biometric handler and biometrics allowed, a wide 400 by 90 button with the
     * biometrics label and the alternative button shown; otherwise a 180 by 90 button labelled
     * sign-in with the alternative hidden.
     */
    private fun updateSignInText() {
        binding.btnSignIn.apply {
            if (biometricHandler != null && isBiometricAllowed()) {
                binding.btnAltLogin.visibility = View.VISIBLE
                binding.btnSignIn.setScaledSize(400, 90)
                text = getString(R.string.biometrics_signin, "biometrics")
            } else {
                binding.btnSignIn.setScaledSize(180, 90)
                binding.btnAltLogin.visibility = View.GONE
                text = getString(R.string.signin)
            }
        }
    }

    private fun signInWithBiometricOrFrontegg() {
        if (biometricHandler != null && isBiometricAllowed()) {
            tryBiometricAuth()
        } else {
            startFronteggLogin()
        }
    }

    /**
     * Needs both the handler and the cipher. The cipher goes into a CryptoObject so the prompt can
     * authorise the key, which was created to require user authentication; if either is missing,
     * only a log line is written.
     */
    private fun tryBiometricAuth() {
        biometricHandler.let { handler ->
            cipher.let { c ->
                if(handler != null && c != null) {
                    Logger.info(TAG, "try Bio Auth")
                    handler.authenticate(BiometricPrompt.CryptoObject(c))
                } else {
                    Logger.info(TAG, "ignore Bio Auth since no handler")
                }
            }
        }
    }

    /**
     * Always logs out of the SDK before opening its login. On success the SDK's access token is
     * saved as the auth token and performLogin(0) reads it back through awaitBearerToken. A user
     * cancel only closes the dialog; any other error also shows code LS-006a.
     */
    private fun startFronteggLogin() {
        runOnUiThreadSafely { showProgressDialog() }

        disposable?.dispose()
        fronteggAuth.logout {
            fronteggAuth.login(this, null) { e ->
                if (e == null) {
                    Log.d("Frontegg", "Login result")
                    val token = fronteggAuth.accessToken.value
                    AppSettings.getInstance().setAuthToken(token)
                    // Type 0 is reported as Manually in the login analytics event.
                    performLogin(0)
                } else {
                    try {
                        progressDialog?.dismiss()
                    } catch (e1: Exception) {
                    }
                    if (e !is CanceledByUserException) {
                        showErrorAlert("LS-006a")
                    }
                }
            }
        }
    }

    private fun showProgressDialog() {
        // With a null dialog, isShowing is null rather than false, so nothing is shown; a dialog
        // that is already visible is left alone.
        if (progressDialog?.isShowing == false) {
            progressDialog?.show()
        }
    }

    /**
     * When logged in, a warning alert comes first and the picker opens only if it returns
     * RESULT_OK, because onActivityResult logs the user out after a region change.
     */
    private fun onRegionSwitchRequested() {
        if (AppSettings.getInstance().isLoggedIn) {
            val errTitle = getString(R.string.Warning)
            val errContent = getString(R.string.region_switch_warn)

            val intent = KTCommon.buildAlertIntent(this, errTitle, errContent, "default")

            launcher?.launch(intent) { result ->
                if ((result as ActivityResult).resultCode == RESULT_OK) {
                   openRegionPicker()
                }
            }
        } else {
            openRegionPicker()
        }
    }

    /**
     * Only BIOMETRIC_SUCCESS does any work; each other status just logs a line.
     */
    private fun checkBiometricStatus() {
        val status = BiometricManager.from(this).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)

        when (status) {
            BiometricManager.BIOMETRIC_SUCCESS -> {
                // Key generation and cipher setup happen at most once per activity instance, and
                // only while biometrics are allowed. If the cipher cannot use the key, no handler
                // is created and the button stays in plain mode.
                if (isBiometricAllowed() && !biometricInitAttempted) {
                    try {
                        if (biometricHandler == null) {
                            createBiometricKey()
                            if(initBiometricCipher()) {
                                Logger.info(TAG, "try Bio init")
                                biometricHandler = FingerprintHelper(this)
                            }
                            biometricInitAttempted = true
                        }
                    } catch (e: Exception) {
                        // createBiometricKey and initBiometricCipher rethrow their failures as
                        // RuntimeException; here they are only printed.
                        e.printStackTrace()
                    }
                }

                // Refreshes the button on every resume once a handler exists, including one
                // created on an earlier resume.
                if (biometricHandler != null) {
                    updateSignInText()
                }
            }

            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> Logger.info(TAG, "Biometric features are currently unavailable.")
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> Logger.info(TAG, "No biometric features available on this device.")
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> Logger.info(TAG, "The user hasn't associated any biometric credentials with their account.")
            BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED -> Logger.info(TAG, "Biometric features are unavailable. Require security update")
            BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED -> Logger.info(TAG, "Biometric features are not supported.")
            BiometricManager.BIOMETRIC_STATUS_UNKNOWN -> Logger.info(TAG, "Biometric features are currently unavailable since of unknown issue.")
        }
    }

    /**
     * Public entry that moves to the UI thread: enabled true starts performLogin(2), reported as
     * Biometrics, and false does nothing.
     */
    fun postBiometricToggle(enabled: Boolean) {
        runOnUiThreadSafely {
            handleBiometricToggle(enabled)
        }
    }

    private fun checkAutoLogin() {
        val app = application as MyApplication

        // Read from AppSettings, where startFronteggLogin stores the SDK access token after a
        // manual login.
        val authToken = AppSettings.getInstance().authToken
        // Auto-login needs a non-blank auth token, an existing login, a ready application and the
        // remember-me preference. It runs from onCreate and again when readyForLogin fires.
        if (authToken != null && !authToken.isBlank() && AppSettings.getInstance().isLoggedIn &&
            app.isReadyForLogin && PrefStore.getBoolean(this, PrefStore.rememberMeKey)
        ) {
            // Type 1 is reported as Automatically in the analytics event.
            performLogin(1)
        }
    }

    /**
     * True only when the fingerprint preference is on and the user is still marked logged in.
     * handleLoginExpired clears that login flag, which turns biometrics off until the next
     * successful login.
     */
    private fun isBiometricAllowed() : Boolean {
        return if(PrefStore.getBoolean(this, PrefStore.fingerprintKey)) {
            AppSettings.getInstance().isLoggedIn
        } else {
            false
        }
    }

    /**
     * Consumes the ejected flag: it shows the expiry message once, clears the flag so later
     * resumes stay quiet, marks the user logged out and puts the button back into plain sign-in
     * mode. performLogin sets the flag on a 403 and then calls this directly.
     */
    private fun handleLoginExpired() {
        if (PrefStore.getBoolean(this, PrefStore.ejectedKey)) {
            Snackbar.make(
                binding.root,
                getString(R.string.login_expired),
                Snackbar.LENGTH_LONG
            ).show()

            PrefStore.putBoolean(this, PrefStore.ejectedKey, false)
            AppSettings.getInstance().isLoggedIn = false
            updateSignInText()
        }
    }


    /**
     * Returns true only when the stored key exists and the AES/CBC/PKCS7 cipher initialises for
     * encryption with it. A permanently invalidated key, such as after biometric enrolment
     * changes, returns false, and so do a missing key and a null keyStore. Other key-store and
     * crypto failures are rethrown as RuntimeException.
     */
    private fun initBiometricCipher(): Boolean {
        try {
            cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException("Failed to get Cipher", e)
        } catch (e: NoSuchPaddingException) {
            throw RuntimeException("Failed to get Cipher", e)
        }
        try {
            // The Android key store must be loaded, here with null parameters, before entries can
            // be read from it.
            keyStore?.load(null)
            val key = keyStore?.getKey(BIOMETRIC_KEY_NAME,null)
            if (key != null) {
                // In encryption mode the cipher generates its own IV, so no IV has to be supplied
                // here.
                cipher?.init(Cipher.ENCRYPT_MODE, key)
                return true
            }

        } catch (e: KeyPermanentlyInvalidatedException) {
            return false

        } catch (e: KeyStoreException) {
            throw RuntimeException("Failed to init Cipher", e)
        } catch (e: CertificateException) {
            throw RuntimeException("Failed to init Cipher", e)
        } catch (e: UnrecoverableKeyException) {
            throw RuntimeException("Failed to init Cipher", e)
        } catch (e: IOException) {
            throw RuntimeException("Failed to init Cipher", e)
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException("Failed to init Cipher", e)
        } catch (e: InvalidKeyException) {
            throw RuntimeException("Failed to init Cipher", e)
        }

        return false
    }

    /**
     * loginType only labels the analytics event: 0 manual, 1 automatic, 2 biometric, anything else
     * Unknown.
     */
    private fun performLogin(loginType: Int) {
        // The network check runs before the progress dialog is shown, and an offline attempt
        // dismisses any dialog already open, so it never leaves a dialog open.
        if(!NetworkUtils.isNetworkAvailable(this)) {
            progressDialog?.dismiss()
            KTCommon.showNetworkDownAlert(this)
            return
        }
        val self = this@LoginActivity

        // The request runs on the IO dispatcher in lifecycleScope, so it is cancelled with the
        // activity; showing the dialog and handling every result happen on the main dispatcher.
        lifecycleScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                showProgressDialog()
            }
            var responseMap: MapResponse? = null

            try {
                // Any exception from the token wait or the API call leaves responseMap null, which
                // the main block reports as LS-001a.
                val bearerToken = awaitBearerToken()
                Log.d(TAG, "Logging in with token")
                responseMap = AppHelper.getApiClient().userMetadataGet(bearerToken)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            withContext(Dispatchers.Main) {
                // Copies the var into a val so that the null check below smart-casts it.
                val responseMap = responseMap

                // Clears the stored REGISTERED_TOKEN on every outcome, before the response is
                // checked.
                PrefStore.putString(self, "REGISTERED_TOKEN", null)

                try {
                    progressDialog?.dismiss()
                } catch (e: Exception) {
                }

                if (responseMap == null) {
                    showErrorAlert("LS-001a")
                    return@withContext
                }

                // A 403 rejects the session: the ejected flag is set and handleLoginExpired shows
                // the message and resets the login state. Any other status but 200 is shown as its
                // number; for example, 500 gives code 500.
                if (responseMap.status == 403) {
                    PrefStore.putBoolean(self, PrefStore.ejectedKey, true)
                    handleLoginExpired()
                    return@withContext
                } else if (responseMap.status != 200) {
                    showErrorAlert(responseMap.status.toString())
                    return@withContext
                }

                // Settings, email and children are required and checked in that order, with codes
                // LS-003a, LS-004a and LS-005a; the card list may be absent. Missing data
                // altogether gives LS-002a.
                if (responseMap.data != null) {
                    val cards = MapValues.getArrayValue(responseMap.data, "enabledCreditCardBrands")
                    val arAppSettings = MapValues.getArrayValue(responseMap.data, "settings")
                    val arChild = MapValues.getArrayValue(responseMap.data, "children")
                    val email = MapValues.getStringValue(responseMap.data, "email")

                    if (arAppSettings == null) {
                        showErrorAlert("LS-003a")
                        return@withContext
                    }

                    if (email == null) {
                        showErrorAlert("LS-004a")
                        return@withContext
                    }

                    if (arChild == null) {
                        showErrorAlert("LS-005a")
                        return@withContext
                    }

                    /**
                     *  Parent has not added child yet
                     */
                    if (arChild.isEmpty()) {
                        // An empty children list ends the login with an information alert, before
                        // any setting is stored or any screen is opened.
                        val intent = Intent(self, MyAlertView::class.java)
                        intent.putExtra("title", resources.getString(R.string.alert_))
                        intent.putExtra("content", getString(R.string.nochildren))

                        val btnOk = resources.getString(R.string.ok)
                        intent.putExtra("ok", btnOk.uppercase(Locale.getDefault()))
                        val btnCancel = resources.getString(R.string.cancel)
                        intent.putExtra("cancel", btnCancel.uppercase(Locale.getDefault()))
                        intent.putExtra("style", "alert")
                        startActivity(intent)
                        return@withContext
                    }

                    // cache info
                    val arChildInfo = Array(arChild.size) { i ->
                        val child: MutableMap<String?, Any?> =
                            arChild[i] as MutableMap<String?, Any?>
                        ChildItem(
                            MapValues.optStringValue(child, "id", "0"),
                            MapValues.getStringValue(child, "checkin_status"),
                            MapValues.getStringValue(child, "fname"),
                            MapValues.getStringValue(child, "lname"),
                            MapValues.getStringValue(child, "profileImg"),
                            MapValues.getStringValue(child, "room_lbl"),
                            MapValues.getStringValue(child, "rid"),
                            MapValues.getStringValue(child, "gender"),
                            MapValues.getStringValue(child, "checkin_time"),
                            MapValues.getStringValue(child, "checkOut_time"),
                            MapValues.getIntegerValue(child, "is_active"),
                            MapValues.getIntegerValue(child, "locationId"),
                            MapValues.getIntegerValue(child, "billing_perm"),
                            MapValues.getMapValue(child, "program_data")
                        )
                    }

                    // get extend babyBullertin(sharing) cid
                    val arBulletinCid =
                        MapValues.optArrayValue(responseMap.data, "BabyBulletin_CID", ArrayList<Any>())
                    // Each entry is read as a Number and truncated to a whole-number string; for
                    // example, 42.0 and 42.7 both become 42.
                    val arSelectedChildIds = Array(arBulletinCid.size) { i ->
                        (arBulletinCid[i] as Number).toDouble().toInt().toString()
                    }
                    val parentFirstName = MapValues.getStringValue(responseMap.data, "fname")
                    val parentLastName = MapValues.getStringValue(responseMap.data, "lname")

                    // Nothing reaches AppSettings until every required field has passed its check,
                    // so a rejected response leaves the previously stored values unchanged.
                    AppSettings.getInstance().userId = MapValues.getStringValue(responseMap.data, "uid")
                    AppSettings.getInstance().clientId = MapValues.getStringValue(responseMap.data, "client_id")
                    AppSettings.getInstance().updateSettingItems((arAppSettings as List<Map<*, *>>).toTypedArray())
                    AppSettings.getInstance().parentEmail = email

                    AppSettings.getInstance().firstName = StringUtils.stripHtml(parentFirstName)
                    AppSettings.getInstance().lastName = StringUtils.stripHtml(parentLastName)
                    AppSettings.getInstance().profileImageUrl = MapValues.getStringValue(responseMap.data, "photo")
                    AppSettings.getInstance().lid = MapValues.getStringValue(responseMap.data, "lid")

                    AppSettings.getInstance().setSelectedChildren(arSelectedChildIds)
                    AppSettings.getInstance().updateChildren(arChildInfo)
                    // These two flags come as strings; only 1 means true, and any other value, or
                    // absence with the default 0, means false.
                    AppSettings.getInstance().isGdprAccepted = MapValues.optStringValue(
                        responseMap.data,
                        "healthcheck_prescreening_flag",
                        "0"
                    ) == "1"

                    AppSettings.getInstance().setBusy(
                        MapValues.optStringValue(
                            responseMap.data,
                            "must_accept_mandate",
                            "0"
                        ) == "1"
                    )
                    AppSettings.getInstance().setAllowedTypes((cards as Collection<String>?)?.toTypedArray())
                    // Set after the other fields; this flag gates both auto-login and biometrics
                    // on later visits.
                    AppSettings.getInstance().isLoggedIn = true

                    ChildItemHolder.getInstance().value = AppSettings.getInstance().userId


                    firebaseAnalytics.setUserId(AppSettings.getInstance().userId)
                    val method: String = when (loginType) {
                        0 -> "Manually"
                        1 -> "Automatically"
                        2 -> "Biometrics"
                        else -> "Unknown"
                    }
                    val params = Bundle()
                    params.putString("method", method)
                    // Log if the login was a success
                    params.putBoolean("success", true)

                    // log the sign-in event
                    firebaseAnalytics.logEvent("login", params)


                    // Bypass version check if data does not exist
                    val version_data = MapValues.getMapValue(responseMap.data, "version")
                    if (version_data != null) {
                        try {
                            val android_version = MapValues.optStringValue(version_data, "android_version", "")
                            val installedVersionName = packageManager.getPackageInfo(packageName, 0).versionName

                            val current_version =
                                installedVersionName!!.replace("[^0-9\\\\.]+".toRegex(), "")
                            val installedParts = current_version.split("\\.".toRegex())
                                .dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                            val serverParts = android_version.split("\\.".toRegex())
                                .dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                            var comparison = 0

                            // comparison ends as 1 when the installed version is newer, -1 when
                            // older and 0 when equal. Segments that fail to parse are skipped
                            // rather than aborting the comparison.
                            for (i in 0..<min(installedParts.size, serverParts.size)) {
                                try {
                                    if (installedParts[i].toInt() > serverParts[i].toInt()) {
                                        comparison = 1
                                        break
                                    } else if (installedParts[i].toInt() < serverParts[i].toInt()) {
                                        comparison = -1
                                        break
                                    }
                                } catch (e: Exception) {
                                }
                            }

                            // When the shared segments are equal, length decides: installed 2.3
                            // against server 2.3.1 gives -1.
                            if (comparison == 0) {
                                if (installedParts.size > serverParts.size) comparison = 1
                                else if (installedParts.size < serverParts.size) comparison = -1
                            }

                            // An older install is critical when its first or second segment is
                            // lower, e.g. 2.3.9 against 2.4.0. If only later segments differ, e.g.
                            // 2.4.0 against 2.4.1, the popup is not critical. With fewer than two
                            // segments the index throws, is ignored, and the non-critical popup
                            // opens.
                            if (comparison == -1) {
                                try {
                                    if (installedParts[0].toInt() < serverParts[0].toInt() || installedParts[1].toInt() < serverParts[1].toInt()) {
                                        val intent =
                                            Intent(self, UpdateAppPopup::class.java)
                                        intent.putExtra("critical", true)
                                        // The popup's result goes to openStoreOrBrowser, and
                                        // returning here leaves navigation to that result.
                                        launchIntentWithResult(intent)
                                        return@withContext
                                    }
                                } catch (e: Exception) {
                                }

                                val intent =
                                    Intent(self, UpdateAppPopup::class.java)
                                launchIntentWithResult(intent)
                                return@withContext
                            }
                        } catch (e: Exception) {
                            Logger.d(
                                TAG,
                                "runAuth: failed checking app version, err=",
                                e
                            )
                        }
                    }

                    // Reached when the install is equal or newer, when the version block is
                    // absent, or when the version check threw.
                    goToHomeOrWelcome()

                } else {
                    showErrorAlert("LS-002a")
                }
            }
        }
    }

    /**
     * The "Bearer ..." header of the signed-in session. Waits (at most 10 s) while the sign-in SDK
     * is still loading its session, then takes the token stored with the session.
     */
    private suspend fun awaitBearerToken(): String {
        var waited = 0
        // Polls every 100 ms, at most 100 times; after the limit it goes on even if the SDK is
        // still loading.
        while (fronteggAuth.isLoading.value && waited < 10000) {
            delay(100)
            waited += 100
        }
        return "Bearer " + AppSettings.getInstance().authToken
    }

    private fun handleBiometricToggle(enabled: Boolean) {
        if (enabled) {
            performLogin(2)
        }
    }

    /**
     * Creates a symmetric key in the Android Key Store which can only be used after the user has
     * authenticated.
     */
    private fun createBiometricKey() {
        try {
            // A failure here is only printed and keyStore keeps its previous value; when that is
            // null, initBiometricCipher finds no key and returns false.
            keyStore = KeyStore.getInstance("AndroidKeyStore")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val keyGenerator: KeyGenerator
        try {
            keyGenerator = KeyGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_AES,
                "AndroidKeyStore"
            )
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException("Failed to get KeyGenerator instance", e)
        } catch (e: NoSuchProviderException) {
            throw RuntimeException("Failed to get KeyGenerator instance", e)
        }

        try {
            keyStore?.load(null)
            // The CBC mode and PKCS7 padding must match the transformation string in
            // initBiometricCipher, or initialising the cipher with this key fails. Requiring user
            // authentication means the key can only be used through the biometric prompt's
            // CryptoObject.
            keyGenerator.init(
                KeyGenParameterSpec.Builder(
                    BIOMETRIC_KEY_NAME,
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                )
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build()
            )
            keyGenerator.generateKey()
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        } catch (e: InvalidAlgorithmParameterException) {
            throw RuntimeException(e)
        } catch (e: CertificateException) {
            throw RuntimeException(e)
        } catch (e: IOException) {
            throw RuntimeException(e)
        }
    }

    private fun goToHomeOrWelcome() {
        // The first-launch flag defaults to true, so a missing preference leads to the welcome
        // screen; either way finish takes the login screen off the back stack.
        if (!PrefStore.getBooleanWithDefault(this, PrefStore.firstLaunchKey, true)) {
            startActivity(Intent(this, HomeActivity::class.java))
        } else {
            startActivity(Intent(this, WelcomeActivity::class.java))
        }
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a RESULT_OK from the region picker is handled here; the warning alert and the
        // update popup report back through launcher.
        if (resultCode == RESULT_OK) {
            if (requestCode == REGION_REQUEST_CODE) {
                // Null data or a missing extra gives index 0, and an index that Region.fromIndex
                // cannot map falls back to NA.
                selectedRegionIndex =
                    data?.getIntExtra(PickerDialogActivity.EXTRA_PICKER_CODE, 0) ?: 0

                val newRegion = Region.fromIndex(selectedRegionIndex)
                // The region is saved before logOut, initApiClient and setRegionLocale run, so any
                // of them that read AppSettings see the new region.
                AppSettings.getInstance().region = newRegion ?: Region.NA

                KTCommon.logOut(this)
                updateSignInText()
                AppHelper.initApiClient()
                KTCommon.setRegionLocale(this)
                updateRegionText()
            }
        }
    }

    /**
     * Sends the names, title and current index; the choice comes back to onActivityResult under
     * REGION_REQUEST_CODE.
     */
    private fun openRegionPicker() {
        val intent = Intent(this, PickerDialogActivity::class.java)
        intent.putExtra("contents", regionNames)
        intent.putExtra("title", resources.getString(R.string.select_region))
        intent.putExtra("index", selectedRegionIndex)
        startActivityForResult(intent, REGION_REQUEST_CODE)
    }

    private fun updateRegionText() {
        val region = AppSettings.getInstance().region
        val regionName = when (region) {
            Region.NA -> "North America"
            Region.AU -> "Australia"
        }
        val switchText = getString(R.string.change_region)

        val fullText = "$switchText $regionName"
        val spannable = SpannableString(fullText)

        // Set color for region name
        spannable.setSpan(
            ForegroundColorSpan(getColor(R.color.colorBlue1)),
            switchText.length + 1,
            switchText.length + 1 + regionName.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )

        // Set bold for region name
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            switchText.length + 1,
            switchText.length + 1 + regionName.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )

        binding.btnRegionSwitch.text = spannable
    }

    /**
     * Called for both update popups, critical or not; the popup's result goes to
     * openStoreOrBrowser.
     */
    private fun launchIntentWithResult(intent: Intent) {
        launcher?.launch(intent) { result ->
            openStoreOrBrowser(result as ActivityResult)
        }
    }

    /**
     * RESULT_OK means the user accepted the update. It tries the store app's market link first,
     * then a web link to the listing through a named browser package, then any handler, then a
     * chooser, logging each failure before the next try. Any other result goes on to home or
     * welcome.
     */
    private fun openStoreOrBrowser(result: ActivityResult) {
        val app_name: String = packageName

        if (result.resultCode == RESULT_OK) {
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        ("market://details?id=$app_name").toUri()
                    )
                )

                return
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val intent = Intent(
                Intent.ACTION_VIEW,
                ("https://play.google.com/store/apps/details?id=$app_name").toUri()
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            try {
                intent.setPackage("com.android.chrome")
                startActivity(intent)
            } catch (e2: Exception) {
                Logger.d(TAG, "Not found Chrome browser.", e2)

                try {
                    // Clearing the package lets any app that handles the link open it.
                    intent.setPackage(null)
                    startActivity(intent)
                } catch (e21: Exception) {
                    Logger.d(TAG, "Not found default browser.", e21)

                    try {
                        intent.setPackage(null)
                        startActivity(Intent.createChooser(intent, "Select Browser"))
                    } catch (e22: Exception) {
                        Logger.d(TAG, "Not found any browser.", e22)
                    }
                }
            }
        } else {
            goToHomeOrWelcome()
        }
    }


    /**
     * Every login error uses the same title and metadata_failed text; only the code differs, such
     * as LS-001a or an HTTP status, merged in by formatMessageWithCode. Button labels are
     * upper-cased with the root locale, while the no-children alert uses the default locale.
     */
    private fun showErrorAlert(message: String) {
        val title = getString(R.string.alert_)
        val text = resources.getString(R.string.metadata_failed)
        val content = KTCommon.formatMessageWithCode(text, message)
        val okText = getString(R.string.ok).uppercase(Locale.ROOT)
        val cancelText = getString(R.string.cancel).uppercase(Locale.ROOT)
        val intent = Intent(this, MyAlertView::class.java)
        intent.putExtra("title", title)
        intent.putExtra("content", content)
        intent.putExtra("ok", okText)
        intent.putExtra("cancel", cancelText)
        intent.putExtra("style", "alert")
        startActivity(intent)
    }

}
