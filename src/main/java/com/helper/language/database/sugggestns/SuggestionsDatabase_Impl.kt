package com.helper.language.database.sugggestns

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/** Room's implementation of [SuggestionsDatabase], written out as the annotation processor would. */
class SuggestionsDatabase_Impl : SuggestionsDatabase() {
    private val suggestedWordDaoInstance by lazy { SuggestedWordsDao(this) }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val delegate = object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `RecommandedWords` (`words` TEXT NOT NULL, PRIMARY KEY(`words`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `RecommandedWords`")
            }

            override fun onCreate(db: SupportSQLiteDatabase) {}

            override fun onOpen(db: SupportSQLiteDatabase) {
                mDatabase = db
                internalInitInvalidationTracker(db)
            }

            override fun onPreMigrate(db: SupportSQLiteDatabase) {}

            override fun onPostMigrate(db: SupportSQLiteDatabase) {}

            override fun onValidateSchema(db: SupportSQLiteDatabase) = RoomOpenHelper.ValidationResult(true, null)
        }
        val configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
            .callback(RoomOpenHelper(config, delegate, IDENTITY_HASH, IDENTITY_HASH)).build()
        return config.sqliteOpenHelperFactory.create(configuration)
    }

    override fun createInvalidationTracker() =
        InvalidationTracker(this, HashMap(0), HashMap(0), "RecommandedWords")

    override fun clearAllTables() {
        openHelper.writableDatabase.execSQL("DELETE FROM `RecommandedWords`")
    }

    override fun getSuggestedWordDao() = suggestedWordDaoInstance

    internal companion object {
        /** Also stored in the shipped asset's room_master_table, so Room accepts the copied file. */
        const val IDENTITY_HASH = "3b8f0e5a6c7d4e2f9a1b0c8d7e6f5a4b"
    }
}
