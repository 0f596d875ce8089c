/*
 * Runnable that fires the shared StackTraces.callback, a Kotlin function held in a static field;
 * every variant does the same thing and reads SplashActivity.ZERO first.
 */
package app.callbacks3;

import kotlin.jvm.functions.Function0;

import common.StackTraces;
import translate.all.language.translator.cameratranslator.ui.activities.SplashActivity;

public final class CallbackRunner implements Runnable {
    public final int variant;

    public CallbackRunner(int variant) {
        this.variant = variant;
    }

    @Override
    public void run() {
        switch(this.variant) {
            case 0:
                int zero = SplashActivity.ZERO;

                Function0 callback = StackTraces.callback;
                // The static callback may be unset, and the null check makes the run a no-op in
                // that case instead of throwing.
                if (callback != null) {
                    callback.invoke();
                }
                break;
            default:
                zero = SplashActivity.ZERO;

                callback = StackTraces.callback;
                if (callback != null) {
                    callback.invoke();
                }
        }

    }
}
