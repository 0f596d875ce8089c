// Stand-in for ML Kit text recognition (com.google.mlkit:text-recognition*, whose served artifacts hold no API classes,
// only native models for Android): called members only. Recognition hands the image to Debian's `tesseract` command
// with the language data of the options' script (Latin: eng; Chinese: chi_sim; Japanese: jpn; Korean: kor;
// Devanagari: hin), which must be installed (tesseract-ocr-eng, tesseract-ocr-chi-sim ...).
package com.google.mlkit.vision.text;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.chinese.ChineseTextRecognizerOptions;
import com.google.mlkit.vision.text.devanagari.DevanagariTextRecognizerOptions;
import com.google.mlkit.vision.text.japanese.JapaneseTextRecognizerOptions;
import com.google.mlkit.vision.text.korean.KoreanTextRecognizerOptions;
import com.googlecode.tesseract.android.TesseractCommand;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs Debian's tesseract on an upright bitmap instead of ML Kit's models, on the options'
 * executor or one shared background thread; the task ends with the parsed TSV or the thrown
 * exception.
 */
public final class TextRecognition {
    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor();

    private TextRecognition() {
    }

    public static TextRecognizer getClient(TextRecognizerOptionsInterface options) {
        String language;
        if (options instanceof ChineseTextRecognizerOptions) {
            language = "chi_sim";
        } else if (options instanceof JapaneseTextRecognizerOptions) {
            language = "jpn";
        } else if (options instanceof KoreanTextRecognizerOptions) {
            language = "kor";
        } else if (options instanceof DevanagariTextRecognizerOptions) {
            language = "hin";
        } else {
            language = "eng";
        }
        Executor executor = options.getExecutor() != null ? options.getExecutor() : BACKGROUND;
        return new TextRecognizer() {
            private boolean closed;

            @Override
            public Task<Text> process(InputImage image) {
                TaskCompletionSource<Text> result = new TaskCompletionSource<>();
                if (closed) {
                    result.setException(new IllegalStateException("This detector is already closed!"));
                    return result.getTask();
                }
                Bitmap bitmap = image.getBitmapInternal();
                if (image.getRotationDegrees() != 0) {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(image.getRotationDegrees());
                    // A 90-degree rotation swaps width and height; the copy is made on the calling
                    // thread before tesseract sees it.
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                }
                Bitmap upright = bitmap;
                executor.execute(() -> {
                    try {
                        result.setResult(Text.fromTsv(TesseractCommand.run(upright, null, language, -1, "tsv")));
                    } catch (Exception e) {
                        result.setException(e);
                    }
                });
                return result.getTask();
            }

            @Override
            public void close() {
                closed = true;
            }
        };
    }
}
