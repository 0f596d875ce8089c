// Stand-in plumbing for tess-two (com.rmtheis:tess-two) and ML Kit text recognition, whose native code can't run on the JVM:
// both hand the picture to Debian's `tesseract` command (packages tesseract-ocr, tesseract-ocr-eng).
package com.googlecode.tesseract.android;

import android.graphics.Bitmap;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** Runs Debian's tesseract on a bitmap and returns what it prints (not SDK API). */
public final class TesseractCommand {
    private TesseractCommand() {
    }

    /**
     * @param tessdataDir folder holding the .traineddata files, or null for Debian's own
     * @param language    one code or several joined by '+', e.g. "eng" or "eng+hin"
     * @param pageSegMode tesseract's page segmentation mode, or -1 for its default
     * @param format      output format: "txt", "tsv" or "hocr"
     */
    public static String run(Bitmap bitmap, String tessdataDir, String language, int pageSegMode, String format) throws IOException {
        File image = File.createTempFile("ocr", ".png");
        try {
            writePng(bitmap, image);
            List<String> command = new ArrayList<>();
            command.add("tesseract");
            command.add(image.getAbsolutePath());
            command.add("stdout");
            if (tessdataDir != null) {
                command.add("--tessdata-dir");
                command.add(tessdataDir);
            }
            command.add("-l");
            command.add(language);
            if (pageSegMode >= 0) {
                command.add("--psm");
                command.add(String.valueOf(pageSegMode));
            }
            if (!"txt".equals(format)) {
                // Set as a variable, not as a config file name: a tessdata folder of its own has no configs.
                command.add("-c");
                command.add("tessedit_create_" + format + "=1");
            }
            Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
            String out;
            try (InputStream stream = process.getInputStream()) {
                out = new String(stream.readAllBytes(), StandardCharsets.UTF_8);
            }
            int exit;
            try {
                exit = process.waitFor();
            } catch (InterruptedException e) {
                process.destroy();
                Thread.currentThread().interrupt();
                throw new IOException("tesseract interrupted", e);
            }
            if (exit != 0) {
                throw new IOException("tesseract failed (exit " + exit + ") for language " + language);
            }
            return out;
        } finally {
            image.delete();
        }
    }

    /** Copies the bitmap's pixels into a PNG file, so it works whatever graphics Robolectric draws with. */
    static void writePng(Bitmap bitmap, File file) throws IOException {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        image.setRGB(0, 0, width, height, pixels, 0, width);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        if (!ImageIO.write(image, "png", bytes)) {
            throw new IOException("no PNG writer");
        }
        Files.write(file.toPath(), bytes.toByteArray());
    }
}
