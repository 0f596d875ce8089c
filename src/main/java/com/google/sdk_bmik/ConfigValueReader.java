package com.google.sdk_bmik;

import com.meltato.android.sdk.core.SDKDataHolder;

import java.util.HashMap;

/**
 * Coroutine body that returns the configMap entry for the SDK key. It returns null when the map is
 * null.
 */
public final class ConfigValueReader extends e8.h_2 implements j8.d_2 {

    public Object scope;
    public final HashMap configMap;

    public ConfigValueReader(final HashMap map, final c8.d_2 continuation) {
        super(2, continuation);
        this.configMap = map;
    }

    @Override
    public final c8.d_2 create(final Object scope, final c8.d_2 continuation) {
        final ConfigValueReader configValueReader = new ConfigValueReader(this.configMap, continuation);
        configValueReader.scope = scope;
        return configValueReader;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ConfigValueReader) this.create((u8.z_2) scope, (c8.d_2) continuation)).invokeSuspend(y7.w_2.a);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        y5.e_2.G0(o);
        final HashMap configMap = this.configMap;
        Object value;
        if (configMap != null) {
            try {
                SDKDataHolder.FFun holder = SDKDataHolder.FFun.INSTANCE;
                Object cImKey;
                try {
                    cImKey = holder.getCImKey();
                } catch (final Throwable t) {
                    cImKey = y5.e_2.c0(t);
                }
                // a failed key lookup falls back to the empty key
                String s = (String) (cImKey instanceof y7.i_2 ? null : cImKey);
                // A non-String entry makes this cast throw, and the outer catch receives it.
                value = (String) configMap.get(s == null ? "" : s);
            } catch (final Throwable t) {
                value = y5.e_2.c0(t);
            }
        } else {
            value = null;
        }
        // A y7.i_2 value from either branch is returned as null. Otherwise the map entry is
        // returned, and it may itself be null.
        return !(value instanceof y7.i_2) ? value : null;
    }
}
