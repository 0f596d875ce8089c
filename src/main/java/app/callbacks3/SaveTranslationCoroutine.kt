/*
 * Saves the translation shown on the detail screen as a history row and does nothing when the
 * input is empty. It takes the input and result texts, the language codes from the language bar
 * and the names from the activity, and stamps them with the current time. After the insert, the
 * new id goes to the activity and the input and result texts go to the view model.
 */
package app.callbacks3

import android.widget.TextView
import androidx.room.CoroutinesRoom
import history.HistoryCallable
import translate.all.language.translator.cameratranslator.db.entities.transHistory.TranslationHistory
import translate.all.language.translator.cameratranslator.ui.activities.TranslationDetailActivity

internal suspend fun saveTranslationCoroutine(activity: TranslationDetailActivity) {
    if (activity.mBinding.etInputText.text.isEmpty()) return
    val viewModel2 = activity.viewModel
    val sourceText = activity.mBinding.etInputText.text.toString()
    val resultText = activity.mBinding.tvResult.text.toString()
    val sourceFileCode = activity.mBinding.languageBar.sourceCodeView.text.toString()
    val sourceFileName = activity.sourceLanguage
    val resultFileCode = (activity.mBinding.languageBar.resultCodeView as TextView).text.toString()
    val resultFileName = activity.resultLanguage
    val history = TranslationHistory(sourceText, resultText, sourceFileCode, sourceFileName, resultFileCode, resultFileName, System.currentTimeMillis())
    // Inserts the entry through the history DAO; the result is the new row id
    val historyDao = viewModel2.repository.historyDao
    // Passing true to CoroutinesRoom.execute runs the callable inside a database transaction.
    val savedId = CoroutinesRoom.execute(historyDao.database, true, HistoryCallable(historyDao, history, 1))
    // The result is cast to Number, so a non-numeric value throws.
    activity.savedId = (savedId as Number).toLong()
    // Read again from the views after the insert finishes.
    activity.viewModel.queryText = activity.mBinding.etInputText.text.toString()
    activity.viewModel.lastQuery = activity.mBinding.tvResult.text.toString()
}
