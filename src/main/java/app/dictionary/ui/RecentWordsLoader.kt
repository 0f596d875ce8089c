package app.dictionary.ui

class RecentWordsLoader(
    private val viewModel: DictionaryViewModel,
    private val word: String,
) {
    /** Загрузка и обновление информации о последнем слове */
    suspend fun load() {
        // Surrounding whitespace is dropped before lookup, and load suspends while the results are
        // collected.
        val withTranslation = viewModel.dictionaryRepository.getRecentWord(word.trim())
        withTranslation.collect(RecentCollector(viewModel))
    }
}
