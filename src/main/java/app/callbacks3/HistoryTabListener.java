/*
 * Couples the history screen's tab strip to its pager. Selecting a tab scrolls the pager to that
 * position, selects the matching tab in the binding's TabLayout, and logs a screen_active
 * analytics event for history or conversation. Reselect and unselect only check that their
 * argument is non-null. The activity's binding must be set before any tab is selected, or an
 * uninitialised-property exception is thrown.
 */
package app.callbacks3;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.ads.events.AbstractEventEncoder;

import app.binding.ListItemBinding;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import translate.all.language.translator.cameratranslator.ui.activities.HistoryActivity;

public final class HistoryTabListener implements TabLayout.OnTabSelectedListener {

    public final HistoryActivity activity;

    public HistoryTabListener(HistoryActivity historyActivity) {
        this.activity = historyActivity;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        ListItemBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ViewPager2 viewPager2 = (ViewPager2) binding.tabContainer;
        // The true argument animates the scroll to the chosen page.
        viewPager2.setCurrentItem(tab.getPosition(), true);
        ListItemBinding binding2 = activity.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TabLayout tabLayout = (TabLayout) binding2.subtitleText;
        // getTabAt returns null for an out-of-range position, and the select is then skipped.
        TabLayout.Tab tabAt = tabLayout.getTabAt(tab.getPosition());
        if (tabAt != null) {
            tabAt.select();
        }
        // Position 0 logs historyTranslation; any other position, such as 1, logs
        // conversationTranslation.
        boolean z = true;
        if (tab.getPosition() != 0) {
            z = false;
        }
        if (z) {
            AbstractEventEncoder.trackCustomEvent("screen_active", new Pair("action_type", "layout"), new Pair("action_name", "historyTranslation"));
        } else {
            AbstractEventEncoder.trackCustomEvent("screen_active", new Pair("action_type", "layout"), new Pair("action_name", "conversationTranslation"));
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
    }
}
