/*
 * Runs as a Kotlin suspend lambda that asks Google Play services for the app set ID and then fills
 * its owning provider's identity cache. It reads the context and stores from the
 * AdvertisingIdProvider it was built with, registers a success listener on the app set task, and
 * then stores fetchIdentity's result in idCache and clears identityJob. That last step runs
 * whether or not the app set request could be started.
 */
package ads.core;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.appset.AppSet;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class AppSetIdFetchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AdvertisingIdProvider owner;

    public AppSetIdFetchCoroutine(AdvertisingIdProvider provider, Continuation continuation) {
        super(2, continuation);
        owner = provider;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AppSetIdFetchCoroutine(owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a fresh coroutine bound to the same owner and runs its body with Unit, since the
        // lambda has no meaningful input.
        return ((AppSetIdFetchCoroutine) create((CoroutineScope) scope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        AdvertisingIdProvider provider = owner;
        Context context = provider.context;
        try {
            provider.appIdStore.getClass();
            Task task;
            try {
                task = AppSet.getClient(context).getAppSetIdInfo();
            } catch (Exception e) {
                Log.e("CBAndroid", "Cannot retrieve appSetId client: " + e);
                task = null;
            }
            // The listener is only registered here; its result arrives later and does not delay
            // the steps below.
            if (task != null) {
                AnalyticsFlagTask analytics = new AnalyticsFlagTask(provider, 2);
                task.addOnSuccessListener(new androidx.activity.result.a_2(analytics, 6));
            }
        } catch (Exception e) {
            Log.e(LogTags.TAG, "Error requesting AppSetId: " + e);
        }
        ((AtomicReference) provider.idCache.getValue()).set(provider.fetchIdentity(context));
        // Clearing identityJob marks this fetch as no longer running on the provider.
        owner.identityJob = null;
        return Unit.INSTANCE;
    }
}
