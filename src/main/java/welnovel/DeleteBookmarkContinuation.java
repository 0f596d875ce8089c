/*
 * Coroutine body that deletes a fixed list of bookmarks through the view model's repository;
 * deleteBookmarks launches it on the IO dispatcher with a copy of the given list. create builds a
 * fresh instance carrying the same view model and list for each run, and invoke runs that
 * instance's body at once.
 */
package welnovel;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

public final class DeleteBookmarkContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final List ids;

    public final WelnoVelViewModel viewModel;

    public DeleteBookmarkContinuation(WelnoVelViewModel viewModel, List ids, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.ids = ids;
    }


    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DeleteBookmarkContinuation(this.viewModel, this.ids, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        DeleteBookmarkContinuation instance = (DeleteBookmarkContinuation) create((CoroutineScope) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        instance.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the result it resumes with is a failure; the body has no suspension points,
        // so the delete call runs once and the body finishes.
        ResultKt.throwOnFailure(result);
        this.viewModel.repository.deleteBookmark(this.ids);
        return Unit.INSTANCE;
    }
}
