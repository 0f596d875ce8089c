// Stand-in for tess-two's Leptonica Skew (native code that can't run on the JVM): called members only.
// It detects no skew: findSkew always answers 0 degrees, so the image is left as it is.
package com.googlecode.leptonica.android;

public final class Skew {
    private Skew() {
    }

    public static float findSkew(Pix pixs) {
        return 0f;
    }
}
