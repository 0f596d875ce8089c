package com.helper.language.database.dic.history

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

/** Reads and writes the dictionary's `recent` table: every word looked up, newest first. */
class RecentsDao(private val db: RoomDatabase) {

    fun insert(recent: Recentt) {
        db.openHelper.writableDatabase.execSQL(
            "INSERT OR REPLACE INTO `recent` (`word`,`response`,`bookmark`,`time`) VALUES (?,?,?,?)",
            arrayOf<Any?>(recent.word, recent.response, recent.bookmark, recent.time)
        )
        db.invalidationTracker.refreshVersionsAsync()
    }

    fun update(recent: Recentt) {
        db.openHelper.writableDatabase.execSQL(
            "UPDATE `recent` SET `response` = ?, `bookmark` = ? WHERE `word` = ?",
            arrayOf<Any?>(recent.response, recent.bookmark, recent.word)
        )
        db.invalidationTracker.refreshVersionsAsync()
    }

    fun delete(words: List<String>) {
        words.forEach { db.openHelper.writableDatabase.execSQL("DELETE FROM `recent` WHERE `word` = ?", arrayOf(it)) }
        db.invalidationTracker.refreshVersionsAsync()
    }

    fun deleteAll() {
        db.openHelper.writableDatabase.execSQL("DELETE FROM `recent`")
        db.invalidationTracker.refreshVersionsAsync()
    }

    fun getRecent(word: String): Recentt? =
        query("SELECT * FROM `recent` WHERE `word` = ?", arrayOf(word)).firstOrNull()

    /** All recents, newest first, re-emitted whenever the table changes. */
    fun getAllRecent(): Flow<List<Recentt>> =
        CoroutinesRoom.createFlow(db, false, arrayOf("recent"), Callable {
            query("SELECT * FROM `recent` ORDER BY `time` DESC", emptyArray())
        })

    private fun query(sql: String, args: Array<Any?>): List<Recentt> =
        db.openHelper.readableDatabase.query(sql, args).use { it.toRecents() }

    private fun Cursor.toRecents(): List<Recentt> {
        val list = ArrayList<Recentt>()
        while (moveToNext()) {
            list.add(
                Recentt(
                    getString(getColumnIndexOrThrow("word")), getString(getColumnIndexOrThrow("response")),
                    getInt(getColumnIndexOrThrow("bookmark")), getLong(getColumnIndexOrThrow("time"))
                )
            )
        }
        return list
    }
}
