/*
 * Shows a two-column grid of app display languages, lets the user confirm one, stores it along
 * with a matching phrase source language, and then routes to onboarding, the premium screen or the
 * main screen. onCreate builds the view binding by hand, decides from remote config whether
 * onboarding should follow, seeds a default choice and a default-language marker from the system
 * locale, fills the adapter and, for connected users who have not purchased, loads a small native
 * banner ad. Clicks on the two wired views arrive in onClick: one path saves the selected language
 * before leaving, the other only records that the language step was passed. The fields
 * showOnboarding and isFromSplash, both set in onCreate, pick the next screen on both paths, so
 * onCreate must run before any click. onResume installs an ad-dismiss listener on the shared ad
 * controller, and onDestroy calls AdDismissCallback.release for this activity.
 */
package translate.all.language.translator.cameratranslator.ui.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ui2.LanguageAdapter;

import ads2.CoreController;

import app.ads.events.AbstractEventEncoder;

import app.callbacks3.AdLoadCallback;
import app.callbacks3.BaseLocaleActivity;

import app.binding.ResultCardBinding;

import kotlin.jvm.internal.Intrinsics;

import com.meltato.android.sdk.model.dto.AdsLayoutType;
import com.meltato.android.sdk.model.dto.SdkRemoteConfigDto;
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout;
import com.meltato.android.sdk.widgets.IkmWidgetAdView;
import com.meltato.android.sdk.widgets.IkmWidgetMediaView;

import helpers.AdCallbackHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

import app.callbacks2.SwitchLambda;

import billing.AdDismissCallback;

import kotlin.collections.CollectionsKt;

import app.dictionary.ui.BackPressCallback;

import kotlin.Pair;

import sorting.ComparatorLambda;

import app.util.AppPreferences;

import kotlin.text.StringsKt;

import translate.all.language.translator.cameratranslator.R;
import translate.all.language.translator.cameratranslator.model.AppLanguage;
import translate.all.language.translator.cameratranslator.model.PhraseLangItem;

import app.language.utils.AppExtensionsKt;

/**
 * Handles its own clicks; onClick tells the footer view from the imageView view by comparing the
 * clicked view against the binding.
 */
public final class ChooseAppLanguageActivity extends BaseLocaleActivity implements View.OnClickListener {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Built by hand in onCreate; until then it is null, and each access in this class goes through
     * a check that throws the Kotlin uninitialized-property exception named mBinding.
     */
    public ResultCardBinding binding;
    public LanguageAdapter adapter;
    /**
     * Raw list of AppLanguage items; the adapter receives this same list object rather than a
     * copy, so in-place changes after onCreate are seen by both.
     */
    public ArrayList languageList;
    /**
     * Holds the language that a footer click saves. onCreate sets it to a United States English
     * entry only when no language was chosen before; otherwise onCreate leaves it unset, and a
     * footer click with it null skips saving.
     */
    public AppLanguage selectedLanguage;
    /**
     * Replaced with a new instance on every onResume.
     */
    public AdCallbackHelper helper;
    /**
     * Set in this class only from the remote config key isCheckOpenOnboard, and only when online;
     * offline it keeps false, so the onboarding branches are never taken then.
     */
    public boolean showOnboarding;
    public final String logTag = "ChooseAppLanguageTag";
    /**
     * Starts as FALSE and is overwritten in onCreate from the IS_FROM_SPLASH extra, so the
     * non-null checks in the navigation code hold once onCreate has run.
     */
    public Boolean isFromSplash = Boolean.FALSE;

