/*
 * Routes several MainActivity callbacks through one class, with the type chosen at construction
 * picking the branch. The untyped invoke(Any?) casts its argument to the View, Int or Boolean that
 * the branch expects and hands it to invoke(View) or onStatusChanged, so each instance must only
 * be given the argument kind its type expects, or the cast throws. All branches work through state
 * reached from the activity: its preference store, bindings, view model and CoreController.
 */
package app.callbacks3

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import ads2.CoreController
import com.meltato.android.sdk.utils.UtilsAds
import databinding.sourceLanguageView
import databinding.targetLanguageView
import databinding.tvSourceLanguage
import databinding.tvTranslationLanguage
import com.meltato.android.sdk.widgets.IkmWidgetAdView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import translate.all.language.translator.cameratranslator.ui.activities.MainActivity
import translate.all.language.translator.cameratranslator.ui.activities.PremiumActivity
import translate.viewmodel.StateViewModel
import app.language.utils.createRecentStore
import app.language.utils.isInternetConnected

/**
 * Callbacks used by [MainActivity], selected by [type]:
 *
 * 0 – opens PremiumActivity and closes the drawer.
 * 1 – opens the phrases screen, behind an interstitial when one may be shown.
 * 2 – opens PremiumActivity.
 * 3 – swaps the languages and animates the language bar.
 * 4 – action counter: shows an interstitial on the first action or past the limit.
 * 5 – premium state changed: stores it and updates the premium and ad views.
 * else – checks for an app update when the value is true.
 */
class MainActionCallback(
    val activity: MainActivity,
    val type: Int,
) : (Any?) -> Unit {

    /**
     * Boolean path for type 5 and every type above 4. Type 5 writes IS_PURCHASED first, so the ad
     * checks in types 1 and 4 read the new state afterwards. The premium icon is shown (0) only
     * when not purchased and hidden (8) otherwise.
     */
    fun onStatusChanged(value: Boolean) {
        when (type) {
            5 -> {
                activity.createRecentStore().putBoolean2("IS_PURCHASED", value)
                val imgPremium = activity.mainContent.imgPremium
                imgPremium.setVisibility(if (!value) 0 else 8)
                activity.refreshPremiumHeader()
                // Purchased hides the native ad view. Not purchased loads a banner only when
                // online, and offline hides the view as well.
                if (value) {
                    val mainAdsNative: View = activity.binding.mainAdsNative as IkmWidgetAdView
                    mainAdsNative.setVisibility(View.GONE)
                } else if (activity.isInternetConnected()) {
                    activity.loadBannerAd()
                } else {
                    val mainAdsNative: View = activity.binding.mainAdsNative as IkmWidgetAdView
                    mainAdsNative.setVisibility(View.GONE)
                }
            }

            else -> {
                // For every other type, true starts an update check and false does nothing.
                if (value) {
                    CoreController.getInstance().checkUpdateApp(MainActivityCallback(activity))
                }
            }
        }
    }

    /**
     * View path for types 0 to 3. The view itself is never read, and type 3 falls through to the
     * else branch.
     */
    fun invoke(view: View) {
        when (type) {
            0 -> {
                val premiumIntent = Intent(activity, PremiumActivity::class.java)
                premiumIntent.putExtra("IS_FROM_SPLASH", false)
                // The drawer closes at once, while PremiumActivity starts 250 ms later on the main
                // looper.
                Handler(Looper.getMainLooper())
                    .postDelayed({ activity.startActivity(premiumIntent) }, 250L)
                activity.closeDrawer2()
            }

            1 -> {
                // An interstitial is shown only when the device is online, no purchase is stored
                // and UtilsAds.a() is false. Otherwise the phrases screen opens directly. In the
                // ad path this method does not open phrases; MainAdCallback(activity, 0) receives
                // the ad's outcome.
                if (activity.isInternetConnected()) {
                    if (!activity.createRecentStore().prefs.getBoolean("IS_PURCHASED", false) && !UtilsAds.a()) {
                        CoreController.getInstance().showInterstitialAds(activity, "home_open_phrases", "home_open_phrases", MainAdCallback(activity, 0))
                        activity.initAdsHandler()
                    } else {
                        activity.openPhrases()
                    }
                } else {
                    activity.openPhrases()
                }
            }

            2 -> {
                val premiumIntent = Intent(activity, PremiumActivity::class.java)
                premiumIntent.putExtra("IS_FROM_SPLASH", false)
                Handler(Looper.getMainLooper())
                    .postDelayed({ activity.startActivity(premiumIntent) }, 250L)
            }

            else -> {
                // The language load runs on an IO coroutine, and nothing orders it against the
                // animations started below on the main thread.
                activity.lifecycleScope.launch(Dispatchers.IO) { MainLanguageLoader(activity).load() }
                val fadeInAnimation =
                    AnimationUtils.loadAnimation(activity, 2130772010)
                val fadeOutAnimation =
                    AnimationUtils.loadAnimation(activity, 2130772011)
                // Only the fade-in animation has a listener, so
                // ActivityAnimationListener(activity, 3) gets that animation's events. Each
                // animation object is shared by two views: the source view and text fade out, and
                // the target view and text fade in.
                fadeInAnimation.setAnimationListener(
                    ActivityAnimationListener(activity, 3))
                val outgoingView = activity.mainContent.languageSelector.sourceLanguageView
                outgoingView.startAnimation(fadeOutAnimation)
                val targetView = activity.mainContent.languageSelector.tvSourceLanguage
                targetView.startAnimation(fadeOutAnimation)
                val sourceView = activity.mainContent.languageSelector.targetLanguageView
                sourceView.startAnimation(fadeInAnimation)
                val textSwitcher = activity.mainContent.languageSelector.tvTranslationLanguage as TextView
                textSwitcher.startAnimation(fadeInAnimation)
            }
        }
    }

    /**
     * Types 0 to 3 expect a View, type 4 a nullable Int, and every other type a Boolean.
     */
    override fun invoke(p1: Any?) {
        when (type) {
            0, 1, 2, 3 -> {
                invoke(p1 as View)
            }

            // With no purchase and UtilsAds.a() false, a count of exactly 1 shows an interstitial
            // right away. A count above StateViewModel.translateLimit shows one and resets the
            // count to 1. For example, with a limit of 5, a count of 6 shows an ad and resets the
            // count, while a count of 3 does nothing.
            4 -> {
                val count = p1 as Int?
                if (!activity.createRecentStore().prefs.getBoolean("IS_PURCHASED", false) && !UtilsAds.a()) {
                    if (count == null || count != 1) {
                        val intValue: Int = count!!
                        if (intValue > StateViewModel.translateLimit) {
                            activity.showActionInterstitial()
                            activity.stateViewModel().translateCount.setValue(1)
                        }
                    } else {
                        activity.showActionInterstitial()
                    }
                }
            }

            else -> {
                // The value must be a non-null Boolean for this cast to succeed.
                onStatusChanged(p1 as Boolean)
            }
        }
    }
}
