/*
 * Drives the translator's home screen. onCreate inflates the layouts and checks every required
 * child by hand, reads remote-config limits, wires listeners, and starts the tooltip tour or the
 * intro dialog. It also sets up the notification permission, the ongoing notification, the
 * repeating alarm and the ad slots. Taps arrive in onClick or onNavigationItemSelected, share one
 * lastClickTime throttle, and open feature screens through the single activityResultLauncher; most
 * are gated by connectivity, the IS_PURCHASED preference and interstitial ads. The lateinit
 * bindings, helpers and launcher are all assigned in onCreate, so every other method assumes
 * onCreate has finished.
 */
package translate.all.language.translator.cameratranslator.ui.activities

import android.app.Activity
import android.app.AlarmManager
import android.app.Dialog
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RemoteViews
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.camera.core.processing.StartupRunnable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.NotificationCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings

import app.ads.events.AbstractEventEncoder

import databinding.ContentMainBinding
import databinding.LanguageSelectorBinding
import databinding.NoInternetBinding
import databinding.btnSettings
import databinding.ivSwapLanguage
import databinding.sourceLanguageView
import databinding.targetLanguageView
import databinding.tvSourceLanguage
import databinding.tvTranslationLanguage
import databinding.NotificationPermissionDialogBinding
import databinding.RemoveAdsDialogBinding
import databinding.RootBinding

import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.model.dto.ScreenAds
import com.meltato.android.sdk.model.dto.SdkRemoteConfigDto
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.meltato.android.sdk.utils.UtilsAds
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout
import com.meltato.android.sdk.widgets.IkmWidgetAdView
import com.meltato.android.sdk.widgets.IkmWidgetMediaView
import com.bumptech.glide.manager.s_2
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.navigation.NavigationView

import billing.AdDismissCallback
import billing.ScopeContexts

import app.dictionary.ui.BackPressCallback
import app.dictionary.ui.FunctionObserver

import java.util.concurrent.TimeUnit

import app.ui.TypedHolder

import listeners.LanguageInputListener

import helpers.AdCallbackHelper

import helpers.AppHelper

import translate.all.language.translator.cameratranslator.dic.dicinput.DicsInputDataActivity
import translate.all.language.translator.cameratranslator.notifications.RandomAlarm
import translate.all.language.translator.cameratranslator.ui.fragments.LanguageSelectionSheetDialogue

import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import ads.core.RateUsDialog

import app.callbacks3.MainActivityCallback
import app.callbacks3.BaseLocaleActivity
import app.callbacks3.MainActivityCheckCoroutine
import app.callbacks3.MainBillingListener
import app.callbacks3.MainAdsListener
import app.callbacks3.DefaultViewModelFactoryLambda
import app.callbacks3.ViewModelStoreProvider
import app.callbacks3.CreationExtrasProvider
import app.callbacks3.DefaultViewModelFactoryLookup
import app.callbacks3.TooltipTargetListener
import app.callbacks3.MainActionRunnable
import app.callbacks3.TutorialClickListener
import app.callbacks3.MainClickListener
import app.callbacks3.WindowFocusListener
import app.callbacks3.MainActionCallback
import app.callbacks3.MainAdCallback
import app.callbacks3.mainActivityCheckCoroutine2
import app.callbacks3.mainActivityLoadCoroutine
import app.callbacks3.MainActivityAction

import ads2.CoreController
import app.billing.BillingManager
import app.state.AppState
import app.util.createBottomSheet
import app.ui.FunctionClickListener as ClickAction
import helpers.isSpeechSupported
import app.ui2.LoggingAdListener as AdLoadListener
import callbacks.DataUpdateListener
import extensions.ViewExtensions
import layouts.IncludeMainBinding
import permissions.PermissionHelper
import utils.AppUtils
import app.language.utils.createRecentStore
import app.language.utils.currentToast
import app.language.utils.getLanguagesList
import app.language.utils.isInternetConnected
import app.language.utils.showSingleToast
import translate.all.language.translator.cameratranslator.model.LanguageCode
import translate.viewmodel.FlagViewModel
import translate.viewmodel.StateViewModel

/**
 * Serves as the click listener for the home tiles, the receiver of language-sheet picks, the
 * drawer's item listener and a data-update callback, so these four entry points all read and write
 * the same fields.
 */
