package com.google.android.material.bottomsheet

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.language.utils.hasCameraPermission
import translate.all.language.translator.cameratranslator.ui.activities.CameraActivity
import translate.all.language.translator.cameratranslator.ui.activities.CropperActivity
import translate.all.language.translator.cameratranslator.ui.activities.ImageTranslationActivity

/**
 * Activity-result callbacks of the app's screens, by kind.
 * Kind 22, camera: a picked picture opens the cropper; coming back without one restarts the camera
 * if it was stopped for a capture. Kind 26, image translation: a screen that returns OK reloads
 * the banner.
 */
class a_2(private val owner: Any, private val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            22 -> {
                val activity = owner as CameraActivity
                val uri = result.data?.data
                if (result.resultCode == Activity.RESULT_OK && uri != null) {
                    val intent = Intent(activity, CropperActivity::class.java)
                    intent.putExtra("fromGallery", true)
                    intent.putExtra("uri", uri.toString())
                    activity.mActivityLauncher.launch(intent)
                } else if (!activity.isCameraBound && activity.hasCameraPermission()) {
                    activity.startCamera()
                }
            }
            26 -> if (result.resultCode == Activity.RESULT_OK) {
                (owner as ImageTranslationActivity).setupBanner()
            }
        }
    }
}
