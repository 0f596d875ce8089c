package ads.core;

import android.os.Handler;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;

public final class AdUnitManager extends ads.core.AdUnitController {
   /**
    * Held only by this class, because the superclass constructor never receives it.
    */
   public final Handler uiHandler;

   public AdUnitManager(AdUnitLoader adUnitLoader, AdUnitRenderer adUnitRenderer, Handler uiHandler, AtomicReference sdkConfig, ScheduledExecutorService backgroundExecutorService, AdApiCallbackSender adApiCallbackSender, Session session, Base64Wrapper base64Wrapper, EventTracker eventTracker) {
      r5.a_2.j(adUnitLoader, "adUnitLoader");
      r5.a_2.j(adUnitRenderer, "adUnitRenderer");
      r5.a_2.j(uiHandler, "uiHandler");
      r5.a_2.j(sdkConfig, "sdkConfig");
      r5.a_2.j(backgroundExecutorService, "backgroundExecutorService");
      r5.a_2.j(adApiCallbackSender, "adApiCallbackSender");
      r5.a_2.j(session, "session");
      r5.a_2.j(base64Wrapper, "base64Wrapper");
      r5.a_2.j(eventTracker, "eventTracker");
      // uiHandler is the only argument left out of this call; every other collaborator, including
      // the raw AtomicReference sdkConfig, goes to the superclass.
      super(adUnitLoader, adUnitRenderer, sdkConfig, backgroundExecutorService, adApiCallbackSender, session, base64Wrapper, eventTracker);
      this.uiHandler = uiHandler;
   }
}
