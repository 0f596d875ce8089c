package com.helper.language.repository

import com.google.gson.Gson
import com.helper.language.database.dic.fav.FavDao
import com.helper.language.database.dic.fav.Favourites
import com.helper.language.database.dic.history.RecentsDao
import com.helper.language.database.dic.history.Recentt
import com.helper.language.database.sugggestns.SuggestedWordsDao
import com.helper.language.dicc.DictionaryWord
import com.helper.language.networkk.dicc.DictionaryService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking

/**
 * The dictionary's data: meanings from the web service, kept as JSON in the recent table, the
 * bookmarks and the offline word suggestions.
 */
class DiccRepoo(
    private val service: DictionaryService,
    private val recentsDao: RecentsDao,
    private val favDao: FavDao,
    private val suggestedWordsDao: SuggestedWordsDao,
) {
    /** Fetches [word]; a found word is stored as a recent. Emits null when nothing was found. */
    fun getWord(word: String): Flow<DictionaryWord?> = flow { emit(fetch(word)?.second) }

    /** The stored recent for [word], fetched and stored first when it is not there yet. */
    fun getRecentWord(word: String): Flow<Recentt?> = flow {
        emit(recentsDao.getRecent(word) ?: fetch(word)?.first)
    }

    private suspend fun fetch(word: String): Pair<Recentt, DictionaryWord>? {
        val response = service.getWordMeaning(word)
        val body = response.body()
        if (!response.isSuccessful || body.isNullOrEmpty()) return null
        val old = recentsDao.getRecent(word)
        val recent = Recentt(word, Gson().toJson(body), old?.bookmark ?: 0)
        recentsDao.insert(recent)
        return recent to body
    }

    /** Saves the recent's bookmark flag and adds or removes its bookmark to match. */
    suspend fun updateTRDHistoryRecent(recent: Recentt) = bookmarkRecent(recent)

    fun bookmarkRecent(recent: Recentt) {
        recentsDao.update(recent)
        if (recent.bookmark == 1) {
            favDao.insert(Favourites(recent.word, recent.response))
        } else {
            favDao.delete(listOf(recent.word))
        }
    }

    fun getRecentList(): Flow<List<Recentt>> = recentsDao.getAllRecent()

    fun deleteRecent(items: List<Recentt>) = recentsDao.delete(items.map { it.word })

    fun clearRecent() = recentsDao.deleteAll()

    fun getBookmarks(): Flow<List<Favourites>> = favDao.getAllBookmarks()

    /** Removes the bookmarks and clears the bookmark flag of their recents. */
    fun deleteBookmark(items: List<Favourites>) {
        favDao.delete(items.map { it.word })
        items.forEach { fav -> recentsDao.getRecent(fav.word)?.let { recentsDao.update(it.copy(bookmark = 0)) } }
    }

    fun clearBookmarks() = run {
        val words = runBlocking { favDao.getAllBookmarks().first() }.map { it.word }
        words.forEach { word -> recentsDao.getRecent(word)?.let { recentsDao.update(it.copy(bookmark = 0)) } }
        favDao.deleteAll()
    }

    fun getSuggestedWords(query: String): List<String> = suggestedWordsDao.getSuggestedWords(query)
}
