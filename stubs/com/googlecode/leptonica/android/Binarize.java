// Stand-in for tess-two's Leptonica Binarize (native code that can't run on the JVM): called members only.
// Otsu's threshold is taken over the whole image, not per tile as Leptonica's adaptive version does.
package com.googlecode.leptonica.android;

public final class Binarize {
    private Binarize() {
    }

    public static Pix otsuAdaptiveThreshold(Pix pixs) {
        int n = pixs.pixels.length;
        int[] histogram = new int[256];
        for (int i = 0; i < n; i++) {
            histogram[pixs.grey(i)]++;
        }
        long sum = 0;
        for (int g = 0; g < 256; g++) {
            sum += (long) g * histogram[g];
        }
        long sumBelow = 0;
        int countBelow = 0;
        double best = -1;
        int threshold = 127;
        for (int g = 0; g < 256; g++) {
            countBelow += histogram[g];
            if (countBelow == 0 || countBelow == n) {
                continue;
            }
            sumBelow += (long) g * histogram[g];
            double meanBelow = (double) sumBelow / countBelow;
            double meanAbove = (double) (sum - sumBelow) / (n - countBelow);
            double between = (double) countBelow * (n - countBelow) * (meanBelow - meanAbove) * (meanBelow - meanAbove);
            if (between > best) {
                best = between;
                threshold = g;
            }
        }
        int[] out = new int[n];
        for (int i = 0; i < n; i++) {
            out[i] = Pix.opaqueGrey(pixs.grey(i) > threshold ? 255 : 0);
        }
        return new Pix(pixs.width, pixs.height, out);
    }
}
