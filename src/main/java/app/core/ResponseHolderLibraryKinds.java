/*
 * Two untyped slots, first and second, hold whatever the constructor for a kind put there, and
 * most methods cast them back to those types, so a method used on a holder of another kind fails
 * with ClassCastException. As a grouped linked map, first is the head of a circular list of
 * LinkedEntry and second maps keys to entries: put appends new keys at the tail, removeFirstOf
 * moves one to the front, and evictLast drains from the tail. As a registry, first orders bucket
 * names and second maps them to entries. The JSON constructors read Smaato settings that
 * buildGenericConfig and buildPartner complete with defaults.
 */
package app.core;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.google.ads.mediation.mintegral.MintegralMediationAdapter;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzfb;
import com.google.android.gms.internal.play_billing.zzff;
import com.google.android.gms.internal.play_billing.zzfm;
import com.google.android.gms.internal.play_billing.zzfy;
import com.google.android.gms.internal.play_billing.zzfz;
import com.mbridge.msdk.out.RewardInfo;
import com.smaato.sdk.core.BuildConfig;
import com.smaato.sdk.core.remoteconfig.global.ConfigProperties;
import com.smaato.sdk.core.remoteconfig.global.ConfigUrls;
import com.smaato.sdk.core.remoteconfig.global.GenericConfig;
import com.smaato.sdk.core.remoteconfig.publisher.Partner;
import com.smaato.sdk.core.util.TextUtils;
import app.ads.AdLinkHandler;
import anim.AdIdInitializer;
import anim.IndexedClickListener;
import anim.ProgressListener;
import anim.UpdateListenerAdapter;
import billing.LeftMessageClickListener;
import billing.RightMessageClickListener;
import billing.Resource;
import config.ValueHolder;
import engine.AppOpenAdsCache;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import errors.ExceptionHolder;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import com.bumptech.glide.load.ImageHeaderParser;
import load.OrientationReader;
import load.ViewModelInitializer;
import com.bumptech.glide.load.model.ModelLoader.LoadData;
import org.json.JSONObject;
import pool.LinkedEntry;
import pool.LoadDataCoroutine;
import registry.RegistryEntry;
import request.CompleteRequest;
import request.CompletionTask;
import response.AdResponseData;

/**
 * The kinds of the merged ResponseHolder that only library code constructs: Smaato's remote
 * config and partner, Play Billing's logger, Glide's source generator, grouped linked map and
 * decoder registry, Pangle and Mintegral reward items, an animator kind and a request-completion
 * kind. They reach those libraries' internals (or SDKs that are not served), so this file is left
 * out of the build (see README); the members stand here as they stood in ResponseHolder.
 */
final class ResponseHolderLibraryKinds {
    // The members below stood in ResponseHolder; they keep its name for their constructors.
    static final class ResponseHolder {
    // ResponseHolder(int): the kind-26 and default branches.
    void slots(int kind) {
        // Kind 26 starts with the same name and bid adjustment that buildPartner falls back to.
        // Every other kind starts as an empty grouped map whose keyless head entry is where the
        // list walks stop.
        if (false) {
        } else if (kind == 26) {
            first = "SMAATO";
            second = 100.0;
        } else {
            first = new LinkedEntry(null);
            second = new HashMap<>();
        }
    }

    /**
     * Without a kind, the JSON is read as kind 25, which takes the remoteconfig branch of the
     * two-argument constructor.
     */
    public ResponseHolder(JSONObject jsonObject) {
        this(jsonObject,25);
    }

    /**
     * Kind 27 keeps the given holder in first and starts second as an empty HashMap; a null
     * argument is rejected before anything is stored.
     */
    public ResponseHolder(ValueHolder koin) {
        kind = 27;
        Intrinsics.checkNotNullParameter(koin, "_koin");
        first = koin;
        second = new HashMap<>();
    }

    /**
     * Kind 15 keeps the request in second, where refresh submits to it.
     */
    public ResponseHolder(CompleteRequest request) {
        kind = 15;
        second = request;
    }

