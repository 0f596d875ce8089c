/*
 * Continuation for a suspended ConversationRepository.processConversations call. On resume,
 * invokeSuspend saves the result, sets the sign bit of stateFlags and calls processConversations
 * with null and this object. The conversation, iterator and repository fields hold no values set
 * in this class; this$0 is the repository the call runs on.
 */
package translate.viewmodel;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import repository.ConversationRepository;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import translate.all.language.translator.cameratranslator.db.entities.conversations.Conversation;

public final class RepositoryCContinuation extends ContinuationImpl {

    public RepositoryCContinuation(ConversationRepository from, Continuation completion) {
        super(completion);
        this.this$0 = from;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks this call as a resumption of the suspended function
        this.stateFlags |= Integer.MIN_VALUE;
        return this.this$0.processConversations(null, this);
    }

    public Conversation conversation;
    public Iterator iterator;
    public ConversationRepository repository;
    public Object result;
    public int stateFlags;
    public final ConversationRepository this$0;
}
