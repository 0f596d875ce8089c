package androidx.navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import ads.core.RateUsDialog
import app.language.utils.createRecentStore
import translate.all.language.translator.cameratranslator.ui.activities.CameraActivity
import translate.all.language.translator.cameratranslator.ui.activities.OnboardingActivity

/**
 * Click listeners of the app, by kind. Kind 16: the camera permission panel's "Allow" opens this
 * app's system settings, where the permission can be granted. Kind 17, onboarding's Next: the next
 * page, or on the last page leaving onboarding as Skip does (to the premium screen unless the app
 * is purchased). Kind 19, the rate sheet's tap-to-exit text: closes the sheet and the app.
 */
class b_2(private val owner: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            16 -> {
                val activity = owner as CameraActivity
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
                activity.startActivity(intent)
            }
            17 -> {
                val activity = owner as OnboardingActivity
                val pager = activity.binding.viewPager
                val pages = pager.adapter?.itemCount ?: 0
                if (pager.currentItem < pages - 1) {
                    pager.currentItem = pager.currentItem + 1
                } else if (activity.createRecentStore().prefs.getBoolean("IS_PURCHASED", false)) {
                    activity.openMainActivity()
                } else {
                    activity.openPremiumActivity()
                }
            }
            19 -> {
                val dialog = owner as RateUsDialog
                dialog.dismissDialog()
                (dialog.activity as Activity).finishAffinity()
            }
        }
    }
}
