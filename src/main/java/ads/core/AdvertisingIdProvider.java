/*
 * Works out which device identifiers may be reported and packs them into a Base64-encoded JSON
 * string. getAdvertisingId reads the id from secure settings on Amazon devices and otherwise
 * through resolveAdvertisingInfo, which checks the stored coppa consent and then Google Play
 * Services. fetchIdentity combines that result with a generated id from y5.e_2.H, the shared app
 * set id and the attempt counter into an IdentityResult. The constructor assigns every field
 * before launchIdentityJob, because the job is handed this instance.
 */
package ads.core;

import kotlinx.coroutines.CoroutineStart;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

import consent.ConsentValue;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.Lazy;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class AdvertisingIdProvider {
    public final Context context;
    public final AppIdStore appIdStore;
    public final AdvertisingIdWrapper advertisingIdWrapper;
    public final Base64Wrapper base64Wrapper;
    public final CoroutineScope scope;
    public final CoroutineDispatcher ioDispatcher;
    /**
     * Lazily created holder, read as an AtomicReference whose String value is the app set id or
     * null; both the payload and the result read it.
     */
    public final Lazy appSetIdHolder;
    /**
     * Lazily created holder, read as an AtomicInteger; its current value is copied into each
     * IdentityResult.
     */
    public final Lazy attemptCounter;
    public final Lazy idCache;
    /**
     * Volatile so the reference written by launchIdentityJob is visible to other threads; it stays
     * null if the launch fails.
     */
    public volatile Job identityJob;

    public AdvertisingIdProvider(Context context, AppIdStore appIdStore, AdvertisingIdWrapper advertisingIdWrapper, Base64Wrapper base64Wrapper) {
        CoroutineDispatcher ioDispatcher;
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // The scope runs on the main dispatcher under a SupervisorJob, so a failing child does not
        // cancel the scope; launched work is moved to the IO dispatcher.
        CoroutineScope scopeA = CoroutineScopeKt.CoroutineScope(MainDispatcherLoader.dispatcher.plus(SupervisorKt.SupervisorJob(null)));
        ioDispatcher = Dispatchers.getIO();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(advertisingIdWrapper, "advertisingIDWrapper");
        Intrinsics.checkNotNullParameter(base64Wrapper, "base64Wrapper");
        Intrinsics.checkNotNullParameter(ioDispatcher, "ioDispatcher");
        this.context = context;
        this.appIdStore = appIdStore;
        this.advertisingIdWrapper = advertisingIdWrapper;
        this.base64Wrapper = base64Wrapper;
        this.scope = scopeA;
        this.ioDispatcher = ioDispatcher;
        this.appSetIdHolder = LazyKt.lazy(ServiceFactory.FACTORY_23);
        this.attemptCounter = LazyKt.lazy(ServiceFactory.FACTORY_24);
        this.idCache = LazyKt.lazy(ServiceFactory.FACTORY_22);
        // Runs last so the job, which receives this instance, sees every field assigned.
        launchIdentityJob();
    }

    /**
     * Builds a JSON object holding at most one of gaid or uuid, with gaid taking precedence, plus
     * appsetid when the shared holder has one, then encodes its UTF-8 bytes. Example:
     * advertisingId "abc" with appInstanceId "x" and no app set id gives {"gaid":"abc"} before
     * encoding; with both ids null the object is {}.
     */
    public final String buildEncodedIdentity(String advertisingId, String appInstanceId) {
        String obj;
        JSONObject jObjOptJSONObject = new JSONObject();
        if (advertisingId != null) {
            u8.a0_2.H(jObjOptJSONObject, "gaid", advertisingId);
        } else if (appInstanceId != null) {
            u8.a0_2.H(jObjOptJSONObject, "uuid", appInstanceId);
        }
        String str = (String) ((AtomicReference) appSetIdHolder.getValue()).get();
        if (str != null) {
            u8.a0_2.H(jObjOptJSONObject, "appsetid", str);
        }
        String jSONObject = jObjOptJSONObject.toString();
        Intrinsics.checkNotNullExpressionValue(jSONObject, "obj.toString()");
        Base64Wrapper base64Wrapper = this.base64Wrapper;
        base64Wrapper.getClass();
        try {
            byte[] bytes = jSONObject.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            // Flag 2 is Base64.NO_WRAP, so the output has no line breaks; the result is then
            // passed through Base64Wrapper.normalize.
            obj = Base64.encodeToString(bytes, 2);
            Intrinsics.checkNotNullExpressionValue(obj, "encodeToString(originalS\u2026g.toByteArray(), NO_WRAP)");
            obj = Base64Wrapper.normalize(obj);
        } catch (Exception ex) {
            int logLevel = Logger.level;
            Intrinsics.checkNotNullParameter("Cannot encode to base64 string " + ex, "msg");
            // A failure during encoding yields an empty string rather than an exception.
            obj = "";
        }
        return obj;
    }

    /**
     * Exceptions in this body produce an IdentityResult with state 1 and every other field null,
     * so callers get a result instead of a throw.
     */
    public final IdentityResult fetchIdentity(Context ctx) {
        String strH;
        IdentityResult identityResult;
        try {
            AdvertisingIdInfo advertisingId = getAdvertisingId();
            String str = advertisingId.id;
            int i = advertisingId.state;
            // The generated id is requested with a flag that is true only when the advertising id
            // state is 3, the limited case.
            String strH2 = y5.e_2.H(ctx, i == 3);
            // A placeholder replaces the generated id when an advertising id is present
            if (str == null) {
                strH = strH2;
            } else {
                strH = "000000000";
            }
            // Example: with id "abc" in state 2, the payload gets gaid "abc" and the result's
            // generated-id field holds the placeholder; with a null id the generated value goes
            // into the payload as uuid.
            identityResult = new IdentityResult(i, buildEncodedIdentity(str, strH), strH, str,
                    (String) ((AtomicReference) appSetIdHolder.getValue()).get(),
                    ((AtomicInteger) attemptCounter.getValue()).get());
        } catch (Exception e) {
            String message = e.getMessage();
            if (message != null) {
                Log.e(LogTags.TAG, message);
            }
            identityResult = new IdentityResult(1, null, null, null, null, null);
        }
        return identityResult;
    }

    /**
     * Returns state 2 with an id when one is usable, state 3 with null when tracking is limited or
     * the id is all zeros, and state 1 with null when the id cannot be read.
     */
    public final AdvertisingIdInfo getAdvertisingId() {
        try {
            AdvertisingIdInfo info;
            // Case-insensitive match on the manufacturer string.
            if (StringsKt.equals("Amazon", Build.MANUFACTURER, true)) {
                // Amazon devices expose the advertising id through secure settings
                Context context = this.context;
                int state = 1;
                String advertisingId;
                try {
                    ContentResolver contentResolver = context.getContentResolver();
                    // getInt throws SettingNotFoundException when the key is missing, which leaves
                    // state 1 and a null id; a value of 0 means tracking is not limited.
                    if (Settings.Secure.getInt(contentResolver, "limit_ad_tracking") == 0) {
                        advertisingId = Settings.Secure.getString(contentResolver, "advertising_id");
                        // An all-zero id is handled the same as limited tracking.
                        if (!Intrinsics.areEqual("00000000-0000-0000-0000-000000000000", advertisingId)) {
                            state = 2;
                        } else {
                            state = 3;
                            advertisingId = null;
                        }
                    } else {
                        state = 3;
                        advertisingId = null;
                    }
                } catch (Settings.SettingNotFoundException e) {
                    advertisingId = null;
                }
                info = new AdvertisingIdInfo(state, advertisingId);
            } else {
                info = resolveAdvertisingInfo();
            }
            return info;
        } catch (Exception e) {
            Log.e(LogTags.TAG, "getAdvertisingId error: " + e);
            // The id here is null, so the generated id goes into the payload as "uuid".
            return new AdvertisingIdInfo(1, null);
        }
    }

    /**
     * Writes its outcome into the shared wrapper's state and id fields and returns a copy of them.
     * If Play Services throws one of the caught exceptions, those fields keep the values they held
     * before, so the earlier outcome is returned.
     */
    public final AdvertisingIdInfo resolveAdvertisingInfo() {
        AdvertisingIdWrapper wrapper = this.advertisingIdWrapper;
        String tag = wrapper.tag;
        Context context = wrapper.context;
        boolean childDirected;
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            AppSettings settings = AppSettings.instance;
            // AppSettings is initialized on demand so the consent store can be read.
            if (!settings.isInitialized()) {
                settings.init(context);
            }
            ConsentValue consentValue = null;
            if (settings.isInitialized()) {
                consentValue = ((PrivacyComponent) ((Lazy) settings.store.privacyComponent).getValue())
                        .getConsentRepository().getConsent("coppa");
            }
            Object objF = consentValue != null ? consentValue.getValue() : null;
            // Only a Boolean consent value counts; a missing or non-Boolean value, or any
            // exception, makes the app not child-directed.
            Boolean coppa = objF instanceof Boolean ? (Boolean) objF : null;
            childDirected = coppa != null ? coppa : false;
        } catch (Exception e) {
            Log.e(tag, "isChildDirected error: " + e);
            childDirected = false;
        }
        // For child-directed apps the advertising id is not requested at all, and state 3 is
        // reported.
        if (childDirected) {
            wrapper.state = 3;
            wrapper.id = null;
        } else {
            try {
                // Blocking call; Play Services throws IllegalStateException when it runs on the
                // main thread, so callers must run it on a background thread.
                AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                if (advertisingIdInfo.isLimitAdTrackingEnabled()) {
                    wrapper.state = 3;
                    wrapper.id = null;
                } else {
                    wrapper.state = 2;
                    wrapper.id = advertisingIdInfo.getId();
                    if (Intrinsics.areEqual("00000000-0000-0000-0000-000000000000", wrapper.id)) {
                        wrapper.state = 3;
                        wrapper.id = null;
                    }
                }
            } catch (IllegalStateException e) {
                Intrinsics.checkNotNullExpressionValue(tag, "TAG");
                Intrinsics.checkNotNullParameter("This should have been called off the main thread. " + e, "msg");
            } catch (IOException e) {
                Intrinsics.checkNotNullExpressionValue(tag, "TAG");
                Intrinsics.checkNotNullParameter("The connection to Google Play Services failed. " + e, "msg");
            } catch (GooglePlayServicesRepairableException e) {
                Intrinsics.checkNotNullExpressionValue(tag, "TAG");
                Intrinsics.checkNotNullParameter("There was a recoverable error connecting to Google Play Services. " + e, "msg");
            } catch (GooglePlayServicesNotAvailableException e) {
                Intrinsics.checkNotNullExpressionValue(tag, "TAG");
                Intrinsics.checkNotNullParameter("Google play service is not available. " + e, "msg");
            }
        }
        return new AdvertisingIdInfo(wrapper.state, wrapper.id);
    }

    public final void launchIdentityJob() {
        try {
            // Launches in the main-dispatcher scope but on the IO dispatcher, so IdentityJobBody
            // runs off the main thread; a failure to launch is logged and not rethrown.
            this.identityJob = BuildersKt.launch(scope, ioDispatcher, CoroutineStart.DEFAULT, new IdentityJobBody(this, null));
        } catch (Throwable th) {
            Log.e(LogTags.TAG, "Error launching identity job: " + th);
        }
    }
}
