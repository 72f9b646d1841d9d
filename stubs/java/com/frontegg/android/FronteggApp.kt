// Stand-in for the hosted sign-in SDK (com.frontegg.sdk:android, not served here): only the members
// the app calls. login() is a plain call: it signs in the parent whose email and password the system
// properties signin.email and signin.password name, through POST /auth/login of the first region's
// baseUrl (the backend), which checks them; a wrong password fails as the SDK's login would. The
// session (tokens, user) is kept in the app's preferences, so it is there again on the next start.
package com.frontegg.android

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.frontegg.android.models.User
import com.frontegg.android.regions.RegionConfig
import com.frontegg.android.utils.ObservableValue
import com.frontegg.android.utils.ReadOnlyObservableValue
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL

class FronteggApp private constructor(context: Context, regions: List<RegionConfig>) {

    val auth: FronteggAuth = StandInAuth(context, regions)

    companion object {
        @Volatile
        private var instance: FronteggApp? = null

        fun getInstance(): FronteggApp =
            instance ?: throw IllegalStateException("FronteggApp.initWithRegions was not called")

        fun initWithRegions(
            regions: List<RegionConfig>,
            context: Context,
            useAssetsLinks: Boolean = false,
            useChromeCustomTabs: Boolean = false,
            mainActivityClass: Class<*>? = null,
            useDiskCacheWebview: Boolean = false
        ) {
            // Only the application context and the regions are kept. useAssetsLinks,
            // useChromeCustomTabs, mainActivityClass and useDiskCacheWebview are ignored, while
            // the SDK uses them to set up how its sign-in page opens.
            instance = FronteggApp(context.applicationContext, regions)
        }
    }
}

val Context.fronteggAuth: FronteggAuth
    get() = FronteggApp.getInstance().auth

interface FronteggAuth {
    val accessToken: ReadOnlyObservableValue<String?>
    val refreshToken: ReadOnlyObservableValue<String?>
    val user: ReadOnlyObservableValue<User?>
    val isLoading: ReadOnlyObservableValue<Boolean>

    fun login(activity: Activity, loginHint: String? = null, callback: ((Exception?) -> Unit)? = null)

    fun logout(callback: () -> Unit = {})
}

private class StandInAuth(context: Context, private val regions: List<RegionConfig>) : FronteggAuth {

    private val prefs = context.getSharedPreferences("frontegg_session", Context.MODE_PRIVATE)
    private val main = Handler(Looper.getMainLooper())

    override val accessToken = ObservableValue(prefs.getString("access_token", null))
    override val refreshToken = ObservableValue(prefs.getString("refresh_token", null))
    override val user = ObservableValue(prefs.getString("email", null)?.let { User(it) })
    override val isLoading = ObservableValue(false)

    override fun login(activity: Activity, loginHint: String?, callback: ((Exception?) -> Unit)?) {
        isLoading.value = true
        // The activity and loginHint are ignored and no page opens. The SDK shows its hosted login
        // page from the activity and fills in loginHint as the email.
        Thread {
            val error = try {
                signIn()
                null
            } catch (e: Exception) {
                e
            }
            main.post {
                isLoading.value = false
                callback?.invoke(error)
            }
        }.start()
    }

    override fun logout(callback: () -> Unit) {
        keep(null, null, null)
        main.post { callback() }
    }

    private fun signIn() {
        val email = System.getProperty("signin.email")
            ?: throw IllegalStateException("No sign-in email: set the system property signin.email")
        val body = JsonObject()
        body.addProperty("email", email)
        body.addProperty("password", System.getProperty("signin.password", ""))

        val connection = URL(regions.first().baseUrl.trimEnd('/') + "/auth/login").openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toString().toByteArray(Charsets.UTF_8)) }
            if (connection.responseCode != 200) {
                throw Exception("Sign-in failed: HTTP " + connection.responseCode)
            }
            val reply = connection.inputStream.use { JsonParser.parseString(it.readBytes().toString(Charsets.UTF_8)).asJsonObject }
            if (reply.get("status")?.asInt != 200) {
                throw Exception("Sign-in failed: " + reply.get("message")?.asString)
            }
            val data = reply.getAsJsonObject("data")
            keep(data.get("accessToken").asString, data.get("refreshToken").asString,
                data.getAsJsonObject("user").get("email").asString)
        } finally {
            connection.disconnect()
        }
    }

    private fun keep(access: String?, refresh: String?, email: String?) {
        prefs.edit().putString("access_token", access).putString("refresh_token", refresh)
            .putString("email", email).apply()
        accessToken.value = access
        refreshToken.value = refresh
        user.value = email?.let { User(it) }
    }
}
