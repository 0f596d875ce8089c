/*
 * Plugs into Glide as a loader for Uri models. It accepts only MediaStore URIs on Android Q and
 * later, and hands each one to a UriDataFetcher together with both wrapped loaders, the size, the
 * options and the wanted data type.
 */
package app.loader

import android.content.Context
import android.net.Uri
import android.os.Build
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil
import com.bumptech.glide.signature.ObjectKey
import com.bumptech.glide.load.Options

class UriModelLoader(
    context: Context,
    val firstLoader: ModelLoader<*, *>,
    val secondLoader: ModelLoader<*, *>,
    val dataType: Class<*>
) : ModelLoader<Uri, Any> {

    val appContext: Context = context.applicationContext

    override fun buildLoadData(
        uri: Uri,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<Any> {
        // The cache key holds only the URI, so loads of one URI at different sizes or options
        // share the same key.
        return ModelLoader.LoadData<Any>(
            ObjectKey(uri),
            UriDataFetcher<Any>(
                appContext,
                firstLoader as ModelLoader<Any, Any>,
                secondLoader as ModelLoader<Any, Any>,
                uri,
                width,
                height,
                options,
                dataType as Class<Any>
            )
        )
    }

    override fun handles(uri: Uri): Boolean {
        // Below API 29 this is false for every URI, so this loader never claims a model on older
        // devices.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && MediaStoreUtil.isMediaStoreUri(uri)
    }
}
