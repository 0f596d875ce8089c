// Stand-in for ML Kit vision-common's internal input-image usage log (obfuscated zzmu): called members only; it records
// nothing.
package com.google.android.gms.internal.mlkit_vision_common;

public final class zzmu {
    private zzmu() {
    }

    public static void zza(zzmj logger, int format, int source, long startMillis, int height, int width, int bytes, int rotation) {
    }
}
