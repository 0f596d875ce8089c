/*
 * Base continuation for restricted suspension. The constructor rejects a completion whose context
 * is not EmptyCoroutineContext.INSTANCE with IllegalArgumentException, and getContext always
 * returns that empty context.
 */
package coroutines.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

public abstract class RestrictedContinuation extends BaseContinuationImpl {
    public RestrictedContinuation(Continuation completion) {
        super(completion);
        // A null completion is accepted. The comparison is by reference, which works because
        // EmptyCoroutineContext is a singleton object.
        if (completion != null && (completion.getContext() == EmptyCoroutineContext.INSTANCE) != true) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
        }
    }

    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
