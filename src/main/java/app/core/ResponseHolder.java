package app.core;

import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.os.BaseBundle;
import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.google.ads.mediation.mintegral.MintegralMediationAdapter;
import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzfb;
import com.google.android.gms.internal.play_billing.zzff;
import com.google.android.gms.internal.play_billing.zzfm;
import com.google.android.gms.internal.play_billing.zzfy;
import com.google.android.gms.internal.play_billing.zzfz;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.UnsafeAllocator;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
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

import com.bumptech.glide.load.resource.bitmap.Downsampler.DecodeCallbacks;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import engine.AppOpenAdsCache;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import errors.ExceptionHolder;

import okhttp3.ResponseBody;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.bumptech.glide.load.ImageHeaderParser;
import load.OrientationReader;
import load.ViewModelInitializer;

import com.bumptech.glide.load.model.ModelLoader.LoadData;

import retrofit2.Converter;

import org.json.JSONObject;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import pool.LinkedEntry;
import pool.LoadDataCoroutine;

import registry.RegistryEntry;

import request.CompleteRequest;
import request.CompletionTask;

import response.AdResponseData;

import kotlin.jvm.internal.Intrinsics;

/**
 * One class fills many roles. kind selects the role, and first and second hold that role's state.
 * Each method casts first and second to the types its role expects, so calling a method on a
 * holder built for another role fails at those casts.
 */
