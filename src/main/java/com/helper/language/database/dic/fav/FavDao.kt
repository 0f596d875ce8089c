package com.helper.language.database.dic.fav

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

/** Reads and writes the dictionary's `bookmark` table. */
class FavDao(private val db: RoomDatabase) {

    fun insert(favourites: Favourites) {
        db.openHelper.writableDatabase.execSQL(
            "INSERT OR REPLACE INTO `bookmark` (`word`,`response`,`time`) VALUES (?,?,?)",
            arrayOf<Any?>(favourites.word, favourites.response, favourites.time)
        )
        db.invalidationTracker.refreshVersionsAsync()
    }

    fun delete(words: List<String>) {
        words.forEach { db.openHelper.writableDatabase.execSQL("DELETE FROM `bookmark` WHERE `word` = ?", arrayOf(it)) }
        db.invalidationTracker.refreshVersionsAsync()
    }

    fun deleteAll() {
        db.openHelper.writableDatabase.execSQL("DELETE FROM `bookmark`")
        db.invalidationTracker.refreshVersionsAsync()
    }

    /** All bookmarks, newest first, re-emitted whenever the table changes. */
    fun getAllBookmarks(): Flow<List<Favourites>> =
        CoroutinesRoom.createFlow(db, false, arrayOf("bookmark"), Callable {
            db.openHelper.readableDatabase.query("SELECT * FROM `bookmark` ORDER BY `time` DESC").use { c ->
                val list = ArrayList<Favourites>()
                while (c.moveToNext()) {
                    list.add(
                        Favourites(
                            c.getString(c.getColumnIndexOrThrow("word")), c.getString(c.getColumnIndexOrThrow("response")),
                            c.getLong(c.getColumnIndexOrThrow("time"))
                        )
                    )
                }
                list
            }
        })
}
