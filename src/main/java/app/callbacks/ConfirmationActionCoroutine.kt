/*
 * Runs the delete that a confirmation dialogue asks for, as a suspending block given a coroutine
 * scope. The fragment's source string picks the action: delete one history entry, delete chosen,
 * single or all conversations, clear favourites, or clear the history in whole or for a passed
 * list. Items come as parcelables in the fragment's arguments, read through FrameworkCompat on API
 * 33 and up and through the older getParcelable calls below that, then mapped to database entities
 * by ConversationMapper. Conversation deletes go through ConversationViewModel, history work
 * through the TranslateViewModel's history DAO; an unknown source does nothing.
 */
package app.callbacks

import android.os.Build
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import app.compat.FrameworkCompat
import history.HistoryCallable
import history.deleteEntries
import translate.viewmodel.ConversationViewModel
import translate.viewmodel.TranslateViewModel
import kotlinx.coroutines.CoroutineScope
import translate.all.language.translator.cameratranslator.db.entities.conversations.Conversation as ConversationEntity
import translate.all.language.translator.cameratranslator.db.entities.transHistory.TranslationHistory as TranslationHistoryEntity
import translate.all.language.translator.cameratranslator.model.Conversation
import translate.all.language.translator.cameratranslator.db.entities.transHistory.TranslationHistory
import translate.all.language.translator.cameratranslator.model.mappers.ConversationMapper
import translate.all.language.translator.cameratranslator.ui.fragments.ConfirmationDialogueFragment

class ConfirmationActionCoroutine(
    private val fragment: ConfirmationDialogueFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val u = fragment
        when (u.source) {
            "single_history" ->
            {
                // Below API 33 the entry is read straight from the "data" argument; either read
                // may give null.
                val single: TranslationHistory? =
                    if (Build.VERSION.SDK_INT >= 33) {
                        FrameworkCompat.getTranslationHistory(u.requireArguments()) as TranslationHistory?
                    } else {
                        u.requireArguments().getParcelable("data")
                    }

                val y1 = u.secondaryViewModel.value as TranslateViewModel
                // The !! requires the entry to be present, so a dialogue opened without it throws
                // here.
                val updatedE = ConversationMapper.toHistoryEntity(single!!)

                val dao = y1.repository.historyDao
                // With true, CoroutinesRoom.execute runs the HistoryCallable inside a Room
                // transaction and suspends until it finishes.
                CoroutinesRoom.execute(dao.database, true, HistoryCallable(dao, updatedE, 0))
            }

            "selected_conversations" ->
            {
                val selectedIds = if (Build.VERSION.SDK_INT >= 33) {
                    FrameworkCompat.getConversations(u.requireArguments())
                } else {
                    u.requireArguments().getParcelableArrayList<Conversation>("list")
                }

                val list = ArrayList<ConversationEntity>()
                // The cast requires a non-null list; each conversation model is mapped to its
                // entity so the view model gets all of them in one call.
                for (conversation in selectedIds as List<Conversation>) {
                    list.add(ConversationMapper.toConversationEntity(conversation))
                }

                val c = u.viewModel.value as ConversationViewModel
                c.deleteConversations(list)
            }

            "single_conversation" ->
            {
                val s1 = u.viewModel.value as ConversationViewModel
                // getInt gives 0 when "id_conversation" is missing, and that 0 is then passed on
                // as the id to delete.
                val s2 = u.requireArguments().getInt("id_conversation")
                s1.deleteConversation(s2)
            }

            "fav" ->
            {
                val ns1 = u.secondaryViewModel.value as TranslateViewModel
                val dao = ns1.repository.historyDao
                val database: RoomDatabase = dao.database
                // Runs the DAO's prepared clear-favourites statement by hand: the assertion guards
                // against use inside a suspending transaction, and the statement is borrowed from
                // the shared pool.
                database.assertNotSuspendingTransaction()
                val shared: SharedSQLiteStatement = dao.clearFavouritesStatement
                val statement: SupportSQLiteStatement = shared.acquire()
                database.beginTransaction()
                // The finally block ends the transaction and returns the statement to the pool
                // even if the update throws; without setTransactionSuccessful the delete is rolled
                // back.
                try {
                    statement.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                    shared.release(statement)
                }
            }

            "conversation" ->
            {
                val c = u.viewModel.value as ConversationViewModel
                c.deleteAllConversations()
            }

            "history" ->
            {
                // With a "list" argument only the passed entries are handled, otherwise the whole history is cleared
                if (u.arguments?.containsKey("list") == true) {
                    val lis =
                        if (Build.VERSION.SDK_INT >= 33) {
                            FrameworkCompat.getTranslationHistoryList(u.requireArguments())
                        } else {
                            u.requireArguments().getParcelableArrayList<TranslationHistory>("list")
                        }

                    val list = ArrayList<TranslationHistoryEntity>()
                    // The cast fails if the "list" key holds null; each item becomes an entity,
                    // and deleteEntries is given only those rows.
                    for (translationHistory in lis as List<TranslationHistory>) {
                        list.add(ConversationMapper.toHistoryEntity(translationHistory))
                    }

                    val c = u.secondaryViewModel.value as TranslateViewModel
                    deleteEntries(c.repository.historyDao, list)
                } else {
                    val ns1 = u.secondaryViewModel.value as TranslateViewModel
                    val dao = ns1.repository.historyDao
                    val database: RoomDatabase = dao.database
                    // Same acquire, begin, commit, end and release order as the favourites branch,
                    // using the clear-history statement instead.
                    database.assertNotSuspendingTransaction()
                    val shared: SharedSQLiteStatement = dao.clearHistoryStatement
                    val statement: SupportSQLiteStatement = shared.acquire()
                    database.beginTransaction()
                    try {
                        statement.executeUpdateDelete()
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                        shared.release(statement)
                    }
                }
            }
        }
    }
}
