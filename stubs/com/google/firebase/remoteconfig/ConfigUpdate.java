// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), not served here: called members only.
package com.google.firebase.remoteconfig;

import java.util.Set;

public abstract class ConfigUpdate {
    public abstract Set<String> getUpdatedKeys();
}
