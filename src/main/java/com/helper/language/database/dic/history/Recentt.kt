/*
 * Room entity for the recent table, one row per word, with its response text.
 */
package com.helper.language.database.dic.history

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only bookmark is mutable, defaulting to 0.
 */
@Keep
@Entity(tableName = "recent")
data class Recentt(
    @PrimaryKey(autoGenerate = false) val word:String,
    val response:String,
    var bookmark:Int =0,
    val time:Long=System.currentTimeMillis(),
)
