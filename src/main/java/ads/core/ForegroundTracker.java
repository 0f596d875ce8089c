/*
 * Tracks whether the app is in the foreground while acting as an activity lifecycle callback.
 * Starting any activity marks the app foreground. Stopping one asks the system for this process's
 * importance and records that answer. Each change of state goes first to the onForegroundChanged
 * hook and then to the listener, but only while callbacksEnabled is true. The stored flag changes
 * either way.
 */
package ads.core;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.os.Bundle;

public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
    public BooleanCallback listener;
    public boolean isInForeground;
    /**
     * Starts false, so nothing is reported until a caller sets it; isInForeground still changes
     * meanwhile, and enabling later does not replay changes that were missed.
     */
    public boolean callbacksEnabled;

    /**
     * Fills a RunningAppProcessInfo from ActivityManager.getMyMemoryState and counts only
     * IMPORTANCE_FOREGROUND as foreground, unless the override hook returns true.
     */
    public final boolean isAppInForeground() {
        ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(runningAppProcessInfo);
        return runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                || this.isForegroundOverride();
    }

    /**
     * Subclasses can override this to force a foreground answer; the base class returns false.
     */
    public boolean isForegroundOverride() {
        return false;
    }

    public void onForegroundChanged(boolean isForeground) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Only the false-to-true edge is handled here, so further starts while already foreground
        // report nothing.
        if (!isInForeground) {
            isInForeground = true;
            if (callbacksEnabled) {
                ForegroundTracker.this.onForegroundChanged(isInForeground);
                if (listener != null) {
                    listener.onResult(isInForeground);
                }
            }
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        // A stopped activity does not by itself mean the app left the foreground, so the process
        // importance decides the new state, and a report is made only if it differs from the
        // stored flag.
        boolean isInForeground = isAppInForeground();
        if (this.isInForeground != isInForeground) {
            this.isInForeground = isInForeground;
            if (callbacksEnabled) {
                ForegroundTracker.this.onForegroundChanged(isInForeground);
                if (listener != null) {
                    listener.onResult(isInForeground);
                }
            }
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }
}
