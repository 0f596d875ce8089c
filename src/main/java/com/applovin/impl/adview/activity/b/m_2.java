/*
 * Routes clicks for several list and dictionary screens through one listener class. The
 * constructor stores a kind index and three captured objects, and onClick casts those objects to
 * the types that kind expects before acting on them. Kind 1 handles a translation history row,
 * kind 2 starts pronunciation playback through the activity's shared MediaPlayer field, kind 3
 * handles a recent-word row, and every other kind handles a favourites row. The captured objects
 * must match the kind they were built with, or the casts throw on the first click.
 */
package com.applovin.impl.adview.activity.b;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.helper.language.database.dic.fav.Favourites;
import com.helper.language.database.dic.history.Recentt;
import com.helper.language.dicc.Phonetic;

import ads.core.PlayerPreparedListener;
import app.binding.ContentBinding;
import app.binding.ListItemBinding;
import app.dictionary.ui.SpeakerCompletionListener;
import app.dictionary.ui.SpeakerErrorListener;
import adapters.FavAdapter;
import adapters.FavItemViewHolder;
import app.ui2.HistoryViewHolder;
import adapters.HistoryAdapter;
import adapters.HistoryItemViewHolder;
import translate.all.language.translator.cameratranslator.dic.dicdetial.DictionaryBrieflyDetailsActivity;
import translate.all.language.translator.cameratranslator.db.entities.transHistory.TranslationHistory;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each instance stays bound to one handler for its whole life, because all four fields are final
 * and are set only in the constructor.
 */
public final class m_2 implements View.OnClickListener {
    /**
     * Kind index read by onClick; any value other than 1, 2 or 3 falls through to the favourites
     * handler.
     */
    public final int a;
    /**
     * Owner of the handler, cast in onClick to the view holder, activity or adapter that the kind
     * needs.
     */
    public final Object b;
    public final Object c;
    public final Object d;

    /**
     * The owner comes first here but is stored in b, while the kind goes to a; for example new
     * m_2(adapter, 3, holder, recent) builds a recent-word click handler.
     */
    public m_2(Object target, int kind, Object arg1, Object arg2) {
        this.a = kind;
        this.b = target;
        this.c = arg1;
        this.d = arg2;
    }

