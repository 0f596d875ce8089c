/*
 * Click listener for a conversation row. It forwards the row's adapter position and a copy of its
 * message to the holder's clickCallback, throttled through the app-wide AppState.lastClickTime.
 */
package app.ui2

import android.os.SystemClock
import android.view.View
import app.state.AppState
import translate.all.language.translator.cameratranslator.model.ConversationMessages

class ConversationClickListener2(
    private val holder: ClickableViewHolder,
    private val message: ConversationMessages,
    private val type: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Clicks within a second of the previous one are ignored
        when (type) {
            else -> {
                // The timestamp is shared with MessageClickListener, so a recent click on either
                // kind of row blocks this one; for example, clicks at 1500 and 2300 ms give 800,
                // and the second is dropped.
                if (SystemClock.elapsedRealtime() - AppState.lastClickTime > 1000) {
                    AppState.lastClickTime = SystemClock.elapsedRealtime()
                    holder.clickCallback.invoke(
                        holder.absoluteAdapterPosition, message.copy()
                    )
                }

            }
        }
    }
}
