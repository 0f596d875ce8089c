/*
 * Three behaviours share one holder whose owner, source and holder fields mean different things
 * per type. Type 15 adapts Retrofit calls: responseType reports the stored Type and adapt returns
 * each call routed through the given executor. Type 11 gathers bidding data: each token or stored
 * value is written into CollectedData and counts down a shared AdDismissCallback, whose onComplete
 * runs once the count reaches zero. Type 9 restores Chartboost consents at construction, reading a
 * JSON array from preferences into a map keyed by privacy standard and reporting unreadable
 * entries through the event tracker.
 */
package app.ui;

import android.content.SharedPreferences;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import billing.AdDismissCallback;
import collect.CollectedData;
import events.ErrorEvents;
import events.ErrorType;
import ads.core.EventBase;
import ads.core.EventTracker;
import retrofit2.Call;
import retrofit2.CallAdapter;
import network.ExecutorCallbackCall;
import network.ServiceMethod;
import com.chartboost.sdk.privacy.model.CCPA;
import com.chartboost.sdk.privacy.model.DataUseConsent;
import com.chartboost.sdk.privacy.model.COPPA;
import com.chartboost.sdk.privacy.model.Custom;
import com.chartboost.sdk.privacy.model.GDPR;
import com.chartboost.sdk.privacy.model.LGPD;
import store.ValueStore;

/**
 * The kinds of the merged TypedHolder that only library code constructs: Retrofit's executor call
 * adapter (type 15), a bidding-token collector (type 11) and Chartboost's stored privacy consents
 * (type 9). They reach Retrofit's package-private ExecutorCallbackCall and the internals of SDKs
 * that are not served, so this file is left out of the build (see README); the members stand here
 * as they stood in TypedHolder.
 */
final class TypedHolderLibraryKinds {
    // The members below stood in TypedHolder; they keep its name for their constructors.
    static final class TypedHolder {
    @Override
    public final Type responseType() {
        // owner holds the response Type given to the type 15 constructor.
        return (Type)this.owner;
    }

    @Override
    public final Object adapt(Call callback) {
        Executor executor = (Executor)this.source;
        Object object = callback;
        // Without an executor the call is returned unwrapped, so its callbacks are not moved to
        // another thread; with one, ExecutorCallbackCall routes them through it.
        if (executor != null) {
            object = new ExecutorCallbackCall(executor, callback);
        }
        return object;
    }

    public final void onTokenReceived(String token) {
        ((CollectedData)this.holder).token = token;
        AdDismissCallback counter = (AdDismissCallback)this.owner;
        // The lock keeps the decrement and test atomic across collectors sharing one counter: with
        // remaining at 2, the first result leaves 1 and the second leaves 0 and runs onComplete;
        // any call that leaves the count at or below zero runs it.
        synchronized (counter) {
            if (--counter.remaining <= 0) {
                Runnable onComplete = (Runnable)counter.onComplete;
                if (onComplete != null) {
                    onComplete.run();
                }
            }
        }
    }

    public final void storeValue(String key, String value, Object extra) {
        ((Map)((CollectedData)this.holder).values).put(key, value);
        ValueStore store = (ValueStore)this.source;
        // extra reaches the value store only when one was given; the key and value are recorded in
        // CollectedData either way, and the countdown still advances.
        if (store != null) {
            store.map.put(key, extra);
        }
        AdDismissCallback counter = (AdDismissCallback)this.owner;
        synchronized (counter) {
            if (--counter.remaining <= 0) {
                Runnable onComplete = (Runnable)counter.onComplete;
                if (onComplete != null) {
                    onComplete.run();
                }
            }
        }
    }

    public TypedHolder(SharedPreferences preferences, EventBase tracker) {
        this.type = 9;
        this.owner = new HashMap<>();
        this.source = preferences;
        this.holder = tracker;
        // An absent key yields the empty default, so nothing is parsed and the consent map stays
        // empty.
        String stored = preferences.getString("privacy_standards", "");
        if (stored != null && !stored.isEmpty()) {
            try {
                JSONArray array = new JSONArray(stored);
                int length = array.length();
                for (int i = 0; i < length; i++) {
                    JSONObject json = array.getJSONObject(i);
                    String standard = json.getString("privacyStandard");
                    String consentValue = json.getString("consent");
                    DataUseConsent consent;
                    // Each entry's consent string is mapped per standard; gdpr and us_privacy
                    // accept only the two listed strings each, and any other string gives null.
                    switch (standard) {
                        case "gdpr":
                            if ("1".equals(consentValue)) {
                                consent = new GDPR(2);
                            } else if ("0".equals(consentValue)) {
                                consent = new GDPR(1);
                            } else {
                                consent = null;
                            }
                            break;
                        case "us_privacy":
                            if ("1YN-".equals(consentValue)) {
                                consent = new CCPA(2);
                            } else if ("1YY-".equals(consentValue)) {
                                consent = new CCPA(1);
                            } else {
                                consent = null;
                            }
                            break;
                        case "coppa":
                            // coppa and lgpd read consent as a boolean; a value that is not one
                            // throws JSONException and ends the loop.
                            consent = new COPPA(json.getBoolean("consent"));
                            break;
                        case "lgpd":
                            consent = new LGPD(json.getBoolean("consent"));
                            break;
                        default:
                            // Unknown standards are kept as Custom with their raw strings, so no
                            // entry of that kind is reported as unreadable.
                            consent = new Custom(json.getString("privacyStandard"), json.getString("consent"));
                            break;
                    }
                    // The map is keyed by the consent's own privacyStandard, so a later entry with
                    // the same key replaces an earlier one.
                    if (consent != null) {
                        ((HashMap)this.owner).put(consent.privacyStandard, consent);
                    } else {
                        ((EventTracker)this.holder).track(ErrorEvents.create(ErrorType.PERSISTED_DATA_READING_ERROR, standard, "", ""));
                        Intrinsics.checkNotNullParameter("Failed to load consent: " + standard, "msg");
                    }
                }
            } catch (JSONException e) {
                ((EventTracker)this.holder).track(ErrorEvents.create(ErrorType.DECODING_ERROR, e.getMessage(), "", ""));
                // A decoding failure keeps the consents read before the bad entry and skips every
                // entry after it.
                e.printStackTrace();
            }
        }
    }

    /**
     * A type 11 collector: counter is the countdown shared with other collectors and data receives
     * each token and value.
     */
    public TypedHolder(AdDismissCallback counter, CollectedData data) {
        this(counter, 11, null, data);
    }

    public TypedHolder(ServiceMethod method, Type responseType, Executor executor) {
        // Type 15 keeps the service method, the response Type in owner and the callback executor
        // in source.
        this.type = 15;
        this.holder = method;
        this.owner = responseType;
        this.source = executor;
    }
    }
}
