/*
 * Hosts two history tabs, translations and conversations, in a ViewPager2 linked to a TabLayout,
 * plus a selection mode for deleting entries. onCreate builds the binding from required child
 * views, fills TabFragmentAdapter with both fragments and their titles, attaches a
 * TabLayoutMediator, and publishes a HistoryAdsHandler in the static AppState.selectionCallback.
 * enterSelectionMode and updateSelectAll, from ListSelectionView, change the title, the delete
 * icon and the select-all box. exitSelectionMode resets them and asks the page whose tag matches
 * currentTab to clear its selection. handleBack checks selectionMode first, so back leaves
 * selection mode before it shows an interstitial or finishes.
 */
package translate.all.language.translator.cameratranslator.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.ListItemBinding;
import app.callbacks3.ActivityAdsCallback;
import app.callbacks3.BaseLocaleActivity;
import app.callbacks3.HistoryAdsHandler;
import app.callbacks3.HistoryPageChangeListener;
import app.callbacks3.HistoryTabListener;
import app.language.utils.AppExtensionsKt;
import app.network.AdsController;
import app.ui2.TabFragmentAdapter;
import ads2.CoreController;
import app.ads.events.AbstractEventEncoder;
import billing.AdDismissCallback;
import app.dictionary.ui.BackPressCallback;

import com.meltato.android.sdk.utils.IkmSdkUtils;
import com.meltato.android.sdk.utils.UtilsAds;
import com.meltato.android.sdk.widgets.IkmWidgetAdView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import com.helper.language.utilitiess.ExtraUtilsKt;
import keyboard.KeyboardUtilsKt;
import listeners.ClearSelectionCallback;
import listeners.LoadingView;
import listeners.ListSelectionView;
import helpers.AdCallbackHelper;
import kotlin.jvm.internal.Intrinsics;
import app.state.AppState;
import kotlin.Pair;

import java.util.Arrays;

import translate.all.language.translator.cameratranslator.R;
import translate.all.language.translator.cameratranslator.ui.fragments.ConversationFragment;
import translate.all.language.translator.cameratranslator.ui.fragments.TranslationFragment;

/**
 * Implements LoadingView and ListSelectionView, so other classes can drive the selection UI
 * through the interface methods below.
 */
public final class HistoryActivity extends BaseLocaleActivity implements View.OnClickListener, LoadingView, ListSelectionView {
    /**
     * Assigned once in onCreate; each method null-checks it before use and throws the
     * uninitialized-property exception if onCreate has not built it.
     */
    public ListItemBinding binding;

    public TabLayoutMediator tabLayoutMediator;
    public TabFragmentAdapter pagerAdapter;
    /**
     * Set by enterSelectionMode and cleared by exitSelectionMode; handleBack reads it so that back
     * cancels a selection instead of leaving.
     */
    public boolean selectionMode;
    public boolean isLoaded;
    public AdCallbackHelper interstitialAd;
    /**
     * Kept so that onDestroy can tell whether AppState still holds this activity's handler before
     * clearing it.
     */
    private HistoryAdsHandler selectionHandler;
    /**
     * Read only in exitSelectionMode, where it forms the fragment tag; it starts at 0, which
     * selects the first tab's page.
     */
    public int currentTab;
    public static final int defaultPosition = 0;

    /**
     * Three outcomes, in order. In selection mode, it exits the mode and the activity stays. When
     * online and not purchased, with UtilsAds.a() false, it shows the
     * "history_translate_back_home" interstitial and passes an ActivityAdsCallback bound to this
     * activity. In every other case it finishes with RESULT_OK and an empty Intent.
     */
    public final void handleBack() {
        if (this.selectionMode) {
            this.exitSelectionMode();
        } else if (AppExtensionsKt.isInternetConnected(this)) {
            if (!AppExtensionsKt.createRecentStore(this).prefs.getBoolean("IS_PURCHASED", false) && !UtilsAds.a()) {
                AdsController adsController = CoreController.repository;
                adsController.getFullScreenHandler().showInterstitialAds(this, "history_translate_back_home", "history_translate_back_home", new ActivityAdsCallback(this, 3));
                this.interstitialAd = new AdCallbackHelper(this);
                // Here the helper and listener are reset only on the branch that shows the ad;
                // both finishing branches leave them as they are.
                adsController.getFullScreenHandler().listener = new AdDismissCallback(this, 6);
            } else {
                this.setResult(RESULT_OK, new Intent());
                this.finish();
            }
        } else {
            this.setResult(RESULT_OK, new Intent());
            this.finish();
        }

    }

