/*
 * Handles clicks on the dictionary details screen and picks a behaviour from the fixed action
 * code. Codes 0 and 1 share or copy the definition text built by the activity's view model, 2
 * toggles the bookmark flag of the current recent entry, and any other code goes back. The
 * bookmark path changes the icon and shows a toast first, then saves the changed entry in the view
 * model's coroutine scope.
 */
package app.dictionary.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.viewModelScope
import com.helper.language.utilitiess.ext.onBackParents
import com.helper.language.utilitiess.showToastMessage
import kotlinx.coroutines.launch
import translate.all.language.translator.cameratranslator.R
import translate.all.language.translator.cameratranslator.dic.dicdetial.DictionaryBrieflyDetailsActivity

class DictionaryActionListener(
    private val activity: DictionaryBrieflyDetailsActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val text = activity.viewModel.buildDefinitionText()
                // Empty definition text does nothing, so no empty share sheet or clipboard entry
                // appears.
                if (text.isNotEmpty()) {
                    val i = Intent()
                    i.action = Intent.ACTION_SEND
                    // Only the shared text is trimmed, while the copy branch puts the untrimmed
                    // text on the clipboard.
                    i.putExtra(Intent.EXTRA_TEXT, text.trim())
                    i.type = "text/plain"
                    activity.startActivity(
                        Intent.createChooser(
                            i,
                            "Share Application"
                        )
                    )
                }
            }
            1 -> {
                val text = activity.viewModel.buildDefinitionText()
                if (text.isNotEmpty()) {
                    val clipboard =
                        activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("translator2", text)
                    clipboard.setPrimaryClip(clip)
                    activity.showToastMessage(activity.getString(R.string.text_copied_successfully))
                }
            }
            2 -> {
                // With no current recent entry the click is ignored, before any icon or toast
                // change.
                val recent = activity.viewModel.recentLiveData.value ?: return
                // Only a value of 1 counts as bookmarked, and any other value is treated as
                // unbookmarked and becomes 1.
                if (recent.bookmark == 1) {
                    recent.bookmark = 0
                    activity.binding.logo.setImageResource(R.drawable.ic_bookmark)
                    activity.showToastMessage(activity.getString(R.string.remove_from_favorites))
                } else {
                    recent.bookmark = 1
                    activity.binding.logo.setImageResource(R.drawable.ic_bookmark_red_10)
                    activity.showToastMessage(activity.getString(R.string.add_to_favorites))
                }
                val viewModel = activity.viewModel
                // The same mutated entry object is saved asynchronously, after the icon and toast
                // have already changed.
                viewModel.viewModelScope.launch {
                    viewModel.repository.updateTRDHistoryRecent(recent)
                }
            }
            else -> onBackParents(activity)
        }
    }
}
