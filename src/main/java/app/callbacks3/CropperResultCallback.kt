package app.callbacks3

import android.preference.PreferenceManager
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.tasks.OnFailureListener
import translate.all.language.translator.cameratranslator.TranslateApp
import translate.all.language.translator.cameratranslator.adsmanager.AppOpenManager
import translate.all.language.translator.cameratranslator.ui.activities.CropperActivity

/**
 * Result and failure callbacks of [CropperActivity].
 *
 * On RESULT_OK the ads are loaded; on failure the timer is stopped, the
 * screen is made usable again and the "isOutside" flag is cleared.
 */
class CropperResultCallback(
    val activity: CropperActivity,
) : ActivityResultCallback<ActivityResult>, OnFailureListener {

    override fun onActivityResult(result: ActivityResult) {
        // -1 is Activity.RESULT_OK. Any other result, including a cancel, loads no ads.
        if (result.resultCode == -1 && result.resultCode == -1) {
            activity.loadAds()
        }
    }

    /**
     * This undoes the waiting state so the screen can be used again. It stops the timer,
     * re-enables the button and hides the progress group.
     */
    override fun onFailure(exception: Exception) {
        activity.countDownTimer?.cancel()
        activity.ready = true
        activity.setButtonsEnabled(true)
        activity.binding.group.setVisibility(View.GONE)
        // This clears the flag that MainClickListener sets before opening the app settings.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("isOutside", false).apply()
        activity.application as TranslateApp
        AppOpenManager.isShowingAd = true
        exception.printStackTrace()
    }
}
