/*
 * Runnable that applies one UI change to TranslationFullScreenActivity, picked by action. Actions
 * 0 and 1 add and clear the same window flag, so they pair as on and off, while 2, 3 and any other
 * value set the speaking state.
 */
package app.callbacks3;

import app.language.utils.AppExtensionsKt;
import translate.all.language.translator.cameratranslator.ui.activities.TranslationFullScreenActivity;

public final class FullScreenTask implements Runnable {
    public final int action;
    public final TranslationFullScreenActivity activity;

    public FullScreenTask(TranslationFullScreenActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void run() {
        int action = this.action;
        TranslationFullScreenActivity fullScreenActivity = this.activity;
        switch(action) {
            case 0:
                action = TranslationFullScreenActivity.INITIAL_STATE;
                // Keep the screen on
                fullScreenActivity.getWindow().addFlags(128);
                break;
            case 1:
                action = TranslationFullScreenActivity.INITIAL_STATE;
                // Removes flag 128 added by action 0; clearing the flag when it is absent changes
                // nothing.
                fullScreenActivity.getWindow().clearFlags(128);
                break;
            // Action 2 shows a toast first, then plays the speaking animation and marks speaking
            // false; action 3 plays the animation and marks speaking true.
            case 2:
                action = TtsProgressListener.MODE_DEFAULT;
                String message = fullScreenActivity.getString(2131951850);
                AppExtensionsKt.showSingleToast(fullScreenActivity, message);
                TranslationFullScreenActivity.showSpeakingAnimation(fullScreenActivity);
                fullScreenActivity.setSpeakingState(false);
                break;
            case 3:
                action = TtsProgressListener.MODE_DEFAULT;
                TranslationFullScreenActivity.showSpeakingAnimation(fullScreenActivity);
                fullScreenActivity.setSpeakingState(true);
                break;
            // Any value above 3 only clears the speaking state, with no animation and no toast.
            default:
                action = TtsProgressListener.MODE_DEFAULT;
                action = TranslationFullScreenActivity.INITIAL_STATE;
                fullScreenActivity.setSpeakingState(false);
        }

    }
}
