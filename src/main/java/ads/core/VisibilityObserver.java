/*
 * Singleton that pushes foreground and background changes into each registered ad session's web
 * view, and derives foreground status from window focus.
 */
package ads.core;

import android.view.View;

import java.util.Collection;
import java.util.Collections;

import bridge.CommandBridge;

public final class VisibilityObserver extends ForegroundTracker {

    public static final VisibilityObserver INSTANCE = new VisibilityObserver();

    @Override
    public final void onForegroundChanged(boolean isForeground) {
        AdSessionRegistry containerRegistry = AdSessionRegistry.INSTANCE;
        // Iterates a read-only view of the registry's sessions; a session whose web view reference
        // is cleared gets no state command.
        Collection<AdSession> containers = Collections.unmodifiableCollection(containerRegistry.sessions);
        for (AdSession container : containers) {
            SessionStatePublisher visibilityControl = container.statePublisher;
            if (visibilityControl.webViewReference.get() != null) {
                // The web view receives "foregrounded" or "backgrounded" through the setState
                // command.
                CommandBridge.shared.callCommand(visibilityControl.getWebView(), "setState",
                        isForeground ? "foregrounded" : "backgrounded");
            }
        }
    }

    @Override
    public final boolean isForegroundOverride() {
        Collection<AdSession> containers = (Collection<AdSession>) AdSessionRegistry.INSTANCE.activeSessions();
        for (AdSession container : containers) {
            View view = (View) container.viewReference.get();
            if (view != null && view.hasWindowFocus()) {
                return true;
            }
        }
        return false;
    }
}
