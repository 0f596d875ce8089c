/*
 * Coroutine body that turns the translation detail screen's speak button back on when launched.
 * Each launch gets a fresh instance through create and invoke, and the body makes one call without
 * suspending.
 */
package app.callbacks3;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import translate.all.language.translator.cameratranslator.ui.activities.TranslationDetailActivity;

public final class TranslationDetailSelectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final TranslationDetailActivity activity;

    public TranslationDetailSelectCoroutine(TranslationDetailActivity translationDetailActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = translationDetailActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TranslationDetailSelectCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TranslationDetailSelectCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure delivered on resume is rethrown before the button is touched.
        ResultKt.throwOnFailure(obj);
        TranslationDetailActivity translationDetailActivity = this.activity;
        // speakButton is read from the activity when the body runs, not when the coroutine is
        // created.
        translationDetailActivity.setButtonState(translationDetailActivity.speakButton, true);
        return Unit.INSTANCE;
    }
}
