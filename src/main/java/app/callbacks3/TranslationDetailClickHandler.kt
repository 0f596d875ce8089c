/*
 * Handles the taps and two observed values of the translation detail screen, selected by case.
 * Cases 0 to 4 are clicks: 0 toggles the saved state through DetailToggleSaver on IO, 1 shares the
 * result, 2 and 3 copy the result or the input, and 4 starts a translation. Case 5 receives an
 * error message, and any higher case receives a Boolean isOpen.
 */
package app.callbacks3

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.lifecycleScope
import app.language.utils.localizeMessage
import app.language.utils.showSingleToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import translate.all.language.translator.cameratranslator.ui.activities.TranslationDetailActivity

// Click handlers and observers of TranslationDetailActivity, selected by case
internal class TranslationDetailClickHandler(private val `case`: Int, private val activity: TranslationDetailActivity) : (Any?) -> Unit {
    operator fun invoke(view: View) {
        when (`case`) {
            0 -> activity.lifecycleScope.launch(Dispatchers.IO) { DetailToggleSaver(activity).toggle() }
            1 -> {
                val intent = Intent("android.intent.action.SEND")
                intent.setType("text/plain")
                intent.putExtra("android.intent.extra.TEXT", activity.mBinding.tvResult.getText().toString())
                // Sends the result as plain text through ACTION_SEND inside a chooser titled
                // "Share via".
                activity.startActivity(Intent.createChooser(intent, "Share via"))
            }
            2 -> activity.copyToClipboard(activity.mBinding.tvResult.getText().toString())
            3 -> activity.copyToClipboard(activity.mBinding.etInputText.getText().toString())
            else -> {
                val str = activity.mBinding.etInputText.getText().toString()
                val str2: String = activity.mBinding.tvResult.getText().toString()
                // Stops when there is a result but no input to translate
                if (!(str.trim().isEmpty() && str2.trim().isEmpty())) {
                    if (str.trim().isEmpty()) {
                        return
                    }
                }
                // Reached when the input has text or both fields are blank: input "" with result
                // "" goes on, while input "" with result "hi" has already returned.
                activity.showLoading(true)
                // Loading is shown first; the translation runs on Dispatchers.Default.
                activity.lifecycleScope.launch(Dispatchers.Default, block = TranslationDetailCoroutine(activity))
            }
        }
    }

    override fun invoke(o: Any?) {
        when (`case`) {
            // A click case that receives a non-View throws ClassCastException.
            0, 1, 2, 3, 4 -> invoke(o as View)
            5 -> {
                val str = o as String?
                val group: Group = activity.mBinding.viewLoading
                group.setVisibility(View.GONE)
                // Both flags are cleared even when the message is null.
                activity.loading = false
                activity.processing = false
                if (str != null) {
                    // Any message containing "network_error" sets hasNetworkError before the
                    // localized text is toasted.
                    if (str.contains("network_error")) {
                        activity.hasNetworkError = true
                    }
                    activity.showSingleToast(activity.localizeMessage(str))
                }
            }
            else -> {
                val isOpen = o as Boolean
                // True hides the native ad and the FAB at once; false posts TranslationDetailTask
                // with case 2 after 200 ms.
                if (isOpen) {
                    activity.mBinding.mainAdsNative.setVisibility(View.GONE)
                    activity.mBinding.extendedFab.setVisibility(View.GONE)
                } else {
                    Handler(Looper.getMainLooper()).postDelayed(TranslationDetailTask(activity, 2), 200L)
                }
            }
        }
    }
}
