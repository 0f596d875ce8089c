/*
 * Definitions for one part of speech, held in DictionaryWordItem.meanings.
 */
package com.helper.language.dicc

import androidx.annotation.Keep

@Keep
data class Meaning(
    val antonyms: List<String>,
    val definitions: List<Definition>,
    val partOfSpeech: String,
    val synonyms: List<String>
)
