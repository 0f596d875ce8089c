/*
 * Room entity with one column, words, which is its primary key.
 */
package com.helper.language.database.sugggestns

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class RecommandedWords (
    @PrimaryKey(autoGenerate = false) val words: String,
)
