package billing

import android.graphics.Bitmap
import com.googlecode.tesseract.android.TessBaseAPI

/**
 * The Tesseract engine of the OCR screens. [create] builds one for a trained-data folder (the
 * parent of "tessdata"), a language ("eng", or several joined by '+') and a page segmentation
 * mode; the last one that initialised is [imageTextReader], which the OCR task reads from.
 */
class OcrEngineHolder private constructor(private val api: TessBaseAPI) {

    /** False when the trained data of the language could not be loaded. */
    @JvmField
    var initialized = false

    fun setBitmap(bitmap: Bitmap) {
        api.setImage(bitmap)
    }

    /** The recognised text as hOCR (HTML), or an empty string. */
    fun getText(): String = api.getHOCRText(0) ?: ""

    companion object {
        var imageTextReader: OcrEngineHolder? = null

        @JvmStatic
        fun create(dataPath: String, language: String, pageSegMode: Int, notifier: TessBaseAPI.ProgressNotifier): OcrEngineHolder {
            val holder = OcrEngineHolder(TessBaseAPI(notifier))
            holder.initialized = holder.api.init(dataPath, language)
            if (holder.initialized) {
                holder.api.setPageSegMode(pageSegMode)
            } else {
                holder.api.end()
            }
            imageTextReader?.api?.end()
            imageTextReader = if (holder.initialized) holder else null
            return holder
        }

        /** Frees the current engine; the OCR task then reports it as not initialised. */
        fun release() {
            imageTextReader?.api?.end()
            imageTextReader = null
        }
    }
}
