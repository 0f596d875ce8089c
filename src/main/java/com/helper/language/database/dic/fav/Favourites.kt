/*
 * Room entity for the bookmark table, keyed by the word itself.
 */
package com.helper.language.database.dic.fav

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Time defaults to the current epoch milliseconds at construction.
 */
@Keep
@Entity(tableName = "bookmark")
data class Favourites(
    @PrimaryKey(autoGenerate = false) val word:String,
    val response:String,
    val time:Long=System.currentTimeMillis(),
)
