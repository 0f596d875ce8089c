/*
 * Base continuation that carries a coroutine context and caches the continuation produced by the
 * context's ContinuationInterceptor. intercepted looks the interceptor up once and stores its
 * result, falling back to this object. releaseIntercepted gives a wrapper back to the same
 * interceptor and replaces the cache with CompletedContinuation.INSTANCE. After release,
 * intercepted returns that completed marker and does not intercept again.
 */
package coroutines.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.CompletedContinuation;
import kotlin.jvm.internal.Intrinsics;

public abstract class InterceptingContinuation extends BaseContinuationImpl {
    /**
     * Transient cache that stays null until the first intercepted call.
     */
    private transient Continuation<Object> intercepted;
    private final CoroutineContext _context;

    /**
     * context may be null. getContext rejects a null context only when it is read, not here.
     */
    public InterceptingContinuation(CoroutineContext context, Continuation completion) {
        super(completion);
        this._context = context;
    }

    @Override
    public CoroutineContext getContext() {
        CoroutineContext context = this._context;
        // A null context, such as one from the one-argument constructor given a null completion,
        // fails here with an exception.
        Intrinsics.checkNotNull(context);
        return context;
    }

    public final Continuation<Object> intercepted() {
        Continuation continuation = this.intercepted;
        if (continuation == null) {
            CoroutineContext context = getContext();
            ContinuationInterceptor.Key keyId = ContinuationInterceptor.Key;
            ContinuationInterceptor interceptor = (ContinuationInterceptor) context.get(keyId);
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
        Continuation<Object> continuation = this.intercepted;
        // Skipped when nothing was intercepted or when the cached continuation is this object
        // itself, so only a wrapper made by the interceptor is handed back.
        if (continuation != null && continuation != this) {
            CoroutineContext context = getContext();
            ContinuationInterceptor.Key keyId = ContinuationInterceptor.Key;
            CoroutineContext.Element element = context.get(keyId);
            // The interceptor used at interception time must still be in the context, or this
            // check throws.
            Intrinsics.checkNotNull(element);
            ((ContinuationInterceptor) element).releaseInterceptedContinuation(continuation);
        }
        this.intercepted = CompletedContinuation.INSTANCE;
    }

    public InterceptingContinuation(Continuation completion) {
        // Takes the context from the completion, or uses null when the completion is null.
        this(completion != null ? completion.getContext() : null, completion);
    }
}
