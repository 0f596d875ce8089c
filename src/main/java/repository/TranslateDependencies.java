package repository;

import android.graphics.Bitmap;

import history.HistoryDao;
import kotlin.coroutines.Continuation;
import com.google.mlkit.vision.text.Text;
import retrofit2.KotlinExtensions;
import service.TranslateService;

/**
 * The translation repository, one per app (a Koin single): sends text to the translation API,
 * holds the history DAO, and carries the picture being translated from the camera to the cropper
 * and on to the image translation screen.
 */
public class TranslateDependencies {

    public final TranslateService api;
    public final HistoryDao historyDao;
    /** The photo just taken or picked, shown by the cropper. */
    public Bitmap capturedBitmap;
    /** The part of the photo the user kept, shown by the image translation screen. */
    public Bitmap croppedBitmap;
    public Text ocrResult;
    public String extractedText;
    public String translatedText;
    public Boolean isTextMode;
    public boolean ocrSupported;

    public TranslateDependencies(TranslateService api, HistoryDao historyDao) {
        this.api = api;
        this.historyDao = historyDao;
    }

    /**
     * Suspends until the API answers with the parsed JSON array; a failed call resumes with its
     * exception.
     */
    public final Object translate(String sourceLanguage, String targetLanguage, String query, Continuation continuation) {
        return KotlinExtensions.await(this.api.translate("gtx", sourceLanguage, targetLanguage, "t", query), continuation);
    }
}
