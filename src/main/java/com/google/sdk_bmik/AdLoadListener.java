package com.google.sdk_bmik;

/**
 * Result of one ad load: exactly one of the two methods is called. The flag tells the callee
 * something about the load that the caller knows (cache, splash, backup ...); most callers pass
 * false.
 */
public interface AdLoadListener {
    void onAdLoaded(boolean flag);

    void onAdFailedToLoad(boolean flag);
}
