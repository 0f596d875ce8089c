package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.CommonAdsAction;

import kotlin.jvm.functions.Function0;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

/**
 * Coroutine body that runs the AdsManager's data-init-success callback. It reads the listener and
 * then its action, invokes the action only when both are non-null, and otherwise does nothing.
 */
public final class DataInitSuccessCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdsManager owner;

    public DataInitSuccessCoroutine(AdsManager adsManager, Continuation continuation) {
        super(2, continuation);
        this.owner = adsManager;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DataInitSuccessCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DataInitSuccessCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed resume before any callback runs.
        ResultKt.throwOnFailure(result);
        // Read when the coroutine runs, not when it was created, so a listener set in between is
        // the one used.
        CommonAdsAction listener = this.owner.getOnDataInitSuccessListener();
        if (listener != null) {
            Function0<Unit> action = listener.getAction();
            if (action != null) {
                action.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
