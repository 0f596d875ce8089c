/*
 * Serves a ConversationFragment in two roles chosen by kind. With kind 0 it takes a fresh list of
 * conversation entities, maps them to models, toasts when the list shrank or emptied against the
 * one shown, stores the new list, toggles the empty-state group and the shared selection callback,
 * and refreshes the adapter. Any other kind takes a Boolean selection-mode flag, sets it on the
 * adapter class and the host HistoryActivity, and redraws the list. Both roles return Unit.
 */
package app.callbacks

import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import app.state.AppState
import app.language.utils.showSingleToast
import app.ui2.ConversationAdapter
import translate.all.language.translator.cameratranslator.db.entities.conversations.Conversation
import translate.all.language.translator.cameratranslator.model.Conversation as ConversationDto
import translate.all.language.translator.cameratranslator.model.mappers.ConversationMapper
import translate.all.language.translator.cameratranslator.ui.activities.HistoryActivity
import translate.all.language.translator.cameratranslator.ui.fragments.ConversationFragment

class ConversationListUpdater(
    val fragment: ConversationFragment,
    private val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val it = p1 as List<*>
                val fragment = fragment
                val lis = fragment.parentListener
                if (lis != null) {
                    val activity = lis as HistoryActivity
                    // A new list resets the host's select-all state, and clearSelection below
                    // drops any selection held on the old list.
                    activity.updateSelectAll(false)
                }
                // it2 is the list shown before this update and is compared with the mapped new
                // list to pick a toast.
                val it2 = fragment.conversationList
                val any = it as Iterable<Conversation>
                val destination = ArrayList<ConversationDto>()
                val it4 = any.iterator()
                while (it4.hasNext()) {
                    val it5 = it4.next()
                    val item = ConversationMapper.toConversationDto(it5)
                    destination.add(item)
                }
                fragment.clearSelection()
                // Toasts only when something was shown before: an empty new list gets one string
                // resource, a shorter non-empty one another; e.g. 5 shown and 3 arriving gives the
                // second, 5 and 5 gives none.
                if (it2.isNotEmpty()) {
                    if (destination.isEmpty() != true) {
                        if (destination.size < it2.size) {
                            val string = fragment.getString(2131951820)
                            val stringP9 = fragment.requireContext()
                            stringP9.showSingleToast(string)
                        }
                    } else {
                        val string2 = fragment.getString(2131951708)
                        val stringP7 = fragment.requireContext()
                        stringP7.showSingleToast(string2)
                    }
                }

                // The entities are mapped again into a fresh list, which becomes the fragment's
                // list.
                val destination2 = ArrayList<ConversationDto>()
                for (item in any) {
                    val arg = ConversationMapper.toConversationDto(item)
                    destination2.add(arg)
                }

                fragment.conversationList = destination2
                val oldList = fragment.conversationList
                val conversationDto = oldList.isNotEmpty()
                val fragment2 = fragment
                // Both cases set pendingRefresh; a non-empty list passes false to the selection
                // callback and hides the group, an empty list passes true and shows it.
                if (conversationDto) {
                    fragment2.pendingRefresh = true
                    val x5 = AppState.selectionCallback
                    x5?.invoke(false)
                    val i6 = fragment.binding
                    val group: Group = i6.group
                    group.setVisibility(View.INVISIBLE)
                } else {
                    fragment2.pendingRefresh = true
                    val x8 = AppState.selectionCallback
                    x8?.invoke(true)
                    val j2 = fragment.binding
                    val group: Group = j2.group
                    group.setVisibility(View.VISIBLE)
                }

                val mConversationAdapterConversation =
                    fragment.conversationAdapter
                mConversationAdapterConversation.items = fragment.conversationList
                // notifyDataSetChanged redraws every row, as the whole list was replaced.
                mConversationAdapterConversation.notifyDataSetChanged()
                return Unit
            }
            else -> {
                // Here p1 must be a Boolean; isSelectionMode is read through the
                // ConversationAdapter class, so it is shared by every instance rather than held by
                // this adapter.
                val auto = p1 as Boolean
                ConversationAdapter.isSelectionMode = auto
                val it7 = fragment
                val obj8 = it7.parentListener
                if (obj8 != null) {
                    val activity2 = obj8 as HistoryActivity
                    activity2.updateSelectAll(auto)
                }
                val i2 = fragment.historyListener
                if (i2 != null) {
                    val activity3 = i2 as HistoryActivity
                    // The history listener is told 0 selected and not all selected, so its
                    // selection count restarts whenever the mode changes.
                    activity3.enterSelectionMode(0, false)
                }
                val x15: RecyclerView.Adapter<*> = fragment.conversationAdapter
                x15.notifyDataSetChanged()
                return Unit
            }
        }
    }
}
