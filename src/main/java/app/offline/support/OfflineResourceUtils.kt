/*
 * Gathers static helpers used around an offline resource cache, together with a Glide transcoder
 * that turns a GIF drawable into a byte array. The core path is lookup and download.
 * resolveResourceInfo and resolveSsrResourceInfo map a url onto a project held by
 * ResourceManager's resource store and report whether its files exist on disk. downloadResource
 * finds the sub-entry for a path, migrates or requests it, records an analytics event and answers
 * through the listener. Those methods, along with getNetworkResource, startSync and
 * updateSubscriber, call ensureInitialized first, so ResourceManager must be initialized before
 * any of them is used. The remaining helpers stand alone: view geometry, quad vertices, focus
 * direction conversion, network type labels, an app-op check, Compose locals and opening a file
 * through FileProvider.
 */
package app.offline.support

import android.annotation.SuppressLint
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.FocusFinder
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.ViewRootForTest
import androidx.core.content.FileProvider
import app.chat.compose.ChatUtils
import app.core.App
import app.live.audit2.LiveConfig
import app.live.dispatch.ErrorCodes
import app.media7.Rect2
import app.callback6.DownloadStatus
import app.callback6.FloatProgressCallback
import app.device2.DeviceCheck
import app.migrate.MigrationStore
import app.offline.ProgressCallbackAdapter
import app.offline.ResourceManager
import app.offline.ResumeDownloads
import app.device.AppUtils as OfflinePaths
import app.offlinesync.OfflineLogFacade
import app.offlinesync.OfflineMigrator
import app.support.Analytics
import app.support.CommonHelpers
import app.support.resolveCachePath
import android.graphics.RectF
import app.ui.theme.LiveRoomDialog
import app.ui.theme.LiveRoomState
import app.model2.NineLongValue
import app.model2.ColorPalette
import app.util3.ActivityStack
import app.util3.AppUtils
import app.util3.LevelInfo
import app.util3.Logger2
import app.strings.LongHasher
import app.text.MessageBuilder
import app.url.StringFieldAppender
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.bumptech.glide.load.engine.Resource as ResourceReference
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.load.resource.bytes.BytesResource
import com.normetra.lib.offline_resource.model.CacheStatus
import com.normetra.lib.offline_resource.model.Project
import com.normetra.lib.offline_resource.model.ResourceInfo
import com.normetra.lib.offline_resource.model.getFileName
import kotlinx.coroutines.launch
import java.io.File
import java.lang.reflect.Method

/**
 * Only transcode belongs to instances. Every other member lives in the companion, so Glide can
 * register an instance while the rest of the app calls the helpers statically.
 */
class OfflineResourceUtils : ResourceTranscoder<GifDrawable, ByteArray> {

