/*
 * Wraps a SharedPreferences instance in a final field so it can be passed around as one object.
 */
package ads.core;

import android.content.SharedPreferences;

public final class PreferencesHolder {
    public final SharedPreferences preferences;

    public PreferencesHolder(SharedPreferences sharedPreferences) {
        this.preferences = sharedPreferences;
    }
}
