package storage

import appcontext.AppContext
import java.io.File

/**
 * Where the offline web games live on the device: rootDir holds the unpacked game files that
 * OfflineWebClient serves and UpdateTask unzips into, cacheDir the downloaded archives and configs
 * (UpdateChecker, UpdateTask). Both end with a separator, as their callers append names to them.
 */
object ConfigPaths {
    @JvmField
    val rootDir: String = File(AppContext.getContext().filesDir, "offline_games").path + File.separator

    @JvmField
    val cacheDir: String = File(AppContext.getContext().cacheDir, "offline_games").path + File.separator
}
