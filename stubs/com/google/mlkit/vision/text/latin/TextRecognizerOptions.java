// Stand-in for ML Kit text recognition's options (com.google.mlkit:text-recognition, whose served artifact holds no API
// classes): called members only. Latin script: Debian's tesseract language data "eng".
package com.google.mlkit.vision.text.latin;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

import java.util.concurrent.Executor;

public class TextRecognizerOptions implements TextRecognizerOptionsInterface {
    public static final TextRecognizerOptions DEFAULT_OPTIONS = new TextRecognizerOptions();

    private TextRecognizerOptions() {
    }

    @Override
    public Executor getExecutor() {
        return null;
    }
}
