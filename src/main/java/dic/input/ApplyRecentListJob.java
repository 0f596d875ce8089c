/*
 * Coroutine body that publishes a list of recent words into the view model's recentList LiveData.
 * invoke receives the list as its first argument, create stores it in value on a fresh instance,
 * and invokeSuspend reads it back and applies it before returning Unit.
 */
package dic.input;

import java.util.List;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ApplyRecentListJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final DictionaryViewModel viewModel;

    public ApplyRecentListJob(DictionaryViewModel dictionaryViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = dictionaryViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        ApplyRecentListJob applyRecentListJob = new ApplyRecentListJob(viewModel, completion);
        // Each invocation gets its own instance, so value carries the list from invoke to
        // invokeSuspend without being shared between calls.
        applyRecentListJob.value = obj;
        return applyRecentListJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ApplyRecentListJob applyRecentListJob = (ApplyRecentListJob) create((List) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // Runs the body at once with Unit as the resumed result; the body never suspends, so the
        // list is already applied when invoke returns.
        applyRecentListJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        List list = (List) this.value;
        // setValue notifies observers immediately and must be called on the main thread, unlike
        // postValue.
        this.viewModel.recentList.setValue(list);
        return Unit.INSTANCE;
    }
}
