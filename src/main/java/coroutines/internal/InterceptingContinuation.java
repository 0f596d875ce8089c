package coroutines.internal;

import app.network.AdsController;
import coroutines.ContextElement;
import coroutines.Continuation2;
import coroutines.ExecutionContext;
import coroutines.Interceptor;
import runtime.Intrinsics;

/**
 * Asks the context's interceptor for a wrapped continuation once and caches the result in
 * intercepted.
 */
public abstract class InterceptingContinuation extends ContinuationBase {
    private transient Continuation2<Object> intercepted;
    private final ExecutionContext _context;

    public InterceptingContinuation(ExecutionContext context, Continuation2 completion) {
        super(completion);
        this._context = context;
    }

    @Override
    public ExecutionContext getContext() {
        ExecutionContext context = this._context;
        // The one-argument constructor passes null here when completion is null, so this fails at
        // first use.
        Intrinsics.checkNotNull(context);
        return context;
    }

    /**
     * The interceptor is consulted at most once. A null result from it, or no interceptor, caches
     * this continuation.
     */
    public final Continuation2<Object> intercepted() {
        Continuation2 continuation = this.intercepted;
        if (continuation == null) {
            ExecutionContext context = getContext();
            int keyId = Interceptor.KEY_ID;
            Interceptor interceptor = (Interceptor) context.get(AdsController.interceptorKey);
            // without an interceptor, or when it declines, this continuation is used as is
            if (interceptor == null || (continuation = interceptor.interceptContinuation(this)) == null) {
                continuation = this;
            }
            this.intercepted = continuation;
        }
        return continuation;
    }

    @Override
    public void releaseIntercepted() {
        Continuation2<Object> continuation = this.intercepted;
        // There is nothing to release when interception never ran or returned this continuation
        // itself.
        if (continuation != null && continuation != this) {
            ExecutionContext context = getContext();
            int keyId = Interceptor.KEY_ID;
            ContextElement element = context.get(AdsController.interceptorKey);
            // The interceptor that produced the wrapper must still be in the context.
            Intrinsics.checkNotNull(element);
            ((Interceptor) element).releaseInterceptedContinuation(continuation);
        }
        this.intercepted = ReleasedMarker.INSTANCE;
    }

    public InterceptingContinuation(Continuation2 completion) {
        // The context comes from the completion. A null completion leaves it null.
        this(completion != null ? completion.getContext() : null, completion);
    }
}