    /**
     * Leaves without saving any language but still stores app_language_selected, so later visits
     * see the step as done. Onboarding on and from splash opens OnboardingActivity as a fresh
     * task; onboarding off and from splash opens PremiumActivity; any case not from splash just
     * finishes and returns to the previous screen.
     */
    public final void navigateAfterSelection() {
        AppExtensionsKt.createRecentStore(this).putBoolean2("app_language_selected", true);
        if (this.showOnboarding) {
            Boolean bool = this.isFromSplash;
            Intrinsics.checkNotNull(bool);
            if (bool.booleanValue()) {
                Intent intent = new Intent(this, (Class<?>) OnboardingActivity.class);
                // NEW_TASK together with CLEAR_TASK empties the current task so onboarding starts
                // as its only activity; the return below skips the later finish.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            }
        }
        if (!this.showOnboarding) {
            Boolean bool2 = this.isFromSplash;
            Intrinsics.checkNotNull(bool2);
            if (bool2.booleanValue()) {
                Intent intent2 = new Intent(this, (Class<?>) PremiumActivity.class);
                // Tells the premium screen it was reached during the launch flow.
                intent2.putExtra("IS_FROM_SPLASH", true);
                startActivity(intent2);
                finish();
            }
        }
        // Reached on every path except the onboarding one, including after the premium screen was
        // started.
        finish();
    }

    /**
     * Dispatches by view identity: the imageView view takes the skip path, the footer view commits
     * the selection, and any other view is ignored.
     */
    @Override
    public void onClick(View view) {
        ResultCardBinding resultCardBinding = this.binding;
        if (resultCardBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        if (Intrinsics.areEqual(view, resultCardBinding.imageView)) {
            navigateAfterSelection();
            return;
        }
        ResultCardBinding resultCardBinding2 = this.binding;
        if (resultCardBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        if (!Intrinsics.areEqual(view, resultCardBinding2.footer)) {
            return;
        }
        // Stored before the null check, so even with nothing selected the language step counts as
        // done.
        AppExtensionsKt.createRecentStore(this).putBoolean2("app_language_selected", true);
        AppLanguage appLanguage = this.selectedLanguage;
        if (appLanguage != null) {
            AppPreferences createRecentStore = AppExtensionsKt.createRecentStore(this);
            // The language code, for example en-US, goes to setAppLanguage, while the
            // getLanguage() value is logged and stored under app-language.
            createRecentStore.setAppLanguage(this, appLanguage.getLanguageCode());
            Log.d(this.logTag, "choseAppLanguage: " + appLanguage.getLanguage());
            createRecentStore.putString2("app-language", appLanguage.getLanguage());
            String languageCode = appLanguage.getLanguageCode();
            Object match = null;
            // Linear scan for the first phrase language whose code equals the app language code
            // exactly; en-US matches only an item coded en-US, not one coded en. No match leaves
            // the stored phrase source settings unchanged.
            Iterator<PhraseLangItem> it = AppExtensionsKt.getPhraseLanguagesList(this).iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (Intrinsics.areEqual(((PhraseLangItem) next).getLang_code(), languageCode)) {
                    match = next;
                    break;
                }
            }
            PhraseLangItem phraseLangItem = (PhraseLangItem) match;
            if (phraseLangItem != null) {
                String name = phraseLangItem.getName();
                String lang_code = phraseLangItem.getLang_code();
                AppPreferences createRecentStore2 = AppExtensionsKt.createRecentStore(this);
                // Stores the matched item's name and code together as the phrase source language
                // pair.
                createRecentStore2.putString2("phrase_source_lang", name);
                createRecentStore2.putString2("phrase_source_lang_code", lang_code);
            }
        }
        // Onboarding follows only when remote config enabled it and the screen was opened from
        // splash; every other case, including a normal visit from inside the app, goes to
        // MainActivity.
        if (this.showOnboarding) {
            Boolean bool = this.isFromSplash;
            Intrinsics.checkNotNull(bool);
            if (bool.booleanValue()) {
                Intent intent = new Intent(this, (Class<?>) OnboardingActivity.class);
                // Unlike the skip path there is no NEW_TASK flag here; finishAffinity then closes
                // this activity and those below it in the same task.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finishAffinity();
                return;
            }
        }
        // finishAffinity afterwards closes this activity and the ones below it in the task, so
        // pressing back in MainActivity does not come back here.
        Intent intent2 = new Intent(this, (Class<?>) MainActivity.class);
        intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent2);
        finishAffinity();
    }

    /**
     * Binding, window setup, list data and ads are prepared in one pass; an absent required view
     * aborts with a NullPointerException before any of it happens.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppExtensionsKt.applyWindowBackgroundAlt(this);
        View inflate = getLayoutInflater().inflate(R.layout.activity_choose_app_language, null, false);
        // missingId always names the view looked up last, so the exception at the end reports the
        // first id that was not found.
        int missingId = R.id.end_guide;
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(inflate, R.id.end_guide);
        if (guideline != null) {
            // The second guideline is looked up by its raw resource id.
            missingId = 2131362358;
            Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(inflate, 2131362358);
            if (guideline2 != null) {
                missingId = R.id.imageView;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imageView);
                if (imageView != null) {
                    missingId = R.id.main_ads_native;
                    IkmWidgetAdView ikmWidgetAdView = (IkmWidgetAdView) ViewBindings.findChildViewById(inflate, R.id.main_ads_native);
                    if (ikmWidgetAdView != null) {
                        missingId = R.id.rvLanguageChose;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rvLanguageChose);
                        if (recyclerView != null) {
                            missingId = R.id.title;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.title);
                            if (textView != null) {
                                missingId = R.id.tvDone;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvDone);
                                if (textView2 != null) {
                                    missingId = R.id.view2;
                                    View findChildViewById = ViewBindings.findChildViewById(inflate, R.id.view2);
                                    if (findChildViewById != null) {
                                        // Only after all eight child views are found is the root
                                        // cast and the binding built.
                                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                        this.binding = new ResultCardBinding(constraintLayout, guideline, guideline2, imageView, ikmWidgetAdView, recyclerView, textView, textView2, findChildViewById);
                                        setContentView(constraintLayout);
                                        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                                        getWindow().addFlags(Integer.MIN_VALUE);
                                        // A fully transparent status bar colour (0) lets the
                                        // gradient window background set next show through behind
                                        // it.
                                        getWindow().setStatusBarColor(0);
                                        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.statusbar_gradient_full_main, null);
                                        getWindow().setBackgroundDrawable(drawable);
                                        // A missing extra counts as false.
                                        this.isFromSplash = Boolean.valueOf(getIntent().getBooleanExtra("IS_FROM_SPLASH", false));
                                        // Remote config is read only when online; a missing
                                        // isCheckOpenOnboard entry or a null boolean value gives
                                        // false.
                                        if (AppExtensionsKt.isInternetConnected(this)) {
                                            HashMap<String, SdkRemoteConfigDto> remoteConfigData = CoreController.repository.getController().getRemoteConfigData();
                                            SdkRemoteConfigDto dto = remoteConfigData.get("isCheckOpenOnboard");
                                            Boolean checkOpenOnboard;
                                            boolean openOnboard = false;
                                            if (dto != null && (checkOpenOnboard = dto.getBoolean()) != null) {
                                                openOnboard = checkOpenOnboard.booleanValue();
                                            }
                                            this.showOnboarding = openOnboard;
                                        }
                                        // First visit: preselect United States English so the
                                        // footer saves a language even if the user taps nothing.
                                        if (!AppExtensionsKt.createRecentStore(this).prefs.getBoolean("app_language_selected", false)) {
                                            this.selectedLanguage = new AppLanguage(R.drawable.icon_en_us, "United states (US)", "en-US", true);
                                        }
                                        // Fixed catalogue of 17 languages, each with its flag
                                        // drawable, display name, code and a default flag that
                                        // starts false.
                                        this.languageList = new ArrayList<>();
                                        this.languageList.add(new AppLanguage(R.drawable.icon_af_za, "Afrikaans", "af", false));
                                        this.languageList.add(new AppLanguage(R.drawable.icon_ar_sa, "Arabic (SA)", "ar-SA", false));
                                        this.languageList.add(new AppLanguage(R.drawable.icon_bn_bd, "Bengali", "bn", false));
                                        this.languageList.add(new AppLanguage(R.drawable.icon_zh_cn, "Chinese (CN)", "zh-CN", false));
                                        this.languageList.add(new AppLanguage(R.drawable.icon_cs_cz, "Czech", "cs", false));
                                        this.languageList.add(new AppLanguage(R.drawable.icon_en_us, "United states (US)", "en-US", false));
                                        this.languageList.add(new AppLanguage(R.drawable.icon_da_dk, "Danish", "da", false));
                                        this.languageList.add(new AppLanguage(R.drawable.icon_nl_nl, "Dutch", "nl", false));
                                        this.languageList.add(new AppLanguage(R.drawable.icon_tl_ph, "Filipino", "fil", false));
                                        this.languageList.add(new AppLanguage(R.drawable.icon_fr_fr, "French (FR)", "fr-FR", false));
                                        this.languageList.add(new AppLanguage(R.drawable.icon_de_de, "German", "de", false));
                                        this.languageList.add(new AppLanguage(R.drawable.icon_hi_in, "Hindi", "hi", false));
                                        this.languageList.add(new AppLanguage(R.drawable.icon_id_id, "Indonesia", "id", false));
                                        this.languageList.add(new AppLanguage(R.drawable.icon_it_it, "Italian", "it", false));
                                        this.languageList.add(new AppLanguage(R.drawable.icon_ja_jp, "Japanese", "ja", false));
                                        this.languageList.add(new AppLanguage(R.drawable.icon_ko_kr, "Korean", "ko", false));
                                        this.languageList.add(new AppLanguage(R.drawable.icon_ms_my, "Malay", "ms", false));
                                        // The system language is a bare code such as fr; each
                                        // entry is compared by the part of its code before the
                                        // first hyphen, so fr-FR yields fr and matches, while a
                                        // code with no hyphen, such as da, is compared whole.
                                        String language = AppExtensionsKt.getSystemLocale().getLanguage();
                                        ArrayList languages = this.languageList;
                                        if (languages == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("mList");
                                            throw null;
                                        }
                                        boolean hasSystemLanguage = false;
                                        // The loop stops at the first entry whose code prefix
                                        // matches the system language.
                                        if (languages.size() > 0) {
                                            ArrayList candidates = this.languageList;
                                            if (candidates == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("mList");
                                                throw null;
                                            }
                                            if (!candidates.isEmpty()) {
                                                Iterator it = candidates.iterator();
                                                while (true) {
                                                    if (!it.hasNext()) {
                                                        break;
                                                    } else if (Intrinsics.areEqual(StringsKt.split(((AppLanguage) it.next()).getLanguageCode(), new String[]{"-"}, false, 0).get(0), language)) {
                                                        hasSystemLanguage = true;
                                                        break;
                                                    }
                                                }
                                            }
                                            // remember the system language as default until the user picks one
                                            if (hasSystemLanguage && !AppExtensionsKt.createRecentStore(this).prefs.getBoolean("app_language_selected", false)) {
                                                // Written only while no language has been chosen; a
                                                // system language missing from the list leaves the
                                                // stored value as it was, and the marking below then
                                                // falls back to en when nothing was ever stored.
                                                AppExtensionsKt.createRecentStore(this).putString2("default_app_language", language);
                                            }
                                        }
                                        // The adapter is created with a SwitchLambda bound to this
                                        // activity.
                                        this.adapter = new LanguageAdapter(new SwitchLambda(this, 24));
                                        ArrayList languagesToMark = this.languageList;
                                        if (languagesToMark == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("mList");
                                            throw null;
                                        }
                                        // Marks as default each entry whose code prefix equals the
                                        // stored default_app_language, read with en as fallback.
                                        // Example: stored fr marks French (FR); nothing stored
                                        // gives en, which marks United states (US). The preference
                                        // is read again on each pass through the loop.
                                        Iterator it2 = languagesToMark.iterator();
                                        while (it2.hasNext()) {
                                            AppLanguage appLanguage = (AppLanguage) it2.next();
                                            appLanguage.setDefaultLanguage(Intrinsics.areEqual(StringsKt.split(appLanguage.getLanguageCode(), new String[]{"-"}, false, 0).get(0), String.valueOf(AppExtensionsKt.createRecentStore(this).prefs.getString("default_app_language", "en"))));
                                        }
                                        ArrayList languagesToSort = this.languageList;
                                        if (languagesToSort == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("mList");
                                            throw null;
                                        }
                                        // Sorting runs after the default flags are set, so
                                        // ComparatorLambda(7) sees their final values; a list of
                                        // one or no items is left as is.
                                        if (languagesToSort.size() > 1) {
                                            CollectionsKt.sortWith(languagesToSort, new ComparatorLambda(7));
                                        }
                                        LanguageAdapter languageAdapter = this.adapter;
                                        if (languageAdapter == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("mAdapterChoseLanguage");
                                            throw null;
                                        }
                                        ArrayList items = this.languageList;
                                        if (items == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("mList");
                                            throw null;
                                        }
                                        // Hands the adapter the same list object, already marked
                                        // and sorted.
                                        languageAdapter.items = items;
                                        ResultCardBinding resultCardBinding2 = this.binding;
                                        if (resultCardBinding2 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                            throw null;
                                        }
                                        // The binding field named adView is cast to RecyclerView
                                        // and used as the language grid, two columns per row.
                                        RecyclerView recyclerView2 = (RecyclerView) resultCardBinding2.adView;
                                        recyclerView2.setLayoutManager(new GridLayoutManager(this, 2));
                                        LanguageAdapter languageAdapter2 = this.adapter;
                                        if (languageAdapter2 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("mAdapterChoseLanguage");
                                            throw null;
                                        }
                                        recyclerView2.setAdapter(languageAdapter2);
                                        ResultCardBinding resultCardBinding3 = this.binding;
                                        if (resultCardBinding3 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                            throw null;
                                        }
                                        // Both clickable views route through onClick.
                                        resultCardBinding3.footer.setOnClickListener(this);
                                        ResultCardBinding resultCardBinding4 = this.binding;
                                        if (resultCardBinding4 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                            throw null;
                                        }
                                        resultCardBinding4.imageView.setOnClickListener(this);
                                        // Registered with this activity as lifecycle owner, so the
                                        // dispatcher drops the callback when the activity is
                                        // destroyed.
                                        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 3));
                                        // The ad slot is filled only when online and IS_PURCHASED
                                        // is false; offline or purchased users get the slot set to
                                        // GONE so it takes no space.
                                        if (AppExtensionsKt.isInternetConnected(this)) {
                                            if (!AppExtensionsKt.createRecentStore(this).prefs.getBoolean("IS_PURCHASED", false)) {
                                                ResultCardBinding resultCardBinding5 = this.binding;
                                                if (resultCardBinding5 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                    throw null;
                                                }
                                                // The binding's divider field is the ad slot; any
                                                // views already in it are removed before the new
                                                // layout is set.
                                                IkmWidgetAdView adContainer = (IkmWidgetAdView) resultCardBinding5.divider;
                                                adContainer.removeAllViews();
                                                View adLayoutView = LayoutInflater.from(this).inflate(R.layout.layout_native_custom_mini, null, false);
                                                // The inflated root is wired up only if it is an
                                                // IkmWidgetAdLayout; headline, body, call to action,
                                                // icon and media views are looked up inside it and
                                                // handed to the layout.
                                                IkmWidgetAdLayout ikmWidgetAdLayout = adLayoutView instanceof IkmWidgetAdLayout ? (IkmWidgetAdLayout) adLayoutView : null;
                                                if (ikmWidgetAdLayout != null) {
                                                    ikmWidgetAdLayout.setTitleView((TextView) ikmWidgetAdLayout.findViewById(R.id.ads_headline));
                                                }
                                                if (ikmWidgetAdLayout != null) {
                                                    ikmWidgetAdLayout.setBodyView((TextView) ikmWidgetAdLayout.findViewById(R.id.ads_body));
                                                }
                                                if (ikmWidgetAdLayout != null) {
                                                    ikmWidgetAdLayout.setCallToActionView((TextView) ikmWidgetAdLayout.findViewById(R.id.ads_call_to_action));
                                                }
                                                if (ikmWidgetAdLayout != null) {
                                                    ikmWidgetAdLayout.setIconView((ImageView) ikmWidgetAdLayout.findViewById(R.id.ads_app_icon));
                                                }
                                                if (ikmWidgetAdLayout != null) {
                                                    ikmWidgetAdLayout.setMediaView((IkmWidgetMediaView) ikmWidgetAdLayout.findViewById(R.id.ad_media));
                                                }
                                                ResultCardBinding resultCardBinding6 = this.binding;
                                                if (resultCardBinding6 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                    throw null;
                                                }
                                                IkmWidgetAdView mainAdsNative = (IkmWidgetAdView) resultCardBinding6.divider;
                                                // Throws if the inflated root was not an
                                                // IkmWidgetAdLayout, so the native layout is never
                                                // set with a null ad layout.
                                                Intrinsics.checkNotNull(ikmWidgetAdLayout);
                                                mainAdsNative.setNativeLayout(R.layout.layout_native_custom_mini_2, ikmWidgetAdLayout);
                                                // The banner request passes language_bottom_ads as
                                                // both placement arguments with the custom mini
                                                // layout type and reports to an AdLoadCallback bound
                                                // to this activity.
                                                ResultCardBinding resultCardBinding7 = this.binding;
                                                if (resultCardBinding7 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                    throw null;
                                                }
                                                ((IkmWidgetAdView) resultCardBinding7.divider).showBannerAds("language_bottom_ads", "language_bottom_ads", AdsLayoutType.CUSTOM_MINI_LAYOUT, new AdLoadCallback(this, 1));
                                            } else {
                                                ResultCardBinding resultCardBinding8 = this.binding;
                                                if (resultCardBinding8 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                    throw null;
                                                }
                                                View adView = (IkmWidgetAdView) resultCardBinding8.divider;
                                                adView.setVisibility(View.GONE);
                                            }
                                        } else {
                                            ResultCardBinding resultCardBinding9 = this.binding;
                                            if (resultCardBinding9 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                throw null;
                                            }
                                            View adView = (IkmWidgetAdView) resultCardBinding9.divider;
                                            adView.setVisibility(View.GONE);
                                        }
                                        // Logs one screen_active event with action_type screen and
                                        // action_name language once setup has finished;
                                        // Arrays.copyOf only copies the two pairs into a new
                                        // array.
                                        AbstractEventEncoder.trackCustomEvent("screen_active", Arrays.copyOf(new Pair[]{new Pair("action_type", "screen"), new Pair("action_name", "language")}, 2));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup above returned null; the message carries the resource name of
        // that id.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        // Releases the ad callback tied to this activity before the superclass teardown.
        AdDismissCallback.release(this);
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A fresh helper replaces the previous one on each resume.
        this.helper = new AdCallbackHelper(this);
        // Points the shared ad controller's listener field at a dismiss callback for this
        // activity, replacing whichever listener was set before.
        CoreController.repository.getController().listener = new AdDismissCallback(this, 2);
    }
}
