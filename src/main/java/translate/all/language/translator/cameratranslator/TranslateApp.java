/*
 * Prepares process-wide services for the app. attachBaseContext stores a static AppPreferences and
 * installs MultiDex. onCreate then sets the ad startup gate values, wires billing and the ads
 * listener, and appends the app's activity classes to a shared list. It goes on to create the
 * app-open manager and analytics and start the Koin container, and only then flags the ads core as
 * initialized. The two small overrides return a fresh AdsController as IAP configuration and
 * enable reward ads, and a configuration change re-applies the saved app language.
 */
package translate.all.language.translator.cameratranslator;

import android.content.Context;
import android.content.pm.ShortcutManager;
import android.content.res.Configuration;

import androidx.multidex.MultiDex;

import app.language.utils.AppExtensionsKt;
import app.network.AdsController;
import app.callbacks2.SwitchLambda;
import app.util.AppPreferences;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import com.google.sdk_bmik.AppActivities;

import ads2.AppContextHolder;
import ads2.CoreController;
import ads2.StartupGate;

import app.billing.PurchaseBillingHandler;
import app.billing.PurchaseStateWriter;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

import iap.IapConfig;

import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.koin.core.error.KoinAppAlreadyStartedException;

import kotlin.jvm.internal.Intrinsics;

import holders.AdsHolder;

import translate.all.language.translator.cameratranslator.adsmanager.AppOpenManager;
import translate.all.language.translator.cameratranslator.dic.dicdetial.DictionaryBrieflyDetailsActivity;
import translate.all.language.translator.cameratranslator.dic.dicinput.DicsInputDataActivity;
import translate.all.language.translator.cameratranslator.dic.fav.WelnoVelActivity;
import translate.all.language.translator.cameratranslator.ui.activities.ChooseAppLanguageActivity;
import translate.all.language.translator.cameratranslator.ui.activities.ConversationActivity;
import translate.all.language.translator.cameratranslator.ui.activities.CropperActivity;
import translate.all.language.translator.cameratranslator.ui.activities.FavTranslationActivity;
import translate.all.language.translator.cameratranslator.ui.activities.HistoryActivity;
import translate.all.language.translator.cameratranslator.ui.activities.ImageTranslationActivity;
import translate.all.language.translator.cameratranslator.ui.activities.MainActivity;
import translate.all.language.translator.cameratranslator.ui.activities.OnboardingActivity;
import translate.all.language.translator.cameratranslator.ui.activities.PhraseActivity;
import translate.all.language.translator.cameratranslator.ui.activities.PhraseSentencesActivity;
import translate.all.language.translator.cameratranslator.ui.activities.TranslationDetailActivity;
import translate.all.language.translator.cameratranslator.ui.activities.TranslationFullScreenActivity;

public final class TranslateApp extends AppContextHolder {
    /**
     * Static so other code can reach the preferences without a context; it stays null until
     * attachBaseContext runs.
     */
    public static AppPreferences appPreferences;
    public ShortcutManager shortcutManager;

    @Override // android.app.Application, android.content.ContextWrapper
    public final void attachBaseContext(Context base) {
        Intrinsics.checkNotNullParameter(base, "base");
        super.attachBaseContext(base);
        appPreferences = new AppPreferences(base);
        // MultiDex must be installed in attachBaseContext, before classes from secondary dex files
        // are loaded.
        MultiDex.install(this);
    }

    @Override
    public final IapConfig configIAPData() {
        // Each call returns a new AdsController rather than a cached one.
        return new AdsController();
    }

    @Override
    public final boolean enableRewardAd() {
        return true;
    }

