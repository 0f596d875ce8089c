/*
 * Sets Firebase user properties for the default open-ad entries. It checks whether any entry's
 * `validDate` equals today's date in "dd/MM/yyyy" form. It then reports the entry with the latest
 * parseable date.
 */
package com.google.sdk_bmik

import android.content.Context
import com.meltato.android.sdk.model.dto.OpenAdsDefaultDetails
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.jvm.internal.Ref
import java.text.SimpleDateFormat
import java.util.Locale

class OpenAdsExpiryTracker(
    private val openAdsRef: Ref.ObjectRef<List<OpenAdsDefaultDetails>?>,
    private val context: Context,
) {
    fun run() {
        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        val currentDate = sdf.format(System.currentTimeMillis())
        // Compares formatted strings, so the stored date must match exactly. For example,
        // "05/03/2024" is not equal to "5/3/2024".
        var expired = openAdsRef.element?.firstOrNull { currentDate == it.validDate }
        // The "expired" property is set when no entry is dated today, including when the list is
        // null or empty.
        if (expired == null) {
            FirebaseAnalytics.getInstance(context).setUserProperty("df_open_has_expired", "expired")
        }
        // Prefer the entry with the latest valid date; keep today's match if a date can't be parsed
        runCatching {
            // Parsed dates are compared as `Date` values, so "01/02/2025" ranks above "31/12/2024"
            // even though it is smaller as a string.
            expired = openAdsRef.element?.maxByOrNull { sdf.parse(it.validDate) }
        }.onFailure {
            openAdsRef.element?.let { it.lastOrNull() }
        }
        // Nothing is reported when the list is null or empty and no entry matched today.
        expired?.let {
            FirebaseAnalytics.getInstance(context).setUserProperty("df_open_expired_date", it.validDate)
        }
    }
}
