/*
 * Records the page the user swiped to as the history activity's current tab and leaves selection
 * mode, so a selection made on one page is dropped when the page changes.
 */
package app.callbacks3;

import androidx.viewpager2.widget.ViewPager2;

import translate.all.language.translator.cameratranslator.ui.activities.HistoryActivity;

public final class HistoryPageChangeListener extends ViewPager2.OnPageChangeCallback {

    public final HistoryActivity activity;

    public HistoryPageChangeListener(HistoryActivity historyActivity) {
        this.activity = historyActivity;
    }

    @Override
    public final void onPageSelected(int i) {
        HistoryActivity historyActivity = activity;
        historyActivity.currentTab = i;
        historyActivity.exitSelectionMode();
    }
}
