/*
 * Shows the user's favourite translations in a list that refreshes itself from the database, with
 * a banner ad and an optional interstitial when leaving. onCreate looks up each required child
 * view, builds the binding, and then wires up the adapter, the clear-all action, the back icon, a
 * back-press callback and a LiveData query for TranslationHistory rows with fav = 1, newest date
 * first. Tapping the back icon runs handleBack, which either shows an interstitial or finishes at
 * once with RESULT_OK. onResume and the online branch of handleBack both install a fresh
 * AdDismissCallback as the full-screen handler's listener, and onDestroy calls
 * AdDismissCallback.release for this activity.
 */
package translate.all.language.translator.cameratranslator.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomSQLiteQuery;
import androidx.viewbinding.ViewBindings;

import com.meltato.android.sdk.model.dto.AdsLayoutType;
import com.meltato.android.sdk.utils.IkmSdkUtils;
import com.meltato.android.sdk.utils.UtilsAds;
import com.meltato.android.sdk.widgets.IkmWidgetAdView;

import ads2.CoreController;

import app.ui2.HistoryAdapter;
import app.ui2.LoggingAdListener;
import app.ads.events.AbstractEventEncoder;
import app.binding.ListItemBinding;
import app.callbacks3.ActivityAdsCallback;
import app.callbacks3.BaseLocaleActivity;
import app.callbacks3.FavTranslationHandler;
import app.callbacks3.ModuleInitLambda;
import app.data.TranslationCallback;
import app.di.SingleDefinitions;
import app.dictionary.ui.ActivityViewModelSupplier;
import app.dictionary.ui.BackPressCallback;
import app.dictionary.ui.FunctionObserver;
import app.language.utils.AppExtensionsKt;
import billing.AdDismissCallback;
import history.HistoryDao;
import history.HistoryQueryCallable;
import keyboard.KeyboardUtilsKt;
import helpers.AdCallbackHelper;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import translate.viewmodel.TranslateViewModel;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Implements View.OnClickListener only for the back icon; every other view in the layout is given
 * its own handler in onCreate.
 */
public final class FavTranslationActivity extends BaseLocaleActivity implements View.OnClickListener {
    /**
     * Assigned once in onCreate; each read checks it for null and throws Kotlin's
     * uninitialized-property exception, so any method that runs before onCreate has built the
     * binding fails right away.
     */
    public ListItemBinding mFavTransBinding;

    public AdCallbackHelper interstitialAd;
    /**
     * Created empty in onCreate and assigned to the adapter's items, so this field and the adapter
     * refer to the same list object.
     */
    public ArrayList listTranslation;
    public HistoryAdapter adapter;
    /**
     * Registered in onCreate, because registerForActivityResult has to be called before the
     * activity reaches the STARTED state.
     */
    public ActivityResultLauncher launcher;
    public static final int defaultCode = 0;
    /**
     * Resolves the TranslateViewModel that owns the history DAO on first use;
     * LazyThreadSafetyMode.NONE takes no lock, so it should only be read from the main thread.
     */
    public final Lazy dbLazy;

