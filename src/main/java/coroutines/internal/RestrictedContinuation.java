package coroutines.internal;

import coroutines.Continuation2;
import coroutines.EmptyContext;
import coroutines.ExecutionContext;

public abstract class RestrictedContinuation extends ContinuationBase {
    public RestrictedContinuation(Continuation2 completion) {
        super(completion);
        // Accepts only a null completion or one whose context is exactly EmptyContext.INSTANCE.
        if (completion != null && (completion.getContext() == EmptyContext.INSTANCE) != true) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
        }
    }

    @Override
    public ExecutionContext getContext() {
        return EmptyContext.INSTANCE;
    }
}
