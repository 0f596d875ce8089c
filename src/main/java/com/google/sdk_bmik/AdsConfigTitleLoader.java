package com.google.sdk_bmik;

import com.meltato.android.sdk.core.SDKDataHolder;

import java.util.HashMap;

/**
 * Looks up a title in config under the key from SDKDataHolder.FFun. Returns null when config is
 * null or has no entry for that key.
 */
public final class AdsConfigTitleLoader extends e8.h_2 implements j8.d_2 {
    public Object scope;
    public final HashMap config;

    public AdsConfigTitleLoader(HashMap hashMap, c8.d_2 continuation) {
        super(2, continuation);
        this.config = hashMap;
    }

    @Override
    public final c8.d_2 create(Object value, c8.d_2 continuation) {
        AdsConfigTitleLoader adsConfigUserTitle = new AdsConfigTitleLoader(this.config, continuation);
        adsConfigUserTitle.scope = value;
        return adsConfigUserTitle;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AdsConfigTitleLoader) this.create((u8.z_2) scope, (c8.d_2) continuation)).invokeSuspend(y7.w_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        y5.e_2.G0(result);
        u8.z_2 coroutineScope = (u8.z_2) this.scope;
        HashMap config = this.config;
        Object fallback = null;
        Object title;
        if (config != null) {
            try {
                SDKDataHolder.FFun holder = SDKDataHolder.FFun.INSTANCE;
                Object titleKey;
                try {
                    titleKey = holder.getCTtKey();
                } catch (Throwable e) {
                    titleKey = y5.e_2.c0(e);
                }
                // A y7.i_2 or null key result makes the map lookup use "" instead.
                String key = (String) (titleKey instanceof y7.i_2 ? null : titleKey);
                String value = (String) config.get(key == null ? "" : key);
                title = value;
                if (title != null) {
                    // A blank keyed title falls back to the default one.
                    if (s8.l_2.p0(value)) {
                        // The fallback value is returned as is, with no further blank or null
                        // check.
                        title = (String) config.get("ikn_title");
                    }
                } else {
                    title = null;
                }
            } catch (Throwable e) {
                title = y5.e_2.c0(e);
            }
        } else {
            title = null;
        }
        return !(title instanceof y7.i_2) ? title : fallback;
    }
}
