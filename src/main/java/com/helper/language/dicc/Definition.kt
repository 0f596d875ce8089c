/*
 * One sense of a word; example, synonyms and antonyms may be null.
 */
package com.helper.language.dicc

import androidx.annotation.Keep

@Keep
data class Definition(
    val antonyms: List<String>?,
    val definition: String,
    val example: String?,
    val synonyms: List<String>?
)
