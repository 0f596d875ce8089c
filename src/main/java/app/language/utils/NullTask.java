/*
 * A stateless shared Callable whose call reads the MobileVisionBase logger field and always
 * returns null.
 */
package app.language.utils;

import com.google.android.gms.common.internal.GmsLogger;
import com.google.mlkit.vision.common.internal.MobileVisionBase;

import java.util.concurrent.Callable;

public final class NullTask implements Callable {
    public static final NullTask INSTANCE = new NullTask();

    @Override
    public final Object call() {
        GmsLogger gmsLogger = MobileVisionBase.e;
        return null;
    }
}
