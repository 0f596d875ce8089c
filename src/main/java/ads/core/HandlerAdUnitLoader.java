/*
 * Extends AdUnitController by also keeping a UI Handler; every other dependency is passed
 * unchanged to the superclass constructor.
 */
package ads.core;

import android.os.Handler;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.internal.Intrinsics;

public final class HandlerAdUnitLoader extends AdUnitController {

    public final Handler handler;

    public HandlerAdUnitLoader(AdUnitLoader adUnitLoader, AdUnitRenderer adUnitRenderer, Handler uiHandler,
                               AtomicReference sdkConfig, ScheduledExecutorService backgroundExecutorService,
                               AdApiCallbackSender adApiCallbackSender, Session session, Base64Wrapper base64Wrapper,
                               EventTracker eventTracker) {
        // Java requires the super call first, so the null checks below run only after the
        // superclass has been handed the arguments.
        super(adUnitLoader, adUnitRenderer, sdkConfig, backgroundExecutorService, adApiCallbackSender, session,
                base64Wrapper, eventTracker);
        Intrinsics.checkNotNullParameter(adUnitLoader, "adUnitLoader");
        Intrinsics.checkNotNullParameter(adUnitRenderer, "adUnitRenderer");
        // The handler is checked even though it is not passed to super, because it is the one
        // value this class stores itself.
        Intrinsics.checkNotNullParameter(uiHandler, "uiHandler");
        Intrinsics.checkNotNullParameter(sdkConfig, "sdkConfig");
        Intrinsics.checkNotNullParameter(backgroundExecutorService, "backgroundExecutorService");
        Intrinsics.checkNotNullParameter(adApiCallbackSender, "adApiCallbackSender");
        Intrinsics.checkNotNullParameter(session, "session");
        Intrinsics.checkNotNullParameter(base64Wrapper, "base64Wrapper");
        Intrinsics.checkNotNullParameter(eventTracker, "eventTracker");
        // Kept for work that must run on the UI thread; nothing in this class posts to it.
        this.handler = uiHandler;
    }
}
