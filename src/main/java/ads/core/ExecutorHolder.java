package ads.core;

import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorHolder {

    public final y7.l_2 defaultExecutor = r5.a_2.H(ServiceFactory.DEFAULT_EXECUTOR_INITIALIZER);

    public final y7.l_2 backgroundExecutor = r5.a_2.H(ServiceFactory.BACKGROUND_EXECUTOR_INITIALIZER);

    public final ScheduledExecutorService getBackgroundExecutor() {
        // The cast throws if the background initializer yields anything other than a
        // ScheduledExecutorService.
        Object value = this.backgroundExecutor.getValue();
        return (ScheduledExecutorService) value;
    }
}
