/*
 * Chains the MainActivity tutorial: each TapTargetView overlay carries a step, and tapping its
 * target dismisses that overlay and opens the next one. Steps 0 to 4 lead to the voice,
 * conversation, phrases, history and favorites tutorials in turn. Any other step ends the tour by
 * setting the flag in the home view model to true, loading the banner ad and logging.
 */
package app.callbacks3;

import android.util.Log;

import com.getkeepsafe.taptargetview.TapTargetView;

import translate.all.language.translator.cameratranslator.ui.activities.MainActivity;
import translate.viewmodel.FlagViewModel;

public final class TooltipTargetListener extends TapTargetView.Listener {
    public final MainActivity activity;
    public final int step;

    public TooltipTargetListener(MainActivity activity, int step) {
        this.step = step;
        this.activity = activity;
    }

    @Override
    public void onTargetClick(TapTargetView view) {
        int step = this.step;
        MainActivity mainActivity = this.activity;
        switch(step) {
            case 0:
                // In every branch the current overlay is dismissed before the next tutorial is
                // shown.
                view.dismiss(true);
                step = MainActivity.DEFAULT_VALUE;
                mainActivity.showVoiceTutorial();
                break;
            case 1:
                view.dismiss(true);
                step = MainActivity.DEFAULT_VALUE;
                mainActivity.showConversationTutorial();
                break;
            case 2:
                view.dismiss(true);
                step = MainActivity.DEFAULT_VALUE;
                mainActivity.showPhrasesTutorial();
                break;
            case 3:
                view.dismiss(true);
                step = MainActivity.DEFAULT_VALUE;
                mainActivity.showHistoryTutorial();
                break;
            case 4:
                view.dismiss(true);
                step = MainActivity.DEFAULT_VALUE;
                mainActivity.showFavoritesTutorial();
                break;
            default:
                view.dismiss(true);
                step = MainActivity.DEFAULT_VALUE;
                ((FlagViewModel)mainActivity.getHomeViewModel().getValue()).flag.setValue(true);
                mainActivity.loadBannerAd();
                Log.d("DoneTooltip", "onTargetClick: Done! good to go");
        }

    }
}
