/*
 * Packs several unrelated roles into one class: a Retrofit converter that parses a response body
 * with Gson, Glide decode callbacks, a Gson object constructor, a transport backend lookup and a
 * byte array source. Each role casts the untyped slots first and second to the types it needs. The
 * holder must therefore come from the constructor that fills those slots as the called method
 * expects, or the call fails with a ClassCastException. kind picks the starting slot contents and
 * decides how construct behaves.
 */
package app.core;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.os.BaseBundle;
import android.util.Log;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.UnsafeAllocator;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import com.bumptech.glide.load.resource.bitmap.Downsampler.DecodeCallbacks;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import com.bumptech.glide.util.ExceptionPassthroughInputStream;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Converter;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import kotlin.jvm.internal.Intrinsics;

public final class ResponseHolder implements DecodeCallbacks, ObjectConstructor, Converter {

    /**
     * Only the int constructor and construct branch on this value; the other methods rely on the
     * caller having picked the right constructor.
     */
    public int kind;

    /**
     * What these slots hold depends on the role: a Gson and a TypeAdapter for convert, or a
     * Context and the cached backend map for loadBackend.
     */
    public Object first;
    public Object second;

    public ResponseHolder(Object obj) {
        kind = 1;
    }

    public ResponseHolder(int kind, int ignored) {
        this.kind = kind;
    }

    /**
     * Kinds 12, 16, 19 and 21 get their own starting slots; every other kind starts with both
     * slots null.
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
        }
    }

    public ResponseHolder() {
        this(25, 0);
    }

    /**
     * With reverse false this matches kind 16 from the int constructor; with true the animator
     * runs from 1 down to 0.
     */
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
     * The arguments land crossed: the first parameter goes into second and the second into first.
     */
    public ResponseHolder(Object first, Object second, int k) {
        kind = k;
        this.second = first;
        this.first = second;
    }

    /**
     * Sets up loadBackend. second stays null until the first lookup fills it with the backend map.
     */
    public ResponseHolder(Context context) {
        kind = 20;
        second = null;
        first = context;
    }

    /**
     * Double-checked locking. The volatile instance field keeps other threads from seeing a partly
     * built holder. The shared holder has kind 0 and both slots null; the OCR screens fill them
     * with the first context that reaches them and its default preferences.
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

    @Override
    public final void onObtainBounds() {
        RecyclableBufferedInputStream object = (RecyclableBufferedInputStream) first;
        // Takes the stream's own monitor, so this call is serialized with any other code that
        // synchronizes on the same stream.
        synchronized (object) {
            object.fixMarkLimit();
        }
    }

    @Override
    public final Object convert(Object data) {
        // The body is closed in the finally block whether reading succeeds or throws. Any failure,
        // checked or not, leaves unchanged through sneakyThrow.
        try {
            ResponseBody reader = (ResponseBody) data;
            JsonReader jsonReader = ((Gson) first).newJsonReader(reader.charStream());
            Object result;
            try {
                result = ((TypeAdapter) second).read(jsonReader);
                // Rejects trailing content: for {"a":1} {"b":2}, the adapter reads the first
                // object, peek then finds another token instead of the end, and the call fails.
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

    @Override
    public final void onDecodeComplete(BitmapPool data, Bitmap bitmap) {
        // No exception recorded on the stream means the decode stands and nothing is done.
        ExceptionPassthroughInputStream holder = (ExceptionPassthroughInputStream) second;
        IOException iOException = holder.getException();
        if (iOException == null) {
            return;
        }
        // The bitmap goes back to the pool before the rethrow, so its memory is reused rather than
        // dropped.
        if (bitmap != null) {
            data.put(bitmap);
        }
        throw sneakyThrow(iOException);
    }

    /**
     * The backend map is built on the first call and cached in second. Because an empty map is
     * cached too, a failed metadata read is never retried.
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
                    // Only string values under keys that start with backend: count. For example,
                    // key backend:p.Impl with value "one, ,two" maps one and two to p.Impl;
                    // substring(8) removes the eight-character prefix.
                    if (value instanceof String && key.startsWith("backend:")) {
                        // The -1 limit keeps trailing empty pieces, which the isEmpty check then
                        // drops along with blank ones. When two keys list the same name, the key
                        // iterated last wins.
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
        String str2 = (String) ((Map<String, String>) second).get(str);
        if (str2 == null){
            return null;
        }
        try {
            // A class that does not extend CctBackendFactory makes asSubclass throw a
            // ClassCastException that is not caught. The reflective failures caught below are
            // logged and end in null.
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

    public final byte[] getBytes(int size) {
        // Without a pool, each call allocates a fresh array of size bytes.
        ArrayPool pool = (ArrayPool) second;
        if (pool == null) {
            return new byte[size];
        }
        return (byte[]) pool.get(size, byte[].class);
    }

    @Override
    public final Object construct() {
        // Kind 22 expects first to hold the Class. UnsafeAllocator creates the instance without
        // running any constructor.
        if (kind == 22) {
            Class<?> cls = (Class<?>) first;
            try {
                return UnsafeAllocator.INSTANCE.newInstance(cls);
            } catch (Exception e) {
                throw new RuntimeException("Unable to create instance of " + cls + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
            }
        } else {
            // Any other kind treats first as a ready error message, so every construct call fails
            // with it.
            throw new JsonIOException((String) first);
        }
    }

    public static volatile ResponseHolder instance;

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call sites T is inferred as RuntimeException, and the erased cast does no check,
        // so the original throwable propagates. The return type lets callers write throw
        // sneakyThrow(...) so the compiler sees the branch end.
        throw (T) thrown;
    }
}
