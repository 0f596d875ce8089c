package app.callbacks3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import translate.all.language.translator.cameratranslator.model.PhraseCatSentences
import translate.all.language.translator.cameratranslator.model.PhrasesSentences
import translate.all.language.translator.cameratranslator.ui.activities.PhraseSentencesActivity
import app.language.utils.createRecentStore
import kotlin.coroutines.Continuation

/**
 * Reads the sub-categories of the opened phrase category with their sentences, in the chosen
 * source and translation languages, and posts them to the screen's dataSource; a failure
 * posts its message to errorMessage instead. Sentences without text in either language are left
 * out, and so are sub-categories left empty.
 */
class LoadSentencesCoroutine(
    private val activity: PhraseSentencesActivity,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The screen's view model is created on the main thread, so it is read there.
        val viewModel = withContext(Dispatchers.Main) { activity.viewModel }
        val repository = viewModel.repository
        val prefs = activity.createRecentStore()
        val source = prefs.getStringOrDefault("phrase_source_lang_code", "en-US")
        val target = prefs.getStringOrDefault("phrase_trans_lang_code", "es-ES")
        try {
            val db = repository.databaseHelper.readableDatabase
            val result = ArrayList<PhraseCatSentences>()
            db.rawQuery(
                "SELECT * FROM sub_categories WHERE category_id = ? ORDER BY priority",
                arrayOf(activity.catId.toString())
            ).use { sub ->
                while (sub.moveToNext()) {
                    val subId = sub.getInt(sub.getColumnIndexOrThrow("sub_category_id"))
                    val name = sub.getString(sub.getColumnIndexOrThrow(source))
                    val sentences = ArrayList<PhrasesSentences>()
                    db.rawQuery("SELECT * FROM sentences WHERE sub_category_id = ?", arrayOf(subId.toString())).use { c ->
                        while (c.moveToNext()) {
                            val text = c.getString(c.getColumnIndexOrThrow(source))
                            val translation = c.getString(c.getColumnIndexOrThrow(target))
                            if (text.isNullOrEmpty() || translation.isNullOrEmpty()) continue
                            val id = c.getInt(c.getColumnIndexOrThrow("sentence_id"))
                            val favourite = repository.favPhrasesDao.findFavPhraseId(PhraseSentencesActivity.buildCacheKey(activity, id)) != null
                            sentences.add(PhrasesSentences(id, subId, text, translation, favourite))
                        }
                    }
                    if (!name.isNullOrEmpty() && sentences.isNotEmpty()) {
                        result.add(PhraseCatSentences(subId, name, sentences, sub.getInt(sub.getColumnIndexOrThrow("priority"))))
                    }
                }
            }
            viewModel.dataSource.postValue(result)
        } catch (e: Exception) {
            e.printStackTrace()
            repository.errorMessage.postValue(e.message)
        }
    }
}
