/*
 * Callback contract for work starting, stopping, and reporting an AdState result.
 */
package ads.core;

public interface AdEventListener {
    void onStart();

    void onStop();

    void onResult(AdState eventCode);
}