    public FavTranslationActivity() {
        this.dbLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActivityViewModelSupplier(this, 6));
    }

    /**
     * Chooses how to leave the screen. When online, with the IS_PURCHASED preference false and
     * UtilsAds.a() false, it asks the full-screen handler to show the "favorite_translate_back"
     * interstitial and passes an ActivityAdsCallback bound to this activity. Otherwise it returns
     * RESULT_OK with an empty Intent and finishes. When offline it always finishes straight away.
     */
    public final void handleBack() {
        if (AppExtensionsKt.isInternetConnected(this)) {
            if (!AppExtensionsKt.createRecentStore(this).prefs.getBoolean("IS_PURCHASED", false) && !UtilsAds.a()) {
                CoreController.repository.getFullScreenHandler().showInterstitialAds(this, "favorite_translate_back", "favorite_translate_back", new ActivityAdsCallback(this, 2));
            } else {
                this.setResult(RESULT_OK, new Intent());
                this.finish();
            }

            // Runs whenever the device is online, whichever branch ran above, and replaces the
            // helper and the shared listener in the same way onResume does.
            this.interstitialAd = new AdCallbackHelper(this);
            CoreController.repository.getFullScreenHandler().listener = new AdDismissCallback(this, 5);
        } else {
            this.setResult(RESULT_OK, new Intent());
            this.finish();
        }

    }

    /**
     * Shows the banner only when all three checks pass: online, not purchased, and UtilsAds.a()
     * false. In each other case it sets the ad view to GONE, so the layout collapses its space
     * instead of leaving an empty slot.
     */
    public final void loadBannerAd() {
        if (AppExtensionsKt.isInternetConnected(this)) {
            if (!AppExtensionsKt.createRecentStore(this).prefs.getBoolean("IS_PURCHASED", false) && !UtilsAds.a()) {
                ListItemBinding currentBinding = mFavTransBinding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mFavTransBinding");
                    throw null;
                }
                IkmWidgetAdView adView = (IkmWidgetAdView) currentBinding.adView;
                // The banner call is skipped when the binding holds no ad view, while the two hide
                // branches below assert that it is non-null.
                if (adView != null) {
                    adView.showBannerAds("favorite_translate_banner", "favorite_translate_banner", AdsLayoutType.NORMAL_LAYOUT, new LoggingAdListener(3));
                }
            } else {
                ListItemBinding currentBinding = mFavTransBinding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mFavTransBinding");
                    throw null;
                }

                View adView = (IkmWidgetAdView) currentBinding.adView;
                Intrinsics.checkNotNullExpressionValue(adView, "mFavTransBinding.mainAdsNative");
                adView.setVisibility(View.GONE);
            }
        } else {
            ListItemBinding currentBinding = mFavTransBinding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFavTransBinding");
                throw null;
            }

            View adView = (IkmWidgetAdView) currentBinding.adView;
            Intrinsics.checkNotNullExpressionValue(adView, "mFavTransBinding.mainAdsNative");
            adView.setVisibility(View.GONE);
        }

    }

    /**
     * Only the back icon is registered with this listener (in onCreate); clicks from any other
     * view fall through and do nothing.
     */
    @Override
    public void onClick(View view) {
        ListItemBinding currentBinding = mFavTransBinding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mFavTransBinding");
            throw null;
        }

        if (Intrinsics.areEqual(view, currentBinding.iconView)) {
            this.handleBack();
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppExtensionsKt.applyWindowBackgroundAlt(this);
        // Inflates without a parent; setContentView attaches the root further down.
        View view = this.getLayoutInflater().inflate(2131558435, null, false);
        // Each child id is stored in id before its lookup, so if a view is missing the exception
        // at the end names the exact resource that failed.
        int id = 2131362305;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362305);
        if (constraintLayout != null) {
            id = 2131362334;
            Group group = (Group) ViewBindings.findChildViewById(view, 2131362334);
            if (group != null) {
                id = 2131362479;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362479);
                if (imageView != null) {
                    id = 2131362491;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, 2131362491);
                    if (imageView2 != null) {
                        id = 2131362562;
                        IkmWidgetAdView adView = (IkmWidgetAdView) ViewBindings.findChildViewById(view, 2131362562);
                        if (adView != null) {
                            id = 2131362959;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131362959);
                            if (recyclerView != null) {
                                id = 2131363189;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363189);
                                if (textView != null) {
                                    id = 2131363198;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131363198);
                                    if (textView2 != null) {
                                        id = 2131363225;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131363225);
                                        if (textView3 != null) {
                                            ConstraintLayout root = (ConstraintLayout) view;
                                            // Later code reads the list through dividerBottom, the
                                            // clear-all text through titleText and the ad widget
                                            // through adView, so the casts there depend on the
                                            // order of the arguments passed here.
                                            this.mFavTransBinding = new ListItemBinding(root, constraintLayout, group, imageView, imageView2,
                                                    adView, recyclerView, textView, textView2, textView3);
                                            this.setContentView(root);
                                            // Must be assigned before the adapter receives it a
                                            // few lines down; the null check there would otherwise
                                            // throw.
                                            this.listTranslation = new ArrayList<>();
                                            HistoryAdapter historyAdapter = new HistoryAdapter(ModuleInitLambda.booleanConsumer,
                                                    SingleDefinitions.noOpProvider, new TranslationCallback(this, 2),
                                                    new FavTranslationHandler(this, 2));
                                            this.adapter = historyAdapter;
                                            ArrayList translations = this.listTranslation;
                                            if (translations == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("listTranslation");
                                                throw null;
                                            }
                                            historyAdapter.items = translations;
                                            ListItemBinding currentBinding = mFavTransBinding;
                                            if (currentBinding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("mFavTransBinding");
                                                throw null;
                                            }
                                            ((RecyclerView) currentBinding.dividerBottom).setAdapter(historyAdapter);
                                            currentBinding = mFavTransBinding;
                                            if (currentBinding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("mFavTransBinding");
                                                throw null;
                                            }
                                            TextView clearAll = currentBinding.titleText;
                                            Intrinsics.checkNotNullExpressionValue(clearAll, "mFavTransBinding.tvClearAll");
                                            // Uses the same handler class as the adapter's row
                                            // callback, but with a different integer argument.
                                            KeyboardUtilsKt.setOnClickAction(clearAll, new FavTranslationHandler(this, 0));
                                            currentBinding = mFavTransBinding;
                                            if (currentBinding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("mFavTransBinding");
                                                throw null;
                                            }
                                            currentBinding.iconView.setOnClickListener(this);
                                            // First read of dbLazy, which creates the view model
                                            // here if it does not exist yet.
                                            HistoryDao historyDao = ((TranslateViewModel) this.dbLazy.getValue()).repository.historyDao;
                                            // The second argument is 0 because the SQL has no bind
                                            // placeholders.
                                            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM TranslationHistory WHERE fav = 1 ORDER BY date DESC", 0);
                                            // Room's invalidation tracker runs the
                                            // HistoryQueryCallable again whenever
                                            // TranslationHistory changes while the LiveData has an
                                            // active observer, so changing a row's fav flag
                                            // refreshes this list without a manual reload.
                                            LiveData favorites = historyDao.database.getInvalidationTracker()
                                                    .createLiveData(new String[]{"TranslationHistory"}, false,
                                                    new HistoryQueryCallable(historyDao, query, 1));
                                            FavTranslationHandler favoritesHandler = new FavTranslationHandler(this, 1);
                                            // Tied to this activity's lifecycle: results are
                                            // delivered only while it is at least STARTED, and the
                                            // observer is removed when it is destroyed.
                                            favorites.observe(this, new FunctionObserver(favoritesHandler, 5));
                                            this.getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 6));
                                            // Must come after the binding is set, because
                                            // loadBannerAd reads mFavTransBinding.
                                            this.loadBannerAd();
                                            this.launcher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                                                    new com.google.android.material.bottomsheet.a_2(this, 24));
                                            // Logged on every onCreate, so a configuration change
                                            // that recreates the activity logs the screen again.
                                            AbstractEventEncoder.trackCustomEvent("screen_active",
                                                    Arrays.copyOf(new Pair[]{new Pair("action_type", "screen"),
                                                    new Pair("action_name", "favourites")}, 2));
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
        // The exception from closeOldCollapse is caught and ignored, so a failure in the ad SDK
        // cannot stop teardown.
        AdDismissCallback.release(this);

        try {
            IkmSdkUtils.closeOldCollapse();
        } catch (Exception ignored) {
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every return to the foreground and overwrites the full-screen handler's shared
        // listener with a new AdDismissCallback for this activity.
        this.interstitialAd = new AdCallbackHelper(this);
        CoreController.repository.getFullScreenHandler().listener = new AdDismissCallback(this, 5);
    }
}
