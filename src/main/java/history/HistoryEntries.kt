@file:JvmName("HistoryEntries")

package history

import androidx.room.CoroutinesRoom
import translate.all.language.translator.cameratranslator.db.entities.transHistory.TranslationHistory

/**
 * Deletes the given history entries one by one, each in its own transaction (HistoryCallable mode
 * 0 deletes by id).
 */
suspend fun deleteEntries(dao: HistoryDao, entries: List<TranslationHistory>) {
    for (history in entries) {
        CoroutinesRoom.execute(dao.database, true, HistoryCallable(dao, history, 0))
    }
}
