package ads.core;

import android.os.Handler;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Controller that also keeps a UI Handler and its own reference to the shared sdkConfig
 * AtomicReference.
 */
public final class UiSdkLoader extends AdUnitController {

    public final Handler uiHandler;
    public final AtomicReference sdkConfig;

    /**
     * Java requires the super call to come first, so the named argument checks below run only
     * after the superclass has received the arguments.
     */
    public UiSdkLoader(AdUnitLoader adUnitLoader, AdUnitRenderer adUnitRenderer, Handler handler, AtomicReference sdkConfig, ScheduledExecutorService scheduledExecutorService, AdApiCallbackSender adApiCallbackSender, Session session, Base64Wrapper base64Wrapper, EventTracker eventTracker) {
        super(adUnitLoader, adUnitRenderer, sdkConfig, scheduledExecutorService, adApiCallbackSender, session, base64Wrapper, eventTracker);
        r5.a_2.j(adUnitLoader, "adUnitLoader");
        r5.a_2.j(adUnitRenderer, "adUnitRenderer");
        r5.a_2.j(handler, "uiHandler");
        r5.a_2.j(sdkConfig, "sdkConfig");
        r5.a_2.j(scheduledExecutorService, "backgroundExecutor");
        r5.a_2.j(adApiCallbackSender, "adApiCallbackSender");
        r5.a_2.j(session, "session");
        r5.a_2.j(base64Wrapper, "base64Wrapper");
        r5.a_2.j(eventTracker, "eventTracker");
        this.uiHandler = handler;
        this.sdkConfig = sdkConfig;
    }

    /**
     * Incoming messages are ignored by this controller.
     */
    @Override
    public final void onMessage(String message) {
    }
}
