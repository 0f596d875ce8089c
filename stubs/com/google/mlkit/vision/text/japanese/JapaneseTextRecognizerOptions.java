// Stand-in for ML Kit text recognition's options (com.google.mlkit:text-recognition-japanese, not served with API classes):
// called members only. Japanese script: see TextRecognition for the tesseract language data used.
package com.google.mlkit.vision.text.japanese;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

import java.util.concurrent.Executor;

public class JapaneseTextRecognizerOptions implements TextRecognizerOptionsInterface {
    private JapaneseTextRecognizerOptions() {
    }

    @Override
    public Executor getExecutor() {
        return null;
    }

    public static class Builder {
        public JapaneseTextRecognizerOptions build() {
            return new JapaneseTextRecognizerOptions();
        }
    }
}