    /**
     * Only kind 26 reads a partner entry; any other kind reads the remoteconfig object.
     */
    public ResponseHolder(JSONObject jsonObject, int i) {
        kind = i;
        if (kind == 26) {
            first = jsonObject.optString("name", null);
            // The value is kept only when optDouble with a default of -1 gives something else. A
            // missing, non-numeric or literally -1 bidAdjustment therefore leaves second null, and
            // buildPartner later uses 100.0.
            if (jsonObject.optDouble("bidAdjustment", -1) != -1) {
                second = jsonObject.optDouble("bidAdjustment");
            }
        } else {
            // A missing remoteconfig, urls or properties object leaves the matching slot null, and
            // buildGenericConfig fills in defaults for it.
            JSONObject remoteConfig = jsonObject.optJSONObject("remoteconfig");
            if (remoteConfig != null) {
                JSONObject urls = remoteConfig.optJSONObject("urls");
                if (urls != null) {
                    first = new AdLinkHandler(urls);
                }
                JSONObject properties = remoteConfig.optJSONObject("properties");
                if (properties != null) {
                    second = new ValueHolder(properties, 3);
                }
            }
        }
    }

    /**
     * Fills each unset URL and property with a default and writes the defaults back into the
     * holder, so a second call finds them already set. It then builds the config from six URLs and
     * five properties, in the order the ConfigUrls and ConfigProperties constructors take them.
     */
    public static GenericConfig buildGenericConfig(ResponseHolder holder) {
        AdLinkHandler object = (AdLinkHandler) holder.first;
        if (object == null) {
            object = new AdLinkHandler();
        }
        holder.first = object;
        ValueHolder object2 = (ValueHolder) holder.second;
        if (object2 == null) {
            object2 = new ValueHolder();
        }
        holder.second = object2;
        if (object.packageName == null) {
            object.packageName = BuildConfig.SOMA_API_URL;
        }
        if (object.listener == null) {
            object.listener = BuildConfig.SOMA_VIOLATIONS_AGGREGATOR_URL;
        }
        if (object.autoMetadata == null) {
            object.autoMetadata = BuildConfig.SOMA_UB_URL;
        }
        if (object.payload == null) {
            object.payload = BuildConfig.PUBLISHER_CONFIGURATION_URL;
        }
        if (object.totalSizeText == null) {
            object.totalSizeText = BuildConfig.PUBLISHER_CONFIGURATION_LOG_URL;
        }
        if (object.progressText == null) {
            object.progressText = BuildConfig.EVENT_LOG_URL;
        }
        ConfigUrls configUrls = new ConfigUrls(
                (String) object.packageName,
                (String) object.listener,
                (String) object.autoMetadata,
                (String) object.payload,
                (String) object.totalSizeText,
                (String) object.progressText
        );
        // Each default is boxed as the type its cast below expects: Integer, Long, Double, Long,
        // Integer.
        if (object2.first == null) {
            object2.first = 1440;
        }
        if (object2.second == null) {
            object2.second = 1200000L;
        }
        if (object2.third == null) {
            object2.third = 0.01;
        }
        if (object2.fourth == null) {
            object2.fourth = 0L;
        }
        if (object2.fifth == null) {
            object2.fifth = 5;
        }
        ConfigProperties configProperties = new ConfigProperties(
                (Integer) object2.first,
                (Long) object2.second,
                (Double) object2.third,
                (Long) object2.fourth,
                (Integer) object2.fifth
        );
        return new GenericConfig(configUrls, configProperties);
    }

    /**
     * Builds kind 14 by passing kind 14, null and the response data to the three-argument
     * constructor.
     */
    public static ResponseHolder create(AdResponseData holder) {
        return new ResponseHolder(14, null, holder);
    }

    /**
     * Kind 2 serves logEvent: first holds the metadata added to each event, and second holds the
     * listener that logs it.
     */
    public ResponseHolder(Context context, zzfm zzfm) {
        kind = 2;
        second = new RightMessageClickListener(context);
        first = zzfm;
    }

