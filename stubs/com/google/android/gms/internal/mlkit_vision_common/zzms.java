// Stand-in for ML Kit vision-common's internal logger lookup (obfuscated zzms): called members only; the logger records
// nothing.
package com.google.android.gms.internal.mlkit_vision_common;

public final class zzms {
    private static final zzmj LOGGER = new zzmj();

    private zzms() {
    }

    public static zzmj zzb(String library) {
        return LOGGER;
    }
}
