/*
 * Handles clicks for the activity's buttons, with one instance per button told apart by the action
 * code given at construction. Page 0 of the view pager selects the favourites fragment; any other
 * page, or a missing binding or pager, selects the history fragment. Code 0 goes back, 1 toggles
 * select-all on the current page's adapter and swaps the select-all icon, 2 shares the selected
 * entries as plain text, and any other code opens the current page's delete dialog.
 */
package welnovel;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.helper.language.database.dic.fav.Favourites;
import com.helper.language.database.dic.history.Recentt;
import com.helper.language.utilitiess.ExtraUtilsKt;
import com.helper.language.utilitiess.SmartViewPagrrr;

import app.binding.WelnoVelBinding;

import dic.input.DictionaryViewModel;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import translate.all.language.translator.cameratranslator.dic.fav.WelnoVelActivity;
import translate.all.language.translator.cameratranslator.dic.fav.fragmnts.FavFragment;
import translate.all.language.translator.cameratranslator.dic.fav.fragmnts.HistoryFragment;

public final class WelnoVelClickListener implements View.OnClickListener {

    public final int action;
    public final WelnoVelActivity activity;

    public WelnoVelClickListener(WelnoVelActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        int action = this.action;

        WelnoVelActivity activity = this.activity;

        int res = 0;

        FavFragment frag2 = null;

        Integer num1 = null;

        Integer num2 = null;

        ArrayList favMan = null;

        switch (action) {

            case 0: {

                int initialTab = WelnoVelActivity.INITIAL_TAB;

                // Throws if the activity is null, before anything else touches it.
                Intrinsics.checkNotNullParameter(activity, "this$0");

                activity.onBackPressed();
                break;
            }
            case 1: {

                int initialTab = WelnoVelActivity.INITIAL_TAB;

                Intrinsics.checkNotNullParameter(activity, "this$0");

                ViewPager binding = null;

                // Page 0 is favourites; a missing binding or pager falls through to the history
                // branch.
                if (activity.binding != null && (binding = (SmartViewPagrrr) activity.binding.viewPager) != null && binding.getCurrentItem() == 0)
                    res = 1;
                else
                    res = 0;

                if (res != 0) {
                    FavFragment favFragment;
                    WelnoVelBinding favBinding;
                    ImageView selectAllIcon;

                    if ((favFragment = activity.favFragment) != null)
                        num1 = favFragment.getAdapter().getItemCount();
                    else
                        num1 = null;

                    if ((favFragment = activity.favFragment) != null)
                        favMan = favFragment.getAdapter().selectedItems;
                    else
                        favMan = null;

                    if (favMan != null)
                        num2 = favMan.size();

                    // Intrinsics.areEqual compares the boxed counts null-safely. Five items with
                    // five selected gives 1, which clears the selection; five with three selected
                    // gives 0, which selects all. A missing fragment leaves both counts null,
                    // which also counts as equal, so only the icon changes.
                    res = Intrinsics.areEqual(num1, num2) ? 1 : 0;

                    if (res != 0) {

                        if ((favFragment = activity.favFragment) != null)
                            favFragment.getAdapter().setAllSelected(false);

                        // Each branch sets a different icon resource, so the icon follows the
                        // selection state just applied.
                        if ((favBinding = activity.binding) != null && (selectAllIcon = favBinding.selectAllIcon) != null)
                            selectAllIcon.setImageResource(2131231114);

                    } else {

                        if ((favFragment = activity.favFragment) != null)
                            favFragment.getAdapter().setAllSelected(true);

                        if ((favBinding = activity.binding) != null && (selectAllIcon = favBinding.selectAllIcon) != null)
                            selectAllIcon.setImageResource(2131231165);

                    }
                } else {

                    HistoryFragment historyFragment;

                    // Same toggle for the history adapter, using its item count and its selection
                    // list.
                    if ((historyFragment = activity.historyFragment) != null)
                        num1 = historyFragment.getAdapter().getItemCount();
                    else
                        num1 = null;

                    ArrayList historyItems;

                    if ((historyFragment = activity.historyFragment) != null)
                        historyItems = historyFragment.getAdapter().selectedItems;
                    else
                        historyItems = null;

                    if (historyItems != null)
                        num2 = historyItems.size();

                    res = Intrinsics.areEqual(num1, num2) ? 1 : 0;

                    WelnoVelBinding historyBinding;
                    ImageView selectAllIcon;

                    if (res != 0) {

                        if ((historyFragment = activity.historyFragment) != null)
                            historyFragment.getAdapter().setAllSelected(false);

                        if ((historyBinding = activity.binding) != null && (selectAllIcon = historyBinding.selectAllIcon) != null)
                            selectAllIcon.setImageResource(2131231114);

                    } else {

                        if ((historyFragment = activity.historyFragment) != null)
                            historyFragment.getAdapter().setAllSelected(true);

                        if ((historyBinding = activity.binding) != null && (selectAllIcon = historyBinding.selectAllIcon) != null)
                            selectAllIcon.setImageResource(2131231165);

                    }
                }
                break;
            }
            case 2: {
                int initialTab = WelnoVelActivity.INITIAL_TAB;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ViewPager viewPager = null;
                if (activity.binding != null && (viewPager = (SmartViewPagrrr) activity.binding.viewPager) != null && viewPager.getCurrentItem() == 0) {
                    res = 1;
                } else {
                    res = 0;
                }
                if (res != 0) {
                    favMan = null;
                    FavFragment favFragment = activity.favFragment;
                    if (favFragment != null) {
                        favMan = favFragment.getAdapter().selectedItems;
                    }
                    boolean hasItems;
                    // True only when a selection list exists and holds at least one entry; with
                    // nothing selected the click does nothing.
                    if ((favMan == null || favMan.isEmpty()) ^ true) {
                        hasItems = true;
                    } else {
                        hasItems = false;
                    }
                    if (hasItems) {
                        StringBuilder shareText = new StringBuilder();
                        // The shared text opens with a string resource, the app's package name and
                        // a blank line, then appends each selected favourite as formatted by
                        // WelnoVelViewModel.formatWord, each entry directly after the previous
                        // one.
                        shareText.append(activity.getString(2131951715) + "\nDownload the app from play store: " + activity.getPackageName() + "\n\n");
                        if (favMan != null) {
                            Iterator iterator = favMan.iterator();
                            while (iterator.hasNext()) {
                                Favourites favourite = (Favourites) iterator.next();
                                FavFragment fragment = activity.favFragment;
                                String line;
                                if (fragment != null && fragment.getViewModel() != null) {
                                    line = WelnoVelViewModel.formatWord(favourite);
                                } else {
                                    line = null;
                                }
                                shareText.append(line);
                            }
                        }
                        // ACTION_SEND with type text/plain, wrapped in a chooser whose title comes
                        // from a string resource, so the user picks the receiving app.
                        Intent shareIntent = new Intent();
                        shareIntent.setAction("android.intent.action.SEND");
                        shareIntent.putExtra("android.intent.extra.TEXT", shareText.toString());
                        shareIntent.setType("text/plain");
                        activity.startActivity(Intent.createChooser(shareIntent, activity.getString(2131952172)));
                    }
                } else {
                    // The history branch reuses favMan for the history adapter's selection; its
                    // entries are cast to Recentt and formatted by
                    // DictionaryViewModel.formatRecent.
                    HistoryFragment historyFragment = activity.historyFragment;
                    if (historyFragment != null) {
                        favMan = historyFragment.getAdapter().selectedItems;
                    }
                    boolean hasItems;
                    if ((favMan == null || favMan.isEmpty()) ^ true) {
                        hasItems = true;
                    } else {
                        hasItems = false;
                    }
                    if (hasItems) {
                        StringBuilder shareText = new StringBuilder();
                        shareText.append(activity.getString(2131951715) + "\nDownload the app from play store: " + activity.getPackageName() + "\n\n");
                        if (favMan != null) {
                            Iterator iterator = favMan.iterator();
                            while (iterator.hasNext()) {
                                Recentt recent = (Recentt) iterator.next();
                                HistoryFragment fragment = activity.historyFragment;
                                String line;
                                if (fragment != null && fragment.getViewModel() != null) {
                                    line = DictionaryViewModel.formatRecent(recent);
                                } else {
                                    line = null;
                                }
                                shareText.append(line);
                            }
                        }
                        Intent shareIntent = new Intent();
                        shareIntent.setAction("android.intent.action.SEND");
                        shareIntent.putExtra("android.intent.extra.TEXT", shareText.toString());
                        shareIntent.setType("text/plain");
                        activity.startActivity(Intent.createChooser(shareIntent, activity.getString(2131952172)));
                    }
                }
                break;
            }
            default: {

                int initialTab = WelnoVelActivity.INITIAL_TAB;

                Intrinsics.checkNotNullParameter(activity, "this$0");

                // The delete dialog opens only when ExtraUtilsKt.isDoubleClick() returns true.
                if (ExtraUtilsKt.isDoubleClick()) {

                    ViewPager viewPager = null;

                    if (activity.binding != null && (viewPager = (SmartViewPagrrr) activity.binding.viewPager) != null && viewPager.getCurrentItem() == 0)
                        res = 1;
                    else
                        res = 0;

                    // Opens the dialog of the current page's fragment; nothing happens if that
                    // fragment is null.
                    if (res != 0) {

                        if ((frag2 = activity.favFragment) != null) {

                            frag2.showDeleteDialog();
                        }
                    } else {
                        HistoryFragment historyFragment = activity.historyFragment;
                        if (historyFragment != null) {
                            historyFragment.showDeleteDialog();
                        }
                    }
                }

                break;
            }
        }

    }
}
