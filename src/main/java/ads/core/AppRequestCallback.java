/*
 * Binds a controller to one app request so that a string result can trigger processing of that
 * request.
 */
package ads.core;

import kotlin.jvm.internal.Intrinsics;

public final class AppRequestCallback {
    public final AdController controller;

    public final AppRequest appRequest;

    public AppRequestCallback(AdController adController, AppRequest appRequest) {
        this.controller = adController;
        this.appRequest = appRequest;
    }

    /**
     * The result string is only null-checked and otherwise ignored. Any null controller, request
     * or result throws before the controller processes the stored request.
     */
    public final void onResult(String str) {
        AdController adController = this.controller;
        Intrinsics.checkNotNullParameter(adController, "this$0");
        AppRequest appRequest = this.appRequest;
        Intrinsics.checkNotNullParameter(appRequest, "$appRequest");
        Intrinsics.checkNotNullParameter(str, "it");
        adController.processRequest(appRequest);
    }
}
