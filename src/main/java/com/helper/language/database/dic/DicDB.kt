package com.helper.language.database.dic

import androidx.room.Database
import androidx.room.RoomDatabase
import com.helper.language.database.dic.fav.FavDao
import com.helper.language.database.dic.fav.Favourites
import com.helper.language.database.dic.history.RecentsDao
import com.helper.language.database.dic.history.Recentt

/** The dictionary's own Room database ("allword_dictionary"): looked-up words and bookmarks. */
@Database(entities = [Recentt::class, Favourites::class], version = 1, exportSchema = false)
abstract class DicDB : RoomDatabase() {
    abstract fun getRecentDao(): RecentsDao
    abstract fun getBookmarkDao(): FavDao
}
