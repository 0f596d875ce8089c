/*
 * Builds an ad unit controller that also holds a Handler: the constructor passes the loader,
 * renderer, config reference, executor, callback sender, session, Base64 wrapper and event tracker
 * to the parent, and stores only the Handler itself.
 */
package ads.core;

import android.os.Handler;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.jvm.internal.Intrinsics;

public final class AdUnitManager extends ads.core.AdUnitController {
   public final Handler uiHandler;

   /**
    * The parent constructor runs before the not-null checks below, so it receives the arguments
    * first. The checks then throw on the first null parameter, in argument order, naming it.
    */
   public AdUnitManager(AdUnitLoader adUnitLoader, AdUnitRenderer adUnitRenderer, Handler uiHandler, AtomicReference sdkConfig, ScheduledExecutorService backgroundExecutorService, AdApiCallbackSender adApiCallbackSender, Session session, Base64Wrapper base64Wrapper, EventTracker eventTracker) {
      super(adUnitLoader, adUnitRenderer, sdkConfig, backgroundExecutorService, adApiCallbackSender, session, base64Wrapper, eventTracker);
      Intrinsics.checkNotNullParameter(adUnitLoader, "adUnitLoader");
      Intrinsics.checkNotNullParameter(adUnitRenderer, "adUnitRenderer");
      Intrinsics.checkNotNullParameter(uiHandler, "uiHandler");
      Intrinsics.checkNotNullParameter(sdkConfig, "sdkConfig");
      Intrinsics.checkNotNullParameter(backgroundExecutorService, "backgroundExecutorService");
      Intrinsics.checkNotNullParameter(adApiCallbackSender, "adApiCallbackSender");
      Intrinsics.checkNotNullParameter(session, "session");
      Intrinsics.checkNotNullParameter(base64Wrapper, "base64Wrapper");
      Intrinsics.checkNotNullParameter(eventTracker, "eventTracker");
      this.uiHandler = uiHandler;
   }
}