class MainActivity : BaseLocaleActivity(), View.OnClickListener, LanguageInputListener,
    NavigationView.OnNavigationItemSelectedListener, DataUpdateListener {
    /**
     * All three constants equal 0; DEFAULT_VALUE and requestCode are defined from DEFAULT_MODE, so
     * changing DEFAULT_MODE changes all of them.
     */
    companion object {
        const val DEFAULT_MODE: Int = 0
        const val DEFAULT_VALUE: Int = DEFAULT_MODE
        const val requestCode: Int = DEFAULT_MODE
    }

    @JvmField
    val tag = "MainActivityTag"
    /**
     * The literals hold only until updateLanguageLabels copies in the stored choices;
     * onLanguageSelected then overwrites one code per pick. The mic tile's selected state and the
     * mic branch of onClick both read sourceLanguageCode.
     */
    var sourceLanguageCode = "en"
    var targetLanguageCode = "es"
    /**
     * Evaluated on first access, which happens in the paste branch of onClick, where the value is
     * cast to ClipboardManager.
     */
    val clipboardManager by lazy(MainActivityAction(this, 0))

    /**
     * createNotificationChannel registers this id and showTranslateNotification posts to it, so
     * both must use the same value.
     */
    val notificationChannelId = "persistent"

    /**
     * Resolved on the first read of value. stateViewModel() is the accessor the rest of the class
     * uses, and onCreate calls it before it sets StateViewModel.translateLimit.
     */
    val languageViewModel = ViewModelLazy(
        StateViewModel::class,
        ViewModelStoreProvider(this, 0),
        DefaultViewModelFactoryLambda(this),
        CreationExtrasProvider(this, 0)
    )

    /**
     * Read only in onCreate. There its flag LiveData is observed, and the flag is set to true when
     * the tutorial is already complete.
     */
    val homeViewModel = ViewModelLazy(
        FlagViewModel::class,
        ViewModelStoreProvider(this, 1),
        DefaultViewModelFactoryLookup(this),
        CreationExtrasProvider(this, 1)
    )
    /**
     * The lateinit fields below are filled in onCreate. Reading any of them from code that runs
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: RootBinding
    lateinit var mainContent: ContentMainBinding
    lateinit var navView: NavigationView
    lateinit var languageList: ArrayList<*>
    /**
     * Holds the SystemClock.elapsedRealtime() value of the last accepted tap. onClick uses it with
     * a 1000 ms window and onNavigationItemSelected with a 600 ms window.
     */
    var lastClickTime: Long = 0L
    lateinit var switchSaveConversation: SwitchCompat
    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    var connectivityReceiver: s_2? = null
    /**
     * The exit sheet reuses the RootBinding type of the main screen, but its slots hold the
     * sheet's own views. The sheet is built once in onCreate by createBottomSheet.
     */
    lateinit var exitAdDialogBinding: RootBinding
    var exitAdDialog: BottomSheetDialog? = null
    lateinit var notificationPermissionDialogBinding: NotificationPermissionDialogBinding
    var notificationPermissionDialog: BottomSheetDialog? = null
    lateinit var notificationManager: NotificationManager
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    lateinit var rateUsHandler: RateUsDialog
    lateinit var premiumDialogHandler: TypedHolder
    lateinit var appHelper: AppHelper
    lateinit var adsHandler: AdCallbackHelper
    /**
     * Both are set by scheduleRandomAlarm; the PendingIntent is rebuilt with request code 0 on
     * each call.
     */
    var alarmManager: AlarmManager? = null
    var alarmPendingIntent: PendingIntent? = null

    /**
     * Returns true only when the active network reports transport 1, 0, 3 or 4, which are Wi-Fi,
     * cellular, Ethernet and VPN in NetworkCapabilities. Any other transport, no active network or
     * a null service gives false. It queries the activity passed in, not this.
     */
    fun isNetworkConnected(activity: MainActivity): Boolean {
        // "connectivity" is the Context.CONNECTIVITY_SERVICE name; the nullable cast lets a null
        // service fall through to false.
        val connectivityManager = activity.getSystemService("connectivity") as ConnectivityManager?
        var connected = false
        if (connectivityManager != null) {
            val networkCapabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            if (networkCapabilities != null && (networkCapabilities.hasTransport(1)
                        || networkCapabilities.hasTransport(0) || networkCapabilities.hasTransport(3)
                        || networkCapabilities.hasTransport(4))
            ) {
                connected = true
            }
        }
        return connected
    }

    /**
     * The phrase screen is launched through the shared activityResultLauncher, like every other
     * feature screen.
     */
    fun openPhrases() {
        val intent = Intent(this, PhraseActivity::class.java)
        this.activityResultLauncher.launch(intent)
    }

    /**
     * 8 is View.GONE, 0 is VISIBLE and 4 is INVISIBLE. Offline, the no-internet panel appears and
     * the content group turns invisible but keeps its layout space.
     */
    fun onNetworkStateChanged(isConnected: Boolean) {
        mainContent.noInternetLayout.getRoot().visibility = if (isConnected) 8 else 0
        mainContent.contentGroup.visibility = if (isConnected) 0 else 4
        // Online, the runnable is posted to the nav view's message queue and runs after this call
        // returns. Offline, the extra group is hidden at once.
        if (isConnected) {
            (binding.navView as NavigationView).post(MainActionRunnable(this, 3))
        } else {
            this.showExtraGroup(false)
        }
        // While offline every control below is disabled, so onClick is not called for them. The
        // menu, history, favorite, premium and dictionary tiles are not touched here.
        val content = this.mainContent
        content.pasteView.isEnabled = isConnected
        content.cameraView.isEnabled = isConnected
        content.micView.isEnabled = isConnected
        content.conversationView.isEnabled = isConnected
        content.conversationLabel.isEnabled = isConnected
        content.textTranslateView.isEnabled = isConnected
        val languageSelector = content.languageSelector
        (languageSelector.ivSwapLanguage as ImageView).isEnabled = isConnected
        languageSelector.sourceLanguageView.isEnabled = isConnected
        languageSelector.tvSourceLanguage.isEnabled = isConnected
        languageSelector.targetLanguageView.isEnabled = isConnected
        (languageSelector.tvTranslationLanguage as TextView).isEnabled = isConnected
    }

    /**
     * Inflates the remove-ads layout and checks each required child with missingView, which throws
     * a NullPointerException naming the missing id. It then stores a fresh binding in
     * premiumDialogHandler.source and attaches the premium and close listeners.
     */
    fun showRemoveAdsDialog() {
        val premiumDialogHandler = this.premiumDialogHandler
        val onPremium = MainActivityAction(this, 2)
        val onClose = MainActivityAction(this, 3)
        val view: View = LayoutInflater.from(premiumDialogHandler.owner as Activity)
            .inflate(2131558702, null, false)
        val button = ViewBindings.findChildViewById<MaterialButton>(view, 2131362033)
            ?: missingView(view, 2131362033)
        val layout = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362095)
            ?: missingView(view, 2131362095)
        val layout1 = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362096)
            ?: missingView(view, 2131362096)
        val guideline = ViewBindings.findChildViewById<Guideline>(view, 2131362348)
            ?: missingView(view, 2131362348)
        val guideline1 = ViewBindings.findChildViewById<Guideline>(view, 2131362351)
            ?: missingView(view, 2131362351)
        val closeView = ViewBindings.findChildViewById<ImageView>(view, 2131362427)
            ?: missingView(view, 2131362427)
        val textView = ViewBindings.findChildViewById<TextView>(view, 2131363234)
            ?: missingView(view, 2131363234)
        val textView2 = ViewBindings.findChildViewById<TextView>(view, 2131363253)
            ?: missingView(view, 2131363253)
        // The inflated root is itself the ConstraintLayout, and it is passed twice: as root and as
        // the last slot.
        val root = view as ConstraintLayout
        premiumDialogHandler.source = RemoveAdsDialogBinding(
            root, button, layout, layout1, guideline, guideline1,
            closeView, textView, textView2, root
        )
        button.setOnClickListener(ClickAction(2, onPremium))
        closeView.setOnClickListener(ClickAction(3, onClose))
        // handler.holder is filled only while it is null, so the dialog built on the first call is
        // reused on later calls. show() is skipped when the dialog is already showing.
        val handler = this.premiumDialogHandler
        if (handler.holder as Dialog? == null) {
            val removeAdsDialogBinding = handler.source as RemoveAdsDialogBinding
            val dialogRoot: ConstraintLayout = removeAdsDialogBinding.root
            handler.holder = handler.createDialog(dialogRoot)
        }
        val dialog = handler.holder as Dialog?
        if (dialog != null && !dialog.isShowing) {
            dialog.show()
        }
        // The event is logged on every call, even when the dialog was already showing.
        AbstractEventEncoder.trackCustomEvent(
            "screen_active",
            "action_type" to "dialog",
            "action_name" to "premium"
        )
    }

    /**
     * The title goes into the bundle under "title", and onLanguageSelected later compares the same
     * text with "Translate from". The titles passed from onClick therefore decide which side gets
     * updated.
     */
    fun showLanguageSelector(s1: String) {
        val bundle = Bundle()
        bundle.putString("title", s1)
        bundle.putBoolean("from", false)
        val dialogue = LanguageSelectionSheetDialogue()
        dialogue.arguments = bundle
        dialogue.show(supportFragmentManager, "add_photo_dialog_fragment")
    }

    /**
     * Copies the stored from and to codes into the fields and shows their names looked up in
     * languageList. languageList must already be assigned, which onCreate does before calling
     * this. The mic tile is marked selected only when the source language supports speech.
     */
    fun updateLanguageLabels() {
        val source = this.createRecentStore().getTranslateFrom()
        sourceLanguageCode = source
        mainContent.languageSelector.tvSourceLanguage.text =
            ScopeContexts.getLanguageName(source, languageList as List<LanguageCode>)
        mainContent.micView.isSelected = sourceLanguageCode.isSpeechSupported()
        val target = this.createRecentStore().getTranslateTo()
        targetLanguageCode = target
        (mainContent.languageSelector.tvTranslationLanguage as TextView).text =
            ScopeContexts.getLanguageName(target, languageList as List<LanguageCode>)
    }

    /**
     * Shows the bottom banner only when the device is online, isTutorialComplete is true,
     * IS_PURCHASED is false and UtilsAds.a() is false. In every other case the banner is set to
     * GONE, unless a load is in progress, in which case its visibility is left as it is.
     */
    fun loadBannerAd() {
        if (this.isInternetConnected() && this.createRecentStore().prefs
                .getBoolean("isTutorialComplete", false)
        ) {
            if (!this.createRecentStore().prefs.getBoolean("IS_PURCHASED", false)
                && !UtilsAds.a()
            ) {
                val adView = binding.mainAdsNative as IkmWidgetAdView
                adView.visibility = 0
                // Any exception from closing the previous collapsible banner is swallowed, so the
                // banner request below still runs.
                try {
                    IkmSdkUtils.closeOldCollapse()
                } catch (ex: Exception) {
                }
                val bannerView = binding.mainAdsNative as IkmWidgetAdView
                // showBannerAds is called only when nothing is loading. Otherwise the running load
                // is reloaded with MainAdsListener id 1 instead of 0.
                if (!bannerView.adLoading) {
                    bannerView.showBannerAds(
                        "home_bottom_banner", "home_bottom_banner", AdsLayoutType.NORMAL_LAYOUT,
                        MainAdsListener(this, 0)
                    )
                } else {
                    bannerView.reloadBannerAd(MainAdsListener(this, 1))
                }
            } else {
                val adView = binding.mainAdsNative as IkmWidgetAdView
                if (!adView.adLoading) {
                    adView.visibility = 8
                }
            }
        } else {
            val adView = binding.mainAdsNative as IkmWidgetAdView
            if (!adView.adLoading) {
                adView.visibility = 8
            }
        }
    }

    /** The paste tile is usable only while the clipboard holds text and the app is online. */
    fun updatePasteButton(enabled: Boolean) {
        mainContent.pasteView.isEnabled = enabled
    }

    /** The interstitial the translation counter calls for; no screen follows it. */
    fun showActionInterstitial() {
        CoreController.getInstance().showInterstitialAds(this, "home_open_translator", "home_open_translator", null)
    }

    /**
     * 8 is View.GONE, so hiding the group also removes it from layout; 0 shows it.
     */
    fun showExtraGroup(show: Boolean) {
        mainContent.extraGroup.visibility = if (show) 0 else 8
    }

    /**
     * Schedules the RandomAlarm broadcast starting at the current elapsed time and repeating about
     * every 14,400,000 ms, which is 4 hours. setInexactRepeating lets the system shift each
     * delivery. Type 3 is AlarmManager.ELAPSED_REALTIME, which does not wake the device.
     */
    fun scheduleRandomAlarm() {
        val systemService = getSystemService("alarm")
        this.alarmManager = systemService as AlarmManager
        // Request code 0 with the same explicit intent gives an equal PendingIntent on every call,
        // and an alarm set for an equal PendingIntent replaces the earlier one, so each onCreate
        // keeps a single schedule. 201326592 is FLAG_IMMUTABLE plus FLAG_UPDATE_CURRENT, since API
        // 31 requires a mutability flag; older versions use FLAG_UPDATE_CURRENT alone (134217728).
        this.alarmPendingIntent = PendingIntent.getBroadcast(
            this, 0, Intent(this, RandomAlarm::class.java),
            if (Build.VERSION.SDK_INT >= 31) 201326592 else 134217728
        )
        val alarmManager = this.alarmManager
        if (alarmManager != null) {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // The !! holds because alarmPendingIntent was assigned just above.
            alarmManager.setInexactRepeating(3, elapsedRealtime, 14400000L, alarmPendingIntent!!)
        }
    }

    /**
     * Stores "Translate Voice" as the current tour page before the tooltip shows, so a new
     * onCreate before the tour ends resumes at the conversation step. cancelable(false) means a
     * tap outside the target does not dismiss it. TooltipTargetListener step 1 receives the
     * outcome.
     */
    fun showVoiceTutorial() {
        this.createRecentStore().putString2("TutorialPage", "Translate Voice")
        val view = findViewById<View>(2131362508)
        val title = getString(2131952225)
        val description = getString(2131952221)
        val target = TapTarget.forView(view, title, description)
        target.outerCircleColor(2131099728)
        target.outerCircleAlpha(0.96f)
        target.targetCircleColor(2131100562)
        target.titleTextSize(25)
        target.descriptionTextSize(17)
        target.titleTextColor(2131100562)
        target.descriptionTextColor(2131100562)
        target.textTypeface(Typeface.SANS_SERIF)
        target.dimColor(2131099722)
        target.drawShadow(true)
        target.cancelable(false)
        target.tintTarget(false)
        target.transparentTarget(false)
        target.icon(getDrawable(2131231558))
        target.targetRadius(30)
        TapTargetView.showFor(this, target, TooltipTargetListener(this, 1))
    }

    /**
     * Same tooltip recipe as the voice step, with page "Translate Conversation", radius 35 and
     * listener step 2. A restart resumes at the phrases step.
     */
    fun showConversationTutorial() {
        this.createRecentStore().putString2("TutorialPage", "Translate Conversation")
        val view = findViewById<View>(2131363190)
        val title = getString(2131952223)
        val description = getString(2131952218)
        val target = TapTarget.forView(view, title, description)
        target.outerCircleColor(2131099728)
        target.outerCircleAlpha(0.96f)
        target.targetCircleColor(2131100562)
        target.titleTextSize(25)
        target.descriptionTextSize(17)
        target.titleTextColor(2131100562)
        target.descriptionTextColor(2131100562)
        target.textTypeface(Typeface.SANS_SERIF)
        target.dimColor(2131099722)
        target.drawShadow(true)
        target.cancelable(false)
        target.tintTarget(false)
        target.transparentTarget(false)
        target.icon(getDrawable(2131231266))
        target.targetRadius(35)
        TapTargetView.showFor(this, target, TooltipTargetListener(this, 2))
    }

    /**
     * Page "Translate Phrases", radius 35, listener step 3; a restart resumes at the history step.
     */
    fun showPhrasesTutorial() {
        this.createRecentStore().putString2("TutorialPage", "Translate Phrases")
        val view = findViewById<View>(2131363214)
        val title = getString(2131952108)
        val description = getString(2131952220)
        val target = TapTarget.forView(view, title, description)
        target.outerCircleColor(2131099728)
        target.outerCircleAlpha(0.96f)
        target.targetCircleColor(2131100562)
        target.titleTextSize(25)
        target.descriptionTextSize(17)
        target.titleTextColor(2131100562)
        target.descriptionTextColor(2131100562)
        target.textTypeface(Typeface.SANS_SERIF)
        target.dimColor(2131099722)
        target.drawShadow(true)
        target.cancelable(false)
        target.tintTarget(false)
        target.transparentTarget(false)
        target.icon(getDrawable(2131231317))
        target.targetRadius(35)
        TapTargetView.showFor(this, target, TooltipTargetListener(this, 3))
    }

    /**
     * Page "History", radius 25, listener step 4; a restart resumes at the favorites step.
     */
    fun showHistoryTutorial() {
        this.createRecentStore().putString2("TutorialPage", "History")
        val view = findViewById<View>(2131363204)
        val title = getString(2131951893)
        val description = getString(2131951894)
        val target = TapTarget.forView(view, title, description)
        target.outerCircleColor(2131099728)
        target.outerCircleAlpha(0.96f)
        target.targetCircleColor(2131100562)
        target.titleTextSize(25)
        target.descriptionTextSize(17)
        target.titleTextColor(2131100562)
        target.descriptionTextColor(2131100562)
        target.textTypeface(Typeface.SANS_SERIF)
        target.dimColor(2131099722)
        target.drawShadow(true)
        target.cancelable(false)
        target.tintTarget(false)
        target.transparentTarget(false)
        target.icon(getDrawable(2131231294))
        target.targetRadius(25)
        TapTargetView.showFor(this, target, TooltipTargetListener(this, 4))
    }

    /**
     * The last step sets isTutorialComplete before the tooltip appears, so the tour counts as
     * finished even if the user leaves now; loadBannerAd waits for the same flag. It is the only
     * step with tintTarget(true).
     */
    fun showFavoritesTutorial() {
        this.createRecentStore().putString2("TutorialPage", "Favorites")
        this.createRecentStore().putBoolean2("isTutorialComplete", true)
        val view = findViewById<View>(2131362496)
        val title = getString(2131951874)
        val description = getString(2131952219)
        val target = TapTarget.forView(view, title, description)
        target.outerCircleColor(2131099728)
        target.outerCircleAlpha(0.96f)
        target.targetCircleColor(2131100562)
        target.titleTextSize(25)
        target.descriptionTextSize(17)
        target.titleTextColor(2131100562)
        target.descriptionTextColor(2131100562)
        target.textTypeface(Typeface.SANS_SERIF)
        target.dimColor(2131099722)
        target.drawShadow(true)
        target.cancelable(false)
        target.tintTarget(true)
        target.transparentTarget(false)
        target.icon(getDrawable(2131231282))
        target.targetRadius(20)
        TapTargetView.showFor(this, target, TooltipTargetListener(this, 5))
    }

    /**
     * For purchased users, removes the drawer header at index 0 and adds a newly inflated header
     * after checking its two required children. It runs on every onResume, so each resume swaps in
     * a fresh header. For other users the current header stays.
     */
    fun refreshPremiumHeader() {
        if (this.createRecentStore().getBooleanOrDefault("IS_PURCHASED", false)) {
            val headerView: View? = (binding.navView as NavigationView).getHeaderView(0)
            if (headerView != null) {
                (binding.navView as NavigationView).removeHeaderView(headerView)
            }
            val view: View = layoutInflater.inflate(2131558690, null, false)
            ViewBindings.findChildViewById<ImageView>(view, 2131362500)
                ?: missingView(view, 2131362500)
            ViewBindings.findChildViewById<TextView>(view, 2131363225)
                ?: missingView(view, 2131363225)
            val layout = view as ConstraintLayout
            (binding.navView as NavigationView).addHeaderView(layout)
        }
    }

    /**
     * Returns Nothing, so callers can place it after ?: on a findChildViewById result. The message
     * carries the full resource name of the absent id. getResourceName itself throws
     * Resources.NotFoundException for an unknown id.
     */
    private fun missingView(root: View, id: Int): Nothing {
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * s1 is the title given to showLanguageSelector. "Translate from" in any letter case updates
     * the source code, its label and the mic state; any other title, including null, updates the
     * target. Example: s1 "translate from" with code "fr" sets sourceLanguageCode to "fr". Only
     * the field and the label change here.
     */
    override fun onLanguageSelected(s1: String?, code: String, name: String) {
        val textView: TextView
        if (s1.equals("Translate from", ignoreCase = true)) {
            sourceLanguageCode = code
            mainContent.micView.isSelected = code.isSpeechSupported()
            textView = mainContent.languageSelector.tvSourceLanguage as TextView
        } else {
            targetLanguageCode = code
            textView = mainContent.languageSelector.tvTranslationLanguage as TextView
        }
        textView.text = name
    }

    /**
     * The coroutine runs on Dispatchers.IO within lifecycleScope, so it is cancelled when the
     * activity is destroyed.
     */
    override fun onDataUpdated() {
        lifecycleScope.launch(Dispatchers.IO) {
            MainActivityCheckCoroutine(this@MainActivity).run()
        }
    }

    /**
     * Finds the tapped view by comparing it with the binding's views in turn; only the first
     * matching branch runs. Every tap that passes the throttle ends in initAdsHandler(), even when
     * no branch matched.
     */
    override fun onClick(view: View) {

        // A tap less than 1000 ms after the last accepted one is dropped. Example: with a tap
        // accepted at 5,000 ms, a tap at 5,800 ms gives 800 < 1000 and is ignored, while one at
        // 6,200 ms passes and becomes the new mark.
        val elapsedRealtime = SystemClock.elapsedRealtime()
        if (elapsedRealtime - this.lastClickTime < 1000) {
            return
        }
        this.lastClickTime = SystemClock.elapsedRealtime()

        if (view.equals(this.mainContent.languageSelector.targetLanguageView)) {
            showLanguageSelector("Translate to")
        }else if (view.equals(this.mainContent.languageSelector.sourceLanguageView)) {
            showLanguageSelector("Translate from")
        }else if (view == this.mainContent.pasteView) {
            // Only the first clip item is read. No clip, zero items or empty text opens nothing,
            // and non-empty text goes to TranslationDetailActivity with Paste=true. Any exception
            // while reading is printed, and the tap ends without opening a screen.
            try {
                val primaryClip: ClipData? =
                    (this.clipboardManager as ClipboardManager).getPrimaryClip()
                if (primaryClip != null && primaryClip.itemCount > 0) {
                    val itemAt: ClipData.Item? = primaryClip.getItemAt(0)
                    val js = itemAt?.getText()?.toString() ?: ""
                    if (js.length > 0) {
                        val intent: Intent =
                            Intent(this, TranslationDetailActivity::class.java)
                        intent.putExtra("Paste", true)
                        intent.putExtra("text", js)
                        activityResultLauncher.launch(intent)
                    }
                }
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        } else if (view == this.mainContent.noInternetLayout.btnSettings as MaterialButton) {
            // Opens the system settings screen through the android.settings.SETTINGS action.
            this.startActivity(Intent("android.settings.SETTINGS"))
        }else if (view == this.mainContent.micView) {
            // Voice input opens only when the source language supports speech. Otherwise one toast
            // is shown and nothing is launched.
            if (this.sourceLanguageCode.isSpeechSupported()) {
                val intent2: Intent =
                    Intent(this, TranslationDetailActivity::class.java)
                intent2.putExtra("recordAudio", true)
                this.activityResultLauncher.launch(intent2)
            } else {
                val string = this.getString(2131951916)
                this.showSingleToast(string)
            }
        }else if (view == this.mainContent.textTranslateView || view == this.mainContent.textTranslateLabel) {
            // Offline taps here do nothing. Purchased users, or UtilsAds.a() true, open the screen
            // directly. This branch does not open the screen itself; showInterstitialAds is called with
            // the "home_open_translator" placement and MainAdCallback id 3.
            if (this.isInternetConnected()) {
                if (this.createRecentStore().prefs.getBoolean("IS_PURCHASED", false) || UtilsAds.a()) {
                    this.openTextTranslation()
                }else {
                    CoreController.getInstance()
                        .showInterstitialAds(this, "home_open_translator", "home_open_translator",
                            MainAdCallback(this, 3)
                        )
                }
            }
        }else if (view == this.mainContent.menuView) {
            (binding.drawerLayout as DrawerLayout).openDrawer(8388611)
        } else if (view == this.mainContent.cameraView) {
            // Days since the first open, truncated, so 47 hours gives 1. onCreate writes
            // isFirstOpenDate before any tap can arrive.
            val timeInMillis = System.currentTimeMillis() - PreferenceManager.getDefaultSharedPreferences(this).getLong(
                "isFirstOpenDate",
                0L
            )
            val days: Long = TimeUnit.MILLISECONDS.toDays(timeInMillis)
            val dayUnlockCamera = AppUtils.dayUnlockCamera
            // The free window applies while dayUnlockCamera is non-zero and at least the day
            // count. Example: a value of 7 with 3 days since the first open enters the window. The
            // default -1 never does for a first-open time in the past, because days is then not
            // negative.
            if (dayUnlockCamera != 0L && dayUnlockCamera >= days) {
                // Inside the window, when isUnlockCamera is set, non-paying users go to
                // PremiumActivity with isUnlockCamera=true. When it is not set, online non-paying
                // users see the tab_camera_translate interstitial, and offline users get the
                // camera directly.
                if (AppUtils.isUnlockCamera) {
                    if (this.createRecentStore().prefs.getBoolean("IS_PURCHASED", false) || UtilsAds.a()) {
                        this.openCamera()
                        // Each camera path posts its own StartupRunnable id (22 to 25) to run 100
                        // ms after the launch.
                        Handler(Looper.getMainLooper()).postDelayed(StartupRunnable(23), 100L)
                    } else {
                        val intent3: Intent =
                            Intent(this, PremiumActivity::class.java)
                        intent3.putExtra("isUnlockCamera", true)
                        intent3.putExtra("isOpenCamera", true)
                        this.activityResultLauncher.launch(intent3)
                    }
                } else if (this.isInternetConnected()) {
                    if (this.createRecentStore().prefs.getBoolean("IS_PURCHASED", false) || UtilsAds.a()) {
                        this.openCamera()
                        Handler(Looper.getMainLooper()).postDelayed(StartupRunnable(24), 100L)
                    } else {
                        CoreController.getInstance().showInterstitialAds(
                            this, "tab_camera_translate", "tab_camera_translate",
                            MainAdCallback(this, 4)
                        )
                    }
                } else {
                    this.openCamera()
                    Handler(Looper.getMainLooper()).postDelayed(StartupRunnable(25), 100L)
                }
            } else {
                if (this.createRecentStore().prefs.getBoolean("IS_PURCHASED", false) || UtilsAds.a()) {
                    this.openCamera()
                    Handler(Looper.getMainLooper()).postDelayed(StartupRunnable(22), 100L)
                } else {
                    val intent4: Intent =
                        Intent(this, PremiumActivity::class.java)
                    intent4.putExtra("isUnlockCamera", false)
                    intent4.putExtra("isOpenCamera", true)
                    this.activityResultLauncher.launch(intent4)
                }
            }
        }else if (view == this.mainContent.historyView) {
            // History is the one gated tile that still opens offline, without the interstitial.
            // Online non-paying users get the history_translate_open interstitial with
            // MainAdCallback id 2.
            if (this.isInternetConnected()) {
                if (this.createRecentStore().prefs.getBoolean("IS_PURCHASED", false) || UtilsAds.a()) {
                    this.openHistory()
                } else {
                    CoreController.getInstance()
                        .showInterstitialAds(this, "history_translate_open", "history_translate_open",
                            MainAdCallback(this, 2)
                        )
                }
            } else {
                this.openHistory()
            }
        }else if (view == this.mainContent.premiumView) {
            val intent5: Intent = Intent(this, PremiumActivity::class.java)
            this.activityResultLauncher.launch(intent5)
        } else if (view == this.mainContent.favoriteView) {
            // Favorites and conversation taps do nothing offline. Online non-paying users see an
            // interstitial, with MainAdCallback id 5 and id 1 respectively.
            if (this.isInternetConnected()) {
                if (this.createRecentStore().prefs.getBoolean("IS_PURCHASED", false) || UtilsAds.a()) {
                    this.openFavorites()
                } else {
                    CoreController.getInstance()
                        .showInterstitialAds(this, "favorite_translate", "favorite_translate",
                            MainAdCallback(this, 5)
                        )
                }
            }
        }  else if (view == this.mainContent.conversationView || view == this.mainContent.conversationLabel) {
            if (this.isInternetConnected()) {
                if (this.createRecentStore().prefs.getBoolean("IS_PURCHASED", false) || UtilsAds.a()) {
                    this.openConversation()
                } else {
                    CoreController.getInstance().showInterstitialAds(
                        this,
                        "conversation_open_translate",
                        "conversation_open_translate",
                        MainAdCallback(this, 1)
                    )
                }
            }
        }  else if (view == this.mainContent.dictionaryView) {
            // The dictionary screen opens with no connectivity or purchase check.
            this.activityResultLauncher.launch(Intent(this, DicsInputDataActivity::class.java))
        }
        // Replaces the ads helper and the CoreController listener after each accepted tap.
        this.initAdsHandler()
    }

    /**
     * Order matters here. The binding must exist before setContentView, mainContent and navView
     * must be assigned before any listener setup reads them, and languageList must be set before
     * updateLanguageLabels. The launcher is registered while the activity is still being created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The root layout is bound by hand. Each findChildViewById result is checked with
        // missingView, so a layout missing any listed id fails at once with a NullPointerException
        // naming it. Some lookups only perform that check, and their results are discarded.
        val inflate: View = layoutInflater.inflate(2131558439, null, false)
        val layout: DrawerLayout = ViewBindings.findChildViewById<DrawerLayout>(inflate, 2131362240)
            ?: missingView(inflate, 2131362240)
        val view: IkmWidgetAdView = ViewBindings.findChildViewById<IkmWidgetAdView>(inflate, 2131362562)
            ?: missingView(inflate, 2131362562)
        val view2: View = ViewBindings.findChildViewById<View>(inflate, 2131362564)
            ?: missingView(inflate, 2131362564)
        val view3: View = ViewBindings.findChildViewById<View>(view2, 2131362110)
            ?: missingView(view2, 2131362110)
        val layout2: ConstraintLayout =
            ViewBindings.findChildViewById<ConstraintLayout>(view3, 2131362102)
                ?: missingView(view3, 2131362102)
        ViewBindings.findChildViewById<Group>(view3, 2131362325) ?: missingView(view3, 2131362325)
        val group: Group = ViewBindings.findChildViewById<Group>(view3, 2131362326)
            ?: missingView(view3, 2131362326)
        val group2: Group = ViewBindings.findChildViewById<Group>(view3, 2131362336)
            ?: missingView(view3, 2131362336)
        ViewBindings.findChildViewById<Group>(view3, 2131362337) ?: missingView(view3, 2131362337)
        ViewBindings.findChildViewById<Guideline>(view3, 2131362340) ?: missingView(view3, 2131362340)
        ViewBindings.findChildViewById<Guideline>(view3, 2131362345) ?: missingView(view3, 2131362345)
        val view4: ImageView = ViewBindings.findChildViewById<ImageView>(view3, 2131362433)
            ?: missingView(view3, 2131362433)
        val view5: ImageView = ViewBindings.findChildViewById<ImageView>(view3, 2131362481)
            ?: missingView(view3, 2131362481)
        val view6: ImageView = ViewBindings.findChildViewById<ImageView>(view3, 2131362496)
            ?: missingView(view3, 2131362496)
        val view7: ImageView = ViewBindings.findChildViewById<ImageView>(view3, 2131362508)
            ?: missingView(view3, 2131362508)
        val view8: ImageView = ViewBindings.findChildViewById<ImageView>(view3, 2131362518)
            ?: missingView(view3, 2131362518)
        val view9: View = ViewBindings.findChildViewById<View>(view3, 2131362525)
            ?: missingView(view3, 2131362525)
        // The language selector and the no-internet panel are nested bindings inside the content
        // view.
        val languageSelectorBinding = LanguageSelectorBinding.bind(view9)
        val noInternetView: View = ViewBindings.findChildViewById<View>(view3, 2131362528)
            ?: missingView(view3, 2131362528)
        val view10: MaterialButton =
            ViewBindings.findChildViewById<MaterialButton>(noInternetView, 2131362039)
                ?: missingView(noInternetView, 2131362039)
        val view11: ImageView = ViewBindings.findChildViewById<ImageView>(noInternetView, 2131362505)
            ?: missingView(noInternetView, 2131362505)
        val view12: TextView = ViewBindings.findChildViewById<TextView>(noInternetView, 2131363210)
            ?: missingView(noInternetView, 2131363210)
        val view13: TextView = ViewBindings.findChildViewById<TextView>(noInternetView, 2131363211)
            ?: missingView(noInternetView, 2131363211)
        val noInternetBinding = NoInternetBinding(
            noInternetView as ConstraintLayout, view10, view11, view12, view13, 5
        )
        ViewBindings.findChildViewById<ConstraintLayout>(view3, 2131362541)
            ?: missingView(view3, 2131362541)
        ViewBindings.findChildViewById<TextView>(view3, 2131363122) ?: missingView(view3, 2131363122)
        val view14: AppCompatTextView =
            ViewBindings.findChildViewById<AppCompatTextView>(view3, 2131363190)
                ?: missingView(view3, 2131363190)
        ViewBindings.findChildViewById<AppCompatTextView>(view3, 2131363197)
            ?: missingView(view3, 2131363197)
        ViewBindings.findChildViewById<TextView>(view3, 2131363204) ?: missingView(view3, 2131363204)
        val view15: TextView = ViewBindings.findChildViewById<TextView>(view3, 2131363213)
            ?: missingView(view3, 2131363213)
        ViewBindings.findChildViewById<AppCompatTextView>(view3, 2131363214)
            ?: missingView(view3, 2131363214)
        val view16: TextView = ViewBindings.findChildViewById<TextView>(view3, 2131363217)
            ?: missingView(view3, 2131363217)
        val view17: TextView = ViewBindings.findChildViewById<TextView>(view3, 2131363229)
            ?: missingView(view3, 2131363229)
        ViewBindings.findChildViewById<Guideline>(view3, 2131363269) ?: missingView(view3, 2131363269)
        ViewBindings.findChildViewById<Guideline>(view3, 2131363270) ?: missingView(view3, 2131363270)
        ViewBindings.findChildViewById<Guideline>(view3, 2131363272) ?: missingView(view3, 2131363272)
        ViewBindings.findChildViewById<Guideline>(view3, 2131363273) ?: missingView(view3, 2131363273)
        val view18: View = ViewBindings.findChildViewById<View>(view3, 2131363281)
            ?: missingView(view3, 2131363281)
        val view19: View = ViewBindings.findChildViewById<View>(view3, 2131363284)
            ?: missingView(view3, 2131363284)
        val view20: View = ViewBindings.findChildViewById<View>(view3, 2131363287)
            ?: missingView(view3, 2131363287)
        val view21: View = ViewBindings.findChildViewById<View>(view3, 2131363294)
            ?: missingView(view3, 2131363294)
        val view22: View = ViewBindings.findChildViewById<View>(view3, 2131363295)
            ?: missingView(view3, 2131363295)
        val view23: View = ViewBindings.findChildViewById<View>(view3, 2131363296)
            ?: missingView(view3, 2131363296)
        // The arguments must follow ContentMainBinding's constructor order. Swapping two views of
        // the same type would still compile but wire the wrong view.
        val contentBinding = ContentMainBinding(
            view3 as ConstraintLayout,
            layout2,
            group,
            group2,
            view4,
            view5,
            view6,
            view7,
            view8,
            languageSelectorBinding,
            noInternetBinding,
            view14,
            view15,
            view16,
            view17,
            view18,
            view19,
            view20,
            view21,
            view22,
            view23
        )
        val includeBinding = IncludeMainBinding(view2 as CoordinatorLayout, contentBinding, 1)
        val view24: NavigationView = ViewBindings.findChildViewById<NavigationView>(inflate, 2131362842)
            ?: missingView(inflate, 2131362842)
        val view25: TextView = ViewBindings.findChildViewById<TextView>(inflate, 2131363188)
            ?: missingView(inflate, 2131363188)
        // The main screen binding passes 0 as the last argument; the exit sheet binding built
        // later passes 1 with different views.
        binding = RootBinding(
            inflate as ConstraintLayout,
            layout,
            view,
            includeBinding,
            view24,
            view25,
            0
        )
        AppUtils.prepareActivity(this)
        this.setContentView(this.binding.getRoot())

        // Online, the translation limit comes from the count_translate_text remote value (default
        // "3") and the camera window from isDayUnlockCamera (default "-1"). A non-numeric value
        // makes toLong() or toInt() throw NumberFormatException. Offline, the limit is fixed at 3
        // and AppUtils.dayUnlockCamera keeps the value it already held.
        if (this.isInternetConnected()) {
            val hashMap: HashMap<String, SdkRemoteConfigDto> = CoreController.getInstance().remoteConfigData
            val sdkRemoteConfigDto = hashMap.get("count_translate_text")
            val countText = sdkRemoteConfigDto?.string ?: "3"

            val sdkRemoteConfigDto2 = hashMap.get("isDayUnlockCamera")
            val dayUnlockText = sdkRemoteConfigDto2?.string ?: "-1"

            AppUtils.dayUnlockCamera = dayUnlockText.toLong()

            val num = countText.trim().toString().toInt()

            // The call creates the lazy view model before the shared translateLimit is set; its
            // return value is not used.
            stateViewModel()
            StateViewModel.translateLimit = num
        } else {
            stateViewModel()
            StateViewModel.translateLimit = 3
        }
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        // The first-open timestamp is written only while the stored value is still 0. Later
        // launches keep the original, so the camera day count runs from the first launch.
        if (sharedPreferences.getLong("isFirstOpenDate", 0L) == 0L) {
            PreferenceManager.getDefaultSharedPreferences(this)
                .edit().putLong("isFirstOpenDate", System.currentTimeMillis())
                .apply()
        }
        // The three observers, MainActionCallback ids 4, 5 and 6, are tied to this activity's
        // lifecycle and get updates only while it is at least started.
        val mutableLiveData1 = stateViewModel().translateCount
        val mainActivityCallBack = MainActionCallback(this, 4)
        mutableLiveData1.observe(
            this, FunctionObserver(mainActivityCallBack, 7)
        )

        val mutableLiveData2 = stateViewModel().uiState
        val mainActivityCallBack2 = MainActionCallback(this, 5)
        mutableLiveData2.observe(
            this, FunctionObserver(mainActivityCallBack2, 7)
        )

        rateUsHandler = RateUsDialog(this, this)
        premiumDialogHandler = TypedHolder(this, 17)
        appHelper = AppHelper(this)
        notificationManager =
            (getSystemService("notification") as NotificationManager)
        // The language choice is recorded in two places: in the default preferences and in the
        // recent store.
        val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        defaultSharedPreferences.edit().putBoolean("isLanguageSelect", true)
            .apply()
        this.createRecentStore().putBoolean2("app_language_selected", true)
        // Loading runs on Dispatchers.IO within lifecycleScope.
        lifecycleScope.launch(Dispatchers.IO) {
            mainActivityLoadCoroutine(this@MainActivity)
        }
        // Listens for the CONNECTIVITY_CHANGE broadcast until onDestroy unregisters it.
        val receiver = s_2(this, 2)
        this.connectivityReceiver = receiver
        registerReceiver(receiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
        val content: ContentMainBinding =
            (binding.mainContent as IncludeMainBinding).content as ContentMainBinding
        this.mainContent = content
        val navigationView: NavigationView = binding.navView as NavigationView
        this.navView = navigationView
        val findViewById: TextView = navigationView.findViewById(2131363188)
        val versionTitle = this.getString(2131951716)
        // If the package lookup fails, versionName is null, and the label reads the title followed
        // by " null".
        val versionName: String? = try {
            this.packageManager.getPackageInfo(this.packageName, 0).versionName
        } catch (e2: PackageManager.NameNotFoundException) {
            e2.printStackTrace()
            null
        }
        findViewById.setText(versionTitle + " " + versionName)
        // The drawer width is 83% of the full screen width: a 1080 px wide display gives 896.4,
        // truncated to 896 px.
        val width: Double =
            Resources.getSystem().getDisplayMetrics().widthPixels * 0.83
        this.navView.getLayoutParams().width = width.toInt()
        this.navView.requestLayout()
        val menu: Menu = this.navView.getMenu()
        // The !! requires both drawer items to have action views; without them this line throws.
        val languageActionView: View = menu.findItem(2131362840).actionView!!
        val findViewById2: TextView = languageActionView.findViewById(2131363187)
        val actionView: View = menu.findItem(2131362839).actionView!!
        val switchView: View = actionView.findViewById(2131363091)
        this.switchSaveConversation = switchView as SwitchCompat
        this.switchSaveConversation.setChecked(
            this.createRecentStore().prefs.getBoolean("save_conversation", true)
        )
        this.switchSaveConversation.setOnCheckedChangeListener(
            com.google.android.material.chip.a_2(this, 3)
        )
        // Shows the stored app language. Values starting with "United states" (case-sensitive) are
        // shown whole, and other values only up to the first space. Example: "French (France)"
        // shows "French", while the default "United states (US)" is shown unchanged.
        findViewById2.setText(
            if (this.createRecentStore().getStringOrDefault("app-language", "United states (US)").startsWith(
                    "United states",
                    false
                )
            ) this.createRecentStore().getStringOrDefault("app-language", "United states (US)")
            else (this.createRecentStore().getStringOrDefault("app-language", "United states (US)").split(" ")
            .get(0) as CharSequence)
        )
        // Must be assigned before updateLanguageLabels runs below, because that method casts it to
        // List<LanguageCode>.
        val languages: ArrayList<*> = this.getLanguagesList()
        this.languageList = languages
        lifecycleScope.launch(Dispatchers.IO) {
            mainActivityCheckCoroutine2(this@MainActivity)
        }
        BillingManager.Companion.getInstance().registerCallback(MainBillingListener(this, 0), false)
        val homeLazy = this.homeViewModel
        val mutableLiveData = homeLazy.value.flag
        val mainActivityCallBack3 = MainActionCallback(this, 6)
        mutableLiveData.observe(
            this, FunctionObserver(mainActivityCallBack3, 7)
        )
        // Resumes the tooltip tour after the last page a show* method stored. Translate Camera
        // leads to Voice, then Conversation, Phrases, History and Favorites, and a stored
        // Favorites only marks the tour complete. With no page stored (default "Empty") or an
        // unknown one, the intro dialog appears instead. Once the tour is complete, the home flag
        // is set to true.
        if (!this.createRecentStore().prefs.getBoolean("isTutorialComplete", false)) {
            when (this.createRecentStore().getStringOrDefault("TutorialPage", "Empty")) {
                "History" -> {
                    this.showFavoritesTutorial()
                }

                "Translate Camera" -> {
                    this.showVoiceTutorial()
                }

                "Translate Conversation" -> {
                    this.showPhrasesTutorial()
                }

                "Translate Voice" -> {
                    this.showConversationTutorial()
                }

                "Favorites" -> {
                    this.createRecentStore().putBoolean2("isTutorialComplete", true)
                }

                "Translate Phrases" -> {
                    this.showHistoryTutorial()
                }

                else -> {
                    val dialog = Dialog(this)
                    // Feature 1 is Window.FEATURE_NO_TITLE. With a transparent background and a -2
                    // by -2 (WRAP_CONTENT) size, the dialog layout keeps its own look.
                    // setCancelable(false) means back presses and outside taps do not dismiss it.
                    dialog.requestWindowFeature(1)
                    dialog.setContentView(2131558479)
                    val button =
                        dialog.findViewById<MaterialButton>(2131362034)
                    val button2 =
                        dialog.findViewById<MaterialButton>(2131362035)
                    // TutorialClickListener ids 0 and 1 handle the two buttons and are given the
                    // dialog.
                    button.setOnClickListener(TutorialClickListener(dialog, this, 0))
                    button2.setOnClickListener(TutorialClickListener(dialog, this, 1))
                    val window = dialog.window
                    window?.setBackgroundDrawable(ColorDrawable(0))
                    window?.setLayout(-2, -2)
                    dialog.setCancelable(false)
                    dialog.show()
                }
            }
        } else {
            homeLazy.value.flag.value = true
        }
        this.updateLanguageLabels()
        // When a header exists, its required children are checked and its profile block gets a
        // single-click listener. refreshPremiumHeader can later replace this header with a new
        // one.
        val headerView: View? = (binding.navView as NavigationView).getHeaderView(0)
        if (headerView != null) {
            val profileLayout: ConstraintLayout =
                ViewBindings.findChildViewById<ConstraintLayout>(headerView, 2131362073)
                    ?: missingView(headerView, 2131362073)
            ViewBindings.findChildViewById<ImageView>(headerView, 2131362434)
                ?: missingView(headerView, 2131362434)
            ViewBindings.findChildViewById<ImageView>(headerView, 2131362500)
                ?: missingView(headerView, 2131362500)
            ViewBindings.findChildViewById<TextView>(headerView, 2131363123)
                ?: missingView(headerView, 2131363123)
            ViewBindings.findChildViewById<TextView>(headerView, 2131363225)
                ?: missingView(headerView, 2131363225)
            ViewBindings.findChildViewById<TextView>(headerView, 2131363237)
                ?: missingView(headerView, 2131363237)
            ViewBindings.findChildViewById<TextView>(headerView, 2131363238)
                ?: missingView(headerView, 2131363238)
            ViewBindings.findChildViewById<View>(headerView, 2131363278)
                ?: missingView(headerView, 2131363278)
            headerView as ConstraintLayout
            val mainActivityCallback = MainActionCallback(this, 0)
            ViewExtensions.setOnSingleClickListener(profileLayout, mainActivityCallback)
        }

        // Most tiles use this activity as their listener and go through onClick's 1000 ms
        // throttle. The phrases view, the premium label and the swap icon use
        // ViewExtensions.setOnSingleClickListener with MainActionCallback ids 1, 2 and 3 instead.
        val mainContent = this.mainContent
        mainContent.menuView.setOnClickListener(this)

        mainContent.pasteView.setOnClickListener(this)
        (mainContent.noInternetLayout.btnSettings as MaterialButton).setOnClickListener(this)
        mainContent.micView.setOnClickListener(this)
        mainContent.conversationView.setOnClickListener(this)
        mainContent.conversationLabel.setOnClickListener(this)
        mainContent.textTranslateLabel.setOnClickListener(this)
        mainContent.textTranslateView.setOnClickListener(this)
        mainContent.cameraView.setOnClickListener(this)
        mainContent.historyView.setOnClickListener(this)
        mainContent.favoriteView.setOnClickListener(this)
        mainContent.premiumView.setOnClickListener(this)
        mainContent.dictionaryView.setOnClickListener(this)
        val mainActivityCallback2 = MainActionCallback(this, 1)
        ViewExtensions.setOnSingleClickListener(mainContent.viewPhrases, mainActivityCallback2)

        mainContent.languageSelector.targetLanguageView.setOnClickListener(this)
        val mainActivityCallback3 = MainActionCallback(this, 2)
        ViewExtensions.setOnSingleClickListener(mainContent.tvPremium, mainActivityCallback3)

        mainContent.languageSelector.sourceLanguageView.setOnClickListener(this)
        val mainActivityCallback4 = MainActionCallback(this, 3)
        ViewExtensions.setOnSingleClickListener(
            mainContent.languageSelector.ivSwapLanguage as ImageView,
            mainActivityCallback4
        )

        (binding.navView as NavigationView).setNavigationItemSelectedListener(this)

        // Window focus changes on the content root go to WindowFocusListener id 0.
        mainContent.root.viewTreeObserver.addOnWindowFocusChangeListener(
            WindowFocusListener(
                this, 0
            )
        )

        // The callback is tied to this activity's lifecycle and only receives back presses while
        // the activity is started.
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 9))
        // The notification permission sheet is built now but shown only on API 33 and later, when
        // the permission is missing and denyAndDontAskAgain is true.
        val inflate4: View =
            LayoutInflater.from(this).inflate(2131558694, null, false)
        val textView3: TextView = ViewBindings.findChildViewById<TextView>(inflate4, 2131361817)
            ?: missingView(inflate4, 2131361817)
        val textView4: TextView = ViewBindings.findChildViewById<TextView>(inflate4, 2131361948)
            ?: missingView(inflate4, 2131361948)
        val textView5: TextView = ViewBindings.findChildViewById<TextView>(inflate4, 2131362317)
            ?: missingView(inflate4, 2131362317)
        val textView6: TextView = ViewBindings.findChildViewById<TextView>(inflate4, 2131362364)
            ?: missingView(inflate4, 2131362364)
        val view26: View = ViewBindings.findChildViewById<View>(inflate4, 2131362526)
            ?: missingView(inflate4, 2131362526)
        val permissionRoot = inflate4 as ConstraintLayout
        val textView7: TextView = ViewBindings.findChildViewById<TextView>(inflate4, 2131362859)
            ?: missingView(inflate4, 2131362859)
        val textView8: TextView = ViewBindings.findChildViewById<TextView>(inflate4, 2131362860)
            ?: missingView(inflate4, 2131362860)
        ViewBindings.findChildViewById<TextView>(inflate4, 2131362895)
            ?: missingView(inflate4, 2131362895)
        val textView9: TextView = ViewBindings.findChildViewById<TextView>(inflate4, 2131363088)
            ?: missingView(inflate4, 2131363088)
        val permissionBinding = NotificationPermissionDialogBinding(
            permissionRoot,
            textView3,
            textView4,
            textView5,
            textView6,
            view26,
            permissionRoot,
            textView7,
            textView8,
            textView9
        )
        this.notificationPermissionDialogBinding = permissionBinding
        this.notificationPermissionDialog = createBottomSheet(this, permissionBinding)

        // The three controls use MainClickListener ids 0, 1 and 2; the safe calls skip any slot
        // that is null.
        notificationPermissionDialogBinding.closeView?.setOnClickListener(MainClickListener(this, 0))
        (notificationPermissionDialogBinding.confirmText as TextView?)?.setOnClickListener(MainClickListener(this, 1))
        (notificationPermissionDialogBinding.cancelText as TextView?)?.setOnClickListener(MainClickListener(this, 2))

        // The exit sheet is bound by hand in the same way, with missingView checks on each child.
        val inflate5: View = LayoutInflater.from(this).inflate(2131558502, null, false)
        val linearLayout: LinearLayout =
            ViewBindings.findChildViewById<LinearLayout>(inflate5, 2131362538)
                ?: missingView(inflate5, 2131362538)
        val ikmWidgetAdView: IkmWidgetAdView =
            ViewBindings.findChildViewById<IkmWidgetAdView>(inflate5, 2131362562)
                ?: missingView(inflate5, 2131362562)
        val constraintLayout2: ConstraintLayout =
            ViewBindings.findChildViewById<ConstraintLayout>(inflate5, 2131362563)
                ?: missingView(inflate5, 2131362563)
        val linearLayout2: LinearLayout =
            ViewBindings.findChildViewById<LinearLayout>(inflate5, 2131363109)
                ?: missingView(inflate5, 2131363109)
        val linearLayout3: LinearLayout =
            ViewBindings.findChildViewById<LinearLayout>(inflate5, 2131363110)
                ?: missingView(inflate5, 2131363110)
        val exitBinding = RootBinding(
            inflate5 as ConstraintLayout,
            linearLayout,
            ikmWidgetAdView,
            constraintLayout2,
            linearLayout2,
            linearLayout3,
            1
        )
        this.exitAdDialogBinding = exitBinding
        this.exitAdDialog = createBottomSheet(this, exitBinding)
        // The exit sheet's native ad loads only for online users without IS_PURCHASED or
        // UtilsAds.a(); otherwise its ad view is GONE.
        if (this.isInternetConnected()) {
            if (this.createRecentStore().prefs.getBoolean("IS_PURCHASED", false) || UtilsAds.a()) {
                (exitAdDialogBinding.mainAdsNative as IkmWidgetAdView).setVisibility(View.GONE)
            } else {
                val adLayoutView = LayoutInflater.from(this)
                    .inflate(2131558563, null, false)
                // A root that is not an IkmWidgetAdLayout becomes null, and the setters below are
                // then skipped. The !! on setNativeLayout, however, requires a real
                // IkmWidgetAdLayout.
                val ikmWidgetAdLayout = (if (adLayoutView is IkmWidgetAdLayout) adLayoutView else null)
                if (ikmWidgetAdLayout != null) {
                    val ikmWidgetAdLayout2 = ikmWidgetAdLayout
                    ikmWidgetAdLayout2.setTitleView(ikmWidgetAdLayout2.findViewById<TextView>(2131362141))
                }
                if (ikmWidgetAdLayout != null) {
                    val ikmWidgetAdLayout3 = ikmWidgetAdLayout
                    ikmWidgetAdLayout3.setBodyView(ikmWidgetAdLayout3.findViewById<TextView>(2131362138))
                }
                if (ikmWidgetAdLayout != null) {
                    val ikmWidgetAdLayout4 = ikmWidgetAdLayout
                    ikmWidgetAdLayout4.setCallToActionView(ikmWidgetAdLayout4.findViewById<TextView>(2131362140))
                }
                if (ikmWidgetAdLayout != null) {
                    val ikmWidgetAdLayout5 = ikmWidgetAdLayout
                    ikmWidgetAdLayout5.setIconView(ikmWidgetAdLayout5.findViewById<ImageView>(2131362137))
                }
                if (ikmWidgetAdLayout != null) {
                    val ikmWidgetAdLayout6 = ikmWidgetAdLayout
                    ikmWidgetAdLayout6.setMediaView(ikmWidgetAdLayout6.findViewById<IkmWidgetMediaView>(2131361898))
                }
                (exitAdDialogBinding.mainAdsNative as IkmWidgetAdView).setNativeLayout(2131558714, ikmWidgetAdLayout!!)
                (exitAdDialogBinding.mainAdsNative as IkmWidgetAdView).showBannerAds(
                    "dialog_exitapp", "dialog_exitapp", AdsLayoutType.CUSTOM_MINI_LAYOUT,
                    AdLoadListener(5)
                )
            }
        } else {
            (exitAdDialogBinding.mainAdsNative as IkmWidgetAdView).setVisibility(View.GONE)
        }
        // In the exit dialog these two slots hold the dialog's two LinearLayout buttons
        (exitAdDialogBinding.navView as LinearLayout?)?.setOnClickListener(MainClickListener(this, 3))
        (exitAdDialogBinding.tvAppVersion as LinearLayout).setOnClickListener(MainClickListener(this, 4))
        // Preloads the home_open_translator placement, the same one the text-translate tap and
        // showActionInterstitial later show.
        if (this.isInternetConnected() && !this.createRecentStore().prefs.getBoolean("IS_PURCHASED", false) && !UtilsAds.a()) {
            CoreController.getInstance().loadInterstitialAds(
                "home_open_translator",
                ScreenAds.IN_APP, "home_open_translator", true
            )
        }
        // From API 33, POST_NOTIFICATIONS must be granted. If it is granted, only the alarm is
        // scheduled. If not, it is requested through PermissionHelper, or, once
        // denyAndDontAskAgain is true, the explanation sheet is shown. Below 33 there is no
        // runtime permission, so the channel, the ongoing notification and the alarm are set up
        // directly.
        if (Build.VERSION.SDK_INT >= 33) {
            if (this.checkSelfPermission("android.permission.POST_NOTIFICATIONS") ==
                PackageManager.PERMISSION_GRANTED
            ) {
                this.scheduleRandomAlarm()
            } else {
                val sharedPreferences2 = PreferenceManager.getDefaultSharedPreferences(this)
                if (!sharedPreferences2.getBoolean("denyAndDontAskAgain", false)) {
                    PermissionHelper.request(this, arrayOf("android.permission.POST_NOTIFICATIONS"), null, MainActivityCallback(this))
                } else {
                    val notificationPermissionDialog = notificationPermissionDialog
                    // Both show() and the event are skipped while the sheet is already showing.
                    if (notificationPermissionDialog != null && !notificationPermissionDialog.isShowing) {
                        notificationPermissionDialog.show()
                        AbstractEventEncoder.trackCustomEvent(
                            "screen_active",
                            "action_type" to "dialog",
                            "action_name" to "notification"
                        )
                    }
                }
            }
        } else {
            // The channel is created before the notification is posted, because
            // showTranslateNotification posts to that channel.
            this.createNotificationChannel()
            this.showTranslateNotification()
            this.scheduleRandomAlarm()
        }

        // registerForActivityResult must run before the activity is started, so it sits in
        // onCreate. Every feature screen is launched through this launcher, and results go to the
        // callback passed here.
        val activityResultLauncher: ActivityResultLauncher<Intent> =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                com.google.android.material.bottomsheet.a_2(this, 27)
            )
        this.activityResultLauncher = activityResultLauncher

        // Paying users never take the camera unlock path. Others read isUnlockCamera,
        // isUnlockResultCam and number_unlock_camera from remote config, defaulting to false,
        // false and 3 when a key is missing. This read happens whether or not the device is
        // online.
        if (this.createRecentStore().prefs.getBoolean("IS_PURCHASED", false) || UtilsAds.a()) {
            AppUtils.isUnlockCamera = false
        } else {
            val hashMap2: HashMap<String, SdkRemoteConfigDto> = CoreController.getInstance().remoteConfigData
            val sdkRemoteConfigDto3 = hashMap2.get("isUnlockCamera")
            AppUtils.isUnlockCamera =
                (if (sdkRemoteConfigDto3 != null) sdkRemoteConfigDto3.boolean else null) ?: false
            val sdkRemoteConfigDto4 = hashMap2.get("isUnlockResultCam")
            AppUtils.isUnlockResultCam =
                (if (sdkRemoteConfigDto4 != null) sdkRemoteConfigDto4.boolean else null) ?: false
            val sdkRemoteConfigDto5 = hashMap2.get("number_unlock_camera")
            AppUtils.numberUnlockCamera =
                (if (sdkRemoteConfigDto5 != null) sdkRemoteConfigDto5.long else null) ?: 3L
        }
        // Logs the home screen as active each time the activity is created.
        AbstractEventEncoder.trackCustomEvent(
            "screen_active",
            "action_type" to "screen",
            "action_name" to "home"
        )
    }


    /**
     * Inflates the options menu resource; returning true lets it be shown.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(2131689472, menu)
        return true
    }

    /**
     * Releases the ad callback, unregisters the connectivity receiver and closes any collapsible
     * banner, ignoring failures from that last step. unregisterReceiver throws if the receiver was
     * never registered.
     */
    override fun onDestroy() {
        super.onDestroy()
        AdDismissCallback.release(this)
        unregisterReceiver(connectivityReceiver)
        try {
            IkmSdkUtils.closeOldCollapse()
        } catch (ex: Exception) {
        }
    }

    /**
     * Uses a 600 ms throttle on the same lastClickTime as onClick, so a drawer tap right after a
     * tile tap can be dropped. It returns true in every case, including dropped taps.
     */
    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        val elapsedRealtime = android.os.SystemClock.elapsedRealtime()
        if (elapsedRealtime - this.lastClickTime < 600) {
            return true
        }
        this.lastClickTime = android.os.SystemClock.elapsedRealtime()
        val itemId: Int = menuItem.itemId
        // Drawer actions run 250 ms later through the main looper, while the drawer starts closing
        // immediately.
        if (itemId == 2131362837) {
            Handler(Looper.getMainLooper()).postDelayed(
                MainActionRunnable(this, 0), 250L
            )
            closeDrawer2()
        } else if (itemId == 2131362840) {
            // The language screen starts 250 ms later with IS_FROM_SPLASH set to false.
            val intent: Intent? = Intent(this, ChooseAppLanguageActivity::class.java)
            intent!!.putExtra("IS_FROM_SPLASH", false)
            Handler(Looper.getMainLooper()).postDelayed(
                { startActivity(intent) }, 250L
            )
            closeDrawer2()
        } else if (itemId == 2131362839) {
            // This item only toggles the switch and leaves the drawer open; the switch's
            // checked-change listener reacts to the new state.
            this.switchSaveConversation.setChecked(!this.switchSaveConversation.isChecked())
        } else if (itemId == 2131362838) {
            // The rate dialog is inflated right away, and MainActionRunnable id 1 runs after the
            // 250 ms delay.
            rateUsHandler.inflateDialog()
            Handler(Looper.getMainLooper()).postDelayed(
                MainActionRunnable(this, 1),
                250L
            )
            closeDrawer2()
        } else if (itemId == 2131362841) {
            Handler(Looper.getMainLooper()).postDelayed(
                MainActionRunnable(this, 2), 250L
            )
            closeDrawer2()
        }
        return true
    }

    override fun onPause() {
        super.onPause()
        try {
            IkmSdkUtils.closeOldCollapse()
        } catch (ex: Exception) {
        }
    }


    /**
     * Closes any collapsible banner and refreshes the ad handler. It then applies a pending
     * translation-count increase, refreshes the premium header and reloads the language labels
     * when another screen flagged a change.
     */
    override fun onResume() {
        super.onResume()
        try {
            IkmSdkUtils.closeOldCollapse()
        } catch (ex: Exception) {
        }
        this.initAdsHandler()
        // The flag is cleared before use, so one increase is applied per set flag. Users without
        // IS_PURCHASED or UtilsAds.a() get translateCount raised by one, for example 2 to 3. The
        // as Int cast throws if the LiveData value is still null.
        if (PermissionHelper.pendingCountIncrease) {
            PermissionHelper.pendingCountIncrease = false
            if (!this.createRecentStore().getBooleanOrDefault("IS_PURCHASED", false) && !UtilsAds.a()) {
                val mutableLiveData: MutableLiveData<Int> = stateViewModel().translateCount
                mutableLiveData.value = ((mutableLiveData.value as Int) + 1)
            }
        }
        this.refreshPremiumHeader()
        // The flag is read and reset together, so the labels reload once per change.
        val languageChanged = AppState.languageChanged
        AppState.languageChanged = false
        if (languageChanged) {
            this.updateLanguageLabels()
        }
    }

    override fun onStop() {
        super.onStop()
        try {
            IkmSdkUtils.closeOldCollapse()
        } catch (ex: Exception) {
        }
        // Cancels any toast still showing once the screen is no longer visible.
        currentToast?.cancel()
    }

    /**
     * Creates a new AdCallbackHelper and replaces the CoreController-wide listener on each call.
     * It runs on every onResume and after every accepted tile tap, so the most recent instance is
     * the one in use.
     */
    fun initAdsHandler() {
        this.adsHandler = AdCallbackHelper(this)
        CoreController.getInstance().listener = AdDismissCallback(this, 8)
    }

    /**
     * 8388611 is Gravity.START, the same side onClick opens the drawer from.
     */
    fun closeDrawer2() {
        (binding.drawerLayout as DrawerLayout).closeDrawer(8388611)
    }

    /**
     * Posts an ongoing notification that uses the same custom layout for the collapsed and
     * expanded views. Each view has text, camera and conversation buttons that reopen
     * SplashActivity with a "from" extra. The fixed notification id means each call replaces the
     * previous notification.
     */
    fun showTranslateNotification() {
        val packageName: String = packageName
        val remoteViews: RemoteViews = RemoteViews(packageName, 2131558478)
        val remoteViews2: RemoteViews = RemoteViews(packageName, 2131558478)

        // One view in the layout is visible only below API 26 and hidden on newer versions.
        if (Build.VERSION.SDK_INT < 26) {
            remoteViews.setViewVisibility(2131361955, View.VISIBLE)
            remoteViews2.setViewVisibility(2131361955, View.VISIBLE)
        } else {
            remoteViews.setViewVisibility(2131361955, View.GONE)
            remoteViews2.setViewVisibility(2131361955, View.GONE)
        }

        // Each RemoteViews gets its own PendingIntent calls, but equal action strings produce the
        // same request code and so resolve to the same system PendingIntent.
        val pendingIntent: PendingIntent = createTranslatePendingIntent("translate_text")
        remoteViews.setOnClickPendingIntent(2131363236, pendingIntent)

        val pendingIntent2: PendingIntent = createTranslatePendingIntent("translate_camera")
        remoteViews.setOnClickPendingIntent(2131362046, pendingIntent2)

        val pendingIntent3: PendingIntent = createTranslatePendingIntent("translate_conversation")
        remoteViews.setOnClickPendingIntent(2131362908, pendingIntent3)


        val pendingIntent4: PendingIntent = createTranslatePendingIntent("translate_text")
        remoteViews2.setOnClickPendingIntent(2131363236, pendingIntent4)

        val pendingIntent5: PendingIntent = createTranslatePendingIntent("translate_camera")
        remoteViews2.setOnClickPendingIntent(2131362046, pendingIntent5)

        val pendingIntent6: PendingIntent = createTranslatePendingIntent("translate_conversation")
        remoteViews2.setOnClickPendingIntent(2131362908, pendingIntent6)


        // The same drawable serves as both the small and the large icon.
        val largeIcon = BitmapFactory.decodeResource(resources, 2131230905)
        val contentIntent: Intent? = Intent(this, SplashActivity::class.java)

        // The splash screen opens in a fresh task.
        contentIntent!!.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // Tapping the notification body opens SplashActivity without a "from" extra, using request
        // code 0 and FLAG_IMMUTABLE.
        val contentPendingIntent = PendingIntent.getActivity(
            this,
            0,
            contentIntent,
            PendingIntent.FLAG_IMMUTABLE
        )

        // On API 26 and later the channel named by notificationChannelId must already exist;
        // onCreate creates it just before calling this method.
        val notification: Notification = NotificationCompat.Builder(this, notificationChannelId)
            .setSmallIcon(2131230905)
            .setLargeIcon(largeIcon)
            .setContentTitle(getString(2131952083))
            .setContentText("Click to translate your content")
            .setOngoing(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(contentPendingIntent)
            .setCustomContentView(remoteViews)
            .setCustomBigContentView(remoteViews2)
            .build()

        notificationManager.notify(-2043876561, notification)
    }

    /**
     * Channels exist only from API 26, so on older versions this does nothing. Creating a channel
     * whose id already exists does not change its importance.
     */
    fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= 26) {
            val string: String = getString(2131951759)
            // High importance, matching the notification's PRIORITY_HIGH on older versions.
            val channel: NotificationChannel = NotificationChannel(notificationChannelId, string, NotificationManager.IMPORTANCE_HIGH)
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Reads the lazy StateViewModel, creating it on the first call.
     */
    fun stateViewModel(): StateViewModel {
        return this.languageViewModel.value as StateViewModel
    }


    /**
     * s1.hashCode() is the request code because PendingIntents compare by request code and intent
     * filter, not by extras. With one shared code, the three actions would map to a single
     * PendingIntent, and FLAG_UPDATE_CURRENT would leave every button with the last "from" value.
     */
    fun createTranslatePendingIntent(s1: String): PendingIntent {
        val intent: Intent? = Intent(this, SplashActivity::class.java)
        intent!!.putExtra("from", s1)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        return PendingIntent.getActivity(
            this,
            s1.hashCode(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Launched through activityResultLauncher, so the camera screen's result returns to this
     * activity.
     */
    fun openCamera() {
        val intent: Intent = Intent(this, CameraActivity::class.java)
        this.activityResultLauncher.launch(intent)
    }


    fun openConversation() {
        val intent: Intent = Intent(this, ConversationActivity::class.java)
        this.activityResultLauncher.launch(intent)
    }


    fun openFavorites() {
        val intent: Intent = Intent(this, FavTranslationActivity::class.java)
        this.activityResultLauncher.launch(intent)
    }


    fun openHistory() {
        val intent: Intent = Intent(this, HistoryActivity::class.java)
        this.activityResultLauncher.launch(intent)
    }


    /**
     * input=true marks the typed-text entry, apart from the Paste and recordAudio entries that
     * onClick sends to the same screen.
     */
    fun openTextTranslation() {
        val intent: Intent = Intent(this, TranslationDetailActivity::class.java)
        intent.putExtra("input", true)
        this.activityResultLauncher.launch(intent)
    }
}
