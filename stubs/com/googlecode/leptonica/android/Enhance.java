// Stand-in for tess-two's Leptonica Enhance (native code that can't run on the JVM): called members only.
// unsharpMasking returns the image unchanged (no sharpening here).
package com.googlecode.leptonica.android;

public final class Enhance {
    private Enhance() {
    }

    public static Pix unsharpMasking(Pix pixs) {
        return pixs;
    }
}