    @Override
    public final void onClick(View view) {
        // The kind index selects which click handler this listener runs.
        switch (this.a) {
            case 1:
                {
                    HistoryViewHolder holder = (HistoryViewHolder) this.b;
                    TranslationHistory history = (TranslationHistory) this.c;
                    ListItemBinding binding = (ListItemBinding) this.d;
                    int stability = HistoryViewHolder.defaultIndex;
                    // Intrinsics throws on a null captured object before any handler work runs.
                    Intrinsics.checkNotNullParameter(holder, "this$0");
                    Intrinsics.checkNotNullParameter(history, "$history");
                    Intrinsics.checkNotNullParameter(binding, "$this_apply");
                    // Selection mode is a static flag on the history adapter class, so it applies
                    // to every row at once; outside it, the entry goes to the row's viewHistory
                    // callback.
                    if (!app.ui2.HistoryAdapter.isSelectionMode) {
                        holder.viewHistory.invoke(history);
                    } else {
                        // In selection mode a click toggles the item's checkbox.
                        MaterialCheckBox checkBox = (MaterialCheckBox) binding.checkBox;
                        checkBox.setChecked(!checkBox.isChecked());
                        Integer position = holder.getPosition();
                        // The box is read after it is toggled, so selectionUpdater gets the new
                        // state along with the holder's position; for example, clicking an
                        // unchecked row reports true.
                        Boolean checked = checkBox.isChecked();
                        holder.selectionUpdater.invoke(position, checked);
                    }
                    return;
                }
            case 2:
                {
                    DictionaryBrieflyDetailsActivity activity = (DictionaryBrieflyDetailsActivity) this.b;
                    Phonetic phonetic = (Phonetic) this.c;
                    ContentBinding itemBinding = (ContentBinding) this.d;
                    int stability = DictionaryBrieflyDetailsActivity.stability;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intrinsics.checkNotNullParameter(phonetic, "$phoneticItem");
                    Intrinsics.checkNotNullParameter(itemBinding, "$itemBinding");
                    String audio = phonetic.getAudio();
                    // Throws when the phonetic has no audio value, so this handler needs an entry
                    // that carries an audio string for setDataSource.
                    Intrinsics.checkNotNull(audio);
                    ImageView speaker = (ImageView) itemBinding.lottieView;
                    Intrinsics.checkNotNullExpressionValue(speaker, "itemBinding.ivDicSpeaker");
                    // Plays the pronunciation audio only when no player is active.
                    if (activity.mediaPlayer == null) {
                        // The speaker icon is switched before loading, and the catch block below
                        // sets a different icon if setup fails.
                        speaker.setImageResource(2131231345);
                        try {
                            (activity.mediaPlayer = new MediaPlayer()).setDataSource(audio);
                            // The new player is stored on the activity, and that stored value is
                            // what blocks further clicks while it exists; each following step
                            // re-reads the field and skips its call if the field is null.
                            MediaPlayer player = activity.mediaPlayer;
                            if (player != null) {
                                // Preparation is asynchronous, and this method never calls start
                                // on the player.
                                player.prepareAsync();
                            }
                            MediaPlayer preparedPlayer = activity.mediaPlayer;
                            if (preparedPlayer != null) {
                                preparedPlayer.setOnPreparedListener(new PlayerPreparedListener(activity, 2));
                            }
                            MediaPlayer completedPlayer = activity.mediaPlayer;
                            if (completedPlayer != null) {
                                completedPlayer.setOnCompletionListener(new SpeakerCompletionListener(speaker, activity));
                            }
                            MediaPlayer failedPlayer = activity.mediaPlayer;
                            if (failedPlayer != null) {
                                failedPlayer.setOnErrorListener(new SpeakerErrorListener(speaker, activity));
                            }
                        } catch (Exception e) {
                            // An exception from creation, setDataSource or listener setup lands
                            // here; the player is released and the field is cleared so the next
                            // click can try again.
                            speaker.setImageResource(2131231890);
                            MediaPlayer player = activity.mediaPlayer;
                            if (player != null) {
                                player.release();
                            }
                            activity.mediaPlayer = null;
                        }
                    }
                    return;
                }
            case 3:
                {
                    HistoryAdapter adapter = (HistoryAdapter) this.b;
                    HistoryItemViewHolder holder = (HistoryItemViewHolder) this.c;
                    Recentt recent = (Recentt) this.d;
                    int stability = HistoryItemViewHolder.stability;
                    Intrinsics.checkNotNullParameter(adapter, "this$0");
                    Intrinsics.checkNotNullParameter(holder, "this$1");
                    Intrinsics.checkNotNullParameter(recent, "$recent");
                    // View mode 2 turns a click into selecting the recent entry through the
                    // holder; any other mode hands the entry to the adapter's onItemClick
                    // callback.
                    if (adapter.viewMode == 2) {
                        holder.selectItem(recent);
                    } else {
                        adapter.onItemClick.invoke(recent);
                    }
                    return;
                }
            default:
                {
                    FavAdapter adapter = (FavAdapter) this.b;
                    FavItemViewHolder holder = (FavItemViewHolder) this.c;
                    Favourites favourites = (Favourites) this.d;
                    int stability = FavItemViewHolder.stability;
                    Intrinsics.checkNotNullParameter(adapter, "this$0");
                    Intrinsics.checkNotNullParameter(holder, "this$1");
                    Intrinsics.checkNotNullParameter(favourites, "$bookmark");
                    // The same rule holds for favourites: view mode 2 selects the item through the
                    // holder, and any other mode passes it to onItemClick.
                    if (adapter.viewMode == 2) {
                        holder.selectItem(favourites);
                    } else {
                        adapter.onItemClick.invoke(favourites);
                    }
                    return;
                }
        }
    }
}
