/*
 * Handles two history-screen events, chosen by variant. Variant 0 asks the fragment of the current
 * tab to run its selection action with (true, false), if that fragment implements
 * SelectionActionCallback. Other variants take a Boolean that shows or hides the native ad
 * container, and load a banner when one is needed.
 */
package app.callbacks3

import android.view.View
import listeners.SelectionActionCallback
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.utils.UtilsAds
import app.language.utils.createRecentStore
import app.language.utils.isInternetConnected
import translate.all.language.translator.cameratranslator.ui.activities.HistoryActivity

class HistoryAdsHandler(private val activity: HistoryActivity, private val variant: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (variant) {
            0 -> {
                // fragment of the page currently shown
                val fragment = this.activity.supportFragmentManager.findFragmentByTag("f" + this.activity.currentTab)
                (fragment as? SelectionActionCallback)?.onSelectionAction(true, false)
            }
            else -> {
                // Any variant other than 0 expects a Boolean here; true hides the container and
                // ends the call.
                if (value as Boolean) {
                    this.activity.binding.mainAdsNative.visibility = View.GONE
                    return
                }
                this.activity.binding.mainAdsNative.visibility = View.VISIBLE
                // A banner is requested only if no ad is loaded yet, the device is connected, and
                // no purchase flag is set. In every other not-loaded case the container is hidden
                // again. If an ad is already loaded, it stays visible.
                if (!this.activity.isLoaded) {
                    if (this.activity.isInternetConnected()) {
                        if (!this.activity.createRecentStore().prefs.getBoolean("IS_PURCHASED", false) && !UtilsAds.a()) {
                            this.activity.binding.mainAdsNative?.showBannerAds("history_translate_banner", "history_translate_banner", AdsLayoutType.NORMAL_LAYOUT, AdLoadCallback(this.activity, 2))
                        } else {
                            this.activity.binding.mainAdsNative.visibility = View.GONE
                        }
                    } else {
                        this.activity.binding.mainAdsNative.visibility = View.GONE
                    }
                }
            }
        }
    }
}
