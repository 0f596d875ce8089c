// Stand-in for ML Kit text recognition's options (com.google.mlkit:text-recognition-chinese, not served with API classes):
// called members only. Chinese script: see TextRecognition for the tesseract language data used.
package com.google.mlkit.vision.text.chinese;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

import java.util.concurrent.Executor;

public class ChineseTextRecognizerOptions implements TextRecognizerOptionsInterface {
    private ChineseTextRecognizerOptions() {
    }

    @Override
    public Executor getExecutor() {
        return null;
    }

    public static class Builder {
        public ChineseTextRecognizerOptions build() {
            return new ChineseTextRecognizerOptions();
        }
    }
}
