package app.player2

import android.app.Application
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File

/**
 * The data source factory that PlayerController shares between its players for HTTP media: each
 * source reads through a disk cache in the application's cache folder, and fetches what the cache
 * lacks over HTTP. One instance may own the folder at a time, as SimpleCache requires.
 */
class HttpCacheFactory(application: Application) : DataSource.Factory {
    private val cache = SimpleCache(
        File(application.cacheDir, "player_cache"),
        LeastRecentlyUsedCacheEvictor(MAX_CACHE_BYTES),
        StandaloneDatabaseProvider(application)
    )

    private val factory = CacheDataSource.Factory()
        .setCache(cache)
        .setUpstreamDataSourceFactory(DefaultDataSource.Factory(application, DefaultHttpDataSource.Factory()))
        .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)

    override fun createDataSource(): DataSource = factory.createDataSource()

    private companion object {
        /** The least recently used media beyond 100 MB is evicted. */
        const val MAX_CACHE_BYTES = 100L * 1024 * 1024
    }
}
