/*
 * Carries the result of an asset download back into an OpenRTB ad load. It captures the loader,
 * the result callback, the load parameters and the ad unit. When onResult fires, it either hands
 * the ad unit to the callback, or reports an asset download error to the loader and then gives the
 * callback a failed result.
 */
package ads.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class OpenRtbAssetCallback implements BooleanCallback {

    public final OpenRtbLoader outer;
    public final Function1 callback;
    public final LoaderParams loaderParams;
    public final AdUnitConfig adUnit;

    public OpenRtbAssetCallback(OpenRtbLoader outer, AdLoadCallback callback, LoaderParams loaderParams, AdUnitConfig adUnit) {
        this.outer = outer;
        // Stored as a Function1 and later invoked with a LoadResult.
        this.callback = callback;
        this.loaderParams = loaderParams;
        this.adUnit = adUnit;
    }

    @Override
    public final void onResult(boolean success) {
        OpenRtbLoader loader = this.outer;
        // Each captured value is null-checked before either branch runs, so a missing one throws
        // here rather than midway through reporting.
        Intrinsics.checkNotNullParameter(loader, "this$0");
        Function1 callback = this.callback;
        Intrinsics.checkNotNullParameter(callback, "$callback");
        LoaderParams params = this.loaderParams;
        Intrinsics.checkNotNullParameter(params, "$loaderParams");
        AdUnitConfig adUnitConfig = this.adUnit;
        Intrinsics.checkNotNullParameter(adUnitConfig, "$openRTBAdUnit");
        AppRequest appRequest = params.appRequest;
        // Deliver the ad unit once its assets are downloaded, otherwise report the failure
        if (success) {
            callback.invoke(new LoadResult(appRequest, adUnitConfig, null, 24));
        } else {
            ErrorEventType errorType = ErrorEventType.ASSET_DOWNLOAD_ERROR;
            // The report uses the request's location and bid response, with an empty string
            // standing in when the bid response is null.
            String location = appRequest.location;
            String bidResponse = appRequest.bidResponse;
            // The error is reported before the callback runs, so it is recorded even if the
            // callback throws.
            loader.reportError(errorType, location, bidResponse == null ? "" : bidResponse, "ASSETS_DOWNLOAD_FAILURE");
            // The failure result carries no ad unit, only error data.
            callback.invoke(new LoadResult(appRequest, null, new ads.response.AdResponseData(3, "Error parsing response"), 26));
        }
    }
}
