package com.google.sdk_bmik;

import android.os.Build;

/**
 * Device facts the SDK sends as analytics user properties.
 */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    /** Manufacturer and model, e.g. "samsung SM-G991B"; the model alone when it already names the maker. */
    public static String getDeviceModel() {
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
        String model = Build.MODEL == null ? "" : Build.MODEL;
        if (manufacturer.isEmpty() || model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return model;
        }
        return manufacturer + " " + model;
    }
}
