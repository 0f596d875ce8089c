package com.smaato.sdk.video.vast.tracking

import android.app.Activity
import android.content.Intent
import androidx.camera.lifecycle.ProcessCameraProvider
import com.google.common.util.concurrent.ListenableFuture
import translate.all.language.translator.cameratranslator.ui.activities.CameraActivity

/**
 * Runnables of the app, by kind. Kind 16: the camera provider is ready, so the camera screen keeps
 * it and starts the camera. Kind 17: opens the given intent from the given activity.
 */
class c_2(private val kind: Int, private val first: Any, private val second: Any) : Runnable {
    override fun run() {
        when (kind) {
            16 -> {
                val activity = first as CameraActivity
                @Suppress("UNCHECKED_CAST")
                activity.cameraProvider = (second as ListenableFuture<ProcessCameraProvider>).get()
                activity.startCamera()
            }
            17 -> (first as Activity).startActivity(second as Intent)
        }
    }
}
