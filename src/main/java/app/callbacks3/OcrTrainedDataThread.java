/*
 * Background thread that rebuilds an OCR engine for one of two owners from a trained-data file,
 * and discards the file when the engine does not initialise. Variant 0 treats owner as a
 * CropperActivity and payload as the OCR code string. Every other variant treats owner as a
 * LanguageSelectionSheetForOCR and payload as a LanguageCode. Each branch releases any existing
 * engine, stores the new one on the owner's ocrEngine field from this thread, and then checks its
 * initialized flag. The casts of owner and payload must match the variant.
 */
package app.callbacks3;

import java.io.File;

import app.callbacks.LanguageSearchWatcher;
import billing.OcrEngineHolder;
import translate.all.language.translator.cameratranslator.model.LanguageCode;
import translate.all.language.translator.cameratranslator.ui.activities.CropperActivity;
import translate.all.language.translator.cameratranslator.ui.fragments.LanguageSelectionSheetForOCR;
import kotlin.jvm.internal.Intrinsics;

public final class OcrTrainedDataThread extends Thread {
    /**
     * Picks the branch in run: 0 for the cropper, anything else for the language sheet.
     */
    public final int variant;
    public final Object owner;
    /**
     * Trained-data file whose absolute path is handed to OcrEngineHolder.create.
     */
    public final File trainedDataFile;
    /**
     * String OCR code in variant 0, a LanguageCode in every other variant.
     */
    public final Object payload;

    public OcrTrainedDataThread(Object owner, File file, Object payload, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.trainedDataFile = file;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int currentVariant = this.variant;
        File file = this.trainedDataFile;
        Object target = this.owner;
        Object data = this.payload;
        switch (currentVariant) {
            case 0:
                try {
                    OcrEngineHolder ocrEngineHolder = ((CropperActivity) target).ocrEngine;
                    if (ocrEngineHolder != null) {
                        Intrinsics.checkNotNull(ocrEngineHolder);
                        // The old engine is released through the companion before a new one
                        // replaces it; release takes no argument, so the instance is only
                        // null-checked.
                        OcrEngineHolder.Companion.release();
                    }
                    CropperActivity cropperActivity = (CropperActivity) target;
                    String absolutePath = file.getAbsolutePath();
                    String str = (String) data;
                    int engineMode = ((CropperActivity) target).psmMode;
                    CropperActivity cropperActivity2 = (CropperActivity) target;
                    OcrCallback callback = new OcrCallback(cropperActivity2);
                    // Engine mode comes from the activity's psmMode, and the callback wraps the
                    // same activity.
                    cropperActivity.ocrEngine = OcrEngineHolder.create(absolutePath, str, engineMode, callback);
                    OcrEngineHolder ocrEngineHolder4 = ((CropperActivity) target).ocrEngine;
                    Intrinsics.checkNotNull(ocrEngineHolder4);
                    // Drop the trained data file when the engine failed to initialise with it
                    if (!ocrEngineHolder4.initialized) {
                        // The file to delete is rebuilt from tessDataDir and the code, e.g. code
                        // "abc" gives tessDataDir/abc.traineddata, so it need not be the same File
                        // as trainedDataFile; the result of delete is not checked.
                        new File(((CropperActivity) target).tessDataDir, String.format("%s.traineddata", (String) data)).delete();
                        ((CropperActivity) target).ocrEngine = null;
                        return;
                    }
                    return;
                } catch (Exception e) {
                    CropperActivity cropperActivity3 = (CropperActivity) target;
                    int marker = CropperActivity.DEFAULT_STATE;
                    cropperActivity3.getClass();
                    Intrinsics.checkNotNull(null);
                    throw null;
                }
            default:
                try {
                    OcrEngineHolder ocrEngineHolder5 = ((LanguageSelectionSheetForOCR) target).ocrEngine;
                    if (ocrEngineHolder5 != null) {
                        Intrinsics.checkNotNull(ocrEngineHolder5);
                        OcrEngineHolder.Companion.release();
                    }
                    LanguageSelectionSheetForOCR languageSelectionSheetForOCR = (LanguageSelectionSheetForOCR) target;
                    String absolutePath2 = file.getAbsolutePath();
                    // The sheet branch derives the code through getOcrCode, both for create and
                    // for the name of the file to delete.
                    String ocrCode = ((LanguageCode) data).getOcrCode();
                    // Uses the sheet's ocrEngineMode rather than the cropper's psmMode.
                    int sheetEngineMode = ((LanguageSelectionSheetForOCR) target).ocrEngineMode;
                    LanguageSelectionSheetForOCR languageSelectionSheetForOCR2 = (LanguageSelectionSheetForOCR) target;
                    // A LanguageSearchWatcher wrapping the sheet serves as the engine callback
                    // here.
                    LanguageSearchWatcher callback2 = new LanguageSearchWatcher(languageSelectionSheetForOCR2);
                    languageSelectionSheetForOCR.ocrEngine = OcrEngineHolder.create(absolutePath2, ocrCode, sheetEngineMode, callback2);
                    OcrEngineHolder ocrEngineHolder8 = ((LanguageSelectionSheetForOCR) target).ocrEngine;
                    Intrinsics.checkNotNull(ocrEngineHolder8);
                    if (!ocrEngineHolder8.initialized) {
                        // Deletion uses the sheet's tessdataDir field; the return value of delete
                        // is ignored.
                        new File(((LanguageSelectionSheetForOCR) target).tessdataDir, String.format("%s.traineddata", ((LanguageCode) data).getOcrCode())).delete();
                        ((LanguageSelectionSheetForOCR) target).ocrEngine = null;
                        return;
                    }
                    return;
                } catch (Exception e) {
                    LanguageSelectionSheetForOCR languageSelectionSheetForOCR3 = (LanguageSelectionSheetForOCR) target;
                    int sheetMarker = LanguageSelectionSheetForOCR.DEFAULT_STATE;
                    languageSelectionSheetForOCR3.getClass();
                    Intrinsics.checkNotNull(null);
                    throw null;
                }
        }
    }
}
