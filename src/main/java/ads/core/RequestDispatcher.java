/*
 * Turns each DownloadTask into a DownloadRequest and hands it to the executor, so execute returns
 * before the request runs. Each request shares the scheduler, connection, session, cache, handler
 * and event config given at construction.
 */
package ads.core;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import kotlin.jvm.internal.Intrinsics;

public final class RequestDispatcher {
    public final Executor executor;

    public RequestDispatcher(ScheduledExecutorService scheduler, NetworkConnection connection, RequestSession session, RequestCache cache, Handler handler, ExecutorService executor, EventTracker config) {
        this.scheduler = scheduler;
        this.connection = connection;
        this.session = session;
        this.cache = cache;
        this.handler = handler;
        this.executor = executor;
        String baseUrl = (String) SdkEnvironment.current.endpoint.value;
        // The endpoint is read once, when the dispatcher is built, and a null value is stored as
        // an empty string. Later endpoint changes therefore do not reach this instance.
        this.baseUrl = baseUrl == null ? "" : baseUrl;
        this.config = config;
    }

    public final Executor scheduler;
    public final NetworkConnection connection;
    public final RequestSession session;
    public final RequestCache cache;
    public final Handler handler;
    public final String baseUrl;
    public final EventBase config;

    /**
     * A new DownloadRequest is built on each call, and nothing is kept between calls.
     */
    public final void execute(DownloadTask task) {
        String message = "Execute request: " + task.endpoint;
        Intrinsics.checkNotNullParameter(message, "msg");

        DownloadRequest downloadRequest = new DownloadRequest(
                scheduler,
                connection,
                session,
                cache,
                handler,
                task,
                config
        );
        executor.execute(downloadRequest);
    }
}
