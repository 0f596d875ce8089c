/*
 * Each bind copies one conversation's language names, message and translation into a shared list
 * item layout, then attaches check, tap and long-press listeners that carry the holder and the
 * bound position. Holders are built with the list that items refers to at creation time, plus all
 * three callbacks. The check box only shows, and only reflects a conversation's selected flag,
 * while the static selection mode is on.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.ListItemBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import translate.all.language.translator.cameratranslator.model.Conversation;

/**
 * Rows of the saved conversations on the history screen: the last message and its translation
 * under the two language names, with a check box in selection mode.
 */
public final class ConversationAdapter extends RecyclerView.Adapter<ConversationViewHolder> {
    /** Static, like HistoryAdapter's, so every row sees the same mode. */
    public static boolean isSelectionMode;
    /** Called with a conversation and false on a tap; returns the action to run. */
    public final Function2 onConversationClick;
    /**
     * Not called here; this and selectionUpdater are handed unchanged to every holder the adapter
     * creates.
     */
    public final Function1 selectionStateUpdater;
    public final Function2 selectionUpdater;
    public List<Conversation> items;

    public ConversationAdapter(Function2 onConversationClick, Function1 selectionStateUpdater, Function2 selectionUpdater) {
        this.onConversationClick = onConversationClick;
        this.selectionStateUpdater = selectionStateUpdater;
        this.selectionUpdater = selectionUpdater;
    }

    @Override
    public int getItemCount() {
        // items stays null until a list is assigned; until then the list shows no rows, so
        // onBindViewHolder never runs on a null list.
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public ConversationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListItemBinding binding = ListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new ConversationViewHolder(binding, this.items, parent.getContext(), this.onConversationClick, this.selectionStateUpdater, this.selectionUpdater);
    }

    @Override
    public void onBindViewHolder(ConversationViewHolder holder, int position) {
        Conversation conversation = this.items.get(position);
        ListItemBinding binding = holder.binding;
        // Gives a header such as "English - French", from the two name getters joined by a spaced
        // dash.
        binding.tvSessions.setText(conversation.getSourceLangName() + " - " + conversation.getTransLangName());
        binding.tvPhraseText.setText(conversation.getMessage());
        binding.tvPhraseTranslation.setText(conversation.getTranslation());
        // Conversation rows share this layout's favourite icon and its backing view but never show
        // them, so both are hidden on every bind.
        binding.ivFavTranslation.setVisibility(View.GONE);
        binding.viewFav.setVisibility(View.GONE);
        binding.checkItems.setVisibility(isSelectionMode ? View.VISIBLE : View.GONE);
        // A conversation marked selected still shows unchecked once selection mode is off.
        binding.checkItems.setChecked(isSelectionMode && conversation.getSelected());
        // Attached after setChecked, so restoring the box state in this bind doesn't reach the new
        // listener.
        binding.checkItems.setOnCheckedChangeListener(new ConversationCheckListener(binding, holder, position));
        // Tap and long press both capture the position of this bind; a rebind replaces them with
        // new ones.
        binding.itemLayout.setOnClickListener(new ConversationClickListener(holder, conversation, binding, position));
        binding.itemLayout.setOnLongClickListener(new ConversationLongClickListener(holder, position));
    }
}
