package ads.core;

import support.RuntimeSupport;

public final class DownloadManagerHolder {

    public final AssetDownloadManager downloadManager;

    /**
     * Holds one download manager, checked and then fixed at construction.
     */
    public DownloadManagerHolder(AssetDownloadManager downloadManager) {
        RuntimeSupport.checkParameter(downloadManager, "downloadManager");
        this.downloadManager = downloadManager;
    }
}
