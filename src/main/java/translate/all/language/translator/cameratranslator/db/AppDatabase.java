/*
 * Declares the Room database with four entity tables at schema version 1 and an exported schema.
 * Room supplies the bodies of the three abstract DAO accessors in AppDatabase_Impl. Changing the
 * entity list or any entity's columns changes the schema that is checked when the database opens.
 */
package translate.all.language.translator.cameratranslator.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import conversations.db.ConversationMessagesDao;
import conversations.db.ConversationStore;

import history.HistoryDao;

import translate.all.language.translator.cameratranslator.db.entities.FavPhrases;
import translate.all.language.translator.cameratranslator.db.entities.conversations.Conversation;
import translate.all.language.translator.cameratranslator.db.entities.conversations.ConversationMessages;
import translate.all.language.translator.cameratranslator.db.entities.transHistory.TranslationHistory;

@Database(entities = {TranslationHistory.class, Conversation.class, ConversationMessages.class, FavPhrases.class}, version = 1, exportSchema = true)
public abstract class AppDatabase extends RoomDatabase {
    public abstract ConversationStore getTranslationHistoryDao();

    public abstract ConversationMessagesDao getConversationDao();

    public abstract HistoryDao getFavPhrasesDao();
}
