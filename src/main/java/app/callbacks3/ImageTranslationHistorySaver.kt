/*
 * Saves the current image translation as a history record through the view model's repository DAO.
 * The database write runs as a suspending Room call.
 */
package app.callbacks3

import androidx.room.CoroutinesRoom
import history.HistoryCallable as HistoryDaoCallable
import translate.all.language.translator.cameratranslator.db.entities.transHistory.TranslationHistory
import translate.all.language.translator.cameratranslator.ui.activities.ImageTranslationActivity

class ImageTranslationHistorySaver(private val activity: ImageTranslationActivity) {
    suspend fun save() {
        val viewModel = this.activity.translateViewModel()
        // The record holds both texts, the name and code of each language, and the current time in
        // milliseconds as its timestamp.
        val history = TranslationHistory(
            this.activity.originalText.toString(),
            this.activity.translatedText.toString(),
            this.activity.translateFromName,
            this.activity.sourceCode,
            this.activity.translateToName,
            this.activity.targetCode,
            System.currentTimeMillis(),
        )
        val dao = viewModel.repository.historyDao
        // With inTransaction set to true, CoroutinesRoom.execute runs the callable inside a
        // database transaction and suspends until it returns.
        CoroutinesRoom.execute(dao.database, true, HistoryDaoCallable(dao, history, 1))
    }
}
