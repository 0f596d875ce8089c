/*
 * Top-level dictionary entry: a word with its meanings and phonetic forms.
 */
package com.helper.language.dicc

data class DictionaryWordItem(
    val meanings: List<Meaning>,
    val phonetics: List<Phonetic>,
    val word: String
)
