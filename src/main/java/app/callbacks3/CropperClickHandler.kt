/*
 * Handles the crop screen's taps and the text recognition result for its cropped image, with the
 * constructor's case choosing the behavior. Case 0 starts a scan: it disables the buttons, clears
 * ready, writes "isOutside" as true, restarts the timeout timer, shows the loading group and posts
 * a SearchRunnable half a second later. Case 1 launches cropperLanguageSaveCoroutine on the IO
 * dispatcher. Any other case takes an ML Kit Text result, undoes the scan-start state and then
 * shows an interstitial or opens the next screen. The ready flag and countDownTimer live on the
 * activity, so the scan start and the result path depend on each other.
 */
package app.callbacks3

import translate.all.language.translator.cameratranslator.adsmanager.AppOpenManager
import ads2.CoreController
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.language.utils.createRecentStore
import app.language.utils.isInternetConnected
import app.language.utils.showSingleToast
import com.meltato.android.sdk.utils.UtilsAds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.runnables.SearchRunnable
import com.google.mlkit.vision.text.Text
import translate.all.language.translator.cameratranslator.R
import translate.all.language.translator.cameratranslator.TranslateApp
import translate.all.language.translator.cameratranslator.ui.activities.CropperActivity
import java.util.Collections

// Click handlers and the text recognition callback of CropperActivity, selected by case
internal class CropperClickHandler(private val activity: CropperActivity, private val `case`: Int) : (Any?) -> Unit {
    /**
     * The View entry point: case 0 starts a scan and every other case launches the language save
     * coroutine.
     */
    operator fun invoke(view: View) {
        when (`case`) {
            0 -> {
                // ready blocks a second tap. It is cleared here, and this handler sets it again
                // only when no text is found or the next step fails.
                if (activity.ready) {
                    activity.setButtonsEnabled(false)
                    activity.ready = false
                    activity.application as TranslateApp
                    // Set to false here and back to true when the recognition result arrives.
                    AppOpenManager.isShowingAd = false
                    val sharedPref = PreferenceManager.getDefaultSharedPreferences(activity.application)
                    val editor: SharedPreferences.Editor = sharedPref.edit()
                    editor.putBoolean("isOutside", true)
                    editor.apply()
                    // Any earlier timer is cancelled first, so only the timer started here can
                    // time out this scan.
                    activity.countDownTimer?.cancel()
                    activity.countDownTimer = CropperTimeoutTimer(activity).start()
                    activity.binding.group.setVisibility(View.VISIBLE)
                    // Runs on the main looper after 500 ms while the loading group stays visible.
                    Handler(Looper.getMainLooper()).postDelayed(SearchRunnable(activity, 20), 500L)
                }
            }
            else -> activity.lifecycleScope.launch(Dispatchers.IO) { cropperLanguageSaveCoroutine(activity) }
        }
    }

    /**
     * Cases 0 and 1 must receive a View and any other case a Text; a different type throws
     * ClassCastException.
     */
    override fun invoke(o: Any?) {
        when (`case`) {
            0, 1 -> invoke(o as View)
            else -> {
                val texts = o as Text
                activity.binding.group.setVisibility(View.GONE)
                val sharedPref = PreferenceManager.getDefaultSharedPreferences(activity)
                val editor: SharedPreferences.Editor = sharedPref.edit()
                editor.putBoolean("isOutside", false)
                editor.apply()
                activity.application as TranslateApp
                // Reverses the "isOutside" and isShowingAd values written when the scan started.
                AppOpenManager.isShowingAd = true
                // Cancelling before any branch keeps the timeout from firing after a result,
                // including an empty one.
                activity.countDownTimer?.cancel()
                // croppedBitmap must be set before recognition finishes; if it is null, the !!
                // throws.
                val originalBitmap: Bitmap = activity.croppedBitmap!!
                if (texts.textBlocks.isEmpty()) {
                    activity.showSingleToast(activity.getString(R.string.no_text_found))
                    activity.ready = true
                    activity.setButtonsEnabled(true)
                    return
                }
                // Stored only when text was found, before any branch below, so both the ad path
                // and the direct path see them.
                activity.stateHolder.repository.croppedBitmap = originalBitmap
                activity.stateHolder.repository.ocrResult = texts
                try {
                    if (activity.isInternetConnected()) {
                        // An interstitial is shown only when online, "IS_PURCHASED" is false and
                        // UtilsAds.a() returns false; CropperAdsListener with case 2 handles what
                        // follows, and every other combination opens the next screen at once.
                        if (!activity.createRecentStore().prefs.getBoolean("IS_PURCHASED", false) && !UtilsAds.a()) {
                            CoreController.Companion.getInstance().showInterstitialAds(activity,
                                    "camera_translate_start_check",
                                    "camera_translate_start_check",
                                    CropperAdsListener(activity, 2))
                        } else {
                            activity.openNextScreen()
                        }
                    } else {
                        activity.openNextScreen()
                    }
                } catch (e: Exception) {
                    // On failure ready and the buttons are restored and the error is logged.
                    activity.ready = true
                    activity.setButtonsEnabled(true)
                    e.printStackTrace()
                }
            }
        }
    }
}
