package app.loader

import android.content.Context
import android.net.Uri
import android.os.Build
import b1.x_2
import b1.y_2
import kotlin.jvm.internal.m_2
import n1.d_2
import v0.k_2

class UriModelLoader(
    context: Context,
    val firstLoader: y_2<*, *>,
    val secondLoader: y_2<*, *>,
    val dataType: Class<*>
) : y_2<Uri, Any> {

    /**
     * Only the application context is kept, so a passed activity is not retained by this loader.
     */
    val appContext: Context = context.applicationContext

    override fun b(
        uri: Uri,
        width: Int,
        height: Int,
        options: k_2
    ): x_2<Any> {
        return x_2<Any>(
            d_2(uri),
            UriDataFetcher<Any>(
                appContext,
                firstLoader as y_2<Any, Any>,
                secondLoader as y_2<Any, Any>,
                uri,
                width,
                height,
                options,
                dataType as Class<Any>
            )
        )
    }

    /**
     * A Uri is accepted only on Android 10 (API 29) or later, and only when m_2.i also accepts it.
     */
    override fun a(uri: Uri): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && m_2.i(uri)
    }
}
