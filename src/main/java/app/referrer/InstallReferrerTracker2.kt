/*
 * Reads the install referrer from the HMS install referrer service and turns it into attribution
 * data for a listener. Construction restores a previously saved non-empty referrer as the current
 * source. notifyListener connects on a task started through Analytics.launch, and the service
 * replies through onInstallReferrerSetupFinished. On success that callback reads the details,
 * closes the connection, stores the referrer and its timestamps through DefaultProvider, records
 * the referrer in EventStore, updates the source and notifies the listener. The logger and the
 * application context both come from lazy RalraTia lookups.
 */
package app.referrer

import com.huawei.hms.ads.installreferrer.api.InstallReferrerClient
import com.huawei.hms.ads.installreferrer.api.InstallReferrerStateListener
import com.huawei.hms.ads.installreferrer.api.ReferrerDetails
import app.adid.DefaultProvider
import app.attribution.data.AttributionData
import app.bridge4.AnalyticsLogger
import app.bridge4.AppHolder
import app.query.AbstractSourceHolder
import app.query.VersionedQueryParams
import app.picture.EventStore
import app.support.Analytics
import app.tracker.LinkTracker
import org.apache.commons.lang3.StringUtils
import app.util3.AppUtils
import com.normetra.lib.ralratia.RalraTia

internal class InstallReferrerTracker2 : AbstractSourceHolder(), InstallReferrerStateListener, LinkTracker {

