/*
 * An ad unit controller that also keeps a Handler and the SDK config reference. Every other
 * dependency goes up to AdUnitController, and incoming messages are ignored.
 */
package ads.core;

import android.os.Handler;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.jvm.internal.Intrinsics;

public final class UiSdkLoader extends AdUnitController {

    public final Handler uiHandler;
    public final AtomicReference sdkConfig;

    public UiSdkLoader(AdUnitLoader adUnitLoader, AdUnitRenderer adUnitRenderer, Handler handler, AtomicReference sdkConfig, ScheduledExecutorService scheduledExecutorService, AdApiCallbackSender adApiCallbackSender, Session session, Base64Wrapper base64Wrapper, EventTracker eventTracker) {
        // The superclass receives this same AtomicReference, so both levels see any config stored
        // into it.
        super(adUnitLoader, adUnitRenderer, sdkConfig, scheduledExecutorService, adApiCallbackSender, session, base64Wrapper, eventTracker);
        // These null checks run after super, so a null argument is already passed to the
        // superclass constructor before this class throws.
        Intrinsics.checkNotNullParameter(adUnitLoader, "adUnitLoader");
        Intrinsics.checkNotNullParameter(adUnitRenderer, "adUnitRenderer");
        Intrinsics.checkNotNullParameter(handler, "uiHandler");
        Intrinsics.checkNotNullParameter(sdkConfig, "sdkConfig");
        Intrinsics.checkNotNullParameter(scheduledExecutorService, "backgroundExecutor");
        Intrinsics.checkNotNullParameter(adApiCallbackSender, "adApiCallbackSender");
        Intrinsics.checkNotNullParameter(session, "session");
        Intrinsics.checkNotNullParameter(base64Wrapper, "base64Wrapper");
        Intrinsics.checkNotNullParameter(eventTracker, "eventTracker");
        this.uiHandler = handler;
        this.sdkConfig = sdkConfig;
    }

    @Override
    public final void onMessage(String message) {
    }
}
