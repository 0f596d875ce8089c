/*
 * Creates a SimpleCache in the holder's directory, evicting through a VideoCacheEvictor sized by
 * settings.size that reports to the metrics marker, and indexing through the given
 * DatabaseProvider.
 */
package ads.core

import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import kotlin.jvm.internal.Lambda

object SimpleCacheFactory : Lambda<SimpleCache>(4),
    (CacheDirHolder, EvictorSettings, DatabaseProvider, MarkerInterface) -> SimpleCache {
    override fun invoke(
        cache: CacheDirHolder,
        settings: EvictorSettings,
        provider: DatabaseProvider,
        metrics: MarkerInterface
    ): SimpleCache {
        return SimpleCache(cache.directory, VideoCacheEvictor(settings.size, metrics), provider)
    }
}
