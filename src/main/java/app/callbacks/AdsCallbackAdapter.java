/*
 * Runs the navigation that was waiting on an interstitial ad once the ad either closes or fails to
 * show, so the user reaches the screen either way. The type field picks the target: 0 opens a
 * conversation, any other value opens a translation history detail.
 */
package app.callbacks;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import listener.AdsCallback;
import translate.all.language.translator.cameratranslator.model.Conversation;
import translate.all.language.translator.cameratranslator.db.entities.transHistory.TranslationHistory;
import translate.all.language.translator.cameratranslator.ui.fragments.ConversationFragment;
import translate.all.language.translator.cameratranslator.ui.fragments.TranslationFragment;

public final class AdsCallbackAdapter extends AdsCallback {

    public final int type;
    public final Fragment fragment;
    public final Parcelable state;

    /**
     * The fragment and state must match the type. For example, type 0 needs a ConversationFragment
     * with a Conversation, or the casts below throw ClassCastException.
     */
    public AdsCallbackAdapter(Fragment fragment, Parcelable parcelable, int i) {
        super();
        this.type = i;
        this.fragment = fragment;
        this.state = parcelable;
    }

    @Override
    public final void onAdsDismiss() {
        int i = this.type;
        if (i == 0) {
            ConversationFragment.openConversation((ConversationFragment) this.fragment, (Conversation) this.state);
        } else {
            TranslationFragment.openDetail((TranslationFragment) this.fragment, (TranslationHistory) this.state);
        }
    }

    @Override
    public final void onAdsShowFail(int i) {
        // The failure code is ignored and the same navigation as onAdsDismiss runs.
        int i2 = this.type;
        if (i2 == 0) {
            ConversationFragment.openConversation((ConversationFragment) this.fragment, (Conversation) this.state);
        } else {
            TranslationFragment.openDetail((TranslationFragment) this.fragment, (TranslationHistory) this.state);
        }
    }
}
