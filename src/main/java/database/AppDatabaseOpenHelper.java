/*
 * Gives Room the schema for a version-1 database of four tables (translation history,
 * conversations, conversation messages and favourite phrases) and handles the lifecycle hooks Room
 * invokes around it. Room creates the tables through createAllTables, removes them through
 * dropAllTables and checks the live layout through onValidateSchema. onCreate, onOpen and
 * dropAllTables then notify the callbacks registered on the owning AppDatabase_Impl. The tables
 * built in createAllTables and the layouts expected in onValidateSchema must describe the same
 * columns, or validation reports a mismatch.
 */
package database;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import translate.all.language.translator.cameratranslator.db.AppDatabase_Impl;

/**
 * Room open helper delegate that creates, drops and validates the app's tables.
 */
public final class AppDatabaseOpenHelper extends RoomOpenHelper.Delegate {
    /**
     * Owning database; the hooks below notify its registered callbacks, and onOpen hands it the
     * opened connection.
     */
    public final AppDatabase_Impl appDatabase;

    public AppDatabaseOpenHelper(AppDatabase_Impl appDatabase) {
        // Passes schema version 1 to Room, which compares it with the version stored in the file
        // to decide whether a migration is needed.
        super(1);
        this.appDatabase = appDatabase;
    }

    @Override
    public final void createAllTables(SupportSQLiteDatabase _db) {
        // Every id is an autoincrementing primary key and every other column is NOT NULL, with
        // flags and times stored as INTEGER; onValidateSchema expects exactly these columns and
        // types.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TranslationHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `text` TEXT NOT NULL, `translation` TEXT NOT NULL, `sourceLanguage` TEXT NOT NULL, `sourceCode` TEXT NOT NULL, `resultLanguage` TEXT NOT NULL, `resultCode` TEXT NOT NULL, `fav` INTEGER NOT NULL, `date` INTEGER NOT NULL, `selected` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Conversation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sourceLangName` TEXT NOT NULL, `transLangName` TEXT NOT NULL, `message` TEXT NOT NULL, `translation` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ConversationMessages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `conversation_id` INTEGER NOT NULL, `text` TEXT NOT NULL, `translation` TEXT NOT NULL, `resultCode` TEXT NOT NULL, `sourceCode` TEXT NOT NULL, `userType` INTEGER NOT NULL, `timeStamp` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FavPhrases` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cat_id` INTEGER NOT NULL, `fav_translation` TEXT NOT NULL)");
        // Room's bookkeeping table, which keeps the schema identity hash in a single row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps one row with id 42, so running this again overwrites the row
        // instead of adding a second; Room compares this hash on later opens to detect a schema
        // that differs from the compiled entities.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5ca060675d3f2b6ffab54a452ce4591f')");
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the four entity tables are dropped, so room_master_table and its identity row
        // remain; Room then calls createAllTables to rebuild them.
        _db.execSQL("DROP TABLE IF EXISTS `TranslationHistory`");
        _db.execSQL("DROP TABLE IF EXISTS `Conversation`");
        _db.execSQL("DROP TABLE IF EXISTS `ConversationMessages`");
        _db.execSQL("DROP TABLE IF EXISTS `FavPhrases`");
        // Callbacks are notified only when a callback list is set; the loop bound is read once
        // from the list returned by getCallbacks2, and each callback is fetched by index through
        // getCallbacks4 up to that size.
        if (AppDatabase_Impl.getCallbacks1(this.appDatabase) != null) {
            final List callbacks = AppDatabase_Impl.getCallbacks2(this.appDatabase);
            int index = 0;

            for (int size = callbacks.size(); index < size; ++index) {
                ((RoomDatabase.Callback) AppDatabase_Impl.getCallbacks4(this.appDatabase).get(index)).onDestructiveMigration(_db);
            }
        }
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase _db) {
        // Runs after the tables of a brand-new database exist and lets each registered callback
        // act on it; with no callback list set, nothing happens.
        if (AppDatabase_Impl.getCallbacks5(this.appDatabase) != null) {
            final List callbacks = AppDatabase_Impl.getCallbacks6(this.appDatabase);
            int index = 0;

            for (int size = callbacks.size(); index < size; ++index) {
                ((RoomDatabase.Callback) AppDatabase_Impl.getCallbacks7(this.appDatabase).get(index)).onCreate(_db);
            }
        }
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored and the invalidation tracker set up before any callback runs,
        // so a callback's onOpen already sees a fully wired database.
        AppDatabase_Impl.setDatabase(this.appDatabase, _db);
        this.appDatabase.internalInitInvalidationTracker(_db);
        if (AppDatabase_Impl.getCallbacks8(this.appDatabase) != null) {
            final List callbacks = AppDatabase_Impl.getCallbacks9(this.appDatabase);
            int index = 0;

            for (int size = callbacks.size(); index < size; ++index) {
                ((RoomDatabase.Callback) AppDatabase_Impl.getCallbacks3(this.appDatabase).get(index)).onOpen(_db);
            }
        }
    }

