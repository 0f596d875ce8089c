/*
 * Wraps one private SharedPreferences file with typed getters and setters, several of them under
 * two names that do the same thing. It also keeps text and OCR language pairs, with English and
 * Spanish as defaults, and a JSON list of LanguageCode entries. All writes use apply().
 * setAppLanguage saves a language and re-localizes a context through createLocalizedContext, which
 * also changes the process-wide default Locale.
 */
package app.util

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Locale
import translate.all.language.translator.cameratranslator.model.LanguageCode

class AppPreferences(context: Context) {
    @JvmField
    val prefs: SharedPreferences = context.getSharedPreferences("TranslateApp", Context.MODE_PRIVATE)

    /** The same preferences file, under the name several callers read. */
    @JvmField
    val preferences: SharedPreferences = prefs

    fun getBoolean(input: String?): Boolean {
        return prefs.getBoolean(input, false)
    }

    fun getBooleanOrDefault(input: String?, default: Boolean): Boolean {
        return prefs.getBoolean(input, default)
    }

    fun getString(key: String): String? {
        return prefs.getString(key, null)
    }

    fun getBoolean2(key: String?): Boolean = getBoolean(key)

    fun getString2(key: String?, default: String?): String = getStringOrDefault(key, default)

    fun getStringOrDefault(input: String?, default: String?): String {
        // toString() turns a null result into the text "null", so a missing key with a null
        // default returns "null" rather than null.
        return prefs.getString(input, default).toString()
    }

    fun getTranslateFrom(): String {
        return "${prefs.getString("Translate from", "en")}"
    }

    fun getTranslateTo(): String {
        return "${prefs.getString("Translate to", "es")}"
    }

    fun getTranslateFromOcr(): String {
        return "${prefs.getString("Translate from OCR", "en")}"
    }

    fun getTranslateToOcr(): String {
        return "${prefs.getString("Translate to OCR", "es")}"
    }

    /** The language the camera reads text in: the OCR source language. */
    fun getSelectedLanguage(): String = getTranslateFromOcr()

    /** Whether the text-recognition data for [code] is on the device, as the download recorded it. */
    fun isModelDownloaded(code: String, default: Boolean): Boolean = prefs.getBoolean(code, default)

    fun putString2(key: String, data: String) {
        prefs.edit().putString(key, data).apply()
    }

    fun putBoolean2(key: String, data: Boolean) {
        prefs.edit().putBoolean(key, data).apply()
    }

    fun putString(key: String, data: String) = putString2(key, data)

    fun putBoolean(key: String, data: Boolean) = putBoolean2(key, data)

    fun updateSavedLanguages(code: String, key: String) {
        val language = getString(key)
        var languages: ArrayList<LanguageCode>? =
            if (language.isNullOrEmpty()) null else Gson().fromJson(
                language,
                object : TypeToken<ArrayList<LanguageCode>>() {}.type
            )

        // Each entry gets selected = true only when its code equals code; e.g. [en, fr] with code
        // fr becomes en false, fr true. A missing or empty key gives null, and Gson then writes
        // the text "null" back.
        languages = languages?.map { it.copy(selected = it.code == code) } as ArrayList<LanguageCode>?

        val updatedLanguages = Gson().toJson(languages)

        putString2(
            key,
            updatedLanguages
        )
    }

    /**
     * The source is read before either write, so the two keys swap values; the OCR pair is left
     * untouched.
     */
    fun swapTranslateLanguages() {
        val translateFrom = getTranslateFrom()
        putString2("Translate from", getTranslateTo())
        putString2("Translate to", translateFrom)
    }

    fun setAppLanguage(c: Context, language: String) {
        // Save language preference
        prefs.edit().putString("default_app_language", language.split("-")[0]).apply()
        // Apply locale
        val localizedContext = createLocalizedContext(c, language.split("-")[0])
        // Copies the localized configuration onto c's own resources, so c's later resource lookups
        // use the new locale.
        @Suppress("DEPRECATION")
        c.resources.updateConfiguration(localizedContext.resources.configuration, c.resources.displayMetrics)
    }

    companion object {

        @JvmStatic
        fun createLocalizedContext(context: Context, languageCode: String): Context {
            val locale = Locale(languageCode)
            Locale.setDefault(locale)
            var localizedContext = context
            val resources = context.resources
            val configuration = Configuration(resources.configuration)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The linked set keeps the chosen locale first and drops a system locale equal to
                // it, since LocaleList rejects duplicates; e.g. chosen fr with system [en, fr]
                // gives [fr, en].
                val localesList = mutableSetOf<Locale>()
                localesList.add(locale)

                val systemLocales = LocaleList.getDefault()
                for (i in 0 until systemLocales.size()) {
                    localesList.add(systemLocales[i])
                }

                val localesArray = localesList.toTypedArray()
                configuration.setLocales(
                    LocaleList(
                        *localesArray
                    )
                )
                localizedContext = context.createConfigurationContext(configuration)
            } else {
                configuration.setLocale(locale)
            }
            return localizedContext.createConfigurationContext(configuration)
        }
    }
}
