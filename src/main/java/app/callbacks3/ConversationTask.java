/*
 * Runnable for ConversationActivity whose action chooses between scrolling the message list to its
 * end and showing a single toast.
 */
package app.callbacks3;

import kotlin.collections.CollectionsKt;

import app.binding.ConversationBinding;
import app.language.utils.AppExtensionsKt;
import translate.all.language.translator.cameratranslator.ui.activities.ConversationActivity;

public final class ConversationTask implements Runnable {
    public final int action;
    public final ConversationActivity activity;

    public ConversationTask(ConversationActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    public void run() {
        int action = this.action;
        ConversationActivity conversationActivity = this.activity;
        // Any nonzero action shows the toast, and only 0 scrolls.
        if (action != 0) {
            action = SpeechProgressListener2.DEFAULT_VALUE;
            String msg = conversationActivity.getString(2131952194);
            AppExtensionsKt.showSingleToast(conversationActivity, msg);
        } else {
            action = ConversationActivity.DEFAULT_STATE;
            ConversationBinding binding = conversationActivity.binding;
            // With 5 messages the last index is 4; with no messages getLastIndex gives -1, and
            // that value reaches scrollToPosition.
            int lastVisibleItemPos = CollectionsKt.getLastIndex(conversationActivity.getMessages());
            binding.recyclerView.scrollToPosition(lastVisibleItemPos);
        }

    }
}
