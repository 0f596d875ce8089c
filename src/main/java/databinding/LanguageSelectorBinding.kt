package databinding

import android.view.View
import android.widget.TextView
import app.binding.ContentBinding
import app.binding.ItemBinding

/** The language bar (layout_language_selector), which ContentBinding.bind binds as its kind 5. */
typealias LanguageSelectorBinding = ContentBinding

/** The offline panel (layout_no_internet), an ItemBinding whose icon slot holds the settings button. */
typealias NoInternetBinding = ItemBinding

val ContentBinding.ivSwapLanguage: View get() = imageView
val ContentBinding.tvSourceLanguage: TextView get() = titleText
val ContentBinding.tvTranslationLanguage: View get() = bodyText
val ContentBinding.sourceLanguageView: View get() = progressView
val ContentBinding.targetLanguageView: View get() = divider

val ItemBinding.btnSettings: View get() = iconView
