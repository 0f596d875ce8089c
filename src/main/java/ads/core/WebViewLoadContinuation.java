package ads.core;

import java.io.File;

/**
 * Arity 2 matches the invoke arguments, which are the scope and the completion.
 */
public final class WebViewLoadContinuation extends e8.h_2 implements j8.d_2 {
    public final ViewProtocol adView;
    public final AdController handler;
    public final AppRequest appRequest;

    public WebViewLoadContinuation(ViewProtocol adView, AdController handler, AppRequest appRequest, c8.d_2 continuation) {
        super(2, continuation);
        this.adView = adView;
        this.handler = handler;
        this.appRequest = appRequest;
    }

    @Override
    public final c8.d_2 create(Object value, c8.d_2 completion) {
        AdController handler = this.handler;
        AppRequest appRequest = this.appRequest;
        return new WebViewLoadContinuation(this.adView, handler, appRequest, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each call builds a fresh continuation from the same view, handler and request, then runs
        // it.
        WebViewLoadContinuation continuation = (WebViewLoadContinuation) create((u8.z_2) scope, (c8.d_2) completion);
        y7.w_2 unit = y7.w_2.a;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        y5.e_2.G0(result);
        y7.w_2 unit = y7.w_2.a;
        z1.ImpressionError errorType = null;
        Object outcome = null;
        // When there is no view, outcome stays null and the handler is told
        // PENDING_IMPRESSION_ERROR.
        if (this.adView != null) {
            ViewProtocol adView = this.adView;
            // The state becomes LOADING before the checks, and it stays LOADING on the error paths
            // too.
            adView.state = AdState.LOADING;
            UiRenderModel uiRenderModel = adView.adData.renderModel;
            File path = (File) uiRenderModel.fileCache.baseDirectory.value;
            if (path == null) {
                app.ads.events.Logger.log("CBViewProtocol", "External Storage path is unavailable or media not mounted");
                errorType = z1.ImpressionError.ERROR_LOADING_WEB_VIEW;
                outcome = errorType;
            } else {
                // The trailing slash lets relative asset names resolve inside the cache directory.
                uiRenderModel.baseUrl = "file://" + path.getAbsolutePath() + "/";
                String template = uiRenderModel.templateHtml;
                // Only an empty template fails this check; a null template passes and loads.
                if (template != null && template.length() == 0) {
                    app.ads.events.Logger.log("CBViewProtocol", "Empty template being passed in the response");
                    errorType = z1.ImpressionError.ERROR_DISPLAYING_VIEW;
                    outcome = errorType;
                }
            }
            if (outcome == null) {
                adView.load();
            } else {
                adView.reportError(errorType);
            }
            // Once a view exists, outcome is set to unit, so the handler is never notified, even
            // after reportError.
            outcome = unit;
        }
        if (outcome == null) {
            this.handler.notifyError(this.appRequest, z1.ImpressionError.PENDING_IMPRESSION_ERROR);
        }
        return unit;
    }
}
