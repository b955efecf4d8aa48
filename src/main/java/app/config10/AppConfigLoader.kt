/*
 * Reads a channel string from the installed APK, hands it to the AbstractSourceHolder base as
 * attribution data, and exposes one value from it through getServiceName. At construction, a
 * string saved earlier in DefaultProvider becomes the source. notifyListener reads the APK, saves
 * the result under that same key, updates the source and tells the listener. getServiceName parses
 * the string into a map with JsonMaps.parseJsonMap and a HexXorDecoder, trying the file at most
 * three counted times.
 */
package app.config10

import android.content.Context
import android.text.TextUtils
import app.adid.DefaultProvider
import app.chat.compose.ChatUtils
import app.query.HexXorDecoder
import app.util2.AppUtils as JsonMaps
import app.attribution.data.AttributionData
import app.bridge4.AnalyticsLogger
import app.bridge4.AppHolder
import app.query.AbstractSourceHolder
import app.query.JsonQueryParams
import app.tracker.TrackerService
import app.util3.AppUtils
import com.normetra.lib.ralratia.RalraTia
import java.io.File

class AppConfigLoader : AbstractSourceHolder(), TrackerService {

    private val loggerLazy by lazy(LoggerProvider)
    private val contextLazy by lazy(ConfigServiceProvider)
    /**
     * Once this reaches 3, getServiceName stops reading the APK, but it can still parse a
     * configContent it already holds.
     */
    private var loadAttempts: Int = 0
    private var configContent: String? = null
    /**
     * A null or empty map means getServiceName still has parsing to do.
     */
    private var configMap: HashMap<String, String>? = null

    /**
     * Yields null when applicationInfo is missing or any Throwable is raised, including one from
     * resolving the context on first use.
     */
    private fun getApkPath(): String? {
        return try {
            val appInfo = contextLazy.applicationInfo
            appInfo?.sourceDir
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Restores the string saved by notifyListener, so the source is set without reading the APK
     * again. A null or blank stored value leaves the source untouched.
     */
    init {

        val ab = DefaultProvider.instance
        val deisd = ab.getString(AppUtils.unscramble("k2an_tf__vinyeitoc"), AppUtils.unscramble(""))
        if(deisd != null && !deisd.isBlank())
        {
            updateSource((deisd))
        }
    }

    override fun createSource(content: String): AttributionData {
        return JsonQueryParams(content)
    }


    override fun start() {
        throw NullPointerException()
    }

    override fun notifyListener() {
        val apiPath = getApkPath()
        // Returns early when there is no usable path, without saving anything or notifying.
        if(apiPath == null|| apiPath.isBlank() || !File(apiPath).exists())
        {
            return
        }

        val jayun = ChatUtils.readChannelId(File(apiPath))
        // An empty read also ends here, leaving the earlier configContent and the saved value in
        // place.
        if(jayun == null || jayun.isEmpty())
        {
            return
        }
        configContent = jayun
        // Saved under the key init reads, so the next instance starts with this value.
        DefaultProvider.instance.putValue(configContent, AppUtils.unscramble("k2an_tf__vinyeitoc"))
        loggerLazy.d(AppUtils.unscramble("WIllpaeml"), AppUtils.unscramble("SVtfa I eo n2=ar exv")+(jayun))
        updateSource(configContent!!)
        // When no listener is set, the source is still updated but no one is told.
        listener?.onAttributionChanged(source)
    }

    override fun getServiceName(): String? {
        // For example, after three failed reads, later calls skip straight to the fallback below.
        if(loadAttempts < 3 && (configMap == null || configMap.isNullOrEmpty()))
        {
            // Only a read of an existing APK or a failure counts as an attempt
            try {
                val apiPath = getApkPath()
                if(apiPath != null && !apiPath.isBlank() && File(apiPath).exists()) {
                    configContent = ChatUtils.readChannelId(File(apiPath))
                    loggerLazy.i(AppUtils.unscramble("WIllpaeml"), AppUtils.unscramble("wIafeln=lo")+(configContent))
                    // A null read leaves configMap as it was, but the attempt is still counted.
                    configContent?.let { jsonStr ->
                        configMap = JsonMaps.parseJsonMap(jsonStr, HexXorDecoder())
                        loggerLazy.i(AppUtils.unscramble("WIllpaeml"), AppUtils.unscramble("wIalMe=ofplna")+(configMap))
                    }
                    loadAttempts++
                }
            } catch (e: Exception) {
                loggerLazy.e(AppUtils.unscramble("WIllpaeml"), AppUtils.unscramble("glfeeel=naWI to")+(e))
                loadAttempts++
            }
        }
        // Covers a string that notifyListener set after the attempts ran out. While the map stays
        // empty, the string is parsed again on every call.
        if ((configMap.isNullOrEmpty()) && !TextUtils.isEmpty(configContent)) {
            configMap = JsonMaps.parseJsonMap(configContent!!, HexXorDecoder())
        }
        // Returns null when no map exists or the key is absent.
        return configMap?.get(AppUtils.unscramble("cikdicl"))
    }

    /**
     * Serves as the lazy initializer for loggerLazy.
     */
    object LoggerProvider : () -> AnalyticsLogger{
        override fun invoke(): AnalyticsLogger {
            val serviceName = AppUtils.unscramble("__taaifp_tn_eojdlpu")
            return RalraTia.ServiceLocator.getService(AnalyticsLogger::class.java, serviceName, null)
        }
    }

    object ConfigServiceProvider : () -> Context{

        override fun invoke(): Context {
            val serviceName = AppUtils.unscramble("__taaifp_tn_eojdlpu")
            return RalraTia.ServiceLocator.getService(
                AppHolder::class.java,
                serviceName,
                null
            ).getApplication()
        }

    }


}
