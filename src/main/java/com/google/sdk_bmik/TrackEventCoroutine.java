/*
 * Builds an analytics Bundle from key/value pairs and sends it under one event name through
 * TrackingSender. Each value is split by AdsLoadingUtil.splitMessage. A value yielding at most one
 * part is stored under its trimmed key; a multi-part value goes under errorMessage, errorMessage1
 * and so on instead. The body has no suspension point, so run, invoke and send execute it
 * synchronously on the caller's thread. create and the two-argument invoke let coroutine builders
 * start copies bound to a continuation.
 */
package com.google.sdk_bmik;

import android.content.Context;
import android.os.Bundle;

import com.meltato.android.sdk.utils.IkmSdkUtils;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.text.StringsKt;

public final class TrackEventCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Pair[] $entries;
    public final Context $context;
    public final String $eventName;
    /**
     * Caller-supplied scratch list, rebuilt for each entry, so its contents are overwritten during
     * a run.
     */
    public final List<Pair> $errorList;

    public TrackEventCoroutine(Pair[] entries, Context context, String eventName, List<Pair> errorList, Continuation continuation) {
        super(2, continuation);
        this.$entries = entries;
        this.$context = context;
        this.$eventName = eventName;
        this.$errorList = errorList;
    }

    public TrackEventCoroutine(Pair[] entries, Context context, String eventName, List errorList) {
        this(entries, context, eventName, errorList, null);
    }

    /** Sends the event at once on the calling thread. */
    public final void run() {
        invokeSuspend(Unit.INSTANCE);
    }

    /** Sends the event at once on the calling thread. */
    public final Object invoke() {
        return invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Builds and sends the event at once on the calling thread, for callers that are not
     * coroutines.
     */
    public static void send(Pair[] entries, Context context, String eventName, List<Pair> errorList) {
        new TrackEventCoroutine(entries, context, eventName, errorList, null).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new TrackEventCoroutine(this.$entries, this.$context, this.$eventName, this.$errorList, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs a fresh copy bound to the given continuation; the scope argument is not used.
        return ((TrackEventCoroutine) this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            Bundle value = new Bundle();
            // Every event carries status_internet, set to _yes or _no from the current
            // connectivity.
            value.putString("status_internet", IkmSdkUtils.isInternetAvailable() ? "_yes" : "_no");
            Pair[] entries = this.$entries;
            List<Pair> errorList = this.$errorList;

            for (Pair entry : entries) {
                // Cleared per entry, so after the loop the list holds only the last entry's parts.
                errorList.clear();
                String entryText = (String) entry.getSecond();
                // A null value is treated as "unknown" before splitting, so it still produces at
                // least the one part that splitMessage returns for it.
                String str = entryText == null ? "unknown" : entryText;
                Iterator parts = AdsLoadingUtil.splitMessage(str).iterator();
                int index = 0;

                // Each part becomes its own parameter: errorMessage, errorMessage1, errorMessage2, ...
                while (parts.hasNext()) {
                    String part = (String) parts.next();
                    // The first part is keyed errorMessage and later ones add their index: three
                    // parts give errorMessage, errorMessage1 and errorMessage2.
                    String key = index == 0 ? "errorMessage" : "errorMessage" + index;
                    errorList.add(new Pair(key, part));
                    index++;
                }

                String entryVal = (String) entry.getSecond();
                // With zero or one part the raw value, or "unknown", is stored under the entry's
                // own trimmed key; for example ("code", "3") becomes code=3.
                if (errorList.size() <= 1) {
                    value.putString(StringsKt.trim((String) entry.getFirst()).toString(), entryVal != null ? entryVal : "unknown");
                } else {

                    Iterator iterator = errorList.iterator();
                    while (iterator.hasNext()) {
                        Pair innerEntry = (Pair) iterator.next();
                        // The entry's own key is not written in this case. If two entries both
                        // split, the later one's errorMessage keys overwrite the earlier one's in
                        // the Bundle.
                        value.putString(StringsKt.trim((String) innerEntry.getFirst()).toString(), (String) innerEntry.getSecond());
                    }

                }

            }

            TrackingSender.sendEvent(this.$context, this.$eventName, value);
            AppLogger.log("customizeTracking: " + value);

        } catch (Exception exception) {
            // Any exception, including a ClassCastException from a non-String key or value, is
            // printed. If it is thrown before sendEvent, the event is not sent.
            exception.printStackTrace();
        }
        // Returns Unit whether or not sending succeeded, so callers cannot tell a dropped event
        // from a sent one.
        return Unit.INSTANCE;
    }

}