    /**
     * Kind 3 keeps the context in first and, in second, a click listener built from this holder,
     * the resource and the other holder.
     */
    public ResponseHolder(Context context, Resource resource, ResponseHolder holder) {
        kind = 3;
        first = context;
        second = new LeftMessageClickListener(this, resource, holder);
    }

    /**
     * A fetch that finishes after the loader has moved on is ignored: the result goes anywhere
     * only when this holder's LoadData is the very object in loadingData. A null result, or a data
     * source the cache strategy will not cache, goes straight to onDataFetcherReady. Otherwise the
     * data is kept in dataToCache and the callback is asked to reschedule.
     */
    @Override
    public final void onDataReady(Object result) {
        AppOpenAdsCache appOpenAdsCache = (AppOpenAdsCache) second;
        LoadData loadData = (LoadData) first;
        LoadData currentRequest = appOpenAdsCache.loadingData;
        boolean isCurrentRequest = currentRequest != null && currentRequest == loadData;
        if (isCurrentRequest) {
            DiskCacheStrategy cacheStrategy = appOpenAdsCache.helper.cacheStrategy;
            if (result == null || !cacheStrategy.isDataCacheable(loadData.fetcher.getDataSource())) {
                appOpenAdsCache.callback.onDataFetcherReady(loadData.sourceKey, result, loadData.fetcher,
                        loadData.fetcher.getDataSource(), appOpenAdsCache.originalKey);
            } else {
                appOpenAdsCache.dataToCache = result;
                appOpenAdsCache.callback.reschedule();
            }
        }
    }

    /**
     * Reports the failure only for the current request, using the same identity check as
     * onDataReady.
     */
    @Override
    public final void onLoadFailed(Exception e) {
        AppOpenAdsCache appOpenAdsCache = (AppOpenAdsCache) second;
        LoadData loadData = (LoadData) first;
        LoadData currentRequest = appOpenAdsCache.loadingData;
        boolean isCurrentRequest = currentRequest != null && currentRequest == loadData;
        if (isCurrentRequest) {
            appOpenAdsCache.callback.onDataFetcherFailed(appOpenAdsCache.originalKey, e, loadData.fetcher,
                    loadData.fetcher.getDataSource());
        }
    }

    /**
     * An empty name becomes SMAATO. A bid adjustment of 250 is clamped to 200.0, -5 becomes 100.0
     * and null becomes 100.0, while 150 passes unchanged. The corrected values are stored back in
     * the holder before the Partner is built.
     */
    public Partner buildPartner() {
        if (TextUtils.isEmpty((String) first)) {
            first = "SMAATO";
        }
        if (second == null) {
            second = 100.0;
        } else {
            if ((double) second > 200.0) {
                second = (Double) 200.0;
            }
            if ((double) second < 0.0) {
                second = (Double) 100.0;
            }
        }
        Partner object = new Partner((String) first, (Double) second, null);
        return object;
    }

    /**
     * Hands the request in second a task built on this holder.
     */
    public final void refresh() {
        ((CompleteRequest) second).submit(new CompletionTask(this));
    }

    /**
     * The click listener is attached only when second is non-null; the animator in first is
     * returned either way.
     */
    public final ValueAnimator createAnimator() {
        if ((AdIdInitializer) second != null) {
            ((ValueAnimator) first).addListener(new IndexedClickListener(this, 0));
        }
        return ((ValueAnimator) first);
    }

    /**
     * Progress updates reach the listener through an adapter added to the animator in first.
     */
    public final void addProgressListener(ProgressListener listener) {
        ((ValueAnimator) first).addUpdateListener(new UpdateListenerAdapter(listener));
    }

