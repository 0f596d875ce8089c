package app.callbacks3

import ads2.CoreController
import app.callbacks.AdsCallbackAdapter
import app.language.utils.createRecentStore
import app.language.utils.isInternetConnected
import translate.all.language.translator.cameratranslator.model.Conversation
import translate.all.language.translator.cameratranslator.ui.fragments.ConversationFragment

/**
 * What a tap on a saved conversation does: with delete set it asks to delete it; otherwise it
 * opens it, after an interstitial when online and not purchased (AdsCallbackAdapter opens it when
 * the ad is done).
 */
class ConversationSelectionAction(
    private val delete: Boolean,
    private val fragment: ConversationFragment,
    private val conversation: Conversation,
) : () -> Unit {
    override fun invoke() {
        val activity = fragment.requireActivity()
        if (delete) {
            fragment.showDeleteDialog(activity, conversation, "single_conversation")
        } else if (activity.isInternetConnected() && !activity.createRecentStore().preferences.getBoolean("IS_PURCHASED", false)) {
            CoreController.repository
                .interstitialManager()
                .showInterstitialAds(activity, "history_conversation_open_item", "history_conversation_open_item", AdsCallbackAdapter(fragment, conversation, 0))
            fragment.initLoadingHelper()
        } else {
            ConversationFragment.openConversation(fragment, conversation)
        }
    }
}
