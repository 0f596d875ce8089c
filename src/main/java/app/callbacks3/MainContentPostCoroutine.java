/*
 * Coroutine body that hands the main activity's clipboard check to the UI thread. It posts a
 * variant-1 ClipboardCheckTask, carrying the flag, onto the root view of the main content binding.
 * Because of the post, the clipboard read and the button update run from the view's message queue
 * rather than inside the coroutine.
 */
package app.callbacks3;

import databinding.ContentMainBinding;
import translate.all.language.translator.cameratranslator.ui.activities.MainActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;

public final class MainContentPostCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    /**
     * Flag passed unchanged to the clipboard task, where it gates enabling the paste button.
     */
    public final boolean enabled;

    public MainContentPostCoroutine(MainActivity mainActivity, boolean enabled, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
        this.enabled = enabled;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Copies both the activity and the flag into the new instance; the value argument is
        // unused.
        return new MainContentPostCoroutine(this.activity, this.enabled, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((MainContentPostCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MainActivity mainActivity = this.activity;
        ContentMainBinding mainContentBinding = mainActivity.mainContent;
        if (mainContentBinding != null) {
            // Variant 1 selects the clipboard branch; the clipboard is read only when the queued
            // runnable executes, not at post time.
            mainContentBinding.root.post(new ClipboardCheckTask(mainActivity, this.enabled, 1));
            return Unit.INSTANCE;
        }
        // Reached only when mainContent was never assigned; nothing is posted and the exception
        // propagates.
        Intrinsics.throwUninitializedPropertyAccessException("mMainContent");
        throw null;
    }
}