    /**
     * Adds a value under a key. A key without an entry gets a new one, which is unlinked from its
     * own links, appended just before the head (that is, at the tail) and then mapped. A key
     * already present keeps its place and is passed to offer. Values pile up in a list created on
     * first use, so two puts under one key leave that entry with two values.
     */
    public final void put(LoadDataCoroutine loadDataCoroutine, Object obj) {
        LinkedEntry entry = (LinkedEntry) ((Map) second).get(loadDataCoroutine);
        if (entry == null) {
            entry = new LinkedEntry(loadDataCoroutine);
            // Unlink the entry and append it before the head, at the tail of the list.
            LinkedEntry prev = entry.prev;
            prev.next = entry.next;
            entry.next.prev = prev;
            LinkedEntry head = (LinkedEntry) first;
            entry.prev = head.prev;
            entry.next = head;
            head.prev = entry;
            entry.prev.next = entry;
            ((Map) second).put(loadDataCoroutine, entry);
        } else {
            loadDataCoroutine.offer();
        }
        if (entry.values == null) {
            entry.values = new ArrayList<>();
        }
        entry.values.add(obj);
    }

    @Override
    public String toString() {
        // Kind 8 prints each entry from head to tail as {key:count}. One key holding three values
        // gives GroupedLinkedMap( {key:3} ); with no entries the trailing-comma trim is skipped,
        // giving GroupedLinkedMap(  ).
        if (kind == 8) {
            StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
            boolean hadItem = false;
            for (LinkedEntry current = ((LinkedEntry) first).next; !current.equals(((LinkedEntry) first)); current = current.next) {
                hadItem = true;
                sb.append('{').append(current.key).append(':').append(current.values != null ? current.values.size() : 0).append("}, ");
            }
            if (hadItem) {
                sb.delete(sb.length() - 2, sb.length());
            }
            return sb.append(" )").toString();
        } else {
            return super.toString();
        }
    }

    /**
     * Walks from the tail toward the head and removes the last value of the first entry that still
     * has one. Entries found empty on the way are unlinked, dropped from the map and have their
     * key passed to offer, so later walks no longer visit them. Returns null when every entry is
     * empty or the list has none.
     */
    public final Object evictLast() {
        for (LinkedEntry last = ((LinkedEntry) first).prev; !last.equals(((LinkedEntry) first)); last = last.prev) {
            Object removed = null;
            if (last.values != null && last.values.size() > 0) {
                removed = last.values.remove(last.values.size() - 1);
            }
            if (removed != null) {
                return removed;
            } else {
                last.prev.next = last.next;
                last.next.prev = last.prev;
                ((Map) second).remove(last.key);
                ((LoadDataCoroutine) last.key).offer();
            }
        }
        return null;
    }

    /**
     * Looks up or creates the entry for the key and moves it right after the head, so evictLast
     * reaches it last. It then pops that entry's last value, or returns null if it has none.
     */
    public final Object removeFirstOf(LoadDataCoroutine loadDataCoroutine) {
        LinkedEntry entry = (LinkedEntry) ((Map) second).get(loadDataCoroutine);
        if (entry == null) {
            entry = new LinkedEntry(loadDataCoroutine);
            ((Map) second).put(loadDataCoroutine, entry);
        } else {
            loadDataCoroutine.offer();
        }
        // Unlink the entry and insert it right after the head, at the front of the list.
        LinkedEntry prev = entry.prev;
        prev.next = entry.next;
        entry.next.prev = prev;
        LinkedEntry head = (LinkedEntry) first;
        entry.prev = head;
        entry.next = head.next;
        entry.next.prev = entry;
        entry.prev.next = entry;
        return entry.values != null && entry.values.size() > 0
                ? entry.values.remove(entry.values.size() - 1)
                : null;
    }

    /**
     * Records the bucket name once, in first-seen order, and returns the live list for that
     * bucket, creating and storing an empty one on first use. It is synchronized on this holder
     * together with findImplementations.
     */
    public final synchronized List listFor(String str) {
        if (!((List<String>) first).contains(str)) {
            ((List<String>) first).add(str);
        }
        List<RegistryEntry> object = (List<RegistryEntry>) ((Map<String, ?>) second).get(str);
        if (object == null) {
            object = new ArrayList<>();
            ((Map<String, List<RegistryEntry>>) second).put(str, object);
        }
        return object;
    }

