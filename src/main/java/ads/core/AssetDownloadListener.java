/*
 * Handles the outcome of an ad request's asset download. On success it records a success event
 * and, if the ad unit caches video, starts the video download when that file is not stored yet.
 * The outcome is then mapped to a switch case, where the failure case reports an assets-download
 * failure and resets the request's tracking and loading state.
 */
package ads.core;

import kotlin.NoWhenBranchMatchedException;

public final class AssetDownloadListener implements BooleanCallback {

    public final AssetsRepository repository;

    public final AppRequest appRequest;

    public final AdUnitConfig adUnit;

    /**
     * Receives the asset success event, while the second loader below receives the failure report
     * and has its state reset.
     */
    public final AdUnitLoader adUnitLoaderCallback;

    public final AdUnitLoader assetDownloadedCallback;

    public AssetDownloadListener(AssetsRepository repository, AppRequest appRequest, AdUnitConfig adUnitConfig, AdUnitLoader adUnitLoader, AdUnitLoader adUnitLoader2) {
        this.repository = repository;
        this.appRequest = appRequest;
        this.adUnit = adUnitConfig;
        this.adUnitLoaderCallback = adUnitLoader;
        this.assetDownloadedCallback = adUnitLoader2;
    }

    @Override // ads.core.BooleanCallback
    public final void onResult(boolean assetResponseGuardEnabled) {
        AssetsRepository repository = this.repository;
        AppRequest appRequest = this.appRequest;
        AdUnitConfig adUnitConfig = this.adUnit;
        AdUnitLoader adUnitLoader = this.adUnitLoaderCallback;
        AdUnitLoader adUnitLoader2 = this.assetDownloadedCallback;
        int result;
        if (assetResponseGuardEnabled) {
            adUnitLoader.trackAssetEvent(appRequest, AssetDownloadEvent.FINISH_SUCCESS);
            if (adUnitConfig.cacheVideo) {
                AssetStore assetStore = repository.assetStore;
                String str = adUnitConfig.videoFilename;
                // The download starts only if the store lacks this filename, so a repeated success
                // result does not fetch the same video twice.
                if (!assetStore.contains(str)) {
                    assetStore.download(adUnitConfig.videoUrl, str, false, null);
                }
                result = 3;
            } else {
                result = 2;
            }
        } else {
            if (assetResponseGuardEnabled) {
                throw new NoWhenBranchMatchedException();
            }
            result = 1;
        }
        // The result passes through two lookups before it picks a case; cases 2 and 3 only read a
        // zero constant.
        switch (DownloadResultWhenMappings.$EnumSwitchMapping$0[j.y_2.c(result)]) {
            case 1: {
                adUnitLoader2.onLoadFailure(appRequest, z1.ImpressionError.ASSETS_DOWNLOAD_FAILURE);
                AdUnitConfig adUnitConfig2 = appRequest.adUnit;
                String adId;
                // A missing ad unit or ad id falls back to an empty-string key when the request is
                // removed from the tracker.
                if (adUnitConfig2 == null || (adId = adUnitConfig2.adId) == null) {
                    adId = "";
                }
                // After the failure callback, the request is removed from the tracker by ad id and
                // location, its ad unit is cleared, and then the loading flag is reset.
                adUnitLoader2.requestTracker.remove(adId, appRequest.location);
                appRequest.adUnit = null;
                adUnitLoader2.loading.set(false);
                break;
            }
            case 2: {
                int zero = IntDefaults.ZERO;
                break;
            }
            case 3: {
                int zero = IntDefaults.ZERO;
                break;
            }
            default:
                break;
        }
    }
}
