/*
 * Immutable holder for device screen and app details, with value equality, hashing and a readable
 * string form. equals and hashCode cover the same eleven fields, so equal instances also hash
 * equal.
 */
package ads.core;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceInfoBody {

    public final int deviceWidth;
    public final int deviceHeight;
    public final int width;
    public final int height;
    public final float scale;
    public final String dpi;
    public final int ortbDeviceType;
    public final String deviceType;
    public final String packageName;
    public final String versionName;
    public final boolean isPortrait;

    public DeviceInfoBody(int deviceWidth, int deviceHeight, int width, int height,
                    float scale, String dpi, int ortbDeviceType, String deviceType, String packageName,
                    String versionName, boolean isPortrait) {
        this.deviceWidth = deviceWidth;
        this.deviceHeight = deviceHeight;
        this.width = width;
        this.height = height;
        this.scale = scale;
        this.dpi = dpi;
        this.ortbDeviceType = ortbDeviceType;
        this.deviceType = deviceType;
        this.packageName = packageName;
        this.versionName = versionName;
        this.isPortrait = isPortrait;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DeviceInfoBody)) return false;
        DeviceInfoBody that = (DeviceInfoBody) other;
        if (this.deviceWidth != that.deviceWidth) return false;
        if (this.deviceHeight != that.deviceHeight) return false;
        if (this.width != that.width) return false;
        if (this.height != that.height) return false;
        if (Float.compare(this.scale, that.scale) != 0) return false;
        // Intrinsics.areEqual treats two nulls as equal, matching the null-as-zero handling in
        // hashCode.
        if (!Intrinsics.areEqual(this.dpi, that.dpi)) return false;
        if (this.ortbDeviceType != that.ortbDeviceType) return false;
        if (!Intrinsics.areEqual(this.deviceType, that.deviceType)) return false;
        if (!Intrinsics.areEqual(this.packageName, that.packageName)) return false;
        if (!Intrinsics.areEqual(this.versionName, that.versionName)) return false;
        if (this.isPortrait != that.isPortrait) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running total by 31 before adding the next field; for
        // deviceWidth 1 and deviceHeight 2 the first step gives 1*31+2 = 33. Int overflow wraps
        // silently, which hashing tolerates.
        int result = (((this.deviceWidth * 31 + this.deviceHeight) * 31 + this.width) * 31 + this.height) * 31;
        result = (result + Float.hashCode(this.scale)) * 31;
        // The dpi hash and ortbDeviceType are folded in one line but follow the same
        // multiply-then-add pattern.
        result = ((result + ((this.dpi == null) ? 0 : this.dpi.hashCode())) * 31 + this.ortbDeviceType) * 31;
        result = (result + ((this.deviceType == null) ? 0 : this.deviceType.hashCode())) * 31;
        result = (result + ((this.packageName == null) ? 0 : this.packageName.hashCode())) * 31;
        result = (result + ((this.versionName == null) ? 0 : this.versionName.hashCode())) * 31;
        // The boolean adds 1 or 0 last, with no trailing multiply.
        return result + (this.isPortrait ? 1 : 0);
    }

    @Override
    public final String toString() {
        // The label reads DeviceBodyFields rather than the class name, so searches in logs should
        // use that text.
        return "DeviceBodyFields(deviceWidth=" + this.deviceWidth + ", deviceHeight=" + this.deviceHeight + ", width=" + this.width +
                ", height=" + this.height + ", scale=" + this.scale + ", dpi=" + this.dpi + ", ortbDeviceType=" + this.ortbDeviceType +
                ", deviceType=" + this.deviceType + ", packageName=" + this.packageName + ", versionName=" + this.versionName +
                ", isPortrait=" + this.isPortrait + ")";
    }
}
