package ads.core;

public interface BooleanCallback {
    /**
     * Reports only success or failure, with no other data.
     */
    void onResult(boolean success);
}
