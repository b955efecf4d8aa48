/*
 * Static helpers, callable from Java. They cover a hand-written Base64 encoder, a zip extractor
 * that refuses entries resolving outside the target folder, and directory and path builders under
 * the app's files directory. There are also small Context extensions, JSON serializers for two
 * traffic records, logging wrappers and an event tracker. Apart from the replaceable `instance`
 * field, the helpers share no state. The path helpers need ResourceManager.getContext() to be
 * ready; getFilePath builds on getFileForType, and getCachePath builds on getCacheDir.
 */
package app.device

import app.device2.DeviceCheck
import app.downloader.core.DownloadConfig
import app.game.loader.LogFacade
import app.live.dispatch.ErrorCodes
import app.logging.AppLogger
import app.offline.ResourceManager
import app.traffic2.AgoraDetail
import app.traffic2.TrafficDetail
import analytics.EventCategory
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest
import com.normetra.lib.game.model.NetworkCallback
import app.util3.ErrorReporter
import common.StringCodec
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Enumeration
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.Executor
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import app.download.info.CachingKeyGenerator
import app.download.info.KeyGenerator
import app.service.ServiceLocator
import org.json.JSONException
import org.json.JSONObject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import analytics2.EventReporter
import app.event.EventParams
import app.feedback.Logger
import unnamed.StringBuilders

object AppUtils {

    /**
     * A plain mutable static for Java callers, starting as a CachingKeyGenerator and replaceable
     * at runtime.
     */
    @JvmField
    var instance: KeyGenerator? = CachingKeyGenerator()

    /**
     * Takes the default-charset bytes three at a time, packs them into a 24-bit block and emits
     * four characters of the standard Base64 alphabet, padding with '='. For "Ma", bytes 77 and 97
     * give block 5071104, whose sextets 19, 22 and 4 map to "TWE", and the fourth character
     * becomes '=', so the result is "TWE=".
     */
    @JvmStatic
    fun encodeBase64(string: String): String {
        try {
            val bytes = string.toByteArray(Charset.defaultCharset())
            val buffer = StringBuffer()
            var index = 0
            while (index < bytes.size) {
                // Counts the bytes left after the current one, and is capped at 2 so that a block
                // never takes more than three bytes.
                val remaining = bytes.size - index - 1
                val last = if (remaining >= 2) 2 else remaining
                var block = 0
                for (offset in 0..last) {
                    var value = bytes[index + offset].toInt()
                    // Kotlin bytes are signed, so adding 256 maps -128..-1 onto 128..255 before
                    // shifting.
                    if (value < 0) {
                        value += 256
                    }
                    // The first byte lands in bits 16-23, the second in 8-15 and the third in 0-7.
                    // Missing bytes leave zeros, which later become padding.
                    block += value shl (2 - offset) * 8
                }
                val chars = CharArray(4)
                for (position in 0 until 4) {
                    var c = '?'
                    // Takes the six bits for this position, from the top of the block down; the
                    // 0x3f mask keeps the value in 0..63.
                    var value = block ushr (3 - position) * 6 and 0x3f
                    // 0..25 become 'A'..'Z' (+65), 26..51 become 'a'..'z' (+71), 52..61 become
                    // '0'..'9' (-4), 62 is '+' and 63 is '/'. Because of the mask, the '?' default
                    // is never kept.
                    if (value in 0..25) {
                        value += 65
                        c = value.toChar()
                    } else if (value in 26..51) {
                        value += 71
                        c = value.toChar()
                    } else if (value < 52 || value > 61) {
                        if (value == 62) {
                            c = '+'
                        } else if (value == 63) {
                            c = '/'
                        }
                    } else {
                        value -= 4
                        c = value.toChar()
                    }
                    chars[position] = c
                }
                // With one input byte left, the last two characters are padding; with two left,
                // only the last one is.
                if (remaining < 1) {
                    chars[2] = '='
                }
                if (remaining < 2) {
                    chars[3] = '='
                }
                buffer.append(chars)
                index += 3
            }
            return buffer.toString()
        } catch (e: Exception) {
            ErrorReporter.report(e)
            return StringCodec.xor("")
        }
    }

