package app.inject;

import functions.IndexedLambda;

import app.ui.ActivityAction;

import runtime.Intrinsics;

public final class SingleProvider extends Provider {
    public Object instance;

    protected SingleProvider() {
        super(null);
    }

    @Override
    public final Object resolve(ActivityAction kcontext) {
        Intrinsics.checkNotNullParameter(kcontext, "context");
        // A set instance is returned directly; only while it is null does resolution go to
        // Provider.
        return instance != null ? instance : super.resolve(kcontext);
    }

    @Override
    public final Object create(final ActivityAction context) {
        IndexedLambda lambda = new IndexedLambda(5, this, context);
        synchronized (this) {
            lambda.invoke();
        }
        Object value = instance;
        if (value != null) {
            return value;
        } else {
            throw new IllegalStateException("Single instance created couldn't return value");
        }
    }
}
