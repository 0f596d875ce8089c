/*
 * Creates an ExoPlayer DownloadManager over the given database, cache and HTTP source factory, and
 * registers the listener before returning it.
 */
package ads.core

import android.content.Context
import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import java.util.concurrent.Executors

object DownloadManagerFactory {
    operator fun invoke(
        c: Context,
        dp: DatabaseProvider,
        ca: Cache,
        hf: HttpDataSource.Factory,
        l: DownloadManager.Listener
    ): DownloadManager {
        return DownloadManager(c, dp, ca, hf, Executors.newFixedThreadPool(2)).apply {
            // Although the executor has two threads, only one download runs at a time.
            maxParallelDownloads = 1
            addListener(l)
        }
    }
}