    /**
     * Clears the flag first, then unchecks select-all, hides the selection group, restores the
     * plain history title and finally asks the current page to drop its selection. If the box was
     * checked, setChecked(false) fires the change listener set in onCreate, and that listener
     * already sees selectionMode as false.
     */
    public final void exitSelectionMode() {
        this.selectionMode = false;
        ListItemBinding currentBinding = binding;
        ClearSelectionCallback selectionFragment = null;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        (currentBinding.checkAll).setChecked(false);
        currentBinding = binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        Group groupSelection = (Group) currentBinding.guideline;
        Intrinsics.checkNotNullExpressionValue(groupSelection, "binding.groupSelection");
        ExtraUtilsKt.gone(groupSelection);
        currentBinding = binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        String title = this.getString(R.string.history);
        currentBinding.titleText.setText(title);
        // Relies on the tag ViewPager2's fragment adapter gives each page: "f" plus its item id.
        // This finds the page only while item ids equal positions, so tab 1 gives "f1". A missing
        // page, or one that is not a ClearSelectionCallback, is skipped.
        Fragment fragment = this.getSupportFragmentManager().findFragmentByTag("f" + this.currentTab);
        if (fragment instanceof ClearSelectionCallback) {
            selectionFragment = (ClearSelectionCallback) fragment;
        }

        if (selectionFragment != null) {
            selectionFragment.clearSelection();
        }

    }

    @Override
    public final void enterSelectionMode(int count, boolean isAllSelected) {
        this.selectionMode = true;
        ListItemBinding currentBinding = binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        String title = count + " " + this.getString(R.string.text_selected);
        currentBinding.titleText.setText(title);
        if (count > 0) {
            currentBinding = binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            ImageView deleteAll = (ImageView) currentBinding.dividerTop;
            Intrinsics.checkNotNullExpressionValue(deleteAll, "binding.tvDeleteAll");
            ExtraUtilsKt.visible(deleteAll);
        } else {
            currentBinding = binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            ImageView deleteAll = (ImageView) currentBinding.dividerTop;
            Intrinsics.checkNotNullExpressionValue(deleteAll, "binding.tvDeleteAll");
            ExtraUtilsKt.gone(deleteAll);
        }

        currentBinding = binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        (currentBinding.checkAll).setChecked(isAllSelected);
    }

    @Override
    public final void updateSelectAll(boolean visible) {
        if (visible) {
            ListItemBinding currentBinding = binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            MaterialCheckBox checkAll = currentBinding.checkAll;
            Intrinsics.checkNotNullExpressionValue(checkAll, "binding.checkAll");
            ExtraUtilsKt.visible(checkAll);
        } else {
            ListItemBinding currentBinding = binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            Group groupSelection = (Group) currentBinding.guideline;
            Intrinsics.checkNotNullExpressionValue(groupSelection, "binding.groupSelection");
            ExtraUtilsKt.gone(groupSelection);
            this.exitSelectionMode();
        }

    }

