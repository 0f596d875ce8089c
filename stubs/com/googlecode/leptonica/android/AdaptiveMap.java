// Stand-in for tess-two's Leptonica AdaptiveMap (native code that can't run on the JVM): called members only.
// pixContrastNorm returns the image unchanged (no contrast normalisation here).
package com.googlecode.leptonica.android;

public final class AdaptiveMap {
    private AdaptiveMap() {
    }

    public static Pix pixContrastNorm(Pix pixs) {
        return pixs;
    }
}