    companion object {

        @JvmField
        var retryCount: Int = 0

        /**
         * Public mutable flag that starts false. Like retryCount, it is exposed as a plain static
         * field with no accessor.
         */
        @JvmField
        var enabled: Boolean = false

        /**
         * Read by getNetworkType, which returns its fallback label while this is still null. It
         * therefore has to be assigned from outside before network types can be reported.
         */
        @JvmField
        var sConnectivityManager: ConnectivityManager? = null

        /** Throws when [ResourceManager] is not initialized. */
        @JvmStatic
        fun ensureInitialized() {
            // Guard used at the top of each store-backed entry point. A call made before
            // ResourceManager is ready fails fast with IllegalStateException instead of reaching
            // the store.
            if (!ResourceManager.isInitialized) {
                // The message is unscrambled only when the check fails, so the normal path does no
                // string work.
                throw IllegalStateException(AppUtils.unscramble("mcOnoCttisliuinftfelislRe) enrfets(l c ariu."))
            }
        }

        /** Returns the bounds of a view relative to a rootView. */
        @JvmStatic
        fun getRelativeBounds(view: View, rootView: View): RectF {
            // Borrows a shared two-element array instead of allocating one. The second
            // getLocationInWindow call overwrites it, which is why the view's coordinates are
            // copied into rootX and rootY first.
            val xy = FloatWindowController.mTmpArray
            view.getLocationInWindow(xy)
            val rootX = xy[0]
            val rootY = xy[1]
            rootView.getLocationInWindow(xy)
            // Subtracting the two window positions gives the offset inside rootView. For example,
            // a view at (120, 300) and a root at (20, 100) give (100, 200), and a 50 by 40 view
            // becomes RectF(100, 200, 150, 240).
            val x = (rootX - xy[0]).toFloat()
            val y = (rootY - xy[1]).toFloat()
            return RectF(x, y, view.width + x, view.height + y)
        }

        /**
         * Checks the app op through [AppOpsManager] on matching devices and logs the result.
         */
        @JvmStatic
        fun checkBackgroundState(): LevelInfo {
            // Stays UnKnown when the manufacturer check fails, so only targeted devices can report
            // Allowed or Ignored.
            var state = LevelInfo.UnKnown
            try {
                val context = App.instance
                if (DeviceCheck.isTargetManufacturer()) {
                    // The safe cast keeps opsManager null when the service is missing or of
                    // another type, and the chained safe calls then leave method null.
                    val opsManager = App.instance.getSystemService(AppUtils.unscramble("aspopp")) as? AppOpsManager
                    // The method is looked up by reflection with an (int, int, String) signature.
                    // If the platform lacks it, getMethod throws NoSuchMethodException, which the
                    // catch below turns into UnKnown.
                    val method: Method? = opsManager?.javaClass?.getMethod(
                        AppUtils.unscramble("cOheohTkwocNrp"),
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        String::class.java
                    )
                    // Called with a fixed op number, this process's uid and the package name. If
                    // method is null, the invoke yields null and the cast to Int throws, which
                    // also ends in UnKnown.
                    val opNoThrow = method?.invoke(
                        opsManager,
                        10020,
                        android.os.Process.myUid(),
                        context.packageName
                    ) as Int
                    // Only a mode of exactly 0 counts as Allowed; any other returned mode is
                    // reported as Ignored.
                    state = if (opNoThrow == 0) LevelInfo.Allowed else LevelInfo.Ignored
                }
            } catch (e: Exception) {
                // Any reflection, security or cast failure is swallowed here, so callers see the
                // UnKnown level and never an exception.
                e.printStackTrace()
                state = LevelInfo.UnKnown
            }
            // Logged on every path, including non-target devices and failures, before the level is
            // returned.
            Logger2.log(AppUtils.unscramble("SorcoePhLkw"), AppUtils.unscramble("cok hVao:cSwenLiw") + state)
            return state
        }

        /** Maps a fraction in 0..1 to a flipped coordinate in 1..-1. */
        @JvmStatic
        fun toNdc(fraction: Float): Float {
            // Simplifies to 1 - 2 * fraction. For example, 0 maps to 1, 0.25 to 0.5, 0.5 to 0 and
            // 1 to -1, so a fraction counted from the top lands on an axis that grows the other
            // way.
            return (fraction * 2f - 2f) * -1f - 1f
        }

        /** Writes the quad vertices of [src] within an image of the given size into [vertices]. */
        @JvmStatic
        fun fillQuadVertices(
            imageWidth: Int,
            imageHeight: Int,
            src: Rect2,
            vertices: FloatArray
        ) {
            // Horizontal edges map 0..imageWidth straight onto -1..1, while vertical edges go
            // through toNdc to be flipped. vertices needs at least eight slots, filled as four x,y
            // pairs in this order: left-top, left-bottom, right-top, right-bottom. For a 200 by
            // 100 image and src at x 50, y 25 with size 100 by 50, the result is (-0.5, 0.5),
            // (-0.5, -0.5), (0.5, 0.5), (0.5, -0.5).
            val width = imageWidth.toFloat()
            val left = src.x / width * 2f - 1f
            val height = imageHeight.toFloat()
            val top = src.y / height
            vertices[0] = left
            vertices[1] = toNdc(top)
            vertices[2] = left
            val bottom = (src.y + src.height) / height
            vertices[3] = toNdc(bottom)
            val right = (src.x + src.width) / width * 2f - 1f
            vertices[4] = right
            vertices[5] = toNdc(top)
            vertices[6] = right
            vertices[7] = toNdc(bottom)
        }

        /** Looks up [resId], returning "" when it is blank or not found. */
        @JvmStatic
        fun resolveString(resId: String?): String {
            // Null and blank ids, including whitespace-only ones, skip decode entirely. A
            // non-blank id for which decode returns null gets the same fallback as a blank id.
            return if (resId == null || resId.isBlank()) AppUtils.unscramble("")
                   else AppUtils.getInstance().decode(resId) ?: AppUtils.unscramble("")
        }

        /**
         * Passes a fixed scrambled prefix, a fresh StringBuilder, the message and a closing quote
         * and period to MessageBuilder, leaving the assembly of the text to it.
         */
        @JvmStatic
        fun formatMessage(message: String): String {
            return MessageBuilder.build("Iarelptea\"ale lm gr", StringBuilder(), message, "\".")
        }

        /** Builds the [ResourceInfo] of a network resource. */
        @JvmStatic
        fun getNetworkResource(
            resourceFunction: String,
            fallbackPath: String
        ): ResourceInfo? {
            // Network resources are keyed with the same prefix that downloadResource and
            // updateSubscriber use when isNetworkResource is true, so the key built here matches
            // theirs. Building the ResourceInfo is left to ListenerRegistry.
            ensureInitialized()
            return app.offline.ListenerRegistry.buildResourceInfo(
                AppUtils.unscramble("n_") + resourceFunction,
                fallbackPath
            )
        }

        /** Reads the currently provided theme colors. */
        @JvmStatic
        @Composable
        fun readLocalConfig(): NineLongValue {
            // This is a CompositionLocal read, so it only works inside a composable and ties the
            // caller to the palette currently provided.
            return ColorPalette.PaletteLocal.current
        }

        /**
         * Builds `name=value` if the value is not blank; empty string otherwise.
         */
        @JvmStatic
        fun buildQueryParam(name: String, value: String): String {
           // A blank value, including a whitespace-only one, drops the whole pair instead of
           // producing a name with nothing after it. Otherwise name, '=' and value are handed to
           // LongHasher.join.
           return if (!value.isBlank()) {
                LongHasher.join(name, '=', value)
            } else {
                AppUtils.unscramble("")
            }
        }

        /** Reads the currently provided LiveRoom state. */
        @JvmStatic
        @Composable
        fun readLocalSettings(): LiveRoomState {
            // Same CompositionLocal rule as readLocalConfig: it can only be called during
            // composition.
            return LiveRoomDialog.localState.current
        }

        /**
         * Counterpart of formatMessage that wraps a resource name with its own fixed prefix and
         * the same closing quote and period.
         */
        @JvmStatic
        fun formatFailMessage(resource: String): String {
            return MessageBuilder.build("Mnresptsa\"aie gm ir", StringBuilder(), resource, "\".")
        }

        /** Resolves a url and its cache url to a [ResourceInfo]. */
        @JvmStatic
        fun resolveResourceInfo(url: String, cacheUrl: String): ResourceInfo? {
            // Lookups run in a fixed order and return on the first hit. First comes a type 2
            // project keyed by the cache url, then any project keyed by the url, then a configured
            // project whose web url equals the url. Last, and only when url and cacheUrl are
            // equal, comes a webMatchRule 1 prefix match. Reordering the steps changes which
            // project wins when several apply.
            ensureInitialized()
            val registry = ResourceManager.listenerRegistry
            // Both inputs lose a trailing slash so that a/b/ and a/b hit the same map entries.
            // Every comparison below uses these stripped forms.
            val strippedUrl = StringFieldAppender.stripTrailingSlash(url)
            val strippedCacheUrl = StringFieldAppender.stripTrailingSlash(cacheUrl)
            val store = ResourceManager.resourceStore

            // Type 2 project registered for the cache url
            val paramProject = store.projectsByUrl[strippedCacheUrl]
            // Only type 2 is taken from the cache url key. A project of any other type under that
            // key falls through to the url lookup.
            if (paramProject != null && paramProject.type == 2) {
                val paramMd5 = paramProject.fullMD5 ?: AppUtils.unscramble("")
                val paramFullUrl = paramProject.fullUrl ?: AppUtils.unscramble("")
                // The file path comes from resolveCachePath over the project's md5 and full url,
                // rather than from the md5 alone as in the next branch.
                val paramPath = OfflinePaths.getFilePath(2, resolveCachePath(paramMd5, paramFullUrl, false, false))
                // The cached status only reflects whether that path exists at lookup time.
                val paramCached = Analytics.exists(paramPath)
                return ResourceInfo(
                    paramProject.id ?: AppUtils.unscramble(""),
                    paramProject.uTime,
                    paramProject.fullMD5 ?: AppUtils.unscramble(""),
                    paramProject.fullUrl ?: AppUtils.unscramble(""),
                    if (paramCached) CacheStatus.CACHED else CacheStatus.NO_CACHE,
                    paramProject.type,
                    paramPath,
                    strippedUrl
                )
            }

            // Project registered for the url
            val pathProject = store.projectsByUrl[strippedUrl]
            if (pathProject != null) {
                // normalizePath receives the project type plus both stripped urls. Its result is
                // appended to the project's base directory to form the returned file path.
                val pathNormalized = app.offline.ListenerRegistry.normalizePath(pathProject.type, strippedUrl!!, strippedCacheUrl!!)
                val pathBase = OfflinePaths.getFilePath(pathProject.type, pathProject.fullMD5 ?: AppUtils.unscramble(""))
                // CACHED here reflects whether the project's base directory exists, not the
                // appended file path.
                val pathCached = Analytics.exists(pathBase)
                val pathFilePath = pathBase + pathNormalized
                return ResourceInfo(
                    pathProject.id ?: AppUtils.unscramble(""),
                    pathProject.uTime,
                    pathProject.fullMD5 ?: AppUtils.unscramble(""),
                    pathProject.fullUrl ?: AppUtils.unscramble(""),
                    if (pathCached) CacheStatus.CACHED else CacheStatus.NO_CACHE,
                    pathProject.type,
                    pathFilePath,
                    strippedUrl,
                    isRedirect = pathProject.extend?.isRedirect ?: 0,
                    subtype = pathProject.subType
                )
            }

            // Project whose web url equals the url: not cached yet
            val gField = store.fieldConfig
            // Searches fieldConfig's projects in order and takes the first whose extend.web,
            // stripped of its trailing slash, equals the url. Projects without a web url never
            // match.
            val gHistoryProject = gField?.projects?.toList()
                ?.firstOrNull { it.extend?.web?.let { w -> StringFieldAppender.stripTrailingSlash(w) } == strippedUrl }
            if (gHistoryProject != null) {
                // A match here is known to the config but not yet on disk, so it is reported as
                // PENDING_CACHE and no file path is computed.
                return ResourceInfo(
                    gHistoryProject.id ?: AppUtils.unscramble(""),
                    gHistoryProject.uTime,
                    gHistoryProject.fullMD5 ?: AppUtils.unscramble(""),
                    gHistoryProject.fullUrl ?: AppUtils.unscramble(""),
                    CacheStatus.PENDING_CACHE,
                    gHistoryProject.type,
                    AppUtils.unscramble(""),
                    strippedUrl,
                    isRedirect = gHistoryProject.extend?.isRedirect ?: 0,
                    subtype = gHistoryProject.subType
                )
            }

            // webMatchRule == 1: the url has to be a sub path of the project's web url
            if (strippedUrl == strippedCacheUrl) {
                // Reached only when no earlier branch matched and url equals cacheUrl. The first
                // resourceConfig project with webMatchRule 1 whose stripped web url is a prefix of
                // the url, followed by the separator, wins.
                val grammarConfig = store.resourceConfig
                val grammarProjects = grammarConfig?.projects?.toList()
                var grammarProject: Project? = null
                var initUrl = ""
                if (grammarProjects != null) {
                    for (config in grammarProjects) {
                        // Both conditions are needed. Besides the rule flag, the prefix check
                        // requires the remaining text to begin with the separator, so a url that
                        // only shares leading characters with web, such as one with a longer last
                        // path segment, is rejected.
                        val isLegalMatchRule = config.extend?.webMatchRule == 1
                        // initUrl is overwritten on every pass. After the loop it holds the
                        // matched project's web url when grammarProject is set, and it is only
                        // read in that case.
                        initUrl = config.extend?.web?.let { StringFieldAppender.stripTrailingSlash(it) } ?: AppUtils.unscramble("")
                        if (isLegalMatchRule && strippedUrl?.startsWith(initUrl) == true && strippedUrl.substring(initUrl.length).startsWith(AppUtils.unscramble("/"))) {
                            grammarProject = config
                            break
                        }
                    }
                }
                val matchedProject = grammarProject
                if (matchedProject != null) {
                    // Both url arguments are the same stripped url here, because this branch only
                    // runs when url and cacheUrl are equal.
                    val normalizedGrammar = app.offline.ListenerRegistry.normalizePath(matchedProject.type, strippedUrl!!, strippedUrl)
                    val grammarPath = OfflinePaths.getFilePath(matchedProject.type, matchedProject.fullMD5 ?: AppUtils.unscramble("")) + normalizedGrammar
                    val grammarCached = Analytics.exists(grammarPath)
                    // Logs the requested url and the matched project's web url before returning.
                    OfflineLogFacade.i("3f96694", ErrorCodes.format("30de3", strippedUrl, "15c0f0", initUrl))
                    // Unlike the other branches, this one returns the project's web url instead of
                    // the requested one, and passes an extra positional 1 ahead of isRedirect and
                    // subtype.
                    return ResourceInfo(
                        matchedProject.id ?: AppUtils.unscramble(""),
                        matchedProject.uTime,
                        matchedProject.fullMD5 ?: AppUtils.unscramble(""),
                        matchedProject.fullUrl ?: AppUtils.unscramble(""),
                        if (grammarCached) CacheStatus.CACHED else CacheStatus.NO_CACHE,
                        matchedProject.type,
                        grammarPath,
                        initUrl,
                        1,
                        matchedProject.extend?.isRedirect ?: 0,
                        matchedProject.subType
                    )
                }
            }

            // Null means no project matched any of the four lookups, so callers must handle it.
            return null
        }

        /** Returns a label for the type of the active network. */
        @SuppressLint("MissingPermission") // Requires ACCESS_NETWORK_STATE.
        @JvmStatic
        fun getNetworkType(): String {
            // Fallback label when no ConnectivityManager has been assigned to
            // sConnectivityManager.
            val cm = sConnectivityManager
                ?: return AppUtils.unscramble("OTERH")
            // A RuntimeException from the platform call, such as the SecurityException raised
            // without the network state permission, returns the same fallback label instead of
            // propagating.
            val networkInfo: NetworkInfo? = try {
                cm.getActiveNetworkInfo()
            } catch (e: RuntimeException) {
                return AppUtils.unscramble("OTERH")
            }
            // No active network gets its own label, distinct from the fallback used for unknown
            // types.
            if (networkInfo == null) {
                return AppUtils.unscramble("Dnieocntsc")
            }
            // The legacy type constants decide the label. Every mobile type variant is refined by
            // its radio subtype, and any other type gets the fallback label.
            return when (networkInfo.getType()) {
                ConnectivityManager.TYPE_WIFI     -> AppUtils.unscramble("WIFI")
                ConnectivityManager.TYPE_WIMAX    -> AppUtils.unscramble("WIAXM")
                ConnectivityManager.TYPE_BLUETOOTH -> AppUtils.unscramble("BOUHTLTOE")
                ConnectivityManager.TYPE_DUMMY    -> AppUtils.unscramble("DUMYM")
                ConnectivityManager.TYPE_ETHERNET -> AppUtils.unscramble("ENEHRTTE")
                ConnectivityManager.TYPE_MOBILE,
                ConnectivityManager.TYPE_MOBILE_DUN,
                ConnectivityManager.TYPE_MOBILE_HIPRI,
                ConnectivityManager.TYPE_MOBILE_MMS,
                ConnectivityManager.TYPE_MOBILE_SUPL -> when (networkInfo.getSubtype()) {
                    // Each subtype listed here has a fixed label. Any subtype not listed,
                    // including newer radio types, falls to the unknown label.
                    TelephonyManager.NETWORK_TYPE_GPRS     -> AppUtils.unscramble("GPRS")
                    TelephonyManager.NETWORK_TYPE_EDGE     -> AppUtils.unscramble("EDGE")
                    TelephonyManager.NETWORK_TYPE_UMTS     -> AppUtils.unscramble("UMTS")
                    TelephonyManager.NETWORK_TYPE_CDMA     -> AppUtils.unscramble("CDMA")
                    TelephonyManager.NETWORK_TYPE_EVDO_0   -> AppUtils.unscramble("EVO0D")
                    TelephonyManager.NETWORK_TYPE_EVDO_A   -> AppUtils.unscramble("EVOAD")
                    TelephonyManager.NETWORK_TYPE_1xRTT    -> AppUtils.unscramble("1xTTR")
                    TelephonyManager.NETWORK_TYPE_HSDPA    -> AppUtils.unscramble("HSPAD")
                    TelephonyManager.NETWORK_TYPE_HSUPA    -> AppUtils.unscramble("HSPAU")
                    TelephonyManager.NETWORK_TYPE_HSPA     -> AppUtils.unscramble("HSPA")
                    TelephonyManager.NETWORK_TYPE_IDEN     -> AppUtils.unscramble("IDEN")
                    TelephonyManager.NETWORK_TYPE_EVDO_B   -> AppUtils.unscramble("EVOBD")
                    TelephonyManager.NETWORK_TYPE_LTE      -> AppUtils.unscramble("LET")
                    TelephonyManager.NETWORK_TYPE_EHRPD    -> AppUtils.unscramble("EHPDR")
                    TelephonyManager.NETWORK_TYPE_HSPAP    -> AppUtils.unscramble("HSAPP")
                    else -> AppUtils.unscramble("UWONKNN")
                }
                else -> AppUtils.unscramble("OTERH")
            }
        }

        /**
         * Resolves the sub-entry for filePath inside the project registered for resourceFunction.
         * The outcome is reported through listener.onResult with a DownloadStatus code, a message
         * and the prefixed cache url. Every path records the same analytics event, with a result
         * code and, on failures, an error code: 1002 for an unknown project, 1004 when the entry
         * still has to be fetched, 1005 when no sub-entry matches and 1006 for an exception.
         */
        @JvmStatic
        fun downloadResource(
            isNetworkResource: Boolean,
            resourceFunction: String,
            filePath: String,
            isIndex: Boolean,
            listener: FloatProgressCallback
        ) {
            ensureInitialized()
            val store = ResourceManager.resourceStore
            // Both keys take the network or local prefix chosen by isNetworkResource, the same
            // scheme updateSubscriber uses.
            val prefixedUrl = (if (isNetworkResource) AppUtils.unscramble("n_") else AppUtils.unscramble("w_")) + resourceFunction
            val prefixedCacheUrl = (if (isNetworkResource) AppUtils.unscramble("n_") else AppUtils.unscramble("w_")) + filePath
            try {
                val logger = OfflineLogFacade
                // Logs both keys and isIndex before any lookup, so every attempt leaves a trace.
                logger.i("3f96694", "9c77d8bc86${prefixedUrl}ead8f${prefixedCacheUrl}8cf44332fd$isIndex")
                val targetProject = store.projectsByUrl[prefixedUrl]
                // Without a project for the url there is nothing to search, so the listener gets
                // INVALID and the method returns.
                if (targetProject == null) {
                    // No project for this url: report it as invalid.
                    val msg = AppUtils.unscramble("i hrtsij tenpio t:o cs") + prefixedUrl
                    logger.w("3f96694", msg)

                    val event = AppUtils.unscramble("fsege_lrecrre_umo")
                    val param = arrayOf<Pair<String, String?>>(
                        Pair(AppUtils.unscramble("tda_ig"), prefixedCacheUrl),
                        Pair(AppUtils.unscramble("type"), AppUtils.unscramble("2")),
                        Pair(AppUtils.unscramble("rteuls"), AppUtils.unscramble("0")),
                        Pair(AppUtils.unscramble("e_rorocerd"), AppUtils.unscramble("1002"))
                    )
                    CommonHelpers.trackEventParams(event, *param)

                    listener.onResult(
                        DownloadStatus.INVALID.code(),
                        msg, prefixedCacheUrl
                    )
                    return
                }

                var isFindTarget = false
                // A sub-entry matches when it starts with the cache key followed by the separator,
                // so a key that merely begins with the same characters is not taken.
                val subRootQueryParam = prefixedCacheUrl + AppUtils.unscramble("#")
                val subList = targetProject.extend?.subList?.toList() ?: emptyList()
                // Only the first matching entry is processed, and isFindTarget makes the loop skip
                // the rest. If nothing matches, the flag stays false so the check after the loop
                // can report it.
                for (urlSearchKey in subList) {
                    if (isFindTarget) {
                        continue
                    }
                    if (urlSearchKey.startsWith(subRootQueryParam)) {
                        isFindTarget = true
                        // A store entry under the sub key is treated as the ready case. Without
                        // one, the resource still has to be fetched.
                        val resourceInfo = store.projectsByUrl[urlSearchKey]
                        if (resourceInfo != null) {
                            // Migration state is loaded per project url and looked up per sub key.
                            // A missing info, map or entry counts as not migrated.
                            val migrateInfo  = MigrationStore.INSTANCE.loadMigrateInfo(prefixedUrl)
                            val isMigrated = migrateInfo?.migrateMap?.get(urlSearchKey)

                            if (isMigrated != true) {
                                // The text after the first separator becomes the redirect url
                                // handed to migrateAssets.
                                val redirectUrl = urlSearchKey.split(AppUtils.unscramble("#")).getOrNull(1)
                                if (redirectUrl == null) {
                                    val event = AppUtils.unscramble("fsege_lrecrre_umo")
                                    val param = arrayOf<Pair<String, String?>>(
                                        Pair(AppUtils.unscramble("tda_ig"), urlSearchKey),
                                        Pair(AppUtils.unscramble("type"), AppUtils.unscramble("2")),
                                        Pair(AppUtils.unscramble("rteuls"), AppUtils.unscramble("0")),
                                        Pair(AppUtils.unscramble("e_rorocerd"), AppUtils.unscramble("1000"))
                                    )

                                    CommonHelpers.trackEventParams(event, *param)
                                    return
                                }

                                // Migration is requested before success is reported, and only for
                                // entries not already marked as migrated.
                                OfflineMigrator.migrateAssets(targetProject, redirectUrl, urlSearchKey, AppUtils.unscramble("2"))
                            }
                            val msg = AppUtils.unscramble("i e pcihsotcuecrt rajos f :b") + urlSearchKey
                            logger.w("3f96694", msg)

                            val event = AppUtils.unscramble("fsege_lrecrre_umo")
                            val param = arrayOf<Pair<String, String?>>(
                                Pair(AppUtils.unscramble("tda_ig"), urlSearchKey),
                                Pair(AppUtils.unscramble("type"), AppUtils.unscramble("2")),
                                Pair(AppUtils.unscramble("rteuls"), AppUtils.unscramble("2"))
                            )
                            // Success events carry result 2 and no error code.
                            CommonHelpers.trackEventParams(event, *param)

                            // Resource is ready: notify success.
                            listener.onResult(
                                DownloadStatus.DONE.code(),
                                msg, prefixedCacheUrl
                            )
                        } else {
                            // Only an index request starts a fetch. With isIndex false the caller
                            // is still told to wait, but nothing is requested here.
                            if (isIndex) {
                                // Not cached yet: request the resource.
                                val bridged = ProgressCallbackAdapter(listener)
                                // The listener is wrapped in ProgressCallbackAdapter so the store
                                // receives a callback of its own type. The request is made with
                                // fixed false and 7200L arguments.
                                store.requestOfflineResource(
                                    urlSearchKey,
                                    false,
                                    7200L,
                                    bridged
                                )
                            }

                            val msg = AppUtils.unscramble("i huo:nsptosesbtic ijr t  ") + urlSearchKey
                            logger.w("3f96694", msg)

                            val event = AppUtils.unscramble("fsege_lrecrre_umo")
                            val param = arrayOf<Pair<String, String?>>(
                                Pair(AppUtils.unscramble("tda_ig"), urlSearchKey),
                                Pair(AppUtils.unscramble("type"), AppUtils.unscramble("2")),
                                Pair(AppUtils.unscramble("rteuls"), AppUtils.unscramble("0")),
                                Pair(AppUtils.unscramble("e_rorocerd"), AppUtils.unscramble("1004"))
                            )
                            // WAIT_DOWNLOAD follows whether or not a fetch was requested above.
                            CommonHelpers.trackEventParams(event, *param)

                            // Resource is not ready yet.
                            listener.onResult(
                                DownloadStatus.WAIT_DOWNLOAD.code(),
                                msg, prefixedCacheUrl
                            )
                        }
                    }
                }

                // No sub-entry started with the cache key plus separator, so the call is reported
                // as INVALID with both keys in the message.
                if (!isFindTarget) {
                    val msg = AppUtils.unscramble("i cihuk Ii nsa,dntica n g:osmotiaate stsPnb") + prefixedUrl + AppUtils.unscramble(",Iusb: d") + prefixedCacheUrl
                    logger.w("3f96694", msg)
                    val event = AppUtils.unscramble("fsege_lrecrre_umo")
                    val param = arrayOf<Pair<String, String?>>(
                        Pair(AppUtils.unscramble("tda_ig"), prefixedCacheUrl),
                        Pair(AppUtils.unscramble("type"), AppUtils.unscramble("2")),
                        Pair(AppUtils.unscramble("rteuls"), AppUtils.unscramble("0")),
                        Pair(AppUtils.unscramble("e_rorocerd"), AppUtils.unscramble("1005"))
                    )
                    CommonHelpers.trackEventParams(event, *param)

                    listener.onResult(
                        DownloadStatus.INVALID.code(),
                        msg, prefixedCacheUrl
                    )
                }
            } catch (ex: Exception) {
                // Any exception from the lookups, migration or the request is caught, logged with
                // its stack trace and reported as INVALID. The listener is therefore still
                // answered when something throws.
                val exceptionMsg = LongHasher.format("luk rSaracrb,deao:Peog", StringBuilder(), ex)
                OfflineLogFacade.e("3f96694", exceptionMsg, ex)
                val event = AppUtils.unscramble("fsege_lrecrre_umo")
                val param = arrayOf<Pair<String, String?>>(
                    Pair(AppUtils.unscramble("tda_ig"), prefixedCacheUrl),
                    Pair(AppUtils.unscramble("type"), AppUtils.unscramble("2")),
                    Pair(AppUtils.unscramble("rteuls"), AppUtils.unscramble("0")),
                    Pair(AppUtils.unscramble("e_rorocerd"), AppUtils.unscramble("1006")),
                    Pair(AppUtils.unscramble("e_aosresegrmr"), exceptionMsg)
                )
                CommonHelpers.trackEventParams(event, *param)

                listener.onResult(DownloadStatus.INVALID.code(), exceptionMsg, prefixedCacheUrl)
            }
        }

        /**
         * Launches the resume task on the I/O scope.
         */
        @JvmStatic
        fun startSync() {
            // Throws before anything is scheduled when ResourceManager is not ready, so the
            // asynchronous task never starts on an uninitialized store.
            ensureInitialized()
            // Returns at once. The resume task runs asynchronously on ioScope (none before the
            // offline scope is set up).
            ResourceManager.ioScope?.launch { ResumeDownloads().run() }
        }

        /**
         * Adds [elementHandler] to or removes it from the subscribers of a resource.
         *
         * @param resourceFunction Resource path or URL.
         * @param elementHandler    Id of the subscriber.
         * @param isNetworkResource `true` when [resourceFunction] is a network URL; otherwise local path.
         * @param add               `true` to subscribe, `false` to unsubscribe.
         */
        @JvmStatic
        fun updateSubscriber(
            resourceFunction: String,
            elementHandler: String,
            isNetworkResource: Boolean,
            add: Boolean
        ) {
            ensureInitialized()
            // Uses the same prefixed key scheme as downloadResource, so subscribers and downloads
            // refer to the same entry.
            val resourceKey = AppUtils.unscramble(if (isNetworkResource) "n_" else "w_") + resourceFunction
            val map = ResourceManager.dependencyMap

            // Adding creates the set on first use. Adding an id that is already present leaves the
            // set unchanged.
            if (add) {
                val set = map[resourceKey]
                if (set != null) {
                    set.add(elementHandler)
                } else {
                    val newSet = mutableSetOf<String>()
                    newSet.add(elementHandler)
                    map[resourceKey] = newSet
                }
            } else {
                // Removing from an unknown key does nothing, and removing the last id leaves an
                // empty set in the map.
                map[resourceKey]?.remove(elementHandler)
            }
        }

        /** True when [ActivityStack.findPipActivity] finds nothing and a live id is set. */
        @JvmStatic
        fun isLiveMode(): Boolean {
            // Both conditions must hold. The LiveConfig service is fetched on each call to read
            // its current liveId.
            return ActivityStack.findPipActivity() == null && !TextUtils.isEmpty((ChatUtils.getJointService(LiveConfig::class.java)).statParams.liveId)
        }

        /** Converts a [View] focus constant to a [FocusDirection]. */
        @JvmStatic
        fun toFocusDirection(direction: Int): FocusDirection? {
            // FOCUS_FORWARD and FOCUS_BACKWARD become Next and Previous, and any other int,
            // including 0, yields null.
            return when (direction) {
                View.FOCUS_UP      -> FocusDirection.Up
                View.FOCUS_DOWN    -> FocusDirection.Down
                View.FOCUS_LEFT    -> FocusDirection.Left
                View.FOCUS_RIGHT   -> FocusDirection.Right
                View.FOCUS_FORWARD -> FocusDirection.Next
                View.FOCUS_BACKWARD -> FocusDirection.Previous
                else -> null
            }
        }

        /** Converts a [FocusDirection] value (Next 1, Previous 2, Left 3, Right 4, Up 5, Down 6) to the [View] focus constant. */
        @JvmStatic
        fun fromFocusDirection(idx: Int): Int? {
            // Inverse of toFocusDirection over the same six directions. For example,
            // toFocusDirection(View.FOCUS_LEFT) gives Left, and fromFocusDirection(3) gives
            // View.FOCUS_LEFT again. Any other index yields null.
            return if (idx == 5) View.FOCUS_UP
                   else if (idx == 6) View.FOCUS_DOWN
                   else if (idx == 3) View.FOCUS_LEFT
                   else if (idx == 4) View.FOCUS_RIGHT
                   else if (idx == 1) View.FOCUS_FORWARD
                   else if (idx == 2) View.FOCUS_BACKWARD
                   else null
        }

        /**
         * Starts an activity for the file at [path], shared through the app's FileProvider.
         */
        @JvmStatic
        fun openFile(context: Context, path: String) {
            // The file's existence is not checked here. FileProvider.getUriForFile throws
            // IllegalArgumentException when the path lies outside the provider's configured roots.
            val targetFile = File(path)
            val myIntent = Intent(AppUtils.unscramble("aitanWdniE..VocneItr.odnti"))
            // NEW_TASK lets a non-activity context start the activity, and the read grant lets the
            // receiving app open the content uri.
            myIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            val mimeType = AppUtils.unscramble("acn.oaehpidikrponpalvd-iaaedc/gnvc.itra")
            myIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // The authority is the package name plus .fileProvider, so it has to match a provider
            // declared in the manifest under that authority.
            myIntent.setDataAndType(
                    FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", targetFile),
                    mimeType
            )
            // Throws ActivityNotFoundException when no installed app handles the intent.
            context.startActivity(myIntent)
        }

        /**
         * Resolves an SSR page url to a [ResourceInfo].
         */
        @JvmStatic
        fun resolveSsrResourceInfo(frontendId: String): ResourceInfo? {
            ensureInitialized()
            // SSR lookups use the stripped url, so a trailing slash does not change the result.
            val strippedUrl = StringFieldAppender.stripTrailingSlash(frontendId)
            val store = ResourceManager.resourceStore

            val ssrIndex = store.ssrProjectsByUrl
            // An empty index makes the store's getSsrConfig run before the direct lookup.
            if (ssrIndex.isEmpty()) {
                store.getSsrConfig()
            }

            val directHit = ssrIndex[strippedUrl]
            if (directHit != null) {
                val ssrProject = directHit
                // The cached status depends on whether the cache path derived from the project's
                // file name exists. SSR entries pass the fallback literal for md5 and full url,
                // and type 0.
                val cachePath = OfflinePaths.getCachePath(ssrProject.getFileName())
                val isCached = Analytics.exists(cachePath)
                return ResourceInfo(
                    ssrProject.id ?: AppUtils.unscramble(""),
                    ssrProject.uTime,
                    AppUtils.unscramble(""),
                    AppUtils.unscramble(""),
                    if (isCached) CacheStatus.CACHED else CacheStatus.NO_CACHE,
                    0,
                    cachePath
                )
            }

            // Project whose web url equals the url: not cached yet
            val historyConfig = store.ssrHistoryConfig
            val projectList = historyConfig?.projects?.toList() ?: emptyList()
            // The first project in history config order whose stripped web url equals the url
            // wins, and it is reported as PENDING_CACHE without a computed path.
            for (project in projectList) {
                val webUrl = project.web?.let { StringFieldAppender.stripTrailingSlash(it) }
                if (webUrl == strippedUrl) {
                    return ResourceInfo(
                        project.id ?: AppUtils.unscramble(""),
                        project.uTime,
                        AppUtils.unscramble(""),
                        AppUtils.unscramble(""),
                        CacheStatus.PENDING_CACHE,
                        0,
                        AppUtils.unscramble("")
                    )
                }
            }
            // Null when neither the SSR index nor the history config knows the url.
            return null
        }

        /**
         * Request focus on a [View], handling different View types.
         */
        @JvmStatic
        fun requestFocusCompat(
            view: View,
            direction: Int?,
            previouslyFocusedRect: Rect?
        ): Boolean {
            // Without a direction the plain requestFocus is used, letting the view choose its
            // default target.
            if (direction == null) {
                return view.requestFocus()
            }

            // Plain views take the directional request as is; only a ViewGroup needs the search
            // below.
            if (view !is ViewGroup) {
                return view.requestFocus(direction, previouslyFocusedRect)
            }

            // Cases are checked in order. A group that is already focused returns true without
            // moving focus. A focusable group with no focus in its subtree takes focus itself. A
            // ViewRootForTest handles the request through its own requestFocus before any
            // FocusFinder search.
            return when {
                view.isFocused -> true

                view.isFocusable && !view.hasFocus() -> view.requestFocus(direction, previouslyFocusedRect)

                view is ViewRootForTest -> view.requestFocus(
                    direction,
                    previouslyFocusedRect
                )

                // Search the next focus from the given rect.
                previouslyFocusedRect != null -> {
                    // With a rect, the next target is searched relative to that rect. If none is
                    // found, the group itself gets the directional request.
                    val finder = FocusFinder.getInstance()
                    val nextFocused = finder.findNextFocusFromRect(
                        view,
                        previouslyFocusedRect,
                        direction
                    )
                    nextFocused?.requestFocus(
                        direction, previouslyFocusedRect
                    ) ?: view.requestFocus(direction, previouslyFocusedRect)
                }

                else -> {
                    // Search from the focused descendant if the view already has focus.
                    val currentFocused = if (view.hasFocus()) view.findFocus() else null
                    // Without a rect, the search starts from the currently focused descendant, or
                    // from no view when the subtree has none. The group is the fallback when
                    // nothing is found.
                    val nextFocused = FocusFinder.getInstance().findNextFocus(
                        view,
                        currentFocused,
                        direction
                    )
                    nextFocused?.requestFocus(direction)
                        ?: view.requestFocus(direction)
                }
            }
        }
    }

