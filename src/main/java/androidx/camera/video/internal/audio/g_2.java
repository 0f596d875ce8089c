/*
 * Only kind 7 acts: owner is cast to the rate dialog and value is used as the rating; any other
 * kind does nothing.
 */
package androidx.camera.video.internal.audio;

import ads.core.RateUsDialog;
import app.binding.ResultCardBinding;
import translate.all.language.translator.cameratranslator.views.ratingbar.BaseRatingBar;

/**
 * Delayed UI steps, by kind. Kind 7, the rate sheet: its star bar shows the given rating.
 */
public final class g_2 implements Runnable {
    public final Object owner;
    public final int value;
    public final int kind;

    public g_2(Object owner, int value, int kind) {
        this.owner = owner;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind == 7) {
            ResultCardBinding binding = (ResultCardBinding) ((RateUsDialog) this.owner).binding;
            // A null binding skips the rating update without error.
            if (binding != null) {
                ((BaseRatingBar) binding.ratingBar).setRating(this.value);
            }
        }
    }
}
