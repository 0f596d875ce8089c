package actions

import android.view.View
import app.ui2.SelectableTextViewHolder
import translate.all.language.translator.cameratranslator.model.LanguageCode

/**
 * Steps run when a rewarded ad closes, by kind. Kind 6, an OCR language row whose download was
 * asked for through a rewarded ad: the row shows its progress instead of the crown (left as it is
 * for "arm") and the language's data download starts.
 */
class DownloadStateUpdate(
    private val kind: Int,
    private val item: LanguageCode,
    private val viewHolder: SelectableTextViewHolder
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            6 -> {
                if (item.ocrCode != "arm") {
                    viewHolder.binding.progressDownloading.visibility = View.VISIBLE
                    viewHolder.binding.crown.visibility = View.GONE
                }
                viewHolder.onDownload.invoke(item)
            }
        }
    }
}
