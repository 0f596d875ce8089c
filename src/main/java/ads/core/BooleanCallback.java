package ads.core;

/**
 * Single-method callback that receives a yes or no result.
 */
public interface BooleanCallback {
    void onResult(boolean z);
}
