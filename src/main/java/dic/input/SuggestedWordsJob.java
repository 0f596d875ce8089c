/*
 * Coroutine body that fetches suggested words for a query from the repository and posts them to
 * the view model's suggestions LiveData. DictionaryViewModel.loadSuggestions launches it on the IO
 * dispatcher, so the blocking repository call stays off the main thread.
 */
package dic.input;

import java.util.List;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SuggestedWordsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DictionaryViewModel viewModel;
    public final String query;

    public SuggestedWordsJob(DictionaryViewModel dictionaryViewModel, String str, Continuation continuation) {
        super(2, continuation);
        this.viewModel = dictionaryViewModel;
        this.query = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Each copy keeps the query captured at construction; later typing launches a new job
        // rather than changing this one.
        return new SuggestedWordsJob(viewModel, query, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        SuggestedWordsJob suggestedWordsJob = (SuggestedWordsJob) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        suggestedWordsJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        DictionaryViewModel viewModel = this.viewModel;
        List<String> suggestedWords = viewModel.repo.getSuggestedWords(this.query);
        // postValue rather than setValue because this runs on an IO thread; if several posts land
        // before the main thread handles them, observers see only the last list.
        viewModel.suggestions.postValue(suggestedWords);
        return Unit.INSTANCE;
    }
}
