// Stand-in for ML Kit text recognition's options (com.google.mlkit:text-recognition-devanagari, not served with API classes):
// called members only. Devanagari script: see TextRecognition for the tesseract language data used.
package com.google.mlkit.vision.text.devanagari;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

import java.util.concurrent.Executor;

public class DevanagariTextRecognizerOptions implements TextRecognizerOptionsInterface {
    private DevanagariTextRecognizerOptions() {
    }

    @Override
    public Executor getExecutor() {
        return null;
    }

    public static class Builder {
        public DevanagariTextRecognizerOptions build() {
            return new DevanagariTextRecognizerOptions();
        }
    }
}
