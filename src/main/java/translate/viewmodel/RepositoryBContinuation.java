/*
 * Continuation for a suspended ConversationRepository.fetch call. On resume, invokeSuspend saves
 * the result, sets the sign bit of resultFlags and calls fetch with 0 and this object. The
 * repository and index fields are not written in this class.
 */
package translate.viewmodel;

import kotlin.coroutines.Continuation;
import repository.ConversationRepository;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryBContinuation extends ContinuationImpl {

    public RepositoryBContinuation(ConversationRepository from, Continuation completion) {
        super(completion);
        this.this$0 = from;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks this call as a resumption of the suspended function
        this.resultFlags |= Integer.MIN_VALUE;
        return this.this$0.fetch(0, this);
    }

    public ConversationRepository repository;
    public int index;
    public Object result;
    public int resultFlags;
    public final ConversationRepository this$0;
}
