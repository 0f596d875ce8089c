// Stand-in for ML Kit vision-common's internal usage logger (obfuscated zzmj), which reports to Google's servers through
// the ML Kit runtime: called members only; it records nothing.
package com.google.android.gms.internal.mlkit_vision_common;

public final class zzmj {
    zzmj() {
    }
}
