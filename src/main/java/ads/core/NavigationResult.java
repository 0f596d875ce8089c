/*
 * Enumerates the two navigation outcomes, each exposing a fixed lowercase string through the
 * ValueProvider contract.
 */
package ads.core;

public enum NavigationResult implements ValueProvider {
    SUCCESS("navigation_success"),
    FAILURE("navigation_failure");

    public final String value;

    NavigationResult(String str) {
        this.value = str;
    }

    @Override // ads.core.ValueProvider
    public final String getValue() {
        return this.value;
    }
}
