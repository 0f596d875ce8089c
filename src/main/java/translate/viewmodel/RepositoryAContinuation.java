/*
 * Continuation for a suspended ConversationRepository.fetchAll call. On resume, invokeSuspend
 * stores the delivered result, sets the sign bit of stateFlags and calls fetchAll again with this
 * same object. this$0 is the repository the call runs on.
 */
package translate.viewmodel;

import kotlin.coroutines.Continuation;
import repository.ConversationRepository;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryAContinuation extends ContinuationImpl {

    public RepositoryAContinuation(ConversationRepository from, Continuation completion) {
        super(completion);
        this.this$0 = from;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks this call as a resumption of the suspended function
        this.stateFlags |= Integer.MIN_VALUE;
        return this.this$0.fetchAll(this);
    }

    public ConversationRepository repository;
    public Object result;
    public int stateFlags;
    public final ConversationRepository this$0;
}
