package cache

import android.content.Context
import proxy.FileNameGenerator
import proxy.ProxyCacheServer
import java.io.File
import java.security.MessageDigest

/**
 * The app's one video cache proxy (LivePlayerActivity makes it on first play, under this object's
 * lock), with its folder and the rule that names a cached file after its source URL.
 */
object CacheManager {
    @JvmField
    var proxyServer: ProxyCacheServer? = null

    /** The cache folder for played videos, on external storage when the app has one. */
    @JvmStatic
    fun getCacheDir(context: Context): File =
        File(context.externalCacheDir ?: context.cacheDir, "video-cache")

    /** Names a file by the MD5 of its URL, keeping the URL's extension so the player knows the type. */
    class UrlNameGenerator : FileNameGenerator {
        override fun generate(url: String): String {
            val digest = MessageDigest.getInstance("MD5").digest(url.toByteArray())
            val name = digest.joinToString("") { "%02x".format(it) }
            val path = url.substringBefore('?').substringAfterLast('/')
            val extension = path.substringAfterLast('.', "")
            return if (extension.isEmpty() || extension.length > 4) name else "$name.$extension"
        }
    }
}
