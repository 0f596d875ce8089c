package com.helper.language.networkk.dicc

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the dictionary web client. [baseUrl] may be pointed at another server (a local one in
 * tests) before the first call.
 */
object DiccClientt {
    @JvmStatic
    var baseUrl: String = "https://api.dictionaryapi.dev/"

    private var service: DictionaryService? = null

    @JvmStatic
    fun getDictionaryService(): DictionaryService =
        service ?: Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(DictionaryService::class.java)
            .also { service = it }
}
