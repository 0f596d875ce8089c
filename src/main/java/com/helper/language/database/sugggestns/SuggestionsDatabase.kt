package com.helper.language.database.sugggestns

import androidx.room.Database
import androidx.room.RoomDatabase

/** Read-only word list ("recommended_database", copied from the asset of the same name). */
@Database(entities = [RecommandedWords::class], version = 1, exportSchema = false)
abstract class SuggestionsDatabase : RoomDatabase() {
    abstract fun getSuggestedWordDao(): SuggestedWordsDao
}
