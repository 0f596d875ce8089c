// Stand-in for tess-two's TessBaseAPI (com.rmtheis:tess-two, native code that can't run on the JVM): called members only.
// Recognition hands the picture to Debian's `tesseract` command with the trained data found under init's data path.
package com.googlecode.tesseract.android;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.io.File;
import java.io.IOException;

public class TessBaseAPI {

    /** Receives recognition progress. */
    public interface ProgressNotifier {
        void onProgressValues(ProgressValues progressValues);
    }

    /** Progress of one recognition, in percent. */
    public static class ProgressValues {
        private final int percent;
        private final Rect currentRect;

        ProgressValues(int percent, Rect currentRect) {
            this.percent = percent;
            this.currentRect = currentRect;
        }

        public int getPercent() {
            return percent;
        }

        public Rect getCurrentRect() {
            return currentRect;
        }
    }

    private final ProgressNotifier notifier;
    private String tessdataDir;
    private String language;
    private int pageSegMode = -1;
    private Bitmap image;

    public TessBaseAPI() {
        this(null);
    }

    public TessBaseAPI(ProgressNotifier notifier) {
        this.notifier = notifier;
    }

    /**
     * datapath is the folder that holds "tessdata"; every part of language ("eng+hin") needs its
     * tessdata/&lt;code&gt;.traineddata there, as with the native engine.
     */
    public boolean init(String datapath, String language) {
        File tessdata = new File(datapath, "tessdata");
        for (String part : language.split("\\+")) {
            if (part.isEmpty() || !new File(tessdata, part + ".traineddata").isFile()) {
                return false;
            }
        }
        this.tessdataDir = tessdata.getAbsolutePath();
        this.language = language;
        return true;
    }

    public void setPageSegMode(int mode) {
        this.pageSegMode = mode;
    }

    public void setImage(Bitmap bmp) {
        this.image = bmp;
    }

    /** The recognised page as hOCR (HTML); page is the page number, 0 for a single image. */
    public String getHOCRText(int page) {
        if (language == null || image == null) {
            return null;
        }
        try {
            String text = TesseractCommand.run(image, tessdataDir, language, pageSegMode, "hocr");
            if (notifier != null) {
                notifier.onProgressValues(new ProgressValues(100, new Rect(0, 0, image.getWidth(), image.getHeight())));
            }
            return text;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** Frees the engine; it must be initialised again before the next use. */
    public void end() {
        language = null;
        image = null;
    }
}
