/*
 * Runs OCR on a cropped bitmap off the main thread and hands the text back to the cropper screen.
 * doInBackground scales the image to 800 pixels wide and converts it to 8-bit grey. It then
 * applies up to four Leptonica steps, each switched by a preference that defaults to on: contrast
 * normalisation, unsharp masking, Otsu binarisation and deskew. The result goes to the shared
 * reader in OcrEngineHolder. onPostExecute trims the text, hides the progress group, and either
 * reports that no text was found or stores the bitmap and text in the activity's repository and
 * moves on.
 */
package app.callbacks3

import android.content.SharedPreferences
import android.graphics.Bitmap
import android.os.AsyncTask
import android.preference.PreferenceManager
import android.text.Html
import android.util.Log
import android.view.View
import androidx.core.content.edit
import androidx.core.graphics.scale
import ads2.CoreController
import app.core.ResponseHolder
import app.language.utils.createRecentStore
import app.language.utils.isInternetConnected
import app.language.utils.showSingleToast
import billing.OcrEngineHolder
import com.meltato.android.sdk.utils.UtilsAds
import com.googlecode.leptonica.android.AdaptiveMap
import com.googlecode.leptonica.android.Binarize
import com.googlecode.leptonica.android.Convert
import com.googlecode.leptonica.android.Enhance
import com.googlecode.leptonica.android.ReadFile
import com.googlecode.leptonica.android.Rotate
import com.googlecode.leptonica.android.Skew
import com.googlecode.leptonica.android.WriteFile
import translate.all.language.translator.cameratranslator.R
import translate.all.language.translator.cameratranslator.TranslateApp
import translate.all.language.translator.cameratranslator.adsmanager.AppOpenManager
import translate.all.language.translator.cameratranslator.ui.activities.CropperActivity

/**
 * Keeps the activity for the whole run. The task reads only the first bitmap it is given and
 * yields the recognised text, which is empty when nothing could be read.
 */
