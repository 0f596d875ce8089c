/*
 * Reads the bundled raw configuration resource as UTF-8 text and returns it, or null if opening or
 * reading fails. Opening and reading are guarded separately. Both streams are closed through
 * closeFinally, which rethrows the body's error with any close error attached as suppressed, and
 * the outer catch turns exceptions into a null result.
 */
package ads.core;

import android.content.res.Resources;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class RawResourceReader {

    public final Resources resources;

    public RawResourceReader(Resources resources) {
        this.resources = resources;
    }

    public final String readRawResource() {
        InputStream inputStream = null;
        String fileContent = null;
        try {
            // A missing resource throws, which is caught so inputStream stays null and the method
            // returns null.
            inputStream = resources.openRawResource(R.raw.new_sdk_cached_configuration);
        } catch (Exception e) {
            int level = ResourceLog.LEVEL;
            Intrinsics.checkNotNullParameter("Raw resource file exception: " + e, "msg");
        }
        if (inputStream != null) {
            InputStream inputStream1 = inputStream;
            try {
                Throwable streamError = null;
                String text;
                try {
                    Intrinsics.checkNotNullExpressionValue(inputStream1, "inputStream");
                    InputStreamReader inputStreamReader = new InputStreamReader(inputStream1, Charsets.UTF_8);
                    // An InputStreamReader is never a BufferedReader, so this always wraps it with
                    // an 8192-char buffer.
                    BufferedReader bufferedReader = (Object) inputStreamReader instanceof BufferedReader
                            ? (BufferedReader) (Object) inputStreamReader
                            : new BufferedReader(inputStreamReader, 8192);
                    Throwable readerError = null;
                    try {
                        // readText consumes the whole stream into one String.
                        text = TextStreamsKt.readText(bufferedReader);
                    } catch (Throwable th) {
                        readerError = th;
                        throw th;
                    } finally {
                        // Closes the reader whether or not reading failed, recording a close error
                        // against readerError when there was one.
                        CloseableKt.closeFinally(bufferedReader, readerError);
                    }
                } catch (Throwable th) {
                    streamError = th;
                    throw th;
                } finally {
                    // The raw stream is closed as well, on both the success and failure paths.
                    CloseableKt.closeFinally(inputStream1, streamError);
                }
                // Reached only when reading and both closes succeeded.
                fileContent = text;
            } catch (Exception e) {
                int level = ResourceLog.LEVEL;
                Intrinsics.checkNotNullParameter("Raw resource file exception: " + e, "msg");
            }
        }
        return fileContent;
    }
}
