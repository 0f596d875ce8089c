/*
 * Shows a splash screen, then sends the user on to the main, camera, conversation, language-choice
 * or premium screen. onCreate binds the layout and registers two launcher shortcuts when neither
 * exists. It also stores the "from" extra in the shared cachedString, seeds the app language from
 * the system locale on first run, and gives the Lottie animation a listener. routeFromIntent reads
 * the "shortcut" extra and cachedString to pick which screens to start, then finishes the splash.
 * setupConsent makes routeFromIntent the CoreController listener and either calls showOpenAds at
 * once or requests UMP consent info first, keeping any returned timer in consentTimer for
 * onDestroy to cancel.
 */
package translate.all.language.translator.cameratranslator.ui.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.util.Log
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import ads2.CoreController

import app.binding.ItemBinding

import app.callbacks3.BaseLocaleActivity
import app.callbacks3.CallbackRunner
import app.callbacks3.EmptyBackPressedCallback
import app.callbacks3.SplashAnimatorListener

import com.airbnb.lottie.LottieAnimationView
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.meltato.android.sdk.utils.UtilsAds
import com.meltato.android.sdk.widgets.IkmWidgetAdView
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.messaging.FirebaseMessaging
import com.google.sdk_bmik.ConsentActionReference
import com.google.sdk_bmik.ShowOpenAdAfterConsent
import com.google.sdk_bmik.AppLogger
import com.google.sdk_bmik.AdsDebugLogger

import database.DatabaseHelper

import app.ads.events.AbstractEventEncoder

import kotlinx.coroutines.launch

import translate.all.language.translator.cameratranslator.R
import translate.all.language.translator.cameratranslator.TranslateApp
import translate.all.language.translator.cameratranslator.model.AppLangsItem