    override fun transcode(reference: ResourceReference<GifDrawable>, resourceConfig: Options): ResourceReference<ByteArray> {
        // Works on a read-only view of the drawable's buffer, whose position and limit are
        // independent of the original, so reading here leaves the drawable's own buffer untouched.
        val bytes = reference.get().buffer.asReadOnlyBuffer()
        // A Slice is built only when this view reports being writable and array-backed. It records
        // the backing array, its offset and the limit.
        val dataWithStart = if (!bytes.isReadOnly && bytes.hasArray()) {
            Slice(bytes.array(), bytes.arrayOffset(), bytes.limit())
        } else {
            null
        }
        // Reuse the backing array when it holds exactly the buffer's bytes.
        val dataWith: ByteArray = if (dataWithStart != null && dataWithStart.offset == 0 && dataWithStart.limit == dataWithStart.array.size) {
            bytes.array()
        } else {
            // Copy path: a further duplicate is rewound to position 0 and limit bytes are read
            // into a new array. Bytes before the buffer's current position are therefore included,
            // and a limit of 4096 gives a 4096-byte array.
            val duplicate = bytes.asReadOnlyBuffer()
            val data = ByteArray(duplicate.limit())
            duplicate.position(0)
            duplicate.get(data)
            data
        }

        // BytesResource wraps the array so it can be returned to Glide as a resource.
        val result: ResourceReference<ByteArray> = BytesResource(dataWith)
        return result
    }
}

/** A byte array with the part of it that a buffer covers. */
private class Slice(val array: ByteArray, val offset: Int, val limit: Int)