    /**
     * Built on the first notifyListener and kept afterwards, so later calls reuse this client and
     * only start a new connection.
     */
    private var referrerClient: InstallReferrerClient? = null
    /**
     * The first use throws IllegalStateException when no AnalyticsLogger is registered; because it
     * is first used inside the launched callbacks, the exception is raised there.
     */
    private val logger by lazy {
        val key = AppUtils.unscramble("__taaifp_tn_eojdlpu")
        var service: AnalyticsLogger? = null
        // 通过 RalraTia 查找服务实现，缓存未命中时按注册类创建并写入缓存
        try {
            val ralraTia = RalraTia.getInstance()
            var found = ralraTia.softRouterInstanceMap?.get(AnalyticsLogger::class.java, key) as? AnalyticsLogger
            if (found == null) {
                val serviceClass = ralraTia.routersMap.get(AnalyticsLogger::class.java, key) as Class<*>?
                found = serviceClass?.newInstance() as? AnalyticsLogger
                if (found != null) {
                    ralraTia.softRouterInstanceMap?.put(AnalyticsLogger::class.java, key, found)
                }
            }
            service = found
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        if (service == null) {
            throw IllegalStateException("Niep dm el" + AnalyticsLogger::class.java + " riaetfenc")
        }
        service
    }
    /**
     * Same RalraTia lookup as logger. It yields the application and throws IllegalStateException
     * on first access if no AppHolder is found.
     */
    val context by lazy {
        val key = AppUtils.unscramble("__taaifp_tn_eojdlpu")
        var holder: AppHolder? = null
        // 通过 RalraTia 查找服务实现，缓存未命中时按注册类创建并写入缓存
        try {
            val ralraTia = RalraTia.getInstance()
            var found = ralraTia.softRouterInstanceMap?.get(AppHolder::class.java, key) as? AppHolder
            if (found == null) {
                val serviceClass = ralraTia.routersMap.get(AppHolder::class.java, key) as Class<*>?
                found = serviceClass?.newInstance() as? AppHolder
                if (found != null) {
                    ralraTia.softRouterInstanceMap?.put(AppHolder::class.java, key, found)
                }
            }
            holder = found
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        if (holder == null) {
            throw IllegalStateException("Niep dm el" + AppHolder::class.java + " riaetfenc")
        }
        holder.application
    }
    init {
        // 初始化时读取本地存储的参数
    val prefs = DefaultProvider.instance
    val savedReferrer = prefs.getString(AppUtils.unscramble("hfre_eruerr"), AppUtils.unscramble(""))
    // With nothing saved, the tracker has no source until the service answers.
    if (savedReferrer!=null&&!StringUtils.isEmpty(savedReferrer)) {
    updateSource(savedReferrer)
    prefs.getInt(AppUtils.unscramble("hseepcr_edsno_ou"), 4)
    prefs.getString(AppUtils.unscramble("hfre_eruerr"), AppUtils.unscramble(""))
    prefs.getLong(AppUtils.unscramble("hiictle_km_cu"), 0L)
    prefs.getLong(AppUtils.unscramble("hs_uamtelnili_t"), 0L)
    }
    }
    override fun createSource(raw: String): AttributionData {
        return VersionedQueryParams(60003, raw)
    }

    override fun start() {
        throw NullPointerException()
    }

    override fun notifyListener() {
        Analytics.launch {
            if (referrerClient == null) {
                // Reading context here runs the AppHolder lookup, so a missing holder throws
                // before any connection attempt.
                referrerClient = InstallReferrerClient.newBuilder(context).build()
            }
            try {
                // This tracker is the state listener, so the outcome arrives in
                // onInstallReferrerSetupFinished or onInstallReferrerServiceDisconnected.
                referrerClient?.startConnection(this@InstallReferrerTracker2)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onInstallReferrerServiceDisconnected() {
        logger.i(AppUtils.unscramble("HiafrunReatrllIIrspeemelw"), AppUtils.unscramble("oteevindaeeDeIRSstlrcnrenrcrecflinso"))
    }
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        Analytics.launch {
            var response :ReferrerDetails ?= null
            // Only code 0 fills response. For 1, 2 or any other code it stays null, so the block
            // below is skipped: nothing is saved and the listener is not called.
            when (responseCode) {
                0 -> {
                    // Connection established successfully, retrieve install referrer response.
                    try {
                        //客户端连接有效
                        logger.i(AppUtils.unscramble("HiafrunReatrllIIrspeemelw"), AppUtils.unscramble("Ile enRensfodrclneecrtart"))
                        // If this read throws, response stays null and the flow ends as it would
                        // for a failure code.
                        response = referrerClient?.installReferrer
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                    try {
                        // The connection is ended after the single read whether or not it
                        // succeeded, so a later notifyListener must connect again on the same
                        // client.
                        referrerClient?.endConnection()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                2 ->
                    // API not available.
                    logger.w(AppUtils.unscramble("HiafrunReatrllIIrspeemelw"), AppUtils.unscramble("FRTPDESTUUEOE_TROANP_"))

                1 ->
                    // Connection couldn't be established.
                    logger.w(AppUtils.unscramble("HiafrunReatrllIIrspeemelw"), AppUtils.unscramble("SCAARULVVENEI_EALIB"))

                else -> {
                    logger.w(AppUtils.unscramble("HiafrunReatrllIIrspeemelw"), AppUtils.unscramble("rndsCeoo :pees") + responseCode)
                }
            }
            if (response!=null) {
                try {
                    if (response.installReferrer!=null) {
                        logger.i(AppUtils.unscramble("HiafrunReatrllIIrspeemelw"),
                                AppUtils.unscramble("Ile:arne ftresRrl")+response.installReferrer +AppUtils.unscramble(",ec :flir mrketr  ecei") +response.referrerClickTimestampSeconds +AppUtils.unscramble(",eilmrraefsirl tetn   e:")+response.installBeginTimestampSeconds)
                    }
                    // The service reports seconds and the stored values are milliseconds; for
                    // example, 1,700,000,000 seconds becomes 1,700,000,000,000.
                    val referrerClickTime = response.referrerClickTimestampSeconds*1000
                    val installBeginTime = response.installBeginTimestampSeconds*1000
                    val referrerUrl = response.installReferrer
                    // Only the code 0 branch can reach this line, so the saved code is 0 whenever
                    // a referrer is saved.
                    DefaultProvider.instance.putValue(responseCode,AppUtils.unscramble("hseepcr_edsno_ou"),)
                    DefaultProvider.instance.putValue(referrerUrl,AppUtils.unscramble("hfre_eruerr"),)
                    DefaultProvider.instance.putValue(referrerClickTime,AppUtils.unscramble("hiictle_km_cu"),)
                    DefaultProvider.instance.putValue(installBeginTime,AppUtils.unscramble("hs_uamtelnili_t"),)
                    // The values are persisted before the source is updated, so a later
                    // construction restores the same referrer through init.
                    updateSource(referrerUrl)
                    EventStore.putPairToStore(
                        AppUtils.unscramble("ilfrlrteaeerrs_n"),
                        AppUtils.unscramble("rrefrree"),
                        referrerUrl
                    )
                } catch (e: Exception) {
                    // A failure in any step above is printed, and control still reaches the
                    // listener call below with whatever source is current.
                    e.printStackTrace()
                }
                // The listener is nullable; with none set, the result is only stored.
                listener?.onAttributionChanged(source)
            }
        }
    }
}