import app.language.utils.appLanguageList
import app.language.utils.cachedString
import app.language.utils.createRecentStore
import app.language.utils.getPhraseLanguagesList
import app.language.utils.getSystemLocale
import app.language.utils.isInternetConnected

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseLocaleActivity() {
    /**
     * Tag used only by the onAdsShowed log lambda in setupConsent.
     */
    val logTag = "SplashTag"
    /**
     * Assigned in onCreate before setContentView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: ItemBinding
    /**
     * Holds what showOpenAds returns in three of setupConsent's four branches; the consent-first
     * branch stores null. onDestroy cancels it.
     */
    var consentTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bind the splash layout's views
        val rootView = layoutInflater.inflate(2131558445, null, false)
        // Each required child is looked up by id, and a missing one throws with the resource name,
        // so a layout edit that drops a view fails here at launch rather than later at first use.
        val adView = ViewBindings.findChildViewById<IkmWidgetAdView>(rootView, 2131361879)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(2131361879)
            )
        val animationView = ViewBindings.findChildViewById<LottieAnimationView>(rootView, 2131362556)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(2131362556)
            )
        val firstTextView = ViewBindings.findChildViewById<TextView>(rootView, 2131363196)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(2131363196)
            )
        val secondTextView = ViewBindings.findChildViewById<TextView>(rootView, 2131363225)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(2131363225)
            )
        mBinding = ItemBinding(
            rootView as ConstraintLayout,
            adView,
            animationView,
            firstTextView,
            secondTextView,
            0
        )
        setContentView(mBinding.rootLayout)

        // App shortcuts are available from Android 7.1 (API 25)
        val app = application as TranslateApp
        // Because the check is on app.shortcutManager being null, this block runs at most once per
        // application process. The SDK check is needed because ShortcutManager exists only from
        // API 25.
        if (app.shortcutManager == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            // Initialize ShortcutManager
            app.shortcutManager =
                app.getSystemService<ShortcutManager>(ShortcutManager::class.java)
            val existingShortcuts = app.shortcutManager!!.dynamicShortcuts
            val isExistCamera = existingShortcuts.any { it.id == "shortcut_camera" }
            // Shortcuts are re-added only when both are absent; if just one survives, the missing
            // one is not restored.
            val isExistConversation = existingShortcuts.any { it.id == "shortcut_conversation" }
            // Shortcuts are only added when neither of them exists yet
            if (!isExistCamera && !isExistConversation) {

                // Construct the shortcut for Camera Translation
                val intentCamera = Intent(app, SplashActivity::class.java).apply {
                    // Shortcut intents need a non-null action, so ACTION_VIEW is set even though
                    // the splash ignores it.
                    action = Intent.ACTION_VIEW
                    // routeFromIntent reads this value back from the "shortcut" extra to choose
                    // CameraActivity.
                    putExtra("shortcut", "CAMERA")
                }

                val cameraShortcut = ShortcutInfo.Builder(app, "shortcut_camera")
                    .setShortLabel(app.getString(R.string.camera_translation))
                    .setIcon(
                        Icon.createWithResource(
                            app,
                            R.drawable.ic_shortcut_camera_translation
                        )
                    )
                    .setIntent(intentCamera)
                    .build()

                // Construct the shortcut for Conversation Translation
                val intentConversation = Intent(app, SplashActivity::class.java).apply {
                    action = Intent.ACTION_VIEW
                    putExtra("shortcut", "CONVERSATION")
                }

                val conversationShortcut =
                    ShortcutInfo.Builder(app, "shortcut_conversation")
                        .setShortLabel(app.getString(R.string.conversation_translation))
                        .setIcon(
                            Icon.createWithResource(
                                app,
                                R.drawable.ic_shortcut_conversation_translation
                            )
                        )
                        .setIntent(intentConversation)
                        .build()

                // Assigning dynamicShortcuts replaces the whole dynamic set with these two
                // entries.
                app.shortcutManager!!.dynamicShortcuts = listOf(cameraShortcut, conversationShortcut)
            }
        }


        // Get requested route from intent extras
        val fromIntent = intent.getStringExtra("from")
        // Only the three known values are kept; a missing or unknown "from" sets cachedString to
        // null, which sends routeFromIntent's online path to its else branch. cachedString is
        // shared state read later by routeFromIntent.
        cachedString = when(fromIntent) {
            "translate_conversation" -> "translate_conversation"
            "translate_text" -> "translate_text"
            "translate_camera" -> "translate_camera"
            else -> null
        }

        AbstractEventEncoder.trackCustomEvent(
            "screen_active",
            "action_type" to "screen",
            "action_name" to "splash"
        )

        // Any exception from database setup or language seeding is printed and swallowed, so the
        // splash continues either way.
        try {
            val dtb = DatabaseHelper(applicationContext)
            dtb.createDatabase()
            // Example: a system language of "pt" matches an item whose language_code is "pt". If
            // no item matches, the en-US fallback is used.
            val lang = getSystemLocale().language
            val languages = this.appLanguageList()
            val currentLanguage = languages.find {
                // Only the part before any '-' is compared, so a value such as "zh-TW" is matched
                // as "zh".
                it.language_code == lang.split('-')[0]
            } ?: AppLangsItem(
                language_code = "en-US",
                name = "United states (US)"
            )
            val isSelectedDefaultLanguage =
                this.createRecentStore().prefs.getBoolean("app_language_selected", false)
            // This runs only until the flag is set, so later launches keep whatever language the
            // user chose.
            if (!isSelectedDefaultLanguage) {
                this.createRecentStore().apply {
                    setAppLanguage(this@SplashActivity, currentLanguage.language_code)
                    putBoolean2("app_language_selected", true)
                    putString2("app-language", currentLanguage.name)
                    // Stores the raw system language, not the matched or fallback code.
                    putString2("default_app_language", lang)
                }
                // The phrase source is saved only if the phrase list contains the same code.
                savePhraseSourceLang(currentLanguage.language_code)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        (mBinding.badgeView as LottieAnimationView).addAnimatorListener(SplashAnimatorListener(this))

        onBackPressedDispatcher.addCallback(this, EmptyBackPressedCallback())

        // Subscribes to the "translator" messaging topic on every onCreate.
        FirebaseMessaging.getInstance().subscribeToTopic("translator")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any timer from setupConsent so it cannot fire after the activity is destroyed.
        consentTimer?.cancel()
    }

    /**
     * Chooses the next screens. The "shortcut" extra takes priority; without it, connectivity,
     * cachedString, the purchase flag and the language-selected flag decide. The splash always
     * finishes at the end.
     */
    fun routeFromIntent() {
        // Read the requested route from intent extras (shortcut)
        val from = intent.extras?.getString("shortcut")
        // Bring an existing MainActivity to the front instead of stacking a new one
        val clearFlags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        // Launched from an app shortcut
        if (from != null) {
            // An unrecognised shortcut value opens only MainActivity.
            when (from) {
                "CAMERA" -> {
                    // Start main activity
                    val mainIntent = Intent(this, MainActivity::class.java)
                    mainIntent.flags = clearFlags
                    startActivity(mainIntent)
                    // Start camera activity
                    val cameraIntent = Intent(this, CameraActivity::class.java)
                    // CameraActivity is started after MainActivity so that it sits on top of it.
                    startActivity(cameraIntent)
                    // Posts CallbackRunner(1) to the main thread 300 ms after the camera is
                    // started.
                    Handler(Looper.getMainLooper()).postDelayed(CallbackRunner(1), 300)
                }

                "CONVERSATION" -> {
                    // Start main activity
                    val mainIntent = Intent(this, MainActivity::class.java)
                    mainIntent.flags = clearFlags
                    startActivity(mainIntent)
                    // Start conversation activity
                    val conversationIntent = Intent(this, ConversationActivity::class.java)
                    // ConversationActivity is stacked on top of the freshly cleared MainActivity.
                    startActivity(conversationIntent)
                }

                else -> {
                    // Start main activity
                    val mainIntent = Intent(this, MainActivity::class.java)
                    mainIntent.flags = clearFlags
                    startActivity(mainIntent)
                }
            }

        } else {
            // Start main activity first
            val mainIntent = Intent(this, MainActivity::class.java)
            mainIntent.flags = clearFlags
            startActivity(mainIntent)

            // When offline, cachedString is ignored: purchased users get MainActivity again with
            // IS_FROM_SPLASH, all others PremiumActivity.
            if (!this.isInternetConnected()) {
                val isPurchased =
                    this.createRecentStore().prefs.getBoolean("IS_PURCHASED", false)
                if (isPurchased) {
                    openMainActivity()
                } else {
                    openPremiumActivity()
                }
            } else {
                // When online, the route recorded in onCreate from the "from" extra decides the
                // target screen.
                when (cachedString) {
                    "translate_camera" -> {
                        // Start camera directly
                        val cameraIntent = Intent(this, CameraActivity::class.java)
                        cameraIntent.putExtra("IS_FROM_SPLASH", true)
                        startActivity(cameraIntent)
                        // Posts CallbackRunner(0) to the main thread 300 ms after the camera is
                        // started.
                        Handler(Looper.getMainLooper()).postDelayed(CallbackRunner(0), 300)

                        // Check if user has purchased remove ads
                        val isPurchased =
                            this.createRecentStore().prefs.getBoolean("IS_PURCHASED", false)
                        // PremiumActivity is opened on top only when IS_PURCHASED is false and
                        // UtilsAds.a() returns false.
                        if (!isPurchased && !UtilsAds.a()) {
                            openPremiumActivity()
                        }
                    }

                    "translate_text" -> {
                        // Opens a second MainActivity entry carrying IS_FROM_SPLASH, on top of the
                        // cleared one started above.
                        openMainActivity()

                        // Check if user has purchased remove ads
                        val isPurchased =
                            this.createRecentStore().prefs.getBoolean("IS_PURCHASED", false)
                        if (!isPurchased && !UtilsAds.a()) {
                            openPremiumActivity()
                        }
                    }

                    "translate_conversation" -> {
                        // Start conversation directly
                        val conversationIntent = Intent(this, ConversationActivity::class.java)
                        // IS_FROM_SPLASH tells the conversation screen it was opened from the
                        // splash.
                        conversationIntent.putExtra("IS_FROM_SPLASH", true)
                        startActivity(conversationIntent)

                        // Check if user has purchased remove ads
                        val isPurchased =
                            this.createRecentStore().prefs.getBoolean("IS_PURCHASED", false)
                        if (!isPurchased && !UtilsAds.a()) {
                            openPremiumActivity()
                        }
                    }

                    else -> {
                        val sharedPref = PreferenceManager.getDefaultSharedPreferences(this)
                        val isLanguageSelected =
                            sharedPref.getBoolean("isLanguageSelect", false)
                        // Users who have never picked a language go to ChooseAppLanguageActivity;
                        // the rest go to MainActivity if purchased, otherwise PremiumActivity.
                        if (!isLanguageSelected) {
                            val languageIntent =
                                Intent(this@SplashActivity, ChooseAppLanguageActivity::class.java)
                            languageIntent.putExtra("IS_FROM_SPLASH", true)
                            startActivity(languageIntent)
                        } else {
                            // Check if user has purchased remove ads
                            val isPurchased =
                                this.createRecentStore().prefs.getBoolean(
                                    "IS_PURCHASED",
                                    false
                                )
                            if (isPurchased) {
                                openMainActivity()
                            } else {
                                openPremiumActivity()
                            }
                        }
                    }
                }
            }

            // Check if user has not already selected a language
            val sharedPref = PreferenceManager.getDefaultSharedPreferences(this)
            // This check runs after every non-shortcut path, offline included, using the same
            // default-preferences key as the else branch above.
            if (!sharedPref.getBoolean("isLanguageSelect", false)) {
                val languageIntent =
                    Intent(this@SplashActivity, ChooseAppLanguageActivity::class.java)
                languageIntent.putExtra("IS_FROM_SPLASH", true)
                startActivity(languageIntent)
            }
        }
        // Finishing removes the splash from the back stack, so backing out of the started screens
        // does not return here.
        finish()
    }

    /**
     * Unlike the intents in routeFromIntent, no clear flags are set here, so a new MainActivity is
     * stacked.
     */
    fun openMainActivity() {
        val mainIntent = Intent(this@SplashActivity, MainActivity::class.java)
        mainIntent.putExtra("IS_FROM_SPLASH", true)
        startActivity(mainIntent)
    }

    fun openPremiumActivity() {
        val premiumIntent =
            Intent(this@SplashActivity, PremiumActivity::class.java)
        premiumIntent.putExtra("IS_FROM_SPLASH", true)
        startActivity(premiumIntent)
    }

    /**
     * Example: code "en-US" stores the matching phrase language's name and lang_code. If no phrase
     * language has that exact code, nothing is written.
     */
    fun savePhraseSourceLang(code: String) {
        val phraseLang = this.getPhraseLanguagesList().find { it.lang_code == code }
        phraseLang?.let {
            val langName = it.name
            val langCode = it.lang_code
            val store = this.createRecentStore()
            store.putString2("phrase_source_lang", langName)
            store.putString2("phrase_source_lang_code", langCode)
        }
    }

    /**
     * Entry point for the consent and open-ad flow. The chosen branch decides whether the ad call
     * waits for the consent request, and what consentTimer ends up holding.
     */
    fun setupConsent() {
        // The listener is set before any ad call, so routeFromIntent is registered as the
        // CoreController listener before showOpenAds can run.
        CoreController.getInstance().listener = { routeFromIntent() }

        val repo = CoreController.getInstance()

        val onAdsShowed: () -> Unit = { Log.d(logTag, "onAdsShowed") }

        // Call back when status change
        val sdkStatus = AdsDebugLogger.get("sdk_cmp_status")

        // Both flags come from AdsDebugLogger and choose the branch below.
        val kNeedToRequest = AdsDebugLogger.get("key_cmp_request_enable")

        AppLogger.log("cmp,needRequest=$kNeedToRequest,canRequestAd=$sdkStatus")

        // Branches are tested in order: no request needed, then the IkmSdkUtils.h() check, then
        // sdkStatus; only the final branch waits for consent before showing the ad.
        consentTimer = if (!kNeedToRequest) {
            // Ignore update cmp
            AppLogger.log("cmp, not need request")
            // consentTimer takes whatever showOpenAds returns here.
            repo.showOpenAds(this, onAdsShowed)
        } else if (!IkmSdkUtils.h()) {
            // Without internet the cmp request is skipped
            AppLogger.log("cmp, not connect internet")
            repo.showOpenAds(this, onAdsShowed)
        } else if (sdkStatus) {
            //Show open ads
            val appOpenAdTimeoutHolder = repo.showOpenAds(this, onAdsShowed)

            // In this branch the consent update runs alongside the ad call; its callbacks only
            // log.
            val params = ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false)
                .build()
            val consentInformation = UserMessagingPlatform.getConsentInformation(this)
            consentInformation.requestConsentInfoUpdate(
                this,
                params,
                {
                    AppLogger.log("cmp, canRequestAds=" + consentInformation.canRequestAds())
                },
                {
                    AppLogger.log("cmp, onConsentInfoUpdateFailure" + it.errorCode)
                }
            )
            // The timer from the earlier showOpenAds call becomes the value assigned to
            // consentTimer.
            appOpenAdTimeoutHolder
        } else {
            // Consent info is requested first; the open ad is shown once it resolves
            val onMakeResultComplete = ShowOpenAdAfterConsent(repo, this, onAdsShowed)

            val params = ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false)
                .build()

            // Whichever runs first, a consent callback or the coroutine below, runs the action and
            // clears this reference. The flag records that the coroutine got there first.
            var weakReference: ConsentActionReference? = ConsentActionReference(onMakeResultComplete)
            // Set only by the coroutine, so consent callbacks that arrive later skip the action.
            var isTimeOutFlowShowed = false

            // Records a "check" action under this event key before the consent request is made.
            val trackingKey = "cmp_track"
            AbstractEventEncoder.trackEvent(
                this,
                trackingKey,
                "action" to "check"
            )
            val consentInformation = UserMessagingPlatform.getConsentInformation(this)
            consentInformation.requestConsentInfoUpdate(
                this,
                params,
                {
                    AppLogger.log("cmp, canRequestAds=" + consentInformation.canRequestAds())
                    // Runs the action only if the coroutine has not; clearing the reference stops
                    // a second run.
                    if (!isTimeOutFlowShowed) {
                        weakReference?.get()?.invoke()
                        weakReference = null
                    }
                },
                {
                    AppLogger.log("cmp, onConsentInfoUpdateFailure" + it.errorCode)
                    // On failure the same guarded action runs, so the ad call happens whether or
                    // not consent info is available.
                    if (!isTimeOutFlowShowed) {
                        weakReference?.get()?.invoke()
                        weakReference = null
                    }
                }
            )

            // Launched on the application-wide scope rather than the activity's. If the reference
            // is still set when the coroutine runs, it sets the flag and runs the action itself.
            repo.applicationScope
                .launch {
                    if (weakReference != null) {
                        isTimeOutFlowShowed = true
                        weakReference?.get()?.invoke()
                        weakReference = null
                    }
                }
            // No timer exists on this path, so consentTimer becomes null and onDestroy has nothing
            // to cancel.
            null
        }
    }

    companion object {
        const val ZERO = 0
    }
}
