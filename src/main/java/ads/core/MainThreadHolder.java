/*
 * Singleton; loading the class builds a main-Looper Handler, which is not stored, then creates
 * INSTANCE.
 */
package ads.core;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadHolder {
    public static final MainThreadHolder INSTANCE;

    static {
        new Handler(Looper.getMainLooper());
        INSTANCE = new MainThreadHolder();
    }
}
