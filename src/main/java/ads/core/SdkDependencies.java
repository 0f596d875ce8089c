/*
 * Bundles the context, scheduled executor, SDK initializer and advertising-id provider so they can
 * be passed around as one object.
 */
package ads.core;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;
import kotlin.jvm.internal.Intrinsics;

public final class SdkDependencies {

    public final Context context;

    public final ScheduledExecutorService executor;

    public final AdvertisingIdProvider identity;

    public final SdkInitializer sdkInitializer;

    /**
     * Context, initializer, token generator and identity must be non-null or construction throws
     * before any field is set; the executor is stored as given without a check.
     */
    public SdkDependencies(Context context, ScheduledExecutorService executor, SdkInitializer sdkInitializer, TokenGenerator tokenGenerator, AdvertisingIdProvider identity) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sdkInitializer, "sdkInitializer");
        Intrinsics.checkNotNullParameter(tokenGenerator, "tokenGenerator");
        Intrinsics.checkNotNullParameter(identity, "identity");
        this.context = context;
        this.executor = executor;
        this.sdkInitializer = sdkInitializer;
        this.identity = identity;
    }
}
