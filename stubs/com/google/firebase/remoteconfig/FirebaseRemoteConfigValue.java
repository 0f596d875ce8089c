// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), not served here: called members only.
package com.google.firebase.remoteconfig;

import java.util.Locale;

public final class FirebaseRemoteConfigValue {
    private final String value;

    FirebaseRemoteConfigValue(String value) {
        this.value = value;
    }

    public String asString() {
        return value;
    }

    /** "1", "true", "t", "yes", "y" and "on" are true, in any case. */
    public boolean asBoolean() {
        switch (value.trim().toLowerCase(Locale.ROOT)) {
            case "1":
            case "true":
            case "t":
            case "yes":
            case "y":
            case "on":
                return true;
            default:
                return false;
        }
    }

    /** A value that is not a whole number reads as 0. */
    public long asLong() {
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
