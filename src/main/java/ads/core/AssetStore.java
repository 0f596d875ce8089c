/*
 * Contract for video assets keyed by URL: lookup, position lookup, per-URL updates, and downloads
 * that report through an AppRequestCallback.
 */
package ads.core;

import android.content.Context;

public interface AssetStore {
    boolean contains(String url);

    VideoAsset get(String url);

    void init(Context context);

    int indexOf(VideoAsset videoAsset);

    void update(String url, int value, boolean flag);

    void download(String videoUrl, String promotionType, boolean isOnLandWorkflow, AppRequestCallback appRequestCallback);
}
