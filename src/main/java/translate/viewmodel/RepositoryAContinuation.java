package translate.viewmodel;

/**
 * Holds the state of one fetchAll call while it is suspended, so the call can resume with it.
 */
public final class RepositoryAContinuation extends e8.c_2 {

    public RepositoryAContinuation(LazyValue from, c8.d_2 completion) {
        super(completion);
        this.this$0 = from;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks this call as a resumption of the suspended function
        this.stateFlags |= Integer.MIN_VALUE;
        // Re-enters fetchAll with this object rather than a fresh one, carrying the stored result.
        return this.this$0.fetchAll(this);
    }

    public LazyValue repository;
    public Object result;
    public int stateFlags;
    public final LazyValue this$0;
}
