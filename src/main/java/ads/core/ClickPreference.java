/*
 * Lists the two click preferences; the constructor discards its integer.
 */
package ads.core;

public enum ClickPreference {
    CLICK_PREFERENCE_EMBEDDED(0),
    CLICK_PREFERENCE_NATIVE(1);

    ClickPreference(int value) {
    }
}
