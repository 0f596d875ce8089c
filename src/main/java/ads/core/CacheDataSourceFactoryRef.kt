/*
 * Builds a CacheDataSource.Factory that serves reads from the given cache and falls back to the
 * given HTTP factory; the null write sink factory means data fetched upstream is not written back
 * into the cache.
 */
package ads.core

import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource

object CacheDataSourceFactoryRef : (Cache, HttpDataSource.Factory) -> CacheDataSource.Factory {
    override fun invoke(
        cache: Cache,
        httpDataSourceFactory: HttpDataSource.Factory
    ): CacheDataSource.Factory {
        return CacheDataSource.Factory().setCache(cache).setUpstreamDataSourceFactory(httpDataSourceFactory).setCacheWriteDataSinkFactory(null)
    }
}
