/*
 * Handles a tap on a language row in one of two modes. With type 0 it reports the item, its code
 * and its selected flag to the holder's onSelectionUpdate. Any other type drives OCR language
 * downloads: an already downloaded language, or any language for a purchased user who is online,
 * goes straight to the holder's onDownload. A non-purchased user who is online gets a dialog
 * offering a rewarded ad or the premium screen instead. Every non-zero click then stores a
 * DownloadStateUpdate for this row in AppState.languageDownloadCallback.
 */
package app.ui2

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import actions.DownloadStateUpdate
import app.ads.events.AbstractEventEncoder.Companion.trackCustomEvent
import app.state.AppState
import app.views.DialogClickListener
import handlers.DefaultDialogCallback
import app.language.utils.createRecentStore
import app.language.utils.isInternetConnected
import translate.all.language.translator.cameratranslator.model.LanguageCode

class LanguageClickListener2(
    private val viewHolder: SelectableTextViewHolder,
    private val item: LanguageCode,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val code = item.code
                val key = item.selected
                viewHolder.onSelectionUpdate.invoke(item, code, key)
            }

            else -> {
                val context = viewHolder.context
                val recentStore = context.createRecentStore()
                // ocrCode is force-unwrapped, so a download-mode item without an OCR code throws
                // NullPointerException here.
                val ocrCode = item.ocrCode!!
                val key = ocrCode
                // The recent store keeps one boolean per OCR code, keyed by the code itself; a
                // missing key reads as false, meaning not downloaded.
                val value = recentStore.prefs.getBoolean(key, false)
                val isDownloaded = value
                val onDownloadLanguage = viewHolder.onDownload
                val binding = viewHolder.binding
                if (!isDownloaded) {
                    if (context.isInternetConnected()) {
                        // This branch runs only when the language is not downloaded and the device
                        // is online. A purchased user starts the download directly; anyone else
                        // sees the dialog.
                        if (context.createRecentStore().prefs.getBoolean("IS_PURCHASED", false)) {
                            // The "arm" code leaves the spinner and crown unchanged. Every other
                            // code shows the progress indicator and hides the crown before the
                            // download callback runs.
                            if (item.ocrCode != "arm") {
                                binding.progressDownloading.visibility = View.VISIBLE
                                binding.crown.visibility = View.GONE
                            }
                            onDownloadLanguage.invoke(item)
                        } else {
                            context.getString(2131952141)
                            context.getString(2131952143)
                            context.getString(2131952394)
                            // RewardAdAction type 0 shows a rewarded ad and type 1 opens the
                            // premium screen; below, these are wired to the reward and premium
                            // buttons respectively.
                            val negative = RewardAdAction(context, 0)
                            val cancel = RewardAdAction(context, 1)
                            val neutral = DefaultDialogCallback
                            val dialog = Dialog(context, 2132017937)
                            dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
                            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            // Back presses and outside taps do not dismiss this dialog.
                            dialog.setCancelable(false)
                            dialog.setContentView(2131558703)
                            val premiumButton = dialog.findViewById<View>(2131362904) as ConstraintLayout
                            val rewardButton = dialog.findViewById<View>(2131363313) as ConstraintLayout
                            val closeButton = dialog.findViewById<View>(2131362083) as ImageView
                            // Each DialogClickListener gets the dialog plus a distinct index: 0
                            // for premium, 1 for close and 2 for reward.
                            premiumButton.setOnClickListener(DialogClickListener(cancel, dialog, 0))
                            closeButton.setOnClickListener(DialogClickListener(neutral, dialog, 1))
                            rewardButton.setOnClickListener(DialogClickListener(negative, dialog, 2))
                            dialog.show()
                            // The analytics event is sent once for each time the dialog is shown,
                            // right after show().
                            trackCustomEvent(
                                "screen_active",
                                "action_type" to "dialog",
                                "action_name" to "language_downloadable_premium"
                            )
                        }
                    } else {
                        // Offline: the spinner is hidden, the crown is restored for non-purchased
                        // users, and a toast replaces the download.
                        binding.progressDownloading.visibility = View.INVISIBLE
                        if (!context.createRecentStore().prefs.getBoolean("IS_PURCHASED", false)) {
                            binding.crown.visibility = View.VISIBLE
                        }
                        Toast.makeText(
                            context, context.getString(2131952074), Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    // Already downloaded: the download callback runs whatever the connectivity or
                    // purchase state.
                    if (item.ocrCode != "arm") {
                        binding.progressDownloading.visibility = View.VISIBLE
                        binding.crown.visibility = View.GONE
                    }
                    onDownloadLanguage.invoke(item)
                }
                // This is overwritten on every download-mode click, so only the most recently
                // tapped row's holder stays referenced here.
                AppState.languageDownloadCallback = DownloadStateUpdate(6, item, viewHolder)

            }
        }

    }
}