class ImageOcrTask(
    private val activity: CropperActivity
) : AsyncTask<Bitmap?, Void?, String>() {

    override fun onPreExecute() {
        super.onPreExecute()
    }

    override fun doInBackground(vararg bitmaps: Bitmap?): String {
        // Only the first vararg is used, and it must be non-null.
        var bitmap = bitmaps[0]!!

        // Width becomes 800 and height keeps the aspect ratio: a 1600x1200 input becomes 800x600.
        // The scaled image is copied to a mutable ARGB_8888 bitmap before Leptonica reads it.
        val sourcePix = ReadFile.readBitmap(
            bitmap.scale(800, (bitmap.height.toFloat() * 800 / bitmap.width).toInt(), false)
                .copy(
                    Bitmap.Config.ARGB_8888, true
                )
        )
        // Each stage builds a new Pix and recycles the one it replaces through also, so only the
        // latest Pix stays alive between steps.
        var pix = Convert.convertTo8(sourcePix).also { sourcePix.recycle() }

        // Each switch is read from the SharedPreferences held in ResponseHolder's second slot, and
        // it is on when the key has never been set.
        if ((ResponseHolder.getInstance().second as SharedPreferences).getBoolean(
                "process_contrast",
                true
            )
        ) {
            pix = AdaptiveMap.pixContrastNorm(pix).also { pix.recycle() }
        }

        if ((ResponseHolder.getInstance().second as SharedPreferences).getBoolean(
                "un_sharp_mask",
                true
            )
        ) {
            pix = Enhance.unsharpMasking(pix).also { pix.recycle() }
        }
        if ((ResponseHolder.getInstance().second as SharedPreferences).getBoolean(
                "otsu_threshold",
                true
            )
        ) {
            pix = Binarize.otsuAdaptiveThreshold(pix).also { pix.recycle() }
        }
        if ((ResponseHolder.getInstance().second as SharedPreferences).getBoolean(
                "deskew_img",
                true
            )
        ) {
            // The angle is measured on the image as it stands after the earlier steps, so with
            // binarisation on it is found on the black-and-white image.
            val mAngle = Skew.findSkew(pix)
            pix = Rotate.rotate(pix, mAngle).also { pix.recycle() }
        }

        // From here bitmap refers to the processed image, not the input, and the last Pix is freed
        // once it has been converted.
        bitmap = WriteFile.writeBitmap(pix)
        pix.recycle()

        // fails fast if the activity has no reader
        activity.ocrEngine!!

        // Failures return an empty string instead of throwing, so onPostExecute always gets a String.
        return if (OcrEngineHolder.imageTextReader == null) {
            ""
        } else {
            OcrEngineHolder.imageTextReader!!.setBitmap(bitmap)
            var result = ""
            try {
                result = OcrEngineHolder.imageTextReader!!.getText()
            } catch (e: Exception) {
                // On exception an empty string is returned, not the reader's text.
                return result
            }
            result
        }
    }

    override fun onPostExecute(text: String) {
        var result = text
        // remove Starting and Ending Spaces from result
        result = Html.fromHtml(result).toString()
        // start moves forward past characters at or below a space, then end moves back the same
        // way. Example: "  hi \n" gives start 2 and end 3, which yields "hi". An all-blank string
        // leaves start past end, and an empty one skips the loop; both give "".
        var start = 0
        var end = result.length - 1
        var startDone = false
        while (start <= end) {
            val check = if (!startDone) start else end
            if (result[check] <= ' ') {
                if (!startDone) start++ else end--
            } else {
                if (!startDone) startDone = true else break
            }
        }
        result = result.subSequence(start, end + 1).toString()
        activity.binding.group.visibility = View.GONE
        // isOutside is cleared before any screen change, whatever the result.
        PreferenceManager.getDefaultSharedPreferences(activity).edit {
            putBoolean(
                "isOutside",
                false
            )
        }
        val application = activity.application as TranslateApp
        AppOpenManager.isShowingAd = true
        // croppedBitmap must be non-null even when no text was found, or this line throws.
        val bitmapCopy = activity.croppedBitmap!!
        // With no text the screen stays where it is and is made usable again.
        if (result.isEmpty()) {
            val message = activity.getString(R.string.no_text_found)
            activity.showSingleToast(message)
            activity.ready = true
            activity.setButtonsEnabled(true)
        } else {
            activity.stateHolder.repository.croppedBitmap = bitmapCopy
            activity.stateHolder.repository.extractedText = result
            try {
                if (activity.isInternetConnected()) {
                    // The interstitial is tried only when the device is online, IS_PURCHASED is
                    // false and UtilsAds.a() returns false. Every other case calls openNextScreen
                    // directly.
                    if (!activity.createRecentStore().prefs.getBoolean(
                            "IS_PURCHASED",
                            false
                        ) && !UtilsAds.a()
                    ) {
                        CoreController.showInterstitialWithTracking(
                            CoreController.repository.adsController(), activity,
                            "camera_translate_start_check",
                            "camera_translate_start_check",
                            false,
                            CropperAdsListener(
                                activity, 1
                            )
                        )
                    } else {
                        activity.openNextScreen()
                    }
                } else {
                    activity.openNextScreen()
                }
            } catch (e: Exception) {
                // Restores ready and the buttons so a failure here does not lock the screen.
                activity.ready = true
                activity.setButtonsEnabled(true)
                e.printStackTrace()
            }
        }

        Log.d("OCRTAG", "onPostExecute: Ocr Text: $result")

        // The trimmed text, even when empty, replaces last_use_image_text in the same preferences
        // that doInBackground reads.
        val sharedPreferences = ResponseHolder.getInstance().second as SharedPreferences
        val editor = sharedPreferences.edit()
        editor.putString("last_use_image_text", result)
        editor.apply()

        // A null timer is skipped. The cancel runs after the navigation and storage steps above.
        activity.countDownTimer?.cancel()
    }
}
