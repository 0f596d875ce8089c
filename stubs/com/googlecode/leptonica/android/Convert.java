// Stand-in for tess-two's Leptonica Convert (native code that can't run on the JVM): called members only.
package com.googlecode.leptonica.android;

public final class Convert {
    private Convert() {
    }

    /** Converts to 8-bit grey (kept as opaque grey ARGB pixels). */
    public static Pix convertTo8(Pix pixs) {
        int[] out = new int[pixs.pixels.length];
        for (int i = 0; i < out.length; i++) {
            out[i] = Pix.opaqueGrey(pixs.grey(i));
        }
        return new Pix(pixs.width, pixs.height, out);
    }
}
