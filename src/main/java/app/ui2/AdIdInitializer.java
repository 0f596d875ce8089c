package app.ui2;

import androidx.recyclerview.widget.DiffUtil;

import translate.all.language.translator.cameratranslator.model.ConversationMessages;

/**
 * Tells ConversationAdapter2 which messages stay the same row: a message is identified by its
 * time, and a row is redrawn when any of its values, the speaking flags included, changed.
 */
public final class AdIdInitializer extends DiffUtil.ItemCallback<ConversationMessages> {
    @Override
    public boolean areItemsTheSame(ConversationMessages oldItem, ConversationMessages newItem) {
        return oldItem.getTimeStamp() == newItem.getTimeStamp();
    }

    @Override
    public boolean areContentsTheSame(ConversationMessages oldItem, ConversationMessages newItem) {
        return oldItem.equals(newItem);
    }
}
