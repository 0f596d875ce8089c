// Stand-in for tess-two's Leptonica Rotate (native code that can't run on the JVM): called members only.
package com.googlecode.leptonica.android;

public final class Rotate {
    private Rotate() {
    }

    /** Rotates by degrees about the centre, keeping the size; uncovered corners become white. */
    public static Pix rotate(Pix pixs, float degrees) {
        if (degrees == 0f) {
            return pixs;
        }
        double radians = Math.toRadians(degrees);
        double cos = Math.cos(radians);
        double sin = Math.sin(radians);
        double cx = pixs.width / 2.0;
        double cy = pixs.height / 2.0;
        int[] out = new int[pixs.pixels.length];
        for (int y = 0; y < pixs.height; y++) {
            for (int x = 0; x < pixs.width; x++) {
                int sx = (int) Math.round(cos * (x - cx) + sin * (y - cy) + cx);
                int sy = (int) Math.round(-sin * (x - cx) + cos * (y - cy) + cy);
                boolean inside = sx >= 0 && sy >= 0 && sx < pixs.width && sy < pixs.height;
                out[y * pixs.width + x] = inside ? pixs.pixels[sy * pixs.width + sx] : 0xffffffff;
            }
        }
        return new Pix(pixs.width, pixs.height, out);
    }
}
