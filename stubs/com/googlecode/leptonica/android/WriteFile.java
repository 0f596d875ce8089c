// Stand-in for tess-two's Leptonica WriteFile (native code that can't run on the JVM): called members only.
package com.googlecode.leptonica.android;

import android.graphics.Bitmap;

public final class WriteFile {
    private WriteFile() {
    }

    public static Bitmap writeBitmap(Pix pixs) {
        return Bitmap.createBitmap(pixs.pixels.clone(), pixs.width, pixs.height, Bitmap.Config.ARGB_8888);
    }
}
