/*
 * Shows phrases in two row forms, chosen by each phrase's open flag. An open phrase gets view type
 * 2, an expanded row with its translation and favourite, play, share and speak controls. A closed
 * phrase gets type 1, a compact row with the phrase and a favourite badge. Because the view type
 * is read from the list on every bind, flipping a phrase's open flag and refreshing its row
 * through updateList swaps that row's layout. Each bind attaches fresh listeners that capture the
 * row's position and pass events on to the callbacks or to other handlers.
 */
package app.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.util.ArrayList;
import java.util.List;

import app.binding.WelnoVelBinding;
import app.binding.ItemBinding;
import app.listener.ViewActionHandler;
import keyboard.KeyboardUtilsKt;
import com.helper.language.utilitiess.ExtraUtilsKt;
import translate.all.language.translator.cameratranslator.model.PhrasesSentences;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

public final class PhraseListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    /**
     * Handed to each expanded row's holder when it is created.
     */
    public final Function2 onPlayClick;
    /**
     * Called with (phrase, position) by the favourite icon's DispatchClickListener.
     */
    public final Function2 onFavouriteClick;
    public int selectedPosition;
    /**
     * Starts empty, so no rows show until updateList is called.
     */
    public List<PhrasesSentences> items;

    public PhraseListAdapter2(Context context, Function2 function, Function2 function2) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.onPlayClick = function;
        this.onFavouriteClick = function2;
        this.selectedPosition = -1;
        this.items = new ArrayList();
    }

    /**
     * The new list is stored as given. Passing a position refreshes only that row, e.g.
     * updateList(list, 3) rebinds row 3 alone, so the caller must pass null whenever more than one
     * row changed or other rows keep stale content.
     */
    public final void updateList(List list, Integer num) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.items = list;
        // Refresh only the given row when a position is passed, otherwise the whole list
        if (num != null) {
            notifyItemChanged(num.intValue());
        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 2 for an open phrase and 1 otherwise; onCreateViewHolder treats 2 as expanded
        // and any other value as compact.
        return this.items.get(position).getOpen() ? 2 : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // This branch must agree with getItemViewType, because the holder is cast to the class
        // created for that type; both read the same open flag.
        if (this.items.get(position).getOpen()) {
            PhraseSpeakViewHolder phraseSpeakViewHolder = (PhraseSpeakViewHolder) viewHolder;
            PhrasesSentences phrasesSentences = this.items.get(position);
            Intrinsics.checkNotNullParameter(phrasesSentences, "phraseSentence");
            // Text is set only when it differs from what the view already shows, so a rebind for a
            // speaking-state change leaves unchanged text alone.
            if (!Intrinsics.areEqual(phrasesSentences.getPhraseSentences(), ((WelnoVelBinding) phraseSpeakViewHolder.binding).tvPhraseText.getText())) {
                ((WelnoVelBinding) phraseSpeakViewHolder.binding).tvPhraseText.setText(phrasesSentences.getPhraseSentences());
            }
            if (!Intrinsics.areEqual(phrasesSentences.getTranslation(), ((WelnoVelBinding) phraseSpeakViewHolder.binding).tvPhraseTranslation.getText())) {
                ((WelnoVelBinding) phraseSpeakViewHolder.binding).tvPhraseTranslation.setText(phrasesSentences.getTranslation());
            }
            // Listeners are rebuilt on every bind with the current position, so rows must be
            // rebound whenever positions shift.
            PhraseListAdapter2 phraseListAdapter2 = phraseSpeakViewHolder.adapter;
            ((WelnoVelBinding) phraseSpeakViewHolder.binding).ivFavPhrase.setImageResource(phraseListAdapter2.items.get(position).getFavourite() ? 2131231283 : 2131231286);
            ((ConstraintLayout) ((WelnoVelBinding) phraseSpeakViewHolder.binding).llPhraseLayout).setOnClickListener(new PhraseClickListener(phraseListAdapter2, position));
            ((WelnoVelBinding) phraseSpeakViewHolder.binding).ivPlayPhraseTrans.setOnClickListener(new com.google.android.material.snackbar.a_2(3, phraseListAdapter2, phraseSpeakViewHolder));
            // Speaking is tested first, so a phrase that is both speaking and processing shows the
            // animation. Each of the three states shows exactly one of the animation, the spinner
            // and the speak icon.
            if (phrasesSentences.isSpeaking()) {
                ImageView imageView = ((WelnoVelBinding) phraseSpeakViewHolder.binding).ivSpeakPhraseTrans;
                Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivSpeakPhraseTrans");
                ExtraUtilsKt.gone(imageView);
                CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ((WelnoVelBinding) phraseSpeakViewHolder.binding).progressBarSpeakOutPut;
                Intrinsics.checkNotNullExpressionValue(circularProgressIndicator, "binding.progressBarSpeakOutPut");
                ExtraUtilsKt.gone(circularProgressIndicator);
                LottieAnimationView lottieAnimationView = (LottieAnimationView) ((WelnoVelBinding) phraseSpeakViewHolder.binding).lottieAnimationView;
                Intrinsics.checkNotNullExpressionValue(lottieAnimationView, "binding.lottieAnimationView");
                ExtraUtilsKt.visible(lottieAnimationView);
            } else if (phrasesSentences.isProcessing()) {
                ImageView imageView = ((WelnoVelBinding) phraseSpeakViewHolder.binding).ivSpeakPhraseTrans;
                Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivSpeakPhraseTrans");
                ExtraUtilsKt.gone(imageView);
                CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ((WelnoVelBinding) phraseSpeakViewHolder.binding).progressBarSpeakOutPut;
                Intrinsics.checkNotNullExpressionValue(circularProgressIndicator, "binding.progressBarSpeakOutPut");
                ExtraUtilsKt.visible(circularProgressIndicator);
                ((CircularProgressIndicator) ((WelnoVelBinding) phraseSpeakViewHolder.binding).progressBarSpeakOutPut).setIndeterminate(true);
                LottieAnimationView lottieAnimationView = (LottieAnimationView) ((WelnoVelBinding) phraseSpeakViewHolder.binding).lottieAnimationView;
                Intrinsics.checkNotNullExpressionValue(lottieAnimationView, "binding.lottieAnimationView");
                ExtraUtilsKt.gone(lottieAnimationView);
            } else {
                CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ((WelnoVelBinding) phraseSpeakViewHolder.binding).progressBarSpeakOutPut;
                Intrinsics.checkNotNullExpressionValue(circularProgressIndicator, "binding.progressBarSpeakOutPut");
                ExtraUtilsKt.gone(circularProgressIndicator);
                ImageView imageView = ((WelnoVelBinding) phraseSpeakViewHolder.binding).ivSpeakPhraseTrans;
                Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivSpeakPhraseTrans");
                ExtraUtilsKt.visible(imageView);
                LottieAnimationView lottieAnimationView = (LottieAnimationView) ((WelnoVelBinding) phraseSpeakViewHolder.binding).lottieAnimationView;
                Intrinsics.checkNotNullExpressionValue(lottieAnimationView, "binding.lottieAnimationView");
                ExtraUtilsKt.gone(lottieAnimationView);
            }
            ImageView imageView2 = ((WelnoVelBinding) phraseSpeakViewHolder.binding).ivSharePhraseTrans;
            Intrinsics.checkNotNullExpressionValue(imageView2, "binding.ivSharePhraseTrans");
            KeyboardUtilsKt.setOnClickAction(imageView2, new ViewActionHandler(3, phraseSpeakViewHolder, phraseListAdapter2));
            ((WelnoVelBinding) phraseSpeakViewHolder.binding).ivFavPhrase.setOnClickListener(new DispatchClickListener(phraseListAdapter2, phrasesSentences, position, 2));
            LottieAnimationView lottieAnimationView2 = (LottieAnimationView) ((WelnoVelBinding) phraseSpeakViewHolder.binding).lottieAnimationView;
            Intrinsics.checkNotNullExpressionValue(lottieAnimationView2, "binding.lottieAnimationView");
            // The animation and the speak icon each get a SentenceClickHandler carrying the phrase
            // and position, with kind 0 and kind 1 respectively.
            KeyboardUtilsKt.setOnClickAction(lottieAnimationView2, new SentenceClickHandler(phraseSpeakViewHolder, phrasesSentences, position, 0));
            ImageView imageView4 = ((WelnoVelBinding) phraseSpeakViewHolder.binding).ivSpeakPhraseTrans;
            Intrinsics.checkNotNullExpressionValue(imageView4, "binding.ivSpeakPhraseTrans");
            KeyboardUtilsKt.setOnClickAction(imageView4, new SentenceClickHandler(phraseSpeakViewHolder, phrasesSentences, position, 1));
            // Returning here keeps the compact-row code below from running on an expanded holder.
            return;
        }
        // Compact row, used for any phrase that is not open.
        PhraseViewHolder phraseViewHolder = (PhraseViewHolder) viewHolder;
        PhrasesSentences phrasesSentences = this.items.get(position);
        Intrinsics.checkNotNullParameter(phrasesSentences, "phraseSentence");
        ((ItemBinding) phraseViewHolder.binding).titleText.setText(phrasesSentences.getPhraseSentences());
        ImageView imageView3 = (ImageView) ((ItemBinding) phraseViewHolder.binding).badgeView;
        Intrinsics.checkNotNullExpressionValue(imageView3, "binding.ivFavPhrase");
        // The badge appears only for favourites; otherwise it is removed from the layout entirely.
        if (phrasesSentences.getFavourite()) {
            imageView3.setVisibility(View.VISIBLE);
        } else {
            imageView3.setVisibility(View.GONE);
        }
        ((ConstraintLayout) ((ItemBinding) phraseViewHolder.binding).subtitleText).setOnClickListener(new PhraseClickListener(position, phraseViewHolder.adapter));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Only type 2 gets the expanded layout; any other value falls through to the compact one.
        if (viewType == 2) {
            // Inflated without attaching to the parent, because RecyclerView attaches the row view
            // itself.
            View inflate = LayoutInflater.from(this.context).inflate(2131558539, viewGroup, false);
            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
            // Holds the id of the view currently being looked up. If a lookup returns null and the
            // nesting falls through, the exception names that first missing view, e.g. a missing
            // fourth guideline leaves missingId on that guideline's id.
            int missingId = 2131362341;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(inflate, 2131362341);
            if (guideline != null) {
                missingId = 2131362342;
                Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(inflate, 2131362342);
                if (guideline2 != null) {
                    missingId = 2131362343;
                    Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(inflate, 2131362343);
                    if (guideline3 != null) {
                        missingId = 2131362344;
                        Guideline guideline4 = (Guideline) ViewBindings.findChildViewById(inflate, 2131362344);
                        if (guideline4 != null) {
                            missingId = 2131362487;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131362487);
                            if (imageView != null) {
                                missingId = 2131362495;
                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362495);
                                if (imageView2 != null) {
                                    missingId = 2131362511;
                                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362511);
                                    if (imageView3 != null) {
                                        missingId = 2131362513;
                                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362513);
                                        if (imageView4 != null) {
                                            missingId = 2131362515;
                                            ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362515);
                                            if (imageView5 != null) {
                                                missingId = 2131362556;
                                                LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(inflate, 2131362556);
                                                if (lottieAnimationView != null) {
                                                    missingId = 2131362917;
                                                    CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(inflate, 2131362917);
                                                    if (circularProgressIndicator != null) {
                                                        missingId = 2131363215;
                                                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131363215);
                                                        if (textView != null) {
                                                            missingId = 2131363216;
                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131363216);
                                                            if (textView2 != null) {
                                                                // The root layout fills two constructor slots of the
                                                                // binding.
                                                                WelnoVelBinding welnoVelBinding = new WelnoVelBinding(constraintLayout, constraintLayout, guideline, guideline2, guideline3, imageView, imageView2, imageView3, imageView4, imageView5, lottieAnimationView, circularProgressIndicator, textView, textView2);
                                                                // The holder receives this adapter and the play
                                                                // callback.
                                                                return new PhraseSpeakViewHolder(this, welnoVelBinding, this.onPlayClick);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Thrown when the inflated layout lacks a required child; getResourceName turns the
            // numeric id into a readable resource name.
            throw new NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(missingId));
        }
        // The compact layout needs three child views, checked in the same fall-through style as
        // the expanded one.
        View inflate = LayoutInflater.from(this.context).inflate(2131558538, viewGroup, false);
        int missingId = 2131362493;
        ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362493);
        if (imageView6 != null) {
            missingId = 2131362494;
            ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362494);
            if (imageView7 != null) {
                ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate;
                missingId = 2131363215;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131363215);
                if (textView3 != null) {
                    // The root layout again fills two slots of the binding.
                    return new PhraseViewHolder(this, new ItemBinding(constraintLayout2, imageView6, imageView7, constraintLayout2, textView3, 2));
                }
            }
        }
        // The same failure as above, naming the first of the three views that was not found.
        throw new NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(missingId));
    }
}
