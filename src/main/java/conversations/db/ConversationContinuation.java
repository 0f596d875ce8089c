/*
 * Coroutine frame for ConversationMessagesWriter.insertMessages that keeps the dao, the iterator,
 * the last result and the label in fields across suspensions.
 */
package conversations.db;

import java.util.Iterator;

import kotlin.coroutines.Continuation;

import coroutines.internal.InterceptingContinuation;

public final class ConversationContinuation extends InterceptingContinuation {
    public ConversationMessagesDao dao;
    public Iterator iterator;
    public Object result;
    public int label;

    protected ConversationContinuation(Continuation completion) {
        // The context is the completion's, so the caller is resumed in it.
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then re-enters insertMessages with this frame in place of
        // real arguments, so the call continues from the stored state and the result saved just
        // above.
        this.label |= Integer.MIN_VALUE;
        return ConversationMessagesWriter.insertMessages(null, null, this);
    }
}