    /**
     * Extracts every entry of the zip at `string` into destinationDirectory. It returns false on
     * any IOException, including a rejected entry, and files written before the failure stay on
     * disk.
     */
    @JvmStatic
    fun unzip(string: String, destinationDirectory: String): Boolean {
        try {
            ZipFile(string).use { zipFile ->
            val entries: Enumeration<*> = zipFile.entries()

            while (entries.hasMoreElements()) {
                val entry = entries.nextElement() as ZipEntry
                val entryPath = destinationDirectory + File.separator + entry.name
                // The check runs before anything is created, so an entry such as "../x" stops
                // extraction before it writes outside the folder.
                if (!isInsideDirectory(destinationDirectory, entryPath)) {
                    throw IOException(entry.name)
                }

                if (entry.isDirectory) {
                    File(entryPath).mkdirs()
                } else {
                    val parentFile = File(entryPath).parentFile
                    // Parent folders are created because an archive may list files without
                    // separate directory entries.
                    parentFile.mkdirs()

                    zipFile.getInputStream(entry).use { inputStream: InputStream ->
                    FileOutputStream(entryPath).use { outputStream ->

                    val buffer = ByteArray(1024)
                    var bytesRead: Int
                    // Copies in 1024-byte chunks until read returns -1 at end of stream.
                    while (inputStream.read(buffer).also { bytesRead = it } > 0) {
                        outputStream.write(buffer, 0, bytesRead)
                    }

                    inputStream.close()
                    outputStream.close()
                    }
                    }
                }
            }

            zipFile.close()
            return true
            }
        } catch (e: IOException) {
            StringCodec.xor("u riop rr:zen")
            e.message
            return false
        }
    }

    /**
     * Compares canonical paths, so ".." segments and symbolic links are resolved first. The
     * trailing separator on the prefix stops "/data/out" from accepting "/data/outside/x", and
     * equality allows the folder itself.
     */
    private fun isInsideDirectory(directory: String, path: String): Boolean {
        val base = File(directory + File.separator).canonicalPath
        val prefix = if (base.endsWith(File.separator)) base else base + File.separator
        val target = File(path).canonicalPath
        return target == base || target.startsWith(prefix)
    }

    @JvmStatic
    fun wrapBrackets(string: String): String {
        return "[$string]"
    }

    /**
     * Branches are checked in order, so types 1..7 each get their own suffix before the `!in`
     * test. Every other type outside 8000..8999, including 0 and negatives, shares one default
     * folder. A type in 8000..8999 gets a common folder plus a subfolder named by the number, for
     * example .../8005. The folder is not created here.
     */
    @JvmStatic
    fun getFileForType(type: Int): File {
        val cacheDir = ResourceManager.getContext().filesDir.absolutePath
        val directoryName = when (type) {
            1 -> {
                // Passes cacheDir to ErrorCodes.newBuilder, and AppLogger.appendDecoded appends
                // the decoded suffix and returns the builder's text.
                AppLogger.appendDecoded("/ipsee_rvrwscabuoe/ew", ErrorCodes.newBuilder(cacheDir))
            }

            2 -> {
                AppLogger.appendDecoded("/ihrrbseew_wau/ceevroes", ErrorCodes.newBuilder(cacheDir))
            }

            3 -> {
                AppLogger.appendDecoded("/iusseeircweuvswsrnboeeb_/", ErrorCodes.newBuilder(cacheDir))
            }

            4 -> {
                AppLogger.appendDecoded("/iecigls/sfonormnefa_aver/u", ErrorCodes.newBuilder(cacheDir))
            }

            5 -> {
                AppLogger.appendDecoded("/ieci4noaper/leosmufmnfr/_", ErrorCodes.newBuilder(cacheDir))
            }

            6 -> {
                AppLogger.appendDecoded("/iecmbnogeer/leoswufeafr/_", ErrorCodes.newBuilder(cacheDir))
            }

            7 -> {
                AppLogger.appendDecoded("/iecmtf_revnu/osafeioegre/aln", ErrorCodes.newBuilder(cacheDir))
            }

            !in 8000..8999 -> {
                AppLogger.appendDecoded("/iechfrererost_eunloof/", ErrorCodes.newBuilder(cacheDir))
            }

            else -> {
                ErrorCodes.newBuilder(cacheDir)
                    .append(StringCodec.xor("/iecmenotterlleosaufpefr/_"))
                    .append(File.separator)
                    .append(type)
                    .toString()
            }
        }

        return File("$directoryName")
    }

