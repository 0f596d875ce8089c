/*
 * Holds two executors that are created lazily, each on first access, by initializers supplied by
 * the service factory.
 */
package ads.core;

import java.util.concurrent.ScheduledExecutorService;
import kotlin.LazyKt;
import kotlin.Lazy;

public final class ExecutorHolder {

    public final Lazy defaultExecutor = LazyKt.lazy(ServiceFactory.DEFAULT_EXECUTOR_INITIALIZER);

    public final Lazy backgroundExecutor = LazyKt.lazy(ServiceFactory.BACKGROUND_EXECUTOR_INITIALIZER);

    /**
     * The first call creates the background executor, and later calls return that same instance.
     */
    public final ScheduledExecutorService getBackgroundExecutor() {
        Object value = this.backgroundExecutor.getValue();
        return (ScheduledExecutorService) value;
    }
}
