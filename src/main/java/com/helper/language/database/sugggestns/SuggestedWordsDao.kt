package com.helper.language.database.sugggestns

import androidx.room.RoomDatabase

/** Looks words up in the suggestions table. */
class SuggestedWordsDao(private val db: RoomDatabase) {

    /** Up to 20 words starting with [query], in alphabetical order. */
    fun getSuggestedWords(query: String): List<String> =
        db.openHelper.readableDatabase
            .query("SELECT `words` FROM `RecommandedWords` WHERE `words` LIKE ? ORDER BY `words` LIMIT 20", arrayOf<Any?>("$query%"))
            .use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }
}
