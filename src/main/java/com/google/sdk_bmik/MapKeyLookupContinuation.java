package com.google.sdk_bmik;

import com.meltato.android.sdk.core.SDKDataHolder;

import java.util.HashMap;

/**
 * Looks up a string in map under the key from SDKDataHolder.FFun.
 */
public final class MapKeyLookupContinuation extends e8.h_2 implements j8.d_2 {
    public Object receiver;

    public final HashMap map;

    public MapKeyLookupContinuation(HashMap map, c8.d_2 continuation) {
        super(2, continuation);
        this.map = map;
    }

    @Override
    public final c8.d_2 create(Object value, c8.d_2 completion) {
        MapKeyLookupContinuation continuation = new MapKeyLookupContinuation(this.map, completion);
        continuation.receiver = value;
        return continuation;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((MapKeyLookupContinuation)this.create((u8.z_2) scope, (c8.d_2) completion)).invokeSuspend(y7.w_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        y5.e_2.G0(result);
        u8.z_2 scope = (u8.z_2)this.receiver;
        HashMap map = this.map;
        Object value;
        // A null map gives null without reading the key.
        if (map != null) {
            try {
                SDKDataHolder.FFun fFun = SDKDataHolder.FFun.INSTANCE;
                Object key;
                try {
                    key = fFun.getCBtTtKey();
                } catch (Throwable e) {
                    key = y5.e_2.c0(e);
                }
                // A key that is null or a y7.i_2 instance is looked up as "".
                String lookupKey = (String) (key instanceof y7.i_2 ? null : key);
                value = (String) map.get(lookupKey == null ? "" : lookupKey);
            } catch (Throwable e) {
                value = y5.e_2.c0(e);
            }
        } else {
            value = null;
        }
        // Any y7.i_2 result is returned as null.
        return value instanceof y7.i_2 ? null : value;
    }
}
