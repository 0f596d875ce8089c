/*
 * Handles the image source picked in the crop activity, as a function reference bound to that
 * activity. Ordinal 0 creates a temporary PNG in the cache directory, turns it into a content URI
 * and launches the camera capture with it. Ordinal 1 launches the gallery picker limited to image
 * MIME types. Any other ordinal does nothing.
 */
package app.callbacks2

import com.canhub.cropper.CropImageActivity
import com.canhub.cropper.utils.getUriForFile
import java.io.File
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to [CropImageActivity]'s `openSource`.
 */
class CropOpenSourceRef(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    CropImageActivity::class.java,
    "openSource",
    "openSource(Lcom/canhub/cropper/CropImageActivity\$Source;)V",
    0
), Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        val source = o as CropImageActivity.Source
        val activity = receiver as CropImageActivity
        val ordinal = source.ordinal
        if (ordinal != 0) {
            if (ordinal == 1) {
                activity.pickImageGallery.launch("image/*")
            }
        } else {
            // Camera capture writes into a temporary file in the cache directory.
            val file = File.createTempFile("tmp_image_file", ".png", activity.cacheDir)
            file.createNewFile()
            file.deleteOnExit()
            val uri = getUriForFile(activity, file)
            // The URI is stored on the activity before launching, so it is already set when the
            // capture result comes back.
            activity.latestTmpUri = uri
            activity.takePicture.launch(uri)
        }
        return Unit
    }
}