public final class ResponseHolder implements ViewModelInitializer, OrientationReader, DataFetcher.DataCallback,
        DecodeCallbacks, RewardItem, ObjectConstructor, Converter {

    public int kind;

    public Object first;
    public Object second;

    /**
     * Sets kind 1 and leaves both slots null.
     */
    public ResponseHolder(Object obj) {
        kind = 1;
    }

    public ResponseHolder(int kind, int ignored) {
        this.kind = kind;
    }

    /**
     * Kinds 12, 16, 19, 21 and 26 get their own starting slots. Every other kind gets a
     * LinkedEntry head and a HashMap, the layout that put, evictLast and removeFirstOf rely on.
     */
    public ResponseHolder(int i) {
        kind = i;
        if (kind == 12) {
            first = new ArrayList<>();
            second = new HashMap<>();
        } else if (kind == 16) {
            first = ValueAnimator.ofFloat(0, 1f);
        } else if (kind == 19) {
            // Kind 19 keeps both slots empty.
        } else if (kind == 21) {
            first = "";
            second = new ArrayList<>();
        } else if (kind == 26) {
            first = "SMAATO";
            // 100.0 is the same default that buildPartner falls back to.
            second = 100.0;
        } else {
            first = new LinkedEntry(null);
            second = new HashMap<>();
        }
    }

    /**
     * Kind 25 with both slots null.
     */
    public ResponseHolder() {
        this(25, 0);
    }

    /**
     * Kind 25 takes the remoteconfig branch of the JSON constructor.
     */
    public ResponseHolder(JSONObject jsonObject) {
        this(jsonObject,25);
    }

    public ResponseHolder(boolean reverse) {
        kind = 16;
        first = reverse
                ? ValueAnimator.ofFloat(1.0f, 0.0f)
                : ValueAnimator.ofFloat(0.0f, 1.0f);
    }

    public ResponseHolder(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * The arguments are stored crosswise: the first argument goes to second and the second to
     * first.
     */
    public ResponseHolder(Object first, Object second, int k) {
        kind = k;
        this.second = first;
        this.first = second;
    }

    public ResponseHolder(ValueHolder koin) {
        kind = 27;
        Intrinsics.checkNotNullParameter(koin, "_koin");
        first = koin;
        second = new HashMap<>();
    }

    public ResponseHolder(CompleteRequest request) {
        kind = 15;
        second = request;
    }

    public ResponseHolder(Context context) {
        kind = 20;
        second = null;
        first = context;
    }

    /**
     * Double-checked locking. The volatile instance field keeps other threads from seeing a partly
     * built holder. The shared holder has kind 0 and both slots null.
     */
    public static ResponseHolder getInstance() {
        if (instance == null) {
            synchronized (ResponseHolder.class) {
                if (instance == null) {
                    instance = new ResponseHolder(0, 0);
                }
            }
        }
        return instance;
    }

    /**
     * Kind 26 reads a partner: name may be null, and bidAdjustment is kept only when present and
     * not -1. For example, {"name":"X","bidAdjustment":150} gives first "X" and second 150.0.
     * Other kinds read remoteconfig, and a missing urls or properties object leaves its slot null
     * for buildGenericConfig to fill.
     */
    public ResponseHolder(JSONObject jsonObject, int i) {
        kind = i;
        if (kind == 26) {
            first = jsonObject.optString("name", null);
            if (jsonObject.optDouble("bidAdjustment", -1) != -1) {
                second = jsonObject.optDouble("bidAdjustment");
            }
        } else {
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
     * Fills every missing URL and property with a default and writes the objects back into the
     * holder, so later calls reuse them. 1440 and 5 box as Integer, 1200000L and 0L as Long, and
     * 0.01 as Double, matching the casts below. A stored value of another boxed type fails its
     * cast.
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

    public static ResponseHolder create(AdResponseData holder) {
        return new ResponseHolder(14, null, holder);
    }

    /**
     * first must be a RecyclableInputStream. The mark limit is set to the whole buffer while
     * holding the stream's lock.
     */
    @Override
    public final void onObtainBounds() {
        RecyclableBufferedInputStream object = (RecyclableBufferedInputStream) first;
        synchronized (object) {
            object.fixMarkLimit();
        }
    }

    public ResponseHolder(Context context, zzfm zzfm) {
        kind = 2;
        second = new RightMessageClickListener(context);
        first = zzfm;
    }

    public ResponseHolder(Context context, Resource resource, ResponseHolder holder) {
        kind = 3;
        first = context;
        second = new LeftMessageClickListener(this, resource, holder);
    }

    /**
     * Reads exactly one value with the TypeAdapter. Any content left after it throws
     * JsonIOException. The body is closed whether or not the read succeeds, and every failure is
     * rethrown unchecked.
     */
    @Override
    public final Object convert(Object data) {
        try {
            ResponseBody reader = (ResponseBody) data;
            JsonReader jsonReader = ((Gson) first).newJsonReader(reader.charStream());
            Object result;
            try {
                result = ((TypeAdapter) second).read(jsonReader);
                if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                    throw new JsonIOException("JSON document was not fully consumed.");
                }
            } finally {
                reader.close();
            }
            return result;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Results are handled only while this LoadData is still the cache's current request, compared
     * by identity, so late callbacks from a replaced request are dropped. A null result or a
     * non-cacheable source goes straight to the callback. Otherwise the data is kept and the work
     * is rescheduled.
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
     * The same identity check drops failures from a replaced request.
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
     * Does nothing unless an exception was stored. If one was, the bitmap goes back to the pool
     * before the rethrow, so it is not lost.
     */
    @Override
    public final void onDecodeComplete(BitmapPool data, Bitmap bitmap) {
        ExceptionHolder holder = (ExceptionHolder) second;
        IOException iOException = holder.exception;
        if (iOException == null) {
            return;
        }
        if (bitmap != null) {
            data.put(bitmap);
        }
        throw sneakyThrow(iOException);
    }

    /**
     * The name-to-class map is built on the first call and cached in second. A metadata failure
     * caches an empty map, so later calls never retry.
     */
    public final CctBackendFactory loadBackend(String str) {
        if ((Map) second == null) {
            Context context = (Context) first;
            BaseBundle bundle;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                    bundle = null;
                } else {
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context,
                            TransportBackendDiscovery.class), 128);
                    if (serviceInfo != null) {
                        bundle = serviceInfo.metaData;
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                        bundle = null;
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.w("BackendRegistry", "Application info not found.");
                bundle = null;
            }
            Map<String, String> backends;
            if (bundle == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
                backends = Collections.emptyMap();
            } else {
                HashMap<String, String> found = new HashMap<>();
                for (String key : bundle.keySet()) {
                    Object value = bundle.get(key);
                    // Example: key "backend:cct" with value "a, b,,c" maps a, b and c to "cct".
                    // substring(8) strips "backend:". Blank pieces are skipped, and a name seen
                    // again overwrites the earlier mapping.
                    if (value instanceof String && key.startsWith("backend:")) {
                        for (String name : ((String) value).split(",", -1)) {
                            String trimmed = name.trim();
                            if (!trimmed.isEmpty()) {
                                found.put(trimmed, key.substring(8));
                            }
                        }
                    }
                }
                backends = found;
            }
            second = backends;
        }
        // Unknown names and any reflection failure both return null. Failures are only logged.
        String str2 = (String) ((Map<String, String>) second).get(str);
        if (str2 == null){
            return null;
        }
        try {
            return Class.forName(str2).asSubclass(CctBackendFactory.class).getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            Log.w("BackendRegistry", String.format("Class %s is not found.", str2), e);
        } catch (IllegalAccessException e) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s.", str2), e);
        } catch (InstantiationException e) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s.", str2), e);
        } catch (NoSuchMethodException e) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s", str2), e);
        } catch (InvocationTargetException e) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s", str2), e);
        }
        return null;
    }

    /**
     * A null or empty name becomes "SMAATO". The bid adjustment is capped at 200, and a negative
     * value resets to 100, not 0: 250 gives 200, -5 gives 100, 150 stays. The adjusted values are
     * written back to the slots.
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

    public final void refresh() {
        ((CompleteRequest) second).submit(new CompletionTask(this));
    }

    /**
     * second is only tested for null. The listener is added on each call while it is set.
     */
    public final ValueAnimator createAnimator() {
        if ((AdIdInitializer) second != null) {
            ((ValueAnimator) first).addListener(new IndexedClickListener(this, 0));
        }
        return ((ValueAnimator) first);
    }

    public final void addProgressListener(ProgressListener listener) {
        ((ValueAnimator) first).addUpdateListener(new UpdateListenerAdapter(listener));
    }

    /**
     * Without a pool, each call allocates a new array of exactly size bytes.
     */
    public final byte[] getBytes(int size) {
        ArrayPool pool = (ArrayPool) second;
        if (pool == null) {
            return new byte[size];
        }
        return (byte[]) pool.get(size, byte[].class);
    }

    /**
     * A new entry is appended at the tail. The unlink step assumes a fresh entry's prev and next
     * are non-null. An existing entry keeps its place, and the passed key is offered instead. The
     * value is appended to the entry's list.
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
        // Kind 8 lists each key with its value count from head to tail, e.g. "GroupedLinkedMap(
        // {a:2}, {b:0} )". The trailing ", " is cut. An empty list prints "GroupedLinkedMap(  )".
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
     * Walks from the tail toward the head and returns the newest value of the first entry that has
     * one. Empty entries passed on the way are unlinked, dropped from the map and their key
     * offered. Unlinking leaves last.prev intact, so the walk continues from it. Returns null when
     * every entry is empty.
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
     * Always moves the entry to the front, even when it has no values. A missing key gets a new,
     * empty entry in the map. Values come out newest first.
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
     * Records the bucket name once, in first-use order, and creates its list on demand. The list
     * returned is the live one held in the map.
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
     * Scans buckets in first-registration order. It collects each resource class whose entry
     * accepts type as data and which is assignable to manificatedType. Each class appears once, in
     * a new list.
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
     * Kind 22 creates the instance without running any constructor. Every other kind holds an
     * error message in first and always throws it.
     */
    @Override
    public final Object construct() {
        if (kind == 22) {
            Class<?> cls = (Class<?>) first;
            try {
                return UnsafeAllocator.INSTANCE.newInstance(cls);
            } catch (Exception e) {
                throw new RuntimeException("Unable to create instance of " + cls + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
            }
        } else {
            throw new JsonIOException((String) first);
        }
    }

    /**
     * Metadata is attached only when set. Any failure while building or logging is swallowed and
     * logged.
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
     * Kind 17 parses the amount string: "10" gives 10, while a non-numeric or null string gives 0
     * with a warning. Other kinds read the amount directly.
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
        switch (kind) {
            case 17: return ((RewardInfo)first).getRewardName();
            default: return ((PAGRewardItem)first).getRewardName();
        }
    }

    /**
     * The stream is reset even on failure, so the next reader starts from the mark. This requires
     * a mark set beforehand.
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
     * Rewinds before opening and again afterwards, leaving the descriptor at its start for the
     * next reader. The wrapper is released even when getType throws.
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

    public static volatile ResponseHolder instance;

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call, so the cast is never checked and the
        // original exception propagates unchanged. Callers write throw only so the compiler sees
        // the branch end.
        throw (T) thrown;
    }
}
