/*
 * Coroutine body launched by DeleteFavClickListener for type 1 clicks, tied to the
 * delete-favourites bottom sheet. It follows the suspend-lambda protocol: create copies the
 * fragment into a new instance for the given continuation, and invoke runs it once, resuming with
 * Unit.
 */
package app.callbacks;

import translate.all.language.translator.cameratranslator.ui.fragments.DeleteFavBottomSheetFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class FavActionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final DeleteFavBottomSheetFragment fragment;

    public FavActionCoroutine(DeleteFavBottomSheetFragment deletefavbottomsheetfragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = deletefavbottomsheetfragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance per launch keeps continuations separate while sharing one fragment.
        return new FavActionCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FavActionCoroutine favactioncoroutine = (FavActionCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        favactioncoroutine.invokeSuspend(unit);
        // Whatever invokeSuspend yields is ignored and the caller always gets Unit.
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed Result passed in as the resume value is rethrown before any work.
        ResultKt.throwOnFailure(obj);
        this.fragment.getClass();
        Intrinsics.checkNotNull(null);
        throw null;
    }
}
