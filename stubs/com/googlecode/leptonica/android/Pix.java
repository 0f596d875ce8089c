// Stand-in for tess-two's Leptonica Pix (com.rmtheis:tess-two, native code that can't run on the JVM): an image held as
// ARGB pixels in Java.
package com.googlecode.leptonica.android;

public class Pix {
    final int width;
    final int height;
    final int[] pixels;

    Pix(int width, int height, int[] pixels) {
        this.width = width;
        this.height = height;
        this.pixels = pixels;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** The pixels are held in Java, not native memory, so the garbage collector frees them. */
    public void recycle() {
    }

    /** Grey level 0..255 of pixel i. */
    int grey(int i) {
        int c = pixels[i];
        return (((c >> 16) & 0xff) * 299 + ((c >> 8) & 0xff) * 587 + (c & 0xff) * 114) / 1000;
    }

    static int opaqueGrey(int g) {
        return 0xff000000 | (g << 16) | (g << 8) | g;
    }
}
