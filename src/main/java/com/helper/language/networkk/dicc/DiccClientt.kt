package com.helper.language.networkk.dicc

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the dictionary web client. The system property dictionary.api.url points it at another
 * server (a local one in tests) before the first call, as translate.api.url does for TranslateApi.
 */
object DiccClientt {
    private var service: DictionaryService? = null

    @JvmStatic
    fun getDictionaryService(): DictionaryService =
        service ?: Retrofit.Builder()
            .baseUrl(System.getProperty("dictionary.api.url", "https://api.dictionaryapi.dev/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(DictionaryService::class.java)
            .also { service = it }
}
