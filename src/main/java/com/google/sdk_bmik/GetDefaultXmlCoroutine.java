package com.google.sdk_bmik;

import android.content.Context;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for AdsManager's getDefaultXml suspend call. Its fields keep the context, owner and
 * label across a suspension, and invokeSuspend resumes by calling back into that function with
 * this same continuation.
 */
public final class GetDefaultXmlCoroutine extends ContinuationImpl {
    public Context appContext;
    public final AdsManager owner;
    public AdsManager ownerRef;
    public Object result;
    public int resultLabel;

    public GetDefaultXmlCoroutine(AdsManager adsManager, Continuation continuation) {
        super(continuation);
        this.owner = adsManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stored so the re-entered function can read the value it resumed with.
        this.result = result;
        // Flags the continuation as resumed before re-entering the suspend function
        this.resultLabel |= Integer.MIN_VALUE;
        return AdsManager._access$getDefaultXml(this.owner, null, this);
    }
}
