package com.google.android.material.bottomsheet

import android.app.Activity
import android.content.Intent
import android.speech.RecognizerIntent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.language.utils.hasCameraPermission
import com.helper.language.utilitiess.isInternetAvailables
import com.helper.language.utilitiess.showToastMessage
import java.util.Locale
import permissions.PermissionHelper
import translate.all.language.translator.cameratranslator.R
import translate.all.language.translator.cameratranslator.dic.dicinput.DicsInputDataActivity
import translate.all.language.translator.cameratranslator.ui.activities.CameraActivity
import translate.all.language.translator.cameratranslator.ui.activities.CropperActivity
import translate.all.language.translator.cameratranslator.ui.activities.FavTranslationActivity
import translate.all.language.translator.cameratranslator.ui.activities.ImageTranslationActivity

/**
 * Activity-result callbacks of the app's screens, by kind.
 * Kind 21, dictionary search: the first spoken result goes into the search field and is looked up
 * (online only), as a search from the keyboard is. Kind 22, camera: a picked picture opens the cropper; coming back without one restarts the camera
 * if it was stopped for a capture. Kinds 24, favourites, and 26, image translation: a screen that
 * returns OK reloads the banner. Kind 27, home: a screen that returns OK counts one action, which
 * the home screen adds to its count when it resumes.
 */
class a_2(private val owner: Any, private val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            21 -> {
                val activity = owner as DicsInputDataActivity
                val spoken = result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()
                if (result.resultCode == Activity.RESULT_OK && !spoken.isNullOrEmpty()) {
                    val input = activity.binding.searchInput
                    input.setText(spoken)
                    if (!activity.isInternetAvailables()) {
                        activity.showToastMessage(activity.getString(R.string.please_check_your_internet_connection))
                    } else {
                        activity.searchByButton = false
                        input.clearFocus()
                        input.isEnabled = false
                        activity.showLoading()
                        activity.binding.progressBar.visibility = android.view.View.VISIBLE
                        activity.viewModel.search(activity, spoken.lowercase(Locale.ROOT))
                    }
                }
            }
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
            24 -> if (result.resultCode == Activity.RESULT_OK) {
                (owner as FavTranslationActivity).loadBannerAd()
            }
            26 -> if (result.resultCode == Activity.RESULT_OK) {
                (owner as ImageTranslationActivity).setupBanner()
            }
            27 -> if (result.resultCode == Activity.RESULT_OK) {
                PermissionHelper.pendingCountIncrease = true
            }
        }
    }
}
