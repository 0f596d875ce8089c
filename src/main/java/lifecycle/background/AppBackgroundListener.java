/*
 * Bridges app background and foreground callbacks to an AppBackgroundAwareHandler. Entering the
 * background posts a pause task, and entering the foreground posts an unpause task. Each task runs
 * on the handler's own thread through Threads.ensureInvokedOnHandlerThread.
 */
package lifecycle.background;

import com.smaato.sdk.core.appbgdetection.AppBackgroundAwareHandler;
import com.smaato.sdk.core.util.Threads;
import com.smaato.sdk.core.util.appbackground.AppBackgroundDetector;

public final class AppBackgroundListener implements AppBackgroundDetector.Listener {
    public final AppBackgroundAwareHandler handler;
    public AppBackgroundListener(final AppBackgroundAwareHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onAppEnteredInBackground() {
        // Action 1 makes BackgroundTask call pauseAction, and action 0 makes it call
        // unpauseAction.
        Threads.ensureInvokedOnHandlerThread(this.handler.handler, new BackgroundTask(this, 1));
    }

    @Override
    public void onAppEnteredInForeground() {
        Threads.ensureInvokedOnHandlerThread(this.handler.handler, new BackgroundTask(this, 0));
    }
}
