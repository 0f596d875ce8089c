/*
 * Toggles one phrase sentence's favourite state. It looks up a stored favourite by a key built
 * from the activity and sentence id, flips isFavourite in the filtered list, and then either
 * passes the found id to queryById or inserts a new FavPhrases row. It then runs
 * AddFavoriteCoroutine on the main thread and mirrors the flag into the full category list.
 */
package app.callbacks3

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import translate.all.language.translator.cameratranslator.db.entities.FavPhrases
import translate.all.language.translator.cameratranslator.model.PhrasesSentences
import translate.all.language.translator.cameratranslator.ui.activities.PhraseSentencesActivity

class PhraseFavouriteCoroutine(
    private val activity: PhraseSentencesActivity,
    private val sentences: PhrasesSentences
) {

    suspend fun run() {
        val translationCacheKey = PhraseSentencesActivity.buildCacheKey(activity, sentences.id)
        val existingId = activity.viewModel.repository.favPhrasesDao.findFavPhraseId(translationCacheKey)

        // The sentence must be in filterSentenceList; otherwise indexOf gives -1 and the index
        // access throws.
        val sentencePosition = activity.filterSentenceList.indexOf(sentences)
        activity.filterSentenceList[sentencePosition].isFavourite = existingId == null

        if (existingId != null) {
            activity.viewModel.queryById(existingId)
        } else {
            activity.viewModel.repository.favPhrasesDao.insert(
                FavPhrases(
                    activity.catId,
                    PhraseSentencesActivity.buildCacheKey(activity, sentences.id)
                )
            )
        }

        withContext(Dispatchers.Main) {
            AddFavoriteCoroutine(activity, existingId, sentencePosition, null).invokeSuspend(Unit)
        }

        // Keep the full category list in sync with the filtered list
        val category = activity.listPareses.find { it.id == sentences.cat_id }
        category?.list?.find { it.id == sentences.id }?.isFavourite = existingId == null
    }
}
