/*
 * Coroutine body that removes the given recent entries through the view model's repository.
 * DictionaryViewModel.deleteRecent launches it on the IO dispatcher, and the items list fixed at
 * construction is passed unchanged to each copy made by create.
 */
package dic.input;

import java.util.List;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class DeleteRecentJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DictionaryViewModel viewModel;
    public final List items;

    public DeleteRecentJob(DictionaryViewModel dictionaryViewModel, List list, Continuation continuation) {
        super(2, continuation);
        this.viewModel = dictionaryViewModel;
        this.items = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // The scope argument is ignored; only the captured view model and items carry over to the
        // new instance.
        return new DeleteRecentJob(viewModel, items, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        DeleteRecentJob deleteRecentJob = (DeleteRecentJob) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        deleteRecentJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // A blocking repository call, kept off the main thread because deleteRecent launches this
        // job with Dispatchers.IO.
        this.viewModel.repo.deleteRecent(this.items);
        return Unit.INSTANCE;
    }
}
