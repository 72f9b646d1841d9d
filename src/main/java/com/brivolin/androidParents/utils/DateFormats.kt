/*
 * Formats a date as a short, locale-dependent string and returns an empty string for null. For
 * English, the region saved in app preferences picks between the Australian and the US style.
 */
package com.brivolin.androidParents.utils

import com.brivolin.androidParents.MyApplication
import app.common.PrefStore
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import androidx.appcompat.app.AppCompatDelegate

abstract class DateFormats {
    companion object {
        fun formatDate(date: Date?): String {
            return if (date == null) {
                ""
            } else {
                // Uses the first app-level locale and falls back to the device default when get(0)
                // gives null.
                val currentLocale =
                    AppCompatDelegate.getApplicationLocales().get(0) ?: Locale.getDefault()
                // English dates follow the region chosen in the app settings.
                val formatLocale = if (currentLocale.language == "en") {
                    val pref = PrefStore.getInt(MyApplication.getInstance(), PrefStore.appRegionKey)
                    Region.fromValue(pref).let {
                        when (it) {
                            // Only Region.AU maps to en-AU. Every other Region falls through to
                            // Locale.US.
                            Region.AU -> Locale("en", "AU")
                            else -> Locale.US
                        }
                    }
                } else currentLocale

                // SHORT style orders the fields by locale, so US output is month-first and en-AU
                // output is day-first.
                DateFormat.getDateInstance(DateFormat.SHORT, formatLocale).format(date)
            }
        }
    }
}
