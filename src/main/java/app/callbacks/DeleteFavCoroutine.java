/*
 * Coroutine body launched by DeleteFavClickListener for the delete choice, bound to the bottom
 * sheet it came from. create, invoke and invokeSuspend follow the suspend-lambda protocol: a
 * launch creates a fresh instance, then resumes it with Unit.
 */
package app.callbacks;

import translate.all.language.translator.cameratranslator.ui.fragments.DeleteFavBottomSheetFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DeleteFavCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final DeleteFavBottomSheetFragment fragment;

    public DeleteFavCoroutine(DeleteFavBottomSheetFragment deletefavbottomsheetfragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = deletefavbottomsheetfragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeleteFavCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The result of invokeSuspend is discarded and Unit is returned.
        DeleteFavCoroutine deletefavcoroutine = (DeleteFavCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        deletefavcoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows the exception if the resume value is a failed Result.
        ResultKt.throwOnFailure(obj);
        int i = DeleteFavBottomSheetFragment.DEFAULT_FLAG;
        this.fragment.getClass();
        this.fragment.getClass();
        throw null;
    }
}
