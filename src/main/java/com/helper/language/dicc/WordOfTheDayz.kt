/*
 * Holds a word, its definition and a date, all as non-null strings.
 */
package com.helper.language.dicc

data class WordOfTheDayz(
    val word: String,
    val definition: String,
    val date: String
)
