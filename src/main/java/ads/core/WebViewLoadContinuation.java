package ads.core;

import java.io.File;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;

public final class WebViewLoadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ViewProtocol adView;
    public final AdController handler;
    public final AppRequest appRequest;

    public WebViewLoadContinuation(ViewProtocol adView, AdController handler, AppRequest appRequest, Continuation continuation) {
        super(2, continuation);
        this.adView = adView;
        this.handler = handler;
        this.appRequest = appRequest;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        AdController handler = this.handler;
        AppRequest appRequest = this.appRequest;
        return new WebViewLoadContinuation(this.adView, handler, appRequest, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        WebViewLoadContinuation continuation = (WebViewLoadContinuation) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows any failure passed in by a resumed continuation before the body does any work.
        ResultKt.throwOnFailure(result);
        Unit unit = Unit.INSTANCE;
        z1.ImpressionError errorType = null;
        Object outcome = null;
        if (this.adView != null) {
            ViewProtocol adView = this.adView;
            adView.state = AdState.LOADING;
            UiRenderModel uiRenderModel = adView.adData.renderModel;
            // A null directory means storage is unavailable, and the view is then sent
            // ERROR_LOADING_WEB_VIEW instead of being loaded.
            File path = (File) uiRenderModel.fileCache.baseDirectory.value;
            if (path == null) {
                app.ads.events.Logger.log("CBViewProtocol", "External Storage path is unavailable or media not mounted");
                errorType = z1.ImpressionError.ERROR_LOADING_WEB_VIEW;
                outcome = errorType;
            } else {
                uiRenderModel.baseUrl = "file://" + path.getAbsolutePath() + "/";
                String template = uiRenderModel.templateHtml;
                // A null template passes this check, and only an empty string is rejected.
                if (template != null && template.length() == 0) {
                    app.ads.events.Logger.log("CBViewProtocol", "Empty template being passed in the response");
                    errorType = z1.ImpressionError.ERROR_DISPLAYING_VIEW;
                    outcome = errorType;
                }
            }
            // At this point a null outcome means neither check failed.
            if (outcome == null) {
                adView.load();
            } else {
                adView.reportError(errorType);
            }
            // Set to Unit once the view is handled, so the no-view error below is skipped.
            outcome = unit;
        }
        // This stays null only when adView was null.
        if (outcome == null) {
            this.handler.notifyError(this.appRequest, z1.ImpressionError.PENDING_IMPRESSION_ERROR);
        }
        return unit;
    }
}
