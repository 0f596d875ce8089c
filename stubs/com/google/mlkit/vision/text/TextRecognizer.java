// Stand-in for ML Kit text recognition (com.google.mlkit:text-recognition*, whose served artifacts hold no API classes,
// only native models for Android): called members only.
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;

public interface TextRecognizer extends Closeable {
    /** Recognises the image's text in the background; the task's listeners run on the main thread. */
    Task<Text> process(InputImage image);

    @Override
    void close();
}
