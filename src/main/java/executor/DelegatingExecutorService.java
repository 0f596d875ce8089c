/*
 * Exposes a ThreadPoolExecutor only through the ExecutorService interface, forwarding each
 * overridden method unchanged. Rejection, shutdown and interruption therefore behave exactly as in
 * the wrapped pool. Holders of this object cannot reach pool tuning methods such as
 * setCorePoolSize. Generic types are left raw, so results come back as unchecked Object values.
 */
package executor;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class DelegatingExecutorService implements ExecutorService {
    /**
     * TimeUnit.SECONDS.toMillis(10) yields 10000 milliseconds.
     */
    public static final long SHUTDOWN_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(10L);

    /**
     * Typed as the interface although the constructor requires a ThreadPoolExecutor. The
     * constructor does not check it for null, so a null delegate throws NullPointerException on
     * first use.
     */
    public final ExecutorService delegate;

    public static volatile int threadCount;

    public DelegatingExecutorService(ThreadPoolExecutor delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void execute(Runnable command) {
        delegate.execute(command);
    }

    @Override
    public final Future submit(Runnable task) {
        // The returned future yields null once the runnable finishes.
        return delegate.submit(task);
    }

    @Override
    public final Future submit(Runnable task, Object result) {
        return delegate.submit(task, result);
    }

    @Override
    public final Future submit(Callable task) {
        return delegate.submit(task);
    }

    @Override
    public final boolean awaitTermination(long timeout, TimeUnit unit)
            throws InterruptedException {
        return delegate.awaitTermination(timeout, unit);
    }

    @Override
    public final List invokeAll(Collection tasks)
            throws InterruptedException {
        return delegate.invokeAll(tasks);
    }

    @Override
    public final List invokeAll(
            Collection tasks, long timeout, TimeUnit unit)
            throws InterruptedException {
        // Tasks still unfinished when the timeout expires are cancelled.
        return delegate.invokeAll(tasks, timeout, unit);
    }

    @Override
    public final boolean isShutdown() {
        return delegate.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return delegate.isTerminated();
    }

    @Override
    public final void shutdown() {
        delegate.shutdown();
    }

    @Override
    public final List shutdownNow() {
        // Returns the tasks that were queued but never started.
        return delegate.shutdownNow();
    }

    @Override
    public final Object invokeAny(Collection tasks)
            throws InterruptedException, ExecutionException {
        return delegate.invokeAny(tasks);
    }

    @Override
    public final Object invokeAny(
            Collection tasks, long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.invokeAny(tasks, timeout, unit);
    }

    @Override
    public final String toString() {
        // Shows the pool's own description, including its run state and thread and task counts.
        return delegate.toString();
    }
}
