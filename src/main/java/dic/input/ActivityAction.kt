package dic.input

import android.content.Context
import android.content.Intent
import com.helper.language.dicc.DictionaryWord
import kotlinx.coroutines.flow.FlowCollector
import translate.all.language.translator.cameratranslator.dic.dicdetial.DictionaryBrieflyDetailsActivity

/**
 * Opens each word that arrives in the dictionary details screen. Either argument may be the
 * context to start it from; the other is the screen or view model the word was looked up for.
 */
class ActivityAction(private val first: Any, private val second: Any) : FlowCollector<DictionaryWord?> {
    override suspend fun emit(value: DictionaryWord?) {
        val context = (first as? Context) ?: (second as? Context) ?: return
        val word = value?.firstOrNull()?.word ?: return
        context.startActivity(
            Intent(context, DictionaryBrieflyDetailsActivity::class.java).putExtra("data", word)
        )
    }
}
