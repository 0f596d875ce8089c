/*
 * Holds a Lottie image folder path, a map of image assets keyed by id, and the application context
 * of the drawable's host view, and lets callers attach decoded bitmaps to those assets under a
 * shared lock.
 */
package app.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.airbnb.lottie.LottieImageAsset;

import java.util.Map;

public final class AssetLoader {
    /**
     * Static, so putBitmap calls on every AssetLoader instance are serialized against each other.
     */
    public static final Object lock = new Object();
    public final String baseUrl;
    public final Map bitmapMaps;
    public final Context context;

    public AssetLoader(Drawable.Callback callback, String imagesFolder, Map bitmapMaps) {
        // Keep the folder with a trailing slash
        if (!TextUtils.isEmpty(imagesFolder) && imagesFolder.charAt(imagesFolder.length() - 1) != '/') {
            // For example, "images" becomes "images/"; an empty or null folder, or one already
            // ending in '/', is kept unchanged.
            this.baseUrl = imagesFolder + '/';
        } else {
            this.baseUrl = imagesFolder;
        }

        this.bitmapMaps = bitmapMaps;

        if (!(callback instanceof View)) {
            this.context = null;
            return;
        }
        // The application context is kept, not the view's own; without a View host it is null.
        this.context = ((View) callback).getContext().getApplicationContext();
    }

    /**
     * An id absent from the map makes get return null, so setBitmap fails with a
     * NullPointerException.
     */
    public final void putBitmap(String id, Bitmap bitmap) {
        synchronized (lock) {
            ((LottieImageAsset) bitmapMaps.get(id)).setBitmap(bitmap);
        }
    }


}
