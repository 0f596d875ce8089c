/*
 * A word's pronunciation text and audio string, either of which may be null.
 */
package com.helper.language.dicc

import androidx.annotation.Keep

@Keep
data class Phonetic(
    val audio: String?,
    val text: String?
)
