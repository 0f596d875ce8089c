/*
 * Dispatches one-argument callbacks by caseIndex, and target and payload mean something different
 * in each case. Cases 0 and 1 handle a Throwable, and case 2 runs a Runnable under a lock. Cases 3
 * to 5 handle view clicks for sharing, conversations and favourites, and any other index handles a
 * language download. Each case casts value, target and payload to the types it expects, so a
 * mismatched pairing throws ClassCastException.
 */
package app.listener

import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.Toast
import app.language.utils.createRecentStore
import app.language.utils.isInternetConnected
import app.ui2.ConversationViewHolder
import app.ui2.HistoryViewHolder
import app.ui2.PhraseListAdapter2
import app.ui2.PhraseSpeakViewHolder
import app.ui2.SelectableTextViewHolder
import java.io.IOException
import translate.all.language.translator.cameratranslator.R
import translate.all.language.translator.cameratranslator.model.Conversation
import translate.all.language.translator.cameratranslator.model.LanguageCode
import translate.all.language.translator.cameratranslator.db.entities.transHistory.TranslationHistory

class ViewActionHandler(
    val caseIndex: Int,
    val target: Any,
    val payload: Any,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> {
                invoke(value as Throwable)
            }

            1 -> {
                invoke(value as Throwable)
            }

            2 -> {
                // The cast only checks that value is an IOException; the exception itself is not
                // used.
                value as IOException
                // The payload runs while holding target's monitor.
                synchronized(target) {
                    (payload as Runnable).run()
                }
            }

            3 -> {
                invoke(value as View)
            }

            4 -> {
                value as View
                invoke(value)
            }

            5 -> {
                invoke(value as View)
            }

            else -> {
                value as Boolean
                val language = target as LanguageCode
                // Downloading a language that is not yet on the device needs a network connection.
                // Offline, the spinner is hidden, the crown is shown when the IS_PURCHASED
                // preference is false, and a toast reports the missing connection.
                if (!language.isDownloaded) {
                    val holder = payload as SelectableTextViewHolder
                    if (holder.context.isInternetConnected()) {
                        holder.onDownload(language)
                    } else {
                        val binding = holder.binding
                        binding.progressDownloading.visibility = View.INVISIBLE
                        if (!holder.context.createRecentStore().prefs.getBoolean("IS_PURCHASED", false)) {
                            binding.crown.visibility = View.VISIBLE
                        }
                        Toast.makeText(holder.context, holder.context.getString(R.string.notConnectedToInternet), Toast.LENGTH_SHORT).show()
                    }
                } else {
                    // For an already downloaded language, the holder's onDownload is called
                    // without any connectivity check.
                    payload as SelectableTextViewHolder
                    payload.onDownload(target as LanguageCode)
                }
            }
        }
    }

    fun invoke(e: Throwable) {
        when (caseIndex) {
            // Case 0 removes the pending Runnable from the Handler, and case 1 passes payload to
            // target as a function. Neither case uses the Throwable.
            0 -> {
                (target as Handler).removeCallbacks(payload as Runnable)
            }

            else -> (target as (Any?) -> Unit)(payload)
        }
    }

    fun invoke(view: View) {
        when (caseIndex) {
            3 -> {
                target as PhraseSpeakViewHolder
                val sendIntent: Intent =
                    Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_TEXT, target.binding.textView.text.toString())
                        type = "text/plain"
                    }

                val shareIntent = Intent.createChooser(sendIntent, "Share via")
                (payload as PhraseListAdapter2).context.startActivity(shareIntent)
            }

            // The value returned by onConversationClick is cast to a no-argument function and
            // invoked at once.
            4 -> {
                ((target as ConversationViewHolder).onConversationClick(payload as Conversation, true) as () -> Unit).invoke()
            }

            else -> {
                target as HistoryViewHolder
                val history = payload as TranslationHistory
                // The expression fav xor 1 flips the flag between 0 and 1. For example, an entry
                // with fav 1 is reported as 0, together with the holder position and the entry id.
                target.favUpdater.invoke(target.position, history.fav xor 1, history.id)
            }
        }
    }
}
