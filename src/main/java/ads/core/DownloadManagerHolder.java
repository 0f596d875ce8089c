/*
 * Wraps one AssetDownloadManager; the constructor throws on null, so the field is never null.
 */
package ads.core;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadManagerHolder {

    public final AssetDownloadManager downloadManager;

    public DownloadManagerHolder(AssetDownloadManager downloadManager) {
        Intrinsics.checkNotNullParameter(downloadManager, "downloadManager");
        this.downloadManager = downloadManager;
    }
}
