/*
 * Coroutine body that runs CoreController.initActionFirstAds for one captured activity. create
 * copies the captured controller and activity into a new instance for each start, and invoke runs
 * that instance with Unit as input. The launcher chooses the dispatcher, so initActionFirstAds
 * runs on whichever thread that launcher uses.
 */
package com.google.sdk_bmik;

import android.app.Activity;

import ads2.CoreController;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class InitFirstAdsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Activity $activity;
    public final CoreController $adsManager;

    public InitFirstAdsContinuation(CoreController coreController, Activity activity, Continuation continuation) {
        super(2, continuation);
        this.$adsManager = coreController;
        this.$activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InitFirstAdsContinuation(this.$adsManager, this.$activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((InitFirstAdsContinuation) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume rethrows before any ads are initialised.
        ResultKt.throwOnFailure(obj);
        // The activity is held by this object until the body runs, so it stays referenced while
        // the coroutine waits.
        this.$adsManager.initActionFirstAds(this.$activity);
        return Unit.INSTANCE;
    }
}
