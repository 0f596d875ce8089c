// Stand-in for tess-two's Leptonica ReadFile (native code that can't run on the JVM): called members only.
package com.googlecode.leptonica.android;

import android.graphics.Bitmap;

public final class ReadFile {
    private ReadFile() {
    }

    public static Pix readBitmap(Bitmap bmp) {
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        int[] pixels = new int[width * height];
        bmp.getPixels(pixels, 0, width, 0, 0, width, height);
        return new Pix(width, height, pixels);
    }
}
