/*
 * Handles item callbacks from the conversation list of a ConversationFragment. Kind 0 wraps a
 * conversation and its Boolean into a ConversationSelectionAction and returns it for the caller to
 * run. Other kinds set the selected flag of the item at a given index, then report to the host
 * HistoryActivity how many items are selected and whether all of them are.
 */
package app.callbacks

import translate.all.language.translator.cameratranslator.model.Conversation
import translate.all.language.translator.cameratranslator.ui.activities.HistoryActivity
import translate.all.language.translator.cameratranslator.ui.fragments.ConversationFragment
import app.callbacks3.ConversationSelectionAction

class ConversationSelectionHandler(
    private val fragment: ConversationFragment,
    private val kind: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                return ConversationSelectionAction(
                    p2 as Boolean,
                    fragment,
                    p1 as Conversation
                )
            }

            else -> {
                // p1 is an index into conversationList; one out of range throws before anything is
                // reported.
                val intVal = (p1 as Number).toInt()
                val selectedAlt = p2 as Boolean

                val selected = fragment.conversationList[intVal]
                selected.selected = selectedAlt

                val historyListener = fragment.historyListener
                val some = historyListener
                if (some != null) {
                    // count and i4 both tally selected items in separate passes; flag becomes true
                    // only when every item is selected, e.g. 4 of 4 gives (4, true) and 3 of 4
                    // gives (3, false).
                    var flag = false
                    val conversationList2 = fragment.conversationList
                    var count = 0
                    val iter1 = conversationList2.iterator()
                    while (iter1.hasNext()) {
                        val next1 = iter1.next()
                        if (next1.selected) {
                            count++
                        }
                    }
                    val filteredConversation = fragment.conversationList
                    var i4 = 0
                    val iter3 = filteredConversation.iterator()
                    while (iter3.hasNext()) {
                        val next = iter3.next()
                        if (next.selected) {
                            i4++
                        }
                    }
                    val conversation = fragment.conversationList
                    if (i4 == conversation.size) {
                        flag = true
                    }
                    val activity = some as HistoryActivity
                    activity.enterSelectionMode(count, flag)
                }
                return Unit
            }
        }
    }
}
