/*
 * Creates a DefaultMediaSourceFactory over the holder's cache data source factory; the holder must
 * be a DefaultFactoryHolder.
 */
package ads.core

import com.google.android.exoplayer2.source.DefaultMediaSourceFactory

class MediaSourceFactoryProvider(val owner: FactoryHolder) : () -> Any {
    override fun invoke(): Any {
        val dataSourceFactory = (owner as DefaultFactoryHolder).cacheDataSourceFactory

        return DefaultMediaSourceFactory(dataSourceFactory)
    }
}
