/*
 * Forwards each progress report from the Tesseract engine, unchanged, to the CropperActivity given
 * at construction. The class keeps no other state.
 */
package app.callbacks3;

import com.googlecode.tesseract.android.TessBaseAPI;

import translate.all.language.translator.cameratranslator.ui.activities.CropperActivity;

/**
 * Hands the Tesseract engine's progress to the cropper screen.
 */
public final class OcrCallback implements TessBaseAPI.ProgressNotifier {
    public final CropperActivity activity;

    public OcrCallback(CropperActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressValues(TessBaseAPI.ProgressValues progressValues) {
        // The activity stays referenced for as long as the engine holds this notifier.
        this.activity.onProgressValues(progressValues);
    }
}
