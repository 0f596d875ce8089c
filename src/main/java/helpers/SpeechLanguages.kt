package helpers

import java.util.Locale

/**
 * Whether speech input can be offered for this language code: true when the code names a
 * language the platform knows, e.g. "en" or "zh-CN", false for an empty or unknown code.
 */
fun String.isSpeechSupported(): Boolean {
    val locale = Locale.forLanguageTag(this)
    return locale.language.isNotEmpty() && locale.getDisplayLanguage(Locale.ENGLISH) != locale.language
}

/** The language tag a speech recognizer takes for this code, e.g. "zh-CN" or "fr". */
fun String.toSpeechLanguageTag(): String = Locale.forLanguageTag(this).toLanguageTag()