    @Override
    public void onClick(View v) {
        ListItemBinding currentBinding = binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        if (Intrinsics.areEqual(v, currentBinding.iconView)) {
            this.handleBack();
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppExtensionsKt.applyWindowBackgroundAlt(this);
        // Inflated without a parent; setContentView attaches the root once every required child
        // has been found.
        View view = this.getLayoutInflater().inflate(2131558436, null, false);
        // id is updated before each lookup so that the exception at the end names the view that
        // was missing.
        int id = 2131362063;
        MaterialCheckBox checkBox = (MaterialCheckBox) ViewBindings.findChildViewById(view, 2131362063);
        if (checkBox != null) {
            id = 2131362305;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362305);
            if (constraintLayout != null) {
                id = 2131362328;
                Group group = (Group) ViewBindings.findChildViewById(view, 2131362328);
                if (group != null) {
                    id = 2131362479;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362479);
                    if (imageView != null) {
                        id = 2131362562;
                        IkmWidgetAdView adView = (IkmWidgetAdView) ViewBindings.findChildViewById(view, 2131362562);
                        if (adView != null) {
                            id = 2131363095;
                            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, 2131363095);
                            if (tabLayout != null) {
                                id = 2131363195;
                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, 2131363195);
                                if (imageView2 != null) {
                                    id = 2131363225;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363225);
                                    if (textView != null) {
                                        id = 2131363292;
                                        ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, 2131363292);
                                        if (viewPager != null) {
                                            ConstraintLayout root = (ConstraintLayout) view;
                                            // Later code reads the pager through pager, the delete
                                            // icon through dividerTop, the selection group through
                                            // guideline and the title through titleText, so the
                                            // casts there depend on the order of the arguments
                                            // here.
                                            this.binding = new ListItemBinding(root, checkBox, constraintLayout, group, imageView,
                                                    adView, tabLayout, imageView2, textView, viewPager);
                                            this.setContentView(root);
                                            FragmentManager supportFragmentManager = this.getSupportFragmentManager();
                                            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                                            Lifecycle lifecycle = this.getLifecycle();
                                            Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
                                            this.pagerAdapter = new TabFragmentAdapter(supportFragmentManager, lifecycle);
                                            ListItemBinding currentBinding = binding;
                                            if (currentBinding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }

                                            ((ViewPager2) currentBinding.pager).setSaveFromParentEnabled(false);
                                            currentBinding = binding;
                                            if (currentBinding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }

                                            ((ViewPager2) currentBinding.pager).setAdapter(this.pagerAdapter);
                                            currentBinding = binding;
                                            if (currentBinding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }

                                            TabLayout tabs = currentBinding.tabLayout;
                                            ViewPager2 pager = (ViewPager2) currentBinding.pager;
                                            // Tab titles are looked up by position in
                                            // fragmentTitles, so each title must be added at the
                                            // same index as its fragment, which the two blocks
                                            // below do.
                                            TabLayoutMediator.TabConfigurationStrategy tabConfiguration = (tab, position) -> tab.setText((CharSequence) this.pagerAdapter.fragmentTitles.get(position));
                                            this.tabLayoutMediator = new TabLayoutMediator(tabs, pager, tabConfiguration);
                                            TabFragmentAdapter adapter = this.pagerAdapter;
                                            TranslationFragment translationFragment = new TranslationFragment();
                                            String historyTitle = this.getString(R.string.text_history);
                                            Intrinsics.checkNotNullExpressionValue(historyTitle, "getString(R.string.text_history)");
                                            adapter.fragments.add(translationFragment);
                                            adapter.fragmentTitles.add(historyTitle);
                                            // notifyDataSetChanged after each add lets the pager
                                            // see the new count; for example, after the second
                                            // block the adapter reports two pages, at positions 0
                                            // and 1.
                                            adapter.notifyDataSetChanged();
                                            adapter = this.pagerAdapter;
                                            ConversationFragment conversationFragment = new ConversationFragment();
                                            String conversationTitle = this.getString(R.string.conversation);
                                            Intrinsics.checkNotNullExpressionValue(conversationTitle, "getString(R.string.conversation)");
                                            adapter.fragments.add(conversationFragment);
                                            adapter.fragmentTitles.add(conversationTitle);
                                            adapter.notifyDataSetChanged();
                                            TabLayoutMediator mediator = this.tabLayoutMediator;
                                            if (mediator == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("tabLayoutMediator");
                                                throw null;
                                            }

                                            // Attached only after both pages and titles are in the
                                            // adapter, so the tabs are created from the final
                                            // list. onDestroy detaches it, which requires that
                                            // onCreate got this far.
                                            mediator.attach();
                                            currentBinding = binding;
                                            if (currentBinding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }

                                            (currentBinding.tabLayout).addOnTabSelectedListener(new HistoryTabListener(this));
                                            // This is a static field, so it keeps referring to
                                            // this activity until something else assigns it or
                                            // this activity is destroyed.
                                            this.selectionHandler = new HistoryAdsHandler(this, 1);
                                            // onDestroy clears this only if it still holds this
                                            // activity's handler, so a newer HistoryActivity that
                                            // has replaced it keeps its own.
                                            AppState.selectionCallback = this.selectionHandler;
                                            currentBinding = binding;
                                            if (currentBinding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }

                                            ((ViewPager2) currentBinding.pager).registerOnPageChangeCallback(new HistoryPageChangeListener(this));
                                            currentBinding = binding;
                                            if (currentBinding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }

                                            ImageView deleteAll = (ImageView) currentBinding.dividerTop;
                                            Intrinsics.checkNotNullExpressionValue(deleteAll, "binding.tvDeleteAll");
                                            // Delete-all uses the same handler class as the one
                                            // published in AppState, but with a different integer
                                            // argument.
                                            KeyboardUtilsKt.setOnClickAction(deleteAll, new HistoryAdsHandler(this, 0));
                                            currentBinding = binding;
                                            if (currentBinding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }

                                            (currentBinding.checkAll)
                                                    .setOnCheckedChangeListener(new com.google.android.material.chip.a_2(this, 1));
                                            currentBinding = binding;
                                            if (currentBinding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }

                                            // Routes back-icon taps into onClick, which calls
                                            // handleBack.
                                            currentBinding.iconView.setOnClickListener(this);
                                            this.getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 7));
                                            // Logged on every onCreate, including when a
                                            // configuration change recreates the activity.
                                            AbstractEventEncoder.trackCustomEvent("screen_active",
                                                    Arrays.copyOf(new Pair[]{new Pair("action_type", "screen"),
                                                    new Pair("action_name", "history")}, 2));
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null; id still holds that view's
        // resource id.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Compares references, so a handler published by another HistoryActivity is left in place.
        if (AppState.selectionCallback == this.selectionHandler) {
            AppState.selectionCallback = null;
        }
        AdDismissCallback.release(this);
        TabLayoutMediator mediator = this.tabLayoutMediator;
        if (mediator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabLayoutMediator");
            throw null;
        }

        // Removes the links the mediator added between the tabs, the pager and the adapter.
        mediator.detach();

        // The exception from the ad SDK call is caught and ignored so that it cannot stop
        // teardown.
        try {
            IkmSdkUtils.closeOldCollapse();
        } catch (Exception ignored) {
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on each return to the foreground and overwrites the full-screen handler's shared
        // listener with a new AdDismissCallback for this activity.
        this.interstitialAd = new AdCallbackHelper(this);
        CoreController.repository.getFullScreenHandler().listener = new AdDismissCallback(this, 6);
    }
}
