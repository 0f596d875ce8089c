/*
 * Routes many unrelated callback interfaces through one object that holds an integer kind and an
 * untyped target. Each interface method casts the target to the type it expects. Where several
 * targets share a method, that method switches on kind, and unmatched kinds fall to the default
 * branch. The largest paths are the purchase-update handler, which acknowledges or restores
 * purchases through a billing wrapper; apply, which either posts a gzip JSON request over HTTP or
 * groups cursor rows; and execute, which runs work inside an event-store transaction. A kind and
 * target that do not match the branch taken fail with a ClassCastException at the cast, so the two
 * must be chosen together at construction.
 */
package androidx.camera.camera2.internal.compat.workaround;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.camera.camera2.interop.e_2;
import androidx.camera.core.impl.CameraRepository;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.extensions.ExtensionsManager;
import androidx.camera.video.internal.audio.AudioSource;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.os.CancellationSignal;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentResultListener;
import androidx.fragment.app.SpecialEffectsController;
import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import com.amazon.aps.ads.activity.ApsInterstitialActivity;
import com.amazon.device.ads.DTBMRAIDCloseButtonListener;
import com.android.billingclient.api.Purchase;
import com.applovin.exoplayer2.c.i_2;
import com.applovin.exoplayer2.e.p_2;
import com.applovin.exoplayer2.m.m_2;
import com.applovin.impl.privacy.a.c_2;
import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.RandomTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil;
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.ump.ConsentInformation;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.encoders.EncodingException;
import com.google.sdk_bmik.AppStateHolder;
import com.google.sdk_bmik.Logger2;
import com.google.sdk_bmik.AdsFlags;
import com.google.sdk_bmik.AdConfigState;

import com.android.billingclient.api.BillingClientImpl;
import billing.BillingErrors;
import com.android.billingclient.api.BillingResult;
import billing.BillingTimeoutTask;
import billing.LeftMessageClickListener;
import billing.ServiceCallTask;

import callbacks.AdCallbackHelper;

import cct.CctBackendConfig;
import cct.TransportRequest;
import cct.TransportResponse;

import com.google.android.datatransport.cct.internal.LogResponse;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import eventstore.CursorRow;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import eventstore.LoadCallback;
import eventstore.LoadDataCoroutine;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;

import kotlin.jvm.functions.Function2;

import helpers.StackTraces;

import logging.BillingLogger;

import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;

import com.android.billingclient.api.AcknowledgePurchaseParams;

import purchases.BillingClientWrapper;

import results.ResultHolder;
import results.ResultSink;

import com.google.android.datatransport.runtime.TransportContext;

import scheduling.Holder;
import scheduling.LoaderHolder;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

import sync.AdsEventListener;

import kotlin.text.Regex;

import com.google.android.datatransport.runtime.time.Clock;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONObject;