    @Override // android.app.Application, android.content.ComponentCallbacks
    public final void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        super.onConfigurationChanged(newConfig);
        // Re-applies the stored app language; if "default_app_language" was never saved, "en" is
        // used, so a fresh install stays in English.
        AppPreferences.createLocalizedContext(this, String.valueOf(AppExtensionsKt.createRecentStore(this).prefs.getString("default_app_language", "en")));
    }

    @Override // android.app.Application
    public final void onCreate() {
        super.onCreate();
        // These static gate values are set first, ahead of the billing and ads setup below; both
        // timings are 1500.
        StartupGate.retryDelayMs = 1500L;
        StartupGate.timeoutMs = 1500L;
        StartupGate.formShown = true;
        StartupGate.sdkReady = false;
        AdsController controller = AdsHolder.controller;
        // Billing is initialized before its purchase callback and listener are attached.
        controller.getBilling().init(this);
        controller.getBilling().registerCallback(new PurchaseStateWriter(this, 0), false);
        controller.getBilling().billingListener = new PurchaseBillingHandler(this);
        AdsController repository = CoreController.repository;
        // The ads core's listener is a separate new AdsController, not the AdsHolder instance used
        // for billing above.
        repository.getAdsCore().listener = new AdsController();
        // Fifteen activity classes are appended, one call each, to the shared
        // AppActivities.classes list, keeping this order.
        Class[] clsArr = {PhraseSentencesActivity.class};
        ArrayList arrayList = AppActivities.classes;
        CollectionsKt.addAll(arrayList, clsArr);
        CollectionsKt.addAll(arrayList, new Class[]{PhraseActivity.class});
        CollectionsKt.addAll(arrayList, new Class[]{FavTranslationActivity.class});
        CollectionsKt.addAll(arrayList, new Class[]{MainActivity.class});
        CollectionsKt.addAll(arrayList, new Class[]{ChooseAppLanguageActivity.class});
        CollectionsKt.addAll(arrayList, new Class[]{CropperActivity.class});
        CollectionsKt.addAll(arrayList, new Class[]{ImageTranslationActivity.class});
        CollectionsKt.addAll(arrayList, new Class[]{TranslationDetailActivity.class});
        CollectionsKt.addAll(arrayList, new Class[]{ConversationActivity.class});
        CollectionsKt.addAll(arrayList, new Class[]{TranslationFullScreenActivity.class});
        CollectionsKt.addAll(arrayList, new Class[]{HistoryActivity.class});
        CollectionsKt.addAll(arrayList, new Class[]{OnboardingActivity.class});
        CollectionsKt.addAll(arrayList, new Class[]{DictionaryBrieflyDetailsActivity.class});
        CollectionsKt.addAll(arrayList, new Class[]{DicsInputDataActivity.class});
        CollectionsKt.addAll(arrayList, new Class[]{WelnoVelActivity.class});
        // The AppOpenManager is constructed with the application, but no reference to it is kept
        // here.
        new AppOpenManager(this);
        AnalyticsKt.getAnalytics(Firebase.INSTANCE);
        GlobalContext lock = GlobalContext.INSTANCE;
        // Configuration callback applied to the new Koin application after it is started and
        // before eager instances are created.
        SwitchLambda switchLambda = new SwitchLambda(this, 21);
        // Start the dependency container once for the whole process
        synchronized (lock) {
            // The builder is created, started and configured while holding the GlobalContext lock,
            // so other code locking that object sees these steps as one.
            KoinApplication appBuilder = KoinApplication.Companion.init();
            if (GlobalContext.INSTANCE.getOrNull() != null) {
                // Koin's own check throws KoinAppAlreadyStartedException ("A Koin Application has
                // already been started"), unchecked as Koin declares it.
                GlobalContext.INSTANCE.startKoin(appBuilder);
            }
            GlobalContext.INSTANCE.startKoin(appBuilder);
            switchLambda.invoke(appBuilder);
            // Eager instances are created last, after the configuration callback has run, so
            // anything it registers can be built.
            appBuilder.createEagerInstances();
        }
        // Set last, so initialized becomes true only after the billing, ads, activity list and
        // Koin setup above.
        repository.getAdsCore().initialized = true;
    }
}