    /**
     * Goes through the buckets in registration order and collects each resource class whose data
     * class accepts type and which is itself assignable to manificatedType. First-seen order is
     * kept, duplicates are left out and bucket names without a list are skipped.
     */
    public final synchronized ArrayList findImplementations(Class type, Class manificatedType) {
        ArrayList<Class> object = new ArrayList<>();
        Iterator<?> it = ((List<?>) first).iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            List<RegistryEntry> object2 = (List<RegistryEntry>) ((Map<String, ?>) second).get(str);
            if (object2 != null) {
                for (RegistryEntry operation : object2) {
                    if (
                            operation.dataClass.isAssignableFrom(type)
                                    && manificatedType.isAssignableFrom(operation.resourceClass)
                    ) {
                        if (!object.contains(operation.resourceClass)) {
                            object.add(operation.resourceClass);
                        }
                    }
                }
            }
        }
        return object;
    }

    /**
     * Builds one record from the event, adding the stored metadata only when first is non-null,
     * and logs it through second. Any Throwable while building or logging is caught and only
     * logged, so this method never passes an error to its caller.
     */
    public final void logEvent(zzfb event) {
        try {
            zzfy builder = zzfz.zzv();
            zzfm metadata = (zzfm) this.first;
            if (metadata != null) {
                builder.zzk(metadata);
            }
            builder.zzi(event);
            ((RightMessageClickListener) second).log((zzfz) builder.zzc());
        } catch (Throwable th) {
            zzb.zzj("BillingLogger", "Unable to log.");
        }
    }

    /**
     * Works like the other overload, except that the event goes to the builder through zzj instead
     * of zzi.
     */
    public final void logEvent(zzff event) {
        try {
            zzfy builder = zzfz.zzv();
            zzfm metadata = (zzfm) this.first;
            if (metadata != null) {
                builder.zzk(metadata);
            }
            builder.zzj(event);
            ((RightMessageClickListener) second).log((zzfz) builder.zzc());
        } catch (Throwable th) {
            zzb.zzj("BillingLogger", "Unable to log.");
        }
    }

    /**
     * Kind 17 parses the reward amount string, so "10" gives 10, while an unparsable value gives 0
     * with a warning. Any other kind reads the amount from the Pangle item in first.
     */
    @Override
    public final int getAmount() {
        switch (kind) {
            case 17:
                try {
                    return Integer.parseInt(((RewardInfo)first).getRewardAmount());
                } catch (Exception e) {
                    Log.w(MintegralMediationAdapter.TAG, "Failed to get reward amount.", e);
                    return 0;
                }
            default:
                return ((PAGRewardItem)first).getRewardAmount();
        }
    }

    @Override
    public final String getType() {
        // Uses the same kind split as getAmount: kind 17 reads the name from the Mintegral reward
        // info, and other kinds read it from the Pangle item.
        switch (kind) {
            case 17: return ((RewardInfo)first).getRewardName();
            default: return ((PAGRewardItem)first).getRewardName();
        }
    }

    /**
     * The stream is reset in finally, whether the parser succeeds or throws, so the next reader
     * starts again from the mark; reset needs the caller to have marked the stream first.
     */
    @Override
    public final int readOrientation(ImageHeaderParser type) throws IOException {
        try {
            return type.getOrientation((InputStream) first, (ArrayPool) second);
        } finally {
            ((InputStream) first).reset();
        }
    }

    /**
     * Opens a buffered stream on the rewound file descriptor. In finally it releases the buffer
     * back to the pool and rewinds once more, so the descriptor is back at its start for the next
     * reader.
     */
    @Override
    public final ImageType readType(ImageHeaderParser type) throws IOException {
        RecyclableBufferedInputStream inputStream = null;
        try {
            inputStream = new RecyclableBufferedInputStream(new FileInputStream(((ParcelFileDescriptorRewinder) first).rewindAndGet().getFileDescriptor()), (ArrayPool) second);
            return type.getType(inputStream);
        } finally {
            if (inputStream != null) inputStream.release();
            ((ParcelFileDescriptorRewinder) first).rewindAndGet();
        }
    }
    }
}
