// Stand-in for ML Kit text recognition (com.google.mlkit:text-recognition*, whose served artifacts hold no API classes,
// only native models for Android): called members only.
package com.google.mlkit.vision.text;

import java.util.concurrent.Executor;

/** Options of a recognizer; the script decides which tesseract language data is used. */
public interface TextRecognizerOptionsInterface {
    Executor getExecutor();
}
