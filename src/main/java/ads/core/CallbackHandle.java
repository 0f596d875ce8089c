/*
 * Lets several handles share one request callback through a common reference count and
 * AtomicReference. Each handle counts itself in when built and counts itself out in release. The
 * callback runs once on the given executor, either when the count reaches zero or when a failure
 * arrives. Handles sort by ascending priority of their order.
 */
package ads.core;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class CallbackHandle implements Comparable {
    public final CallbackOwner owner;
    public final Priority order;
    public final String requestId;
    public final String extra;
    public final String placementId;
    public final AtomicInteger refCount;
    public final AtomicReference callback;
    public final long startNanos;
    public final AtomicInteger counter;
    public final String adUnitId;

    public CallbackHandle(CallbackOwner owner, Priority order, String requestId, String extra, String placementId,
            AtomicInteger refCount, AtomicReference callback, long startNanos, AtomicInteger counter,
            String adUnitId) {
        this.owner = owner;
        this.order = order;
        this.requestId = requestId;
        this.extra = extra;
        this.placementId = placementId;
        this.refCount = refCount;
        this.callback = callback;
        this.startNanos = startNanos;
        this.counter = counter;
        this.adUnitId = adUnitId;
        refCount.incrementAndGet();
    }

    /** Delivers the result once the last reference is released, or immediately on failure. */
    public void release(boolean success, Executor executor) {
        // Example: three handles leave the count at 3, and two successful releases drop it to 2
        // and 1 without delivery, while the third delivers true. A failure delivers false at once,
        // and getAndSet(null) leaves any later release nothing to run.
        if (refCount.decrementAndGet() == 0 || !success) {
            RequestCallback cb = (RequestCallback) callback.getAndSet(null);
            if (cb != null) {
                TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNanos);
                counter.get();
                executor.execute(new CallbackTask(cb, success));
            }
        }
    }

    @Override
    public int compareTo(Object o) {
        CallbackHandle other = (CallbackHandle) o;
        return order.priority - other.order.priority;
    }
}
