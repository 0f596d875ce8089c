/*
 * Coroutine body that confirms a favourite change to the user with a toast in TranslationFragment.
 * mode 1 means the item was added, and any other mode means it was removed. It follows the
 * suspend-lambda protocol: create copies the mode and fragment into a fresh instance per launch,
 * and invoke resumes it once with Unit.
 */
package app.callbacks;

import translate.all.language.translator.cameratranslator.R;
import translate.all.language.translator.cameratranslator.ui.fragments.TranslationFragment;

import app.language.utils.AppExtensionsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class TranslationFavCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final int mode;
    public final TranslationFragment fragment;

    public TranslationFavCoroutine(int i, TranslationFragment translationfragment, Continuation continuation) {
        super(2, continuation);
        this.mode = i;
        this.fragment = translationfragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The mode must be copied into each new instance, or a relaunch would lose which message
        // to show.
        return new TranslationFavCoroutine(this.mode, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke discards the body's result and returns Unit.
        TranslationFavCoroutine translationfavcoroutine = (TranslationFavCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        translationfavcoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If a failed Result is passed in, its exception is rethrown here and no toast appears.
        ResultKt.throwOnFailure(obj);
        int i = this.mode;
        TranslationFragment translationFragment = this.fragment;
        // Only exactly 1 selects the "added" message. For example, mode 0 or mode 2 both show the
        // "removed" message.
        if (i == 1) {
            String string = translationFragment.getString(R.string.add_to_favorites);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.add_to_favorites)");
            int i2 = TranslationFragment.DEFAULT_POSITION;
            // requireContext throws IllegalStateException if the fragment is no longer attached
            // when this runs.
            AppExtensionsKt.showSingleToast(translationFragment.requireContext(), string);
        } else {
            String string2 = translationFragment.getString(R.string.remove_from_favorites);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.remove_from_favorites)");
            int i3 = TranslationFragment.DEFAULT_POSITION;
            AppExtensionsKt.showSingleToast(translationFragment.requireContext(), string2);
        }
        // There are no suspension points, so the body finishes in one step and completes the
        // coroutine with Unit.
        return Unit.INSTANCE;
    }
}
