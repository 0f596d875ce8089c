/*
 * Receives a single yes-or-no outcome through onResult.
 */
package ads.core;

public interface BooleanCallback {
    void onResult(boolean success);
}
