package com.helper.language.dicc

/**
 * The dictionary service's answer for one word: a JSON array of entries, stored as-is in the
 * recent and bookmark tables and parsed back with Gson.
 */
class DictionaryWord : ArrayList<DictionaryWordItem>()
