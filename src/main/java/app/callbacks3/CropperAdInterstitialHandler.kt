/*
 * Handles two image-translation callbacks. Variant 0 counts scans that came from the cropper
 * toward the remove-ads prompt. Other variants start the weekly subscription purchase through
 * BillingManager.
 */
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
                AppState.translateScanCount += 1
                // The shared counter shows the dialog on the first scan and again once it passes
                // translateScanLimit, then restarts at 1. For example, with a limit of 3 the
                // dialog shows at counts 1 and 4, and the next scan makes the count 2.
                if (AppState.translateScanCount == 1) {
                    this.activity.showRemoveAdsDialog()
                } else if (AppState.translateScanCount > AppState.translateScanLimit) {
                    this.activity.showRemoveAdsDialog()
                    AppState.translateScanCount = 1
                }
            }
        } else {
            // Other variants start the weekly purchase from this screen.
            BillingManager.Companion.getInstance().purchase(this.activity, "sub_weekly_2_99", BillingListener(2))
        }
    }
}
