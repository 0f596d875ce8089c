package listeners

/**
 * A screen told which language was picked in the language sheet: [title] tells whether it is the
 * source ("Translate from") or the target.
 */
interface LanguageInputListener {
    fun onLanguageSelected(title: String?, code: String, name: String)
}
