package com.helper.language.networkk.dicc

import com.helper.language.dicc.DictionaryWord
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/** Retrofit interface of the English dictionary web service. */
interface DictionaryService {
    @GET("api/v2/entries/en/{word}")
    suspend fun getWordMeaning(@Path("word") word: String): Response<DictionaryWord>
}
