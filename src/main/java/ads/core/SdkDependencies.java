package ads.core;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Holds the context, scheduled executor, advertising-id provider and initializer in final fields
 * that are set once at construction.
 */
public final class SdkDependencies {

    public final Context context;

    public final ScheduledExecutorService executor;

    public final AdvertisingIdProvider identity;

    public final SdkInitializer sdkInitializer;

    public SdkDependencies(Context context, ScheduledExecutorService executor, SdkInitializer sdkInitializer, TokenGenerator tokenGenerator, AdvertisingIdProvider identity) {
        r5.a_2.j(context, "context");
        r5.a_2.j(sdkInitializer, "sdkInitializer");
        r5.a_2.j(tokenGenerator, "tokenGenerator");
        r5.a_2.j(identity, "identity");
        this.context = context;
        this.executor = executor;
        this.sdkInitializer = sdkInitializer;
        this.identity = identity;
    }
}