// Shared callback that forwards each interface call to the target chosen by kind.
public final class DispatchingCallback implements CallbackToFutureAdapter.Resolver, InputConnectionCompat.OnCommitContentListener,
        FragmentResultListener, CancellationSignal.OnCancelListener, NavigationBarView.OnItemSelectedListener,
        DTBMRAIDCloseButtonListener, com.applovin.exoplayer2.e.a_2.d_2, i_2.a_2, m_2.b_2.a_2, c_2.a_2,
        ConsentInformation.OnConsentInfoUpdateSuccessListener, LeftMessageClickListener, ActivityResultCallback, AdsEventListener, SynchronizationGuard.CriticalSection,
        BinarySearchSeeker.SeekTimestampConverter, TrackSelectionUtil.AdaptiveTrackSelectionFactory,
        VideoFrameReleaseHelper.DisplayHelper.Listener, OnCompleteListener {
    /**
     * Branch selector read by every method that switches. The same number can pick different
     * targets in different methods, and methods without a switch ignore it.
     */
    public final int kind;
    /**
     * Object each call is forwarded to. Its runtime type must suit the branch the call takes,
     * which kind decides.
     */
    public final Object target;

    /**
     * Stores the pair as given without validation, so a mismatch only shows when a callback fires.
     */
    public DispatchingCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Handles a billing result. On code 0 (OK), each listed purchase is either handed on as
     * already acknowledged or acknowledged first. Code 7 (item already owned) restores ownership
     * from a saved entry before reporting. Every other code only reports an error through the
     * wrapper.
     */
    public void onPurchasesUpdated(BillingResult billingResult, List list) {
        BillingClientWrapper wrapper = (BillingClientWrapper) this.target;
        int responseCode = billingResult.responseCode;
        switch (responseCode) {
            case 0:
                // A null list on success counts as no purchases, and nothing is done.
                if (list != null) {
                    for (Purchase purchase : (List<Purchase>) list) {
                        // Fields are read from the purchase JSON with defaults: a missing
                        // purchaseState counts as 1 and a missing acknowledged flag as true, so
                        // incomplete JSON goes straight to handlePurchase.
                        JSONObject json = purchase.c;
                        // Purchases in state 4 are skipped
                        if ((json.optInt("purchaseState", 1) != 4 ? 1 : 2) == 1) {
                            // Already-acknowledged purchases are handed on at once. The rest must
                            // be acknowledged first and reach the listener built below instead of
                            // handlePurchase.
                            if (json.optBoolean("acknowledged", true)) {
                                wrapper.handlePurchase(purchase);
                                continue;
                            }
                            // The token key is tried first, with purchaseToken as its fallback.
                            // For example, JSON holding only purchaseToken "abc" yields "abc".
                            String token = json.optString("token", json.optString("purchaseToken"));
                            if (token == null) {
                                throw new IllegalArgumentException("Purchase token must be set");
                            }
                            AcknowledgePurchaseParams params = new AcknowledgePurchaseParams(1, 0);
                            params.purchaseToken = token;
                            BillingClientImpl billingClient = wrapper.billingClient;
                            // Without a billing client, the acknowledgement for this purchase is
                            // skipped with no callback and no log.
                            if (billingClient != null) {
                                // One listener shared by every outcome below. Each early exit logs
                                // an event through the client's logger, passes the same result to
                                // this listener, then moves to the next purchase.
                                e_2 listener = new e_2(13, wrapper, purchase);
                                // Checks run in a fixed order: client ready, non-empty token,
                                // acknowledgement supported. The first one that fails decides the
                                // reported result.
                                if (!billingClient.isReady()) {
                                    BillingLogger logger = billingClient.logger;
                                    BillingResult notReady = BillingErrors.CLIENT_NOT_READY;
                                    logger.log(StackTraces.createLogEvent(2, 3, notReady));
                                    listener.b(notReady);
                                    continue;
                                }
                                // The null check above does not catch an empty string; this check
                                // does.
                                if (TextUtils.isEmpty((String) params.purchaseToken)) {
                                    zzb.zzj("BillingClient", "Please provide a valid purchase token.");
                                    BillingLogger logger = billingClient.logger;
                                    BillingResult invalidToken = BillingErrors.INVALID_PURCHASE_TOKEN;
                                    logger.log(StackTraces.createLogEvent(26, 3, invalidToken));
                                    listener.b(invalidToken);
                                    continue;
                                }
                                if (!billingClient.acknowledgeSupported) {
                                    BillingLogger logger = billingClient.logger;
                                    BillingResult unsupported = BillingErrors.FEATURE_NOT_SUPPORTED;
                                    logger.log(StackTraces.createLogEvent(27, 3, unsupported));
                                    listener.b(unsupported);
                                    continue;
                                }
                                // Queues the acknowledge call with a 30000 ms timeout whose task
                                // also reports to the listener. A null return is treated as
                                // failure, so the client's failure result is logged and reported
                                // instead.
                                if (billingClient.runAsync(new ServiceCallTask(billingClient, params, listener, 2), 30000L,
                                        new BillingTimeoutTask(1, billingClient, listener), billingClient.getCallbackHandler()) == null) {
                                    BillingResult failure = billingClient.getFailureResult();
                                    billingClient.logger.log(StackTraces.createLogEvent(25, 3, failure));
                                    listener.b(failure);
                                }
                            }
                        }
                    }
                }
                break;
            // Codes 1 to 6 and 8 share the default branch's error path, so only 0 and 7 behave
            // differently.
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 8:
                wrapper.onBillingError(BillingClientWrapper.describeResponseCode(responseCode), new Throwable(billingResult.debugMessage));
                break;
            // Item already owned: rebuild ownership from the last saved purchase entry, then still
            // report code 7 through the error callback below.
            case 7: {
                // The key joins the wrapper's preference base key with a fixed suffix, and its
                // value is read as colon-separated parts.
                String saved = wrapper.loadString(wrapper.getPreferencesBaseKey() + ".purchase.last.v2_6", null);
                // With nothing saved, restorePurchase gets null and no product is marked owned.
                if (TextUtils.isEmpty(saved)) {
                    wrapper.restorePurchase(null);
                } else {
                    // Kotlin's Regex.split with limit 0 keeps trailing empty strings, so the loop
                    // below drops them itself.
                    List parts = new Regex(":").split(saved, 0);
                    // Drop trailing empty parts of the saved entry
                    Collection trimmed = EmptyList.INSTANCE;
                    if (!parts.isEmpty()) {
                        // Walks backward from the end. After previous() returns the last non-empty
                        // element, nextIndex() is that element's index, so take keeps everything
                        // up to and including it.
                        ListIterator iterator = parts.listIterator(parts.size());
                        while (iterator.hasPrevious()) {
                            if (((String) iterator.previous()).length() != 0) {
                                // For "a:b::" the parts are [a, b, "", ""]. The walk stops at b,
                                // nextIndex() is 1, and take(2) gives [a, b].
                                trimmed = CollectionsKt.take(parts, iterator.nextIndex() + 1);
                                break;
                            }
                        }
                    }
                    // The second part is the product id. A missing one becomes the empty string:
                    // "a" alone, or an all-empty entry such as ":", both mark "" as owned.
                    String productId = (String) ArraysKt.getOrNull(trimmed.toArray(new String[0]), 1);
                    wrapper.markProductOwned(productId == null ? "" : productId, null);
                    wrapper.onPurchasesRestored(null);
                }
                // Reached on both the restore path and the empty-entry path, so callers see code 7
                // as an error even after a restore.
                wrapper.onBillingError(BillingClientWrapper.describeResponseCode(responseCode), new Throwable(billingResult.debugMessage));
                break;
            }
            default:
                wrapper.onBillingError(BillingClientWrapper.describeResponseCode(responseCode), new Throwable(billingResult.debugMessage));
                break;
        }
    }

    /**
     * Hands the completer to a static helper chosen by kind and returns that helper's result
     * unchanged. Every kind above 4 reaches the audio source branch.
     */
    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (kind) {
            case 0:
                return WaitForRepeatingRequestStart.a((WaitForRepeatingRequestStart) this.target, completer);
            case 1:
                return CameraRepository.a((CameraRepository) this.target, completer);
            case 2:
                return LiveDataObservable.d((LiveDataObservable) this.target, completer);
            case 3:
                return Futures.b((ListenableFuture) this.target, completer);
            case 4:
                return ExtensionsManager.b((ExtensionsManager) this.target, completer);
            default:
                return AudioSource.c((AudioSource) this.target, completer);
        }
    }

    /**
     * Kind 19 sends a transport request and returns its response. Any other kind fills the target
     * map from a cursor and returns null. Any throwable leaves unchecked through the catch at the
     * end.
     */
    @Override
    public final Object apply(Object obj) {
        try {
            switch (kind) {
                case 19: {
                    CctBackendConfig backendConfig = (CctBackendConfig) this.target;
                    TransportRequest transportRequest = (TransportRequest) obj;
                    URL url = transportRequest.url;
                    String tag = com.bumptech.glide.c_2.o("CctTransportBackend");
                    if (Log.isLoggable(tag, 4)) Log.i(tag, String.format("Making request to: %s", url));
                    // openConnection does not contact the server yet. The connection opens at
                    // getOutputStream inside the try below, so failures to reach the host land in
                    // its catch clauses.
                    HttpURLConnection httpURLConnection = (HttpURLConnection) transportRequest.url.openConnection();
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(backendConfig.readTimeout);
                    httpURLConnection.setDoOutput(true);
                    // Redirects are not followed here. A 301, 302 or 307 comes back as a response
                    // carrying the Location URL for the caller.
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.9"));
                    // Every request sends gzip-compressed JSON and accepts a gzip reply. The API
                    // key header is added only when the request carries a key.
                    httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                    String str = transportRequest.apiKey;
                    if (str != null) httpURLConnection.setRequestProperty("X-Goog-Api-Key", str);
                    // Both streams close in reverse order once encoding ends, which writes the
                    // gzip trailer before the response code is read.
                    try (OutputStream outputStream = httpURLConnection.getOutputStream();
                         OutputStream gzipStream = new GZIPOutputStream(outputStream)) {
                        backendConfig.dataEncoder.encode(transportRequest.requestBody, new BufferedWriter(new OutputStreamWriter(gzipStream)));
                    } catch (ConnectException | UnknownHostException e) {
                        // Reached when the host cannot be resolved or connected. The failure
                        // becomes a status 500 response with no URL and zero wait, not an
                        // exception.
                        com.bumptech.glide.c_2.i("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new TransportResponse(500, (URL) null, 0L);
                    } catch (EncodingException | IOException e) {
                        // Any other I/O or encoding failure while writing becomes status 400.
                        // ConnectException is itself an IOException, so the clause above must stay
                        // first to compile.
                        com.bumptech.glide.c_2.i("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                        return new TransportResponse(400, (URL) null, 0L);
                    }
                    // A failure from getResponseCode is not caught above; it leaves through the
                    // outer catch as an unchecked rethrow.
                    int responseCode = httpURLConnection.getResponseCode();
                    String statusTag = com.bumptech.glide.c_2.o("CctTransportBackend");
                    if (Log.isLoggable(statusTag, 4)) Log.i(statusTag, String.format("Status Code: %d", responseCode));
                    com.bumptech.glide.c_2.f("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
                    com.bumptech.glide.c_2.f("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
                    if (responseCode == 302 || responseCode == 301 || responseCode == 307) return new TransportResponse(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);
                    // Any other non-200 status returns its code with no URL and zero wait, and the
                    // body is not read.
                    if (responseCode != 200) return new TransportResponse(responseCode, (URL) null, 0L);
                    InputStream inputStream = httpURLConnection.getInputStream();
                    TransportResponse transportResponse;
                    try {
                        InputStream inputStream2 = inputStream;
                        // The body is decompressed only when the server labels it gzip, even
                        // though gzip was requested.
                        if ("gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))) inputStream2 = new GZIPInputStream(inputStream);
                        try {
                            // The wait comes from the parsed JSON reply. For example, a reply
                            // whose next-request wait is 5000 yields TransportResponse(200, null,
                            // 5000).
                            transportResponse = new TransportResponse(responseCode, (URL) null, LogResponse.fromJson(new BufferedReader(new InputStreamReader(inputStream2))).getNextRequestWaitMillis());
                        } catch (Throwable th) {
                            // These nested blocks close the wrapped and raw streams on both
                            // success and failure. Close errors are attached to the original
                            // throwable as suppressed exceptions, as try-with-resources would do.
                            if (inputStream2 != null) {
                                try {
                                    inputStream2.close();
                                } catch (Throwable th2) {
                                    th.addSuppressed(th2);
                                }
                            }
                            throw th;
                        }
                        if (inputStream2 != null) inputStream2.close();
                    } catch (Throwable th3) {
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (Throwable th4) {
                                th3.addSuppressed(th4);
                            }
                        }
                        throw th3;
                    }
                    if (inputStream != null) inputStream.close();
                    return transportResponse;
                }
                // Groups each cursor row under the long in column 0, collecting the string pair
                // from columns 1 and 2 into one set per key. For example, rows (5,a,b), (5,c,d)
                // and (7,e,f) give key 5 two entries and key 7 one. The cursor is consumed but not
                // closed here.
                default: {
                    Map map = (Map) this.target;
                    Cursor cursor = (Cursor) obj;
                    while (cursor.moveToNext()) {
                        long j = cursor.getLong(0);
                        // The long key is boxed to Long, so the map must be keyed by Long for
                        // later rows to find the set made earlier.
                        Set set = (Set) map.get(j);
                        if (set == null) {
                            set = new HashSet();
                            map.put(j, set);
                        }
                        set.add(new CursorRow(cursor.getString(1), cursor.getString(2)));
                    }
                    return null;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws. The throw keyword here only tells the compiler this path
            // does not return.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Forwards the signal's cancellation to the operation held as target; kind is ignored.
     */
    @Override
    public final void onCancel() {
        SpecialEffectsController.Operation.a((SpecialEffectsController.Operation) this.target);
    }

    /**
     * Builds the adaptive selection through the factory held as target, one definition per call.
     */
    @Override
    public final ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        return RandomTrackSelection.Factory.a((RandomTrackSelection.Factory) this.target, definition);
    }

    /**
     * Each branch does its work through the store's inTransaction. Kind 20 and the default branch
     * return null, kind 21 returns client metrics, and kind 22 unboxes the transaction's Integer
     * and returns it boxed again.
     */
    @Override
    public final Object execute() {
        switch (kind) {
            case 20: {
                LoadDataCoroutine loadDataCoroutine = (LoadDataCoroutine) ((LoaderHolder) this.target).eventStore;
                loadDataCoroutine.inTransaction(new LoadCallback(loadDataCoroutine, 0));
                return null;
            }
            case 21: {
                // The double cast succeeds only if the target is that concrete class, not merely
                // any EventStore.
                LoadDataCoroutine loadDataCoroutine = (LoadDataCoroutine) (EventStore) this.target;
                AdCallbackHelper callbackHelper = new AdCallbackHelper();
                HashMap map = new HashMap<>();
                // The map and helper start empty. They go into the transaction body together with
                // the query that reads dropped-event counts per log source and reason.
                return (ClientMetrics) loadDataCoroutine.inTransaction(new com.applovin.impl.mediation.debugger.ui.a.h_2(loadDataCoroutine,
                        "SELECT log_source, reason, events_dropped_count FROM log_event_dropped", map, callbackHelper, 3));
            }
            case 22: {
                LoadDataCoroutine loadDataCoroutine = (LoadDataCoroutine) (ClientHealthMetricsStore) this.target;
                // The cutoff is the clock's current time minus the configured maximum event age.
                // For example, time 10,000 with a maximum age of 3,000 gives 7,000, which is
                // passed to the transaction body.
                long cutoff = ((Clock) loadDataCoroutine.clock).getTime() - loadDataCoroutine.config.maxEventAge;
                return ((Integer) loadDataCoroutine.inTransaction(new com.applovin.exoplayer2.a.i_2(loadDataCoroutine, cutoff, 2))).intValue();
            }
            default: {
                Holder holder = (Holder) this.target;
                LoadDataCoroutine loadDataCoroutine = (LoadDataCoroutine) holder.eventStore;
                // Schedules every transport context the transaction returns, in iteration order,
                // with attempt number 1 and the flag false. An empty result schedules nothing.
                for (TransportContext callback : (Iterable<TransportContext>) loadDataCoroutine.inTransaction(new com.applovin.exoplayer2.e.j.e_2(17))) {
                    ((WorkScheduler) holder.workScheduler).schedule(callback, 1, false);
                }
                return null;
            }
        }
    }

    /**
     * Result code -1 is Activity.RESULT_OK. On it, the Uri from the returned intent is delivered,
     * falling back to the holder's default Uri when the intent or its data is missing; if both are
     * absent, null is delivered. Any other code finishes the activity as canceled.
     */
    @Override
    public final void onActivityResult(Object obj) {
        ResultHolder resultHolder = (ResultHolder) this.target;
        ActivityResult activityResult = (ActivityResult) obj;
        int resultCode = activityResult.getResultCode();
        ResultSink resultSink = resultHolder.sink;
        if (resultCode == -1) {
            Intent data = activityResult.getData();
            Uri data2 = data == null ? null : data.getData();
            if (data2 == null) data2 = resultHolder.defaultUri;
            resultSink.activity.deliverResult(data2);
            return;
        }
        Activity activity = resultSink.activity;
        // 0 is Activity.RESULT_CANCELED. It is set before finish so the activity's caller sees a
        // cancellation.
        activity.setResult(0);
        activity.finish();
    }

    /**
     * Delegates to a static helper with the view held as target and returns its answer, which
     * tells the input method whether the content was accepted.
     */
    @Override
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int i, Bundle bundle) {
        return InputConnectionCompat.a((View) this.target, inputContentInfoCompat, i, bundle);
    }

    /**
     * Kinds 0 to 2 reach three config-state handlers; every other kind goes to the app-state
     * handler. Each handler receives the finished task, whether it succeeded, failed or was
     * canceled.
     */
    @Override
    public final void onComplete(Task task) {
        switch (kind) {
            case 0:
                AdConfigState.onFetchCompleted((AdConfigState) this.target, task);
                return;
            case 1:
                AdConfigState.onActivateCompleted((AdConfigState) this.target, task);
                return;
            case 2:
                AdConfigState.onConfigCompleted((AdConfigState) this.target, task);
                return;
            default:
                AppStateHolder.onTaskCompleted((AppStateHolder) this.target, task);
                return;
        }
    }

    /**
     * Stores the consent result as the sdk_cmp_status flag on each successful update: true when
     * ads may be requested, false otherwise. A later update overwrites an earlier one.
     */
    @Override
    public final void onConsentInfoUpdateSuccess() {
        ConsentInformation consentInformation = (ConsentInformation) this.target;
        Logger2.log("cmp recheck onUpdate");
        if (consentInformation.canRequestAds()) {
            AdsFlags.putBoolean("sdk_cmp_status", true);
        } else {
            AdsFlags.putBoolean("sdk_cmp_status", false);
        }
    }

    /**
     * Kind 14 routes the new display to that branch's target; any other kind passes it to the
     * video frame release helper.
     */
    @Override
    public final void onDefaultDisplayChanged(Display display) {
        switch (kind) {
            case 14:
                m_2.a((m_2) this.target, display);
                return;
            default:
                VideoFrameReleaseHelper.a((VideoFrameReleaseHelper) this.target, display);
                return;
        }
    }

    /**
     * Forwards the finished flow's result to a static helper together with the target.
     */
    @Override
    public final void onFlowCompleted(com.applovin.impl.privacy.a.a_2 a_2) {
        c_2.d((c_2) this.target, a_2);
    }

    /**
     * Forwards the request key and bundle to a helper together with the two-argument function held
     * as target.
     */
    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        FragmentKt.a((Function2) this.target, str, bundle);
    }

    /**
     * Returns the navigation helper's answer, which decides whether the bar shows the item as
     * selected.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        return NavigationUI.e((NavController) this.target, menuItem);
    }

    /**
     * Kind 12 hands the buffer to a static helper with the target; any other kind releases it
     * directly on the target. Both casts need the buffer's runtime type to fit.
     */
    @Override
    public final void releaseOutputBuffer(i_2 i_2) {
        switch (kind) {
            case 12:
                com.applovin.exoplayer2.i.c_2.a((com.applovin.exoplayer2.i.c_2) this.target, (com.applovin.exoplayer2.i.k_2) i_2);
                return;
            default:
                ((com.applovin.exoplayer2.i.d_2) this.target).releaseOutputBuffer((com.applovin.exoplayer2.i.k_2) i_2);
                return;
        }
    }

    /**
     * Kind 11 uses the target's own conversion. Otherwise the time in microseconds becomes a FLAC
     * sample number through the stream metadata, so the binary search seeks by sample.
     */
    @Override
    public final long timeUsToTargetTime(long j) {
        switch (kind) {
            case 11:
                return ((p_2) this.target).an(j);
            default:
                return ((FlacStreamMetadata) this.target).getSampleNumber(j);
        }
    }

    /**
     * Callable from any thread. The work is posted to the main looper and runs later on the UI
     * thread, after this method has returned.
     */
    @Override
    public final void useCustomButtonUpdated() {
        ApsInterstitialActivity apsInterstitialActivity = (ApsInterstitialActivity) this.target;
        new Handler(Looper.getMainLooper()).post(new androidx.camera.core.impl.i_2(apsInterstitialActivity, 12));
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so checked exceptions pass through without
        // wrapping. The declared RuntimeException return type lets callers write throw in front of
        // the call.
        throw (T) thrown;
    }
}
