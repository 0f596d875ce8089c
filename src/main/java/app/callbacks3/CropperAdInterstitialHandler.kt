package app.callbacks3

import android.app.Activity
import app.billing.BillingManager
import app.state.AppState
import com.meltato.android.sdk.utils.UtilsAds
import app.language.utils.createRecentStore
import translate.all.language.translator.cameratranslator.ui.activities.ImageTranslationActivity

class CropperAdInterstitialHandler(private val activity: ImageTranslationActivity, private val variant: Int) : Function0<Unit> {
    override fun invoke() {
        if (variant == 0) {
            if (this.activity.intent.getBooleanExtra("isFromCropper", false)
                && !this.activity.createRecentStore().prefs.getBoolean("IS_PURCHASED", false) && !UtilsAds.a()) {
                // With limit 3, the ad shows on qualifying opens 1, 4, 7 and so on, since the
                // counter restarts at 1.
                AppState.counter += 1
                if (AppState.counter == 1) {
                    this.activity.showCropperInterstitial()
                } else if (AppState.counter > AppState.limit) {
                    this.activity.showCropperInterstitial()
                    AppState.counter = 1
                }
            }
        } else {
            // Other variants start the weekly purchase, casting the premium view's context to an
            // Activity.
            BillingManager.Companion.getInstance().purchase(this.activity.premium.context as Activity, "sub_weekly_2_99", BillingListener(2))
        }
    }
}
