package app.network

import android.content.Context
import android.content.Intent
import android.net.Uri
import ads2.CoreController
import app.ads.events.AbstractEventEncoder
import app.billing.BillingManager
import callback.CloseCallback
import holders.AdsHolder
import iap.IapConfig

/**
 * The app's handle on the ad SDK: each accessor hands out the shared [CoreController], and
 * [getBilling] the billing entry point. An instance also serves as the application's in-app
 * purchase setup and as the default ad-close listener, which does nothing.
 */
class AdsController : IapConfig, CloseCallback {
    fun getInstance(): CoreController = CoreController.getInstance()

    fun getAdsManager(): CoreController = getInstance()

    fun getAdsCore(): CoreController = getInstance()

    fun getSdkController(): CoreController = getInstance()

    fun getController(): CoreController = getInstance()

    fun getManager(): CoreController = getInstance()

    fun getFullScreenHandler(): CoreController = getInstance()

    fun interstitialManager(): CoreController = getInstance()

    fun getConfigRepository(): CoreController = getInstance()

    fun getBannerAds(): CoreController = getInstance()

    fun current(): CoreController = getInstance()

    fun adsController(): CoreController = getInstance()

    fun getBilling(): BillingManager = BillingManager.getInstance()

    /** Records whether the user is a paying ("VIP") user as an analytics event. */
    fun setVipUserEv(isVip: Boolean) {
        AbstractEventEncoder.trackCustomEvent("vip_user", "status" to isVip.toString())
    }

    override fun dismiss() {
    }

    companion object {
        fun getInstance(): AdsController = AdsHolder.controller

        /**
         * Opens [uri] in an app store, a market:// link as its Play Store web page; throws
         * ActivityNotFoundException when nothing can show it.
         */
        @JvmStatic
        fun openInStores(context: Context, uri: Uri) {
            val target = if (uri.scheme == "market") {
                Uri.parse("https://play.google.com/store/apps/details?" + uri.encodedQuery)
            } else {
                uri
            }
            context.startActivity(Intent(Intent.ACTION_VIEW, target).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
