/*
 * Creates threads that share a fixed name prefix followed by a running number, so the first thread
 * is #1 and the second is #2.
 */
package ads.core;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class ChartboostThreadFactory implements ThreadFactory {
    public final AtomicInteger threadCounter = new AtomicInteger(1);

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        // getAndIncrement is atomic, so threads created at the same time still get distinct
        // numbers.
        int andIncrement = this.threadCounter.getAndIncrement();
        return new Thread(runnable, "Chartboost Thread #" + andIncrement);
    }
}
