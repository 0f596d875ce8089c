/*
 * Implements AppDatabase for Room. It builds the SQLite open helper, registers the four tables for
 * change tracking, wipes them on request and hands out one lazily built DAO per accessor. Table
 * creation and schema checks go to AppDatabaseOpenHelper, which reaches RoomDatabase internals
 * through the static accessors at the end. No type converters, auto-migration specs or auto
 * migrations are declared, which fits a schema still at version 1.
 */
package translate.all.language.translator.cameratranslator.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import database.AppDatabaseOpenHelper;

import conversations.db.ConversationDao;
import conversations.db.ConversationMessagesDao;
import conversations.db.ConversationStore;

import history.HistoryDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
    // Each DAO field is volatile and is written only under the lock in its getter. An unlocked
    // first read therefore sees either null or a fully built DAO.
    public volatile ConversationDao _translationHistoryDao;

    public volatile ConversationMessagesDao conversationMessagesDao;

    public volatile HistoryDao _favPhrasesDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The two hash strings go to RoomOpenHelper as the identity and legacy schema hashes. They
        // are compared with the values stored in an existing database file when it opens, and they
        // must change whenever the schema does.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(new RoomOpenHelper(configuration, new AppDatabaseOpenHelper(this), "5ca060675d3f2b6ffab54a452ce4591f", "d26f73e775edc9790d6cd8616a8bec12")).build();
        // The factory from the configuration picks the concrete helper; this method only supplies
        // the context, the name and the callback.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Tracks the four entity tables by name. There are no FTS shadow tables or views, so both
        // maps stay empty. The names must match the entity tables exactly, or observers miss
        // changes.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "TranslationHistory","Conversation","ConversationMessages","FavPhrases");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread, because the four deletes and the VACUUM all run
        // synchronously.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `TranslationHistory`");
            _db.execSQL("DELETE FROM `Conversation`");
            _db.execSQL("DELETE FROM `ConversationMessages`");
            _db.execSQL("DELETE FROM `FavPhrases`");
            // If any DELETE throws, this line is skipped and endTransaction rolls back all four
            // deletes, leaving the tables as they were.
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint and the VACUUM run even after a failed delete. The checkpoint moves
            // WAL pages into the main file. VACUUM is skipped while a caller's outer transaction
            // is still open, because SQLite refuses VACUUM inside a transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Each DAO maps to an empty list, meaning none of them needs a type converter.
        _typeConvertersMap.put(HistoryDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ConversationStore.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ConversationMessagesDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(
            Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto migrations; at version 1 there is no earlier schema to migrate from.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public ConversationStore getTranslationHistoryDao() {
        if (_translationHistoryDao != null) {
            return _translationHistoryDao;
        } else {
            // The second null check inside the lock stops two threads that both saw null from each
            // building a DAO. The same pattern repeats in the two getters below.
            synchronized(this) {
                if(_translationHistoryDao == null) {
                    _translationHistoryDao = new ConversationDao(this);
                }
                return _translationHistoryDao;
            }
        }
    }

    @Override
    public ConversationMessagesDao getConversationDao() {
        if (conversationMessagesDao != null) {
            return conversationMessagesDao;
        } else {
            synchronized(this) {
                if(conversationMessagesDao == null) {
                    conversationMessagesDao = new ConversationMessagesDao(this);
                }
                return conversationMessagesDao;
            }
        }
    }

    @Override
    public HistoryDao getFavPhrasesDao() {
        if (_favPhrasesDao != null) {
            return _favPhrasesDao;
        } else {
            synchronized(this) {
                if(_favPhrasesDao == null) {
                    _favPhrasesDao = new HistoryDao(this);
                }
                return _favPhrasesDao;
            }
        }
    }

    // Reached from the open helper in package database, which can't see RoomDatabase's
    // protected members: the callbacks list (read at each of its nine call sites), the open
    // database and the invalidation tracker's setup.
    public static List<? extends RoomDatabase.Callback> getCallbacks1(AppDatabase_Impl db) { return db.mCallbacks; }
    public static List<? extends RoomDatabase.Callback> getCallbacks2(AppDatabase_Impl db) { return db.mCallbacks; }
    public static List<? extends RoomDatabase.Callback> getCallbacks3(AppDatabase_Impl db) { return db.mCallbacks; }
    public static List<? extends RoomDatabase.Callback> getCallbacks4(AppDatabase_Impl db) { return db.mCallbacks; }
    public static List<? extends RoomDatabase.Callback> getCallbacks5(AppDatabase_Impl db) { return db.mCallbacks; }
    public static List<? extends RoomDatabase.Callback> getCallbacks6(AppDatabase_Impl db) { return db.mCallbacks; }
    public static List<? extends RoomDatabase.Callback> getCallbacks7(AppDatabase_Impl db) { return db.mCallbacks; }
    public static List<? extends RoomDatabase.Callback> getCallbacks8(AppDatabase_Impl db) { return db.mCallbacks; }
    public static List<? extends RoomDatabase.Callback> getCallbacks9(AppDatabase_Impl db) { return db.mCallbacks; }

    public static void setDatabase(AppDatabase_Impl db, SupportSQLiteDatabase database) {
        db.mDatabase = database;
    }

    @Override
    public void internalInitInvalidationTracker(SupportSQLiteDatabase database) {
        super.internalInitInvalidationTracker(database);
    }
}
