package translate.all.language.translator.cameratranslator.model

/**
 * One phrasebook sentence: its text in the source language and in the translation language, the
 * sub-category it belongs to, and the row's state on screen.
 */
data class PhrasesSentences(
    val id: Int,
    val cat_id: Int,
    val phraseSentences: String,
    val translation: String,
    var isFavourite: Boolean = false,
    var isSpeaking: Boolean = false,
    var isProcessing: Boolean = false,
    var open: Boolean = false,
) {
    /** The favourite flag under the name the list adapter reads. */
    val favourite: Boolean get() = isFavourite
}
