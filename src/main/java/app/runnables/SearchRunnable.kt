/*
 * Runs one of two UI tasks on a target object, chosen by an integer action code. Code 19 treats
 * the target as a dictionary input screen. It loads suggestions for the current search text in the
 * view model's coroutine scope. Any other code treats the target as a cropper screen. It crops the
 * overlay image, then either passes the bitmap to ImageOcrTask or runs ML Kit text recognition,
 * with success and failure listeners tied back to the activity.
 */
package app.runnables

import android.content.SharedPreferences
import android.os.SystemClock
import android.preference.PreferenceManager
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.mlkit_vision_common.zzms
import com.google.android.gms.internal.mlkit_vision_common.zzmu
import translate.all.language.translator.cameratranslator.adsmanager.AppOpenManager
import com.canhub.cropper.CropImageView
import com.google.mlkit.vision.common.InputImage
import translate.all.language.translator.cameratranslator.TranslateApp
import translate.all.language.translator.cameratranslator.dic.dicinput.DicsInputDataActivity
import translate.all.language.translator.cameratranslator.ui.activities.CropperActivity
import kotlinx.coroutines.launch
import app.callbacks3.CropperResultCallback
import app.callbacks3.ImageOcrTask
import app.callbacks3.CropperClickHandler

/**
 * The target is cast separately in each branch, so a target that does not match the action code
 * throws ClassCastException. In the else branch that cast happens before the try, so the catch
 * does not handle it.
 */
class SearchRunnable(val target: Any, val action: Int) : Runnable {
    override fun run() {
        when (action) {
            // Actions 0 to 18 (ad SDKs' internals) stand in SearchRunnableLibraryKinds.kt, left out of
            // the build; here they reach the cropper branch.
            19 -> {
                val activity = target as DicsInputDataActivity
                val viewModel = activity.viewModel

                // The text is read when run() executes, before the launch, so the coroutine works
                // with that snapshot of the query.
                val query: String = activity.binding.searchEditText.text.toString()

                // The job belongs to viewModelScope, so it is cancelled when the view model is
                // cleared.
                viewModel.viewModelScope.launch {
                    viewModel.loadSuggestions(query)
                }
            }
            else -> {
                val activity = target as CropperActivity
                try {
                    // A null crop makes !! throw NullPointerException, which the catch below
                    // treats like any other failure.
                    val bitmap = (activity.binding.overlayTop as CropImageView).getCroppedImage()!!
                    activity.croppedBitmap = bitmap
                    // croppedBitmap was set to this same bitmap on the line above, so both paths
                    // work on the fresh crop.
                    if (activity.sourceSupported) {
                        ImageOcrTask(activity).execute(activity.croppedBitmap)
                    } else {
                        // Rotation is zero degrees. The same value goes to the InputImage and to
                        // the zza call.
                        val rotation = 0.0f.toInt()
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val image = InputImage.fromBitmap(bitmap, rotation)
                        // zza receives the capture time, the bitmap's height, width and allocated
                        // byte count, and the rotation.
                        zzmu.zza(
                            zzms.zzb("vision-common"), -1, 1, elapsedRealtime,
                            bitmap.height, bitmap.width, bitmap.allocationByteCount, rotation
                        )
                        val task = activity.recognizer.process(image)
                        // CropperClickHandler, built with code 2, receives the success result.
                        // CropperResultCallback is registered as the failure listener.
                        val onTextRecognized = CropperClickHandler(activity, 2)
                        task.addOnSuccessListener { onTextRecognized(it) }
                            .addOnFailureListener(CropperResultCallback(activity))
                    }
                } catch (e: Exception) {
                    // On any failure, including a null crop, false is stored for isOutside in
                    // preferences, and apply() writes it asynchronously. The in-memory
                    // AppOpenManager.isShowingAd is set to true. ready is restored with the
                    // buttons, so the next tap starts recognition again.
                    activity.ready = true
                    activity.setButtonsEnabled(true)

                    val mPrefManager: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity)
                    mPrefManager.edit().putBoolean("isOutside", false).apply()

                    activity.application as TranslateApp
                    AppOpenManager.isShowingAd = true

                    e.printStackTrace()
                }
            }
        }
    }
}
