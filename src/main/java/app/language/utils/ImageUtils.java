/*
 * Holds a shared GmsLogger tagged MLKitImageUtils with an empty prefix, plus a single instance.
 */
package app.language.utils;

import com.google.android.gms.common.internal.GmsLogger;

public final class ImageUtils {

    public static final GmsLogger logger = new GmsLogger("MLKitImageUtils", "");
    public static final ImageUtils instance = new ImageUtils();
}
