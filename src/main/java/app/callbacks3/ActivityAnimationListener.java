/*
 * Animation listener for six activity types, where index picks the type: 0 Camera, 1 Conversation,
 * 2 Cropper, 3 Main, 4 Phrase, and any other value TranslationDetail. onAnimationStart and
 * onAnimationEnd check that the animation is non-null, cast the stored activity to the type that
 * index names and dereference it. An activity of the wrong type therefore fails with
 * ClassCastException, and a null one with NullPointerException. onAnimationRepeat only does the
 * null check. CameraAnimationCoroutine in this package builds one with index 0 for its slide-up
 * animation.
 */
package app.callbacks3;

import android.view.animation.Animation;

import kotlin.jvm.internal.Intrinsics;

import translate.all.language.translator.cameratranslator.ui.activities.CameraActivity;
import translate.all.language.translator.cameratranslator.ui.activities.ConversationActivity;
import translate.all.language.translator.cameratranslator.ui.activities.CropperActivity;
import translate.all.language.translator.cameratranslator.ui.activities.MainActivity;
import translate.all.language.translator.cameratranslator.ui.activities.PhraseActivity;
import translate.all.language.translator.cameratranslator.ui.activities.TranslationDetailActivity;

// One listener shared by several activities; index selects the activity type.
public final class ActivityAnimationListener implements Animation.AnimationListener {
    /**
     * Branch selector, fixed at construction; every value outside 0 to 4 takes the
     * TranslationDetailActivity branch.
     */
    public final int index;
    /**
     * Held as the common base type and narrowed in each branch, so the caller must pass an
     * activity that matches index.
     */
    public final BaseLocaleActivity activity;

    public ActivityAnimationListener(BaseLocaleActivity baseLocaleActivity, int i3) {
        this.index = i3;
        this.activity = baseLocaleActivity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        int i3 = this.index;
        BaseLocaleActivity baseLocaleActivity = this.activity;
        switch (i3) {
            case 0:
                // Throws before the cast if the framework passes a null animation.
                Intrinsics.checkNotNullParameter(animation, "animation");
                CameraActivity cameraActivity = (CameraActivity) baseLocaleActivity;
                // getClass() only dereferences the cast activity, so a null activity fails here
                // with NullPointerException.
                cameraActivity.getClass();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(animation, "animation");
                ConversationActivity conversationActivity = (ConversationActivity) baseLocaleActivity;
                conversationActivity.getClass();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(animation, "animation");
                CropperActivity cropperActivity = (CropperActivity) baseLocaleActivity;
                cropperActivity.getClass();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(animation, "animation");
                MainActivity mainActivity = (MainActivity) baseLocaleActivity;
                mainActivity.getClass();
                return;
            case 4:
                Intrinsics.checkNotNullParameter(animation, "animation");
                PhraseActivity phraseActivity = (PhraseActivity) baseLocaleActivity;
                phraseActivity.getClass();
                return;
            default:
                // Covers every index other than 0 to 4, such as 5 or -1, so those values must be
                // paired with a TranslationDetailActivity.
                Intrinsics.checkNotNullParameter(animation, "animation");
                TranslationDetailActivity translationDetailActivity = (TranslationDetailActivity) baseLocaleActivity;
                translationDetailActivity.getClass();
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        // No activity is read here; every branch only rejects a null animation.
        int i3 = this.index;
        switch (i3) {
            case 0:
                Intrinsics.checkNotNullParameter(animation, "animation");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(animation, "animation");
                return;
            case 2:
                Intrinsics.checkNotNullParameter(animation, "animation");
                return;
            case 3:
                Intrinsics.checkNotNullParameter(animation, "animation");
                return;
            case 4:
                Intrinsics.checkNotNullParameter(animation, "animation");
                return;
            default:
                Intrinsics.checkNotNullParameter(animation, "animation");
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // Same dispatch as onAnimationEnd, so the index-to-type pairing must already hold when the
        // animation starts.
        int i3 = this.index;
        BaseLocaleActivity baseLocaleActivity = this.activity;
        switch (i3) {
            case 0:
                Intrinsics.checkNotNullParameter(animation, "animation");
                CameraActivity cameraActivity = (CameraActivity) baseLocaleActivity;
                cameraActivity.getClass();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(animation, "animation");
                ConversationActivity conversationActivity = (ConversationActivity) baseLocaleActivity;
                conversationActivity.getClass();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(animation, "animation");
                CropperActivity cropperActivity = (CropperActivity) baseLocaleActivity;
                cropperActivity.getClass();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(animation, "animation");
                MainActivity mainActivity = (MainActivity) baseLocaleActivity;
                mainActivity.getClass();
                return;
            case 4:
                Intrinsics.checkNotNullParameter(animation, "animation");
                PhraseActivity phraseActivity = (PhraseActivity) baseLocaleActivity;
                phraseActivity.getClass();
                return;
            default:
                Intrinsics.checkNotNullParameter(animation, "animation");
                TranslationDetailActivity translationDetailActivity = (TranslationDetailActivity) baseLocaleActivity;
                translationDetailActivity.getClass();
                return;
        }
    }
}
