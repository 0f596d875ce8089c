/*
 * Click listener for a right-side message row. It passes the row's adapter position and a copy of
 * the message to the holder's callback, throttled through the AppState.lastClickTime also used by
 * ConversationClickListener2.
 */
package app.ui2

import android.os.SystemClock
import android.view.View
import app.state.AppState
import translate.all.language.translator.cameratranslator.model.ConversationMessages

class MessageClickListener(
    private val holder: RightMessageViewHolder,
    private val message: ConversationMessages,
    private val type: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Clicks within a second of the previous one are ignored
        when (type) {
            0 -> {
                if (SystemClock.elapsedRealtime() - AppState.lastClickTime > 1000) {
                    AppState.lastClickTime = SystemClock.elapsedRealtime()
                    // absoluteAdapterPosition is read at click time, so it reflects the row's
                    // current place rather than its bind-time position. copy() hands the callback
                    // its own instance.
                    holder.callback.invoke(holder.absoluteAdapterPosition, message.copy())
                }
            }
            else -> {
                if (SystemClock.elapsedRealtime() - AppState.lastClickTime > 1000) {
                    AppState.lastClickTime = SystemClock.elapsedRealtime()
                    holder.callback.invoke(holder.absoluteAdapterPosition, message.copy())
                }
            }
        }
    }
}