    @JvmStatic
    fun Executor.toCoroutineDispatcher(): CoroutineDispatcher = asCoroutineDispatcher()

    /**
     * A linear scan over the keys. If several keys differ only in case, the first one in HashMap
     * iteration order wins; if none matches, the result is null.
     */
    @JvmStatic
    fun findIgnoreCaseKey(string: String, map: HashMap<String, String>): String? {
        for (key in map.keys) {
            if (string.equals(key, true)) {
                return map[key]
            }
        }
        return null
    }


    /**
     * 获取状态栏高
     */
    @JvmStatic
    fun Context.getStatusBarHeight(): Int {
        // On devices that DeviceCheck flags, the resource id is found by name, type and package
        // through getIdentifier; the result is 0 when nothing matches.
        if (DeviceCheck.isTargetManufacturer()) {
            var statusBarHeight = 0
            val resourceId = resources.getIdentifier(
                StringCodec.xor("ss_huhtatrtgiabe_"),
                StringCodec.xor("dienm"),
                StringCodec.xor("aioddrn")
            )
            if (resourceId > 0) {
                statusBarHeight = resources.getDimensionPixelSize(resourceId)
            }
            return statusBarHeight

        } else {
            try {
                val clazz = Class.forName(StringCodec.xor("cnde.m.ir\$oonidte.Rrdnamilna"))
                val obj = clazz.newInstance()
                // Otherwise the id is read by reflection from the field named status_bar_height. A
                // missing class or field ends up in the catch and gives 0.
                val height = clazz.getField("status_bar_height").get(obj).toString().toInt()
                if (Integer.valueOf(height) > 0) {
                    return resources.getDimensionPixelSize(height)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return 0
    }

    @JvmStatic
    fun getFilePath(type: Int, path: String): String {
        return StringBuilders.appendAll(
            StringBuilder().append(getFileForType(type).absolutePath),
            File.separator,
            path
        )
    }

    @JvmStatic
    fun Context.dpToPx(
        dp: Float
    ): Int {
        // Adding 0.5 before truncation rounds to the nearest pixel for positive values: 10 dp at
        // density 2.75 is 27.5 + 0.5, which gives 28.
        val density = applicationContext.resources.displayMetrics.density
        return (dp * density + 0.5f).toInt()
    }

    @JvmStatic
    fun Date.formatUtcDate(): String {
        val format = SimpleDateFormat(StringCodec.xor("yM':s'ydmSydmSMHZT.-SH-y's':"), Locale.US).also {
            it.timeZone = TimeZone.getTimeZone(StringCodec.xor("UCT"))
        }
        return format
            .format(this)
    }

    @JvmStatic
    fun logDebug(message: String?) {
        // Debug lines are written only while DownloadConfig.rangeAlignEnabled is set; logInfo and
        // logError always write, under the same tag.
        if (DownloadConfig.rangeAlignEnabled) {
            ServiceLocator.service.d(StringCodec.xor("dodlkdnwaso_"), message)
        }
    }

    @JvmStatic
    fun logInfo(message: String?) {
        ServiceLocator.service.i(StringCodec.xor("dodlkdnwaso_"), message)
    }

    @JvmStatic
    fun logError(message: String?) {
        ServiceLocator.service.e(StringCodec.xor("dodlkdnwaso_"), message)
    }

    /**
     * Math.round rounds half up to a Long, so 1.2345 s becomes 1234.5 and then 1235 ms.
     */
    @JvmStatic
    fun Double.secondsToMillis() = Math.round(this * 1000.0)


    /**
     * The receiver is a start time in epoch milliseconds. The elapsed milliseconds divided by 1000
     * has at most three decimals, so rounding to four places only trims floating-point noise: 1500
     * ms gives 1.5.
     */
    @JvmStatic
    fun Long.elapsedSeconds() =
        Math.round((System.currentTimeMillis() - this) / 1000.0 * 10000.0) / 10000.0

    /**
     * isNew is written as 1 or 0 rather than a boolean. JSONObject.put throws JSONException for
     * values it rejects, such as non-finite doubles.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun AgoraDetail.toJson(): JSONObject {
        return JSONObject().apply {
            put(StringCodec.xor("ulr"), url)
            put(StringCodec.xor("scierve"), service)
            put(StringCodec.xor("mdehot"), method)
            put(StringCodec.xor("iwsne_"), if (isNew) 1 else 0)
            put(StringCodec.xor("ttb_ysxe"), txBytes)
            put(StringCodec.xor("rtb_ysxe"), rxBytes)
            put(StringCodec.xor("contu"), count)
            put(StringCodec.xor("type"), type)
            put(StringCodec.xor("ceh_nnldai"), channelId)
            put(StringCodec.xor("by_zteip"), bizType)
        }
    }

    /**
     * Writes the same first eight keys, encoded the same way, as the AgoraDetail version, without
     * its last two.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun TrafficDetail.toJson(): JSONObject {
        return JSONObject().apply {
            put(StringCodec.xor("ulr"), url)
            put(StringCodec.xor("scierve"), service)
            put(StringCodec.xor("mdehot"), method)
            put(StringCodec.xor("iwsne_"), if (isNew) 1 else 0)
            put(StringCodec.xor("ttb_ysxe"), txBytes)
            put(StringCodec.xor("rtb_ysxe"), rxBytes)
            put(StringCodec.xor("contu"), count)
            put(StringCodec.xor("type"), type)
        }
    }

    @JvmStatic
    fun getCacheDir(): File {
        // The folder sits under filesDir, not the context's cache directory, and is not created
        // here.
        val cacheDir = ResourceManager.getContext().filesDir.absolutePath
        val path = "$cacheDir${StringCodec.xor("/isdbseeivn/eww_xr")}"
        return File(path)
    }

    @JvmStatic
    fun getCachePath(name: String): String {
        return StringBuilders.appendAll(
            StringBuilder().append(getCacheDir().absolutePath),
            File.separator,
            name
        )
    }

    @JvmStatic
    fun Context.registerNetworkCallback2(callback: NetworkCallback) {
        try {
            val networkRequest = NetworkRequest.Builder().build()
            val connectivityManager = getSystemService(StringCodec.xor("ccteyinntiov")) as ConnectivityManager
            connectivityManager.registerNetworkCallback(networkRequest, callback)
        } catch (e: Exception) {
            LogFacade.instance.e("fe848634b", "d651e$e")
        }
    }

    @JvmStatic
    fun Context?.unregisterNetworkCallback(callback: NetworkCallback) {
        try {
            val connectivityManager =
                this?.getSystemService(StringCodec.xor("ccteyinntiov")) as? ConnectivityManager
            connectivityManager?.unregisterNetworkCallback(callback)
        } catch (e: Exception) {
            LogFacade.instance.e("fe848634b", "123233ac89$e")
        }
    }

    @JvmStatic
    fun trackEvent(action: String, vararg params: Pair<String, Any?>) {
        // The map is built before the empty check, and with duplicate keys the last pair wins. An
        // empty action returns without logging or building.
        val map = mapOf(*params)
        if (action.isEmpty()) {
            return
        }
        Logger.d(EventReporter.tag, "action -> $action params -> $map")
        val eventParams = EventParams(action, EventCategory.TECHNOLOGY)
        // Values are sent as strings, so a null value becomes "null".
        eventParams.putAll(map.mapValues { it.value.toString() })
        // The priority is set before build so that it applies to this event.
        eventParams.withFlags(1)
        eventParams.build()
    }
}
