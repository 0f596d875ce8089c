/*
 * Koin single-instance factory: create returns the cached instance when one is set, and get runs
 * an IndexedLambda under this object's lock, then returns the instance or fails.
 */
package app.inject;

import functions.IndexedLambda;

import org.koin.core.instance.InstanceContext;
import org.koin.core.instance.InstanceFactory;

import kotlin.jvm.internal.Intrinsics;

public final class SingleProvider extends InstanceFactory {
    public Object instance;

    protected SingleProvider() {
        super(null);
    }

    @Override
    public final Object create(InstanceContext kcontext) {
        Intrinsics.checkNotNullParameter(kcontext, "context");
        return instance != null ? instance : super.create(kcontext);
    }

    @Override
    public final Object get(final InstanceContext context) {
        IndexedLambda lambda = new IndexedLambda(5, this, context);
        synchronized (this) {
            lambda.invoke();
        }
        // The lambda, run under the lock, must have filled instance; if it is still null, an
        // IllegalStateException is thrown.
        Object value = instance;
        if (value != null) {
            return value;
        } else {
            throw new IllegalStateException("Single instance created couldn't return value");
        }
    }
}
