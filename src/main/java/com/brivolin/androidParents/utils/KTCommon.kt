package com.brivolin.androidParents.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import adapters.FormFieldType
import app.common.StringUtils
import app.resources.StringIds
import com.brivolin.androidParents.LoginActivity
import com.brivolin.androidParents.MyApplication
import com.brivolin.droidsdk.model.ChildItem
import com.frontegg.android.fronteggAuth
import com.frontegg.android.regions.RegionConfig
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.util.Arrays

/**
 * Helpers shared by the screens: the backend settings, the end of a session (sign-out, and the
 * forced sign-out on a 403), alerts, text and form parsing, files and permissions.
 */
class KTCommon {

    companion object {
        private const val DEFAULT_API_BASE_URL = "http://localhost:8089"
        private const val DEFAULT_API_KEY = "parents-app-key"
        private const val SIGN_IN_CLIENT_ID = "parents-app"

        private val httpClient: OkHttpClient by lazy { OkHttpClient() }

        // ---- settings ----

        /** The backend's address: the system property api.base.url, else this machine's port 8089. */
        fun getApiBaseUrl(): String = System.getProperty("api.base.url", DEFAULT_API_BASE_URL)

        /** Sent as x-api-key on every API call: the system property api.key. */
        fun getApiKey(): String = System.getProperty("api.key", DEFAULT_API_KEY)

        /** One sign-in region per Region, in Region order; the sign-in goes through the backend. */
        fun getRegionConfigs(): List<RegionConfig> =
            Region.entries.map { RegionConfig(it.name.lowercase(), getApiBaseUrl(), SIGN_IN_CLIENT_ID) }

        fun setRegionLocale(context: Context) {
            AppSettings.getInstance().applyLocale()
        }

        /** Element by element (ChildItem is a data class); two null lists are equal. */
        fun areChildListsEqual(first: Array<ChildItem>?, second: Array<ChildItem>?): Boolean =
            Arrays.equals(first, second)

        // ---- session ----

        /**
         * Ends the session: the stored token and the logged-in flag are cleared, so neither
         * remember-me nor biometric sign-in starts again, and the sign-in SDK drops its session.
         */
        fun logOut(context: Context?) {
            val settings = AppSettings.getInstance()
            settings.isLoggedIn = false
            settings.setAuthToken(null)
            val ctx = context ?: MyApplication.getInstance()
            if (ctx != null) {
                try {
                    ctx.fronteggAuth.logout {}
                } catch (e: IllegalStateException) {
                    // the sign-in SDK was never started: no session to drop
                }
            }
        }

        fun logOutToLogin(activity: Activity?) = openLoginAfterForbidden(activity)

        fun logOutAndOpenLogin(context: Context?, view: View?) = openLoginAfterForbidden(context ?: view?.context)

        fun handleForbidden(context: Context?, view: View?) = openLoginAfterForbidden(context ?: view?.context)

        fun handleUnauthorized(context: Context?, view: View?) = openLoginAfterForbidden(context ?: view?.context)

        fun handleAccessDenied(context: Context?, view: View?) = openLoginAfterForbidden(context ?: view?.context)

        fun showForbiddenAlert(context: Context?, view: View?) = openLoginAfterForbidden(context ?: view?.context)

        /**
         * A 403 from the server: the session is over. Logs out and opens the login screen as a new
         * task, with the "session expired" alert above it. Callable from any thread; a 403 that
         * arrives once the session has already ended opens nothing more.
         */
        private fun openLoginAfterForbidden(context: Context?) {
            val ctx = context ?: MyApplication.getInstance() ?: return
            Handler(Looper.getMainLooper()).post {
                if (!AppSettings.getInstance().isLoggedIn) {
                    return@post
                }
                logOut(ctx)
                val login = Intent(ctx, LoginActivity::class.java)
                login.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                val alert = MyAlertView.createIntent(ctx, ctx.getString(StringIds.alert_), ctx.getString(StringIds.login_expired))
                ctx.startActivities(arrayOf(login, alert))
            }
        }

        // ---- alerts ----

        fun buildAlertIntent(context: Context, title: String?, content: String?, style: String?): Intent =
            MyAlertView.createIntent(context, title, content).putExtra("style", style)

        fun showNetworkDownAlert(activity: Activity) {
            activity.startActivity(MyAlertView.createIntent(activity, activity.getString(StringIds.alert_),
                activity.getString(StringIds.network_down)))
        }

        fun showSnackbar(view: View, message: String, requestId: String, duration: Int) {
            Snackbar.make(view, formatMessageWithCode(message, requestId), duration).show()
        }

        // ---- text ----

        fun stripHtml(text: String?): String = StringUtils.stripHtml(text)

        /** A form label given as HTML, shown as styled text. */
        fun formatLabel(label: String?): CharSequence =
            HtmlCompat.fromHtml(label ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY).trim()

        /** An option or picker title given as HTML, as plain text. */
        fun formatOption(option: String?): String = stripHtml(option)

        /** "Could not load your account details. (LS-003a)" */
        fun appendErrorCode(message: String?, code: Any?): String =
            if (code == null || code.toString().isEmpty()) message ?: "" else "${message ?: ""} ($code)"

        fun formatMessageWithCode(message: String?, code: String?): String = appendErrorCode(message, code)

        // ---- forms ----

        /** The form builder's field types: header/paragraph are labels, select/radio-group one choice. */
        fun parseFieldType(type: String?): FormFieldType = when (type) {
            "header", "paragraph" -> FormFieldType.LABEL
            "text" -> FormFieldType.TEXT_SINGLE
            "textarea" -> FormFieldType.TEXT_MULTI
            "number" -> FormFieldType.NUMBER
            "date" -> FormFieldType.DATE
            "time" -> FormFieldType.TIME
            "select", "radio-group" -> FormFieldType.RADIO
            "checkbox-group" -> FormFieldType.BOXES
            "signature" -> FormFieldType.SIGNATURE
            else -> FormFieldType.UNKNOWN
        }

        /** A medication's custom_fields: a JSON array of field objects; empty when absent or malformed. */
        fun parseCustomFields(json: String?): ArrayList<Map<String, Any>> = parseFormJson(json)

        /** A form template's formJson: a JSON array of field objects; empty when absent or malformed. */
        fun parseFormJson(json: String?): ArrayList<Map<String, Any>> =
            jsonStringToObjectInline<ArrayList<Map<String, Any>>>(json) ?: ArrayList()

        inline fun <reified T> jsonStringToObjectInline(json: String?): T? {
            if (json.isNullOrBlank()) return null
            return try {
                Gson().fromJson<T>(json, object : TypeToken<T>() {}.type)
            } catch (e: Exception) {
                null
            }
        }

        // ---- files and permissions ----

        /** A file of the same name in the public folder that does not exist yet: "a.jpg", "a (1).jpg", ... */
        fun getUniqueFile(file: File, publicDir: String): File {
            val dir = Environment.getExternalStoragePublicDirectory(publicDir)
            dir.mkdirs()
            var candidate = File(dir, file.name)
            var n = 1
            while (candidate.exists()) {
                candidate = File(dir, "${file.nameWithoutExtension} ($n)" +
                        if (file.extension.isEmpty()) "" else ".${file.extension}")
                n++
            }
            return candidate
        }

        /** The permissions that saving media into the public folders needs on this Android version. */
        private fun storagePermissions(): List<String> =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE) else emptyList()

        fun getGrantedPermissions(activity: Activity): ArrayList<String> = ArrayList(storagePermissions().filter {
            ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
        })

        fun getMissingPermissions(activity: Activity): ArrayList<String> = ArrayList(storagePermissions().filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        })

        /** PUTs the file to a signed upload URL; the callback gets the HTTP answer. */
        fun uploadFile(activity: Activity, url: String, path: String, contentType: String, callback: Callback) {
            val request = Request.Builder().url(url).put(File(path).asRequestBody(contentType.toMediaType())).build()
            httpClient.newCall(request).enqueue(callback)
        }
    }
}