    @Override
    public final void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's FTS sync triggers before migrations run, so they cannot fire while tables
        // are being altered.
        DBUtil.dropFtsSyncTriggers(_db);
    }

    @Override
    public final void onPostMigrate(SupportSQLiteDatabase _db) {
    }

    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Tables are checked in a fixed order, and the first mismatch returns a failed result at
        // once, leaving the later tables unchecked.
        final HashMap _columnsTranslationHistory = new HashMap(10);
        // Column arguments are name, SQL type, not-null, primary-key position (1 for id, 0 for
        // every other column), default value and origin; a difference in any compared field makes
        // the table infos unequal.
        _columnsTranslationHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTranslationHistory.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
        _columnsTranslationHistory.put("translation", new TableInfo.Column("translation", "TEXT", true, 0, null, 1));
        _columnsTranslationHistory.put("sourceLanguage", new TableInfo.Column("sourceLanguage", "TEXT", true, 0, null, 1));
        _columnsTranslationHistory.put("sourceCode", new TableInfo.Column("sourceCode", "TEXT", true, 0, null, 1));
        _columnsTranslationHistory.put("resultLanguage", new TableInfo.Column("resultLanguage", "TEXT", true, 0, null, 1));
        _columnsTranslationHistory.put("resultCode", new TableInfo.Column("resultCode", "TEXT", true, 0, null, 1));
        _columnsTranslationHistory.put("fav", new TableInfo.Column("fav", "INTEGER", true, 0, null, 1));
        _columnsTranslationHistory.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        _columnsTranslationHistory.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysTranslationHistory = new HashSet(0);
        final HashSet _indicesTranslationHistory = new HashSet(0);
        final TableInfo _infoTranslationHistory = new TableInfo("TranslationHistory", _columnsTranslationHistory, _foreignKeysTranslationHistory, _indicesTranslationHistory);
        // TableInfo.read gathers the live table's columns, foreign keys and indices, and equals
        // compares them with the declared info.
        final TableInfo _existingTranslationHistory = TableInfo.read(_db, "TranslationHistory");
        if (!_infoTranslationHistory.equals(_existingTranslationHistory)) {
            // The message names the table and its entity class, then prints the expected and found
            // layouts so a mismatch can be diagnosed.
            return new RoomOpenHelper.ValidationResult(false, "TranslationHistory(translate.all.language.translator.cameratranslator.db.entities.transHistory.TranslationHistory).\n Expected:\n" + _infoTranslationHistory + "\n" + " Found:\n" + _existingTranslationHistory);
        } else  {
            final HashMap _columnsConversation = new HashMap(6);
            _columnsConversation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
            _columnsConversation.put("sourceLangName", new TableInfo.Column("sourceLangName", "TEXT", true, 0, null, 1));
            _columnsConversation.put("transLangName", new TableInfo.Column("transLangName", "TEXT", true, 0, null, 1));
            _columnsConversation.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, 1));
            _columnsConversation.put("translation", new TableInfo.Column("translation", "TEXT", true, 0, null, 1));
            _columnsConversation.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, 1));
            final HashSet _foreignKeysConversation = new HashSet(0);
            final HashSet _indicesConversation = new HashSet(0);
            final TableInfo _infoConversation = new TableInfo("Conversation", _columnsConversation, _foreignKeysConversation, _indicesConversation);
            final TableInfo _existingConversation = TableInfo.read(_db, "Conversation");
            if (!_infoConversation.equals(_existingConversation)) {
                return new RoomOpenHelper.ValidationResult(false, "Conversation(translate.all.language.translator.cameratranslator.db.entities.conversations.Conversation).\n Expected:\n" + _infoConversation + "\n" + " Found:\n" + _existingConversation);
            } else  {
                final HashMap _columnsConversationMessages = new HashMap(8);
                _columnsConversationMessages.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsConversationMessages.put("conversation_id", new TableInfo.Column("conversation_id", "INTEGER", true, 0, null, 1));
                _columnsConversationMessages.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
                _columnsConversationMessages.put("translation", new TableInfo.Column("translation", "TEXT", true, 0, null, 1));
                _columnsConversationMessages.put("resultCode", new TableInfo.Column("resultCode", "TEXT", true, 0, null, 1));
                _columnsConversationMessages.put("sourceCode", new TableInfo.Column("sourceCode", "TEXT", true, 0, null, 1));
                _columnsConversationMessages.put("userType", new TableInfo.Column("userType", "INTEGER", true, 0, null, 1));
                _columnsConversationMessages.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysConversationMessages = new HashSet(0);
                final HashSet _indicesConversationMessages = new HashSet(0);
                final TableInfo _infoConversationMessages = new TableInfo("ConversationMessages", _columnsConversationMessages, _foreignKeysConversationMessages, _indicesConversationMessages);
                final TableInfo _existingConversationMessages = TableInfo.read(_db, "ConversationMessages");
                if (!_infoConversationMessages.equals(_existingConversationMessages)) {
                    return new RoomOpenHelper.ValidationResult(false, "ConversationMessages(translate.all.language.translator.cameratranslator.db.entities.conversations.ConversationMessages).\n Expected:\n" + _infoConversationMessages + "\n" + " Found:\n" + _existingConversationMessages);
                } else  {
                    // FavPhrases is the last table checked; besides id, it has only cat_id and
                    // fav_translation.
                    final HashMap _columnsFavPhrases = new HashMap(3);
                    _columnsFavPhrases.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                    _columnsFavPhrases.put("cat_id", new TableInfo.Column("cat_id", "INTEGER", true, 0, null, 1));
                    _columnsFavPhrases.put("fav_translation", new TableInfo.Column("fav_translation", "TEXT", true, 0, null, 1));
                    final HashSet _foreignKeysFavPhrases = new HashSet(0);
                    final HashSet _indicesFavPhrases = new HashSet(0);
                    final TableInfo _infoFavPhrases = new TableInfo("FavPhrases", _columnsFavPhrases, _foreignKeysFavPhrases, _indicesFavPhrases);
                    final TableInfo _existingFavPhrases = TableInfo.read(_db, "FavPhrases");
                    if (!_infoFavPhrases.equals(_existingFavPhrases)) {
                        return new RoomOpenHelper.ValidationResult(false, "FavPhrases(translate.all.language.translator.cameratranslator.db.entities.FavPhrases).\n Expected:\n" + _infoFavPhrases + "\n" + " Found:\n" + _existingFavPhrases);
                    } else  {
                        // All four tables matched, so the result is valid and carries no message.
                        return new RoomOpenHelper.ValidationResult(true, null);
                    }
                }
            }
        }
    }
}
