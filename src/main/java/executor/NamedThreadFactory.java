/*
 * Builds threads through the wrapped factory. Each runnable is first wrapped with a reference to
 * this factory, and the thread is then named from the given name and a running counter.
 */
package executor;

import billing.LanguageActions;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import threads.BaseThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final AtomicInteger threadNum = new AtomicInteger();
    public final ThreadFactory delegate;
    public final String name;
    public final ThreadPoolDefaults uncaughtHandler;
    public final boolean daemon;

    public NamedThreadFactory(BaseThreadFactory baseThreadFactory, String name, boolean daemon) {
        this.delegate = baseThreadFactory;
        this.name = name;
        // Every instance gets the same shared defaultExecutor, whatever the constructor arguments.
        this.uncaughtHandler = ThreadPoolDefaults.defaultExecutor;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(final Runnable runnable) {
        // Wrap the runnable before handing it to the underlying factory.
        LanguageActions wrapped = new LanguageActions(this, runnable, 6);
        Thread result = delegate.newThread(wrapped);
        // getAndIncrement is atomic, so concurrent calls get distinct numbers. With name "source",
        // threads are named glide-source-thread-0, then glide-source-thread-1.
        result.setName("glide-" + name + "-thread-" + threadNum.getAndIncrement());

        return result;
    }
}
