package com.helper.language.database.dic

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.helper.language.database.dic.fav.FavDao
import com.helper.language.database.dic.history.RecentsDao

/** Room's implementation of [DicDB], written out as the annotation processor would generate it. */
class DicDB_Impl : DicDB() {
    private val recentDaoInstance by lazy { RecentsDao(this) }
    private val bookmarkDaoInstance by lazy { FavDao(this) }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val delegate = object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `recent` (`word` TEXT NOT NULL, `response` TEXT NOT NULL, `bookmark` INTEGER NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`word`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `bookmark` (`word` TEXT NOT NULL, `response` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`word`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `recent`")
                db.execSQL("DROP TABLE IF EXISTS `bookmark`")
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
        InvalidationTracker(this, HashMap(0), HashMap(0), "recent", "bookmark")

    override fun clearAllTables() {
        val db = openHelper.writableDatabase
        db.execSQL("DELETE FROM `recent`")
        db.execSQL("DELETE FROM `bookmark`")
    }

    override fun getRecentDao() = recentDaoInstance

    override fun getBookmarkDao() = bookmarkDaoInstance

    private companion object {
        const val IDENTITY_HASH = "7d1e3c2b9a4f5e6d8c0b1a2f3e4d5c6b"
    }
}
