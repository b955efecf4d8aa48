/*
 * Fetches the install referrer from the Play install referrer client and publishes it as
 * attribution data through the AbstractSourceHolder base. At construction, a referrer saved
 * earlier in DefaultProvider becomes the source at once. notifyListener builds the client if
 * needed and starts a connection inside Analytics.launch, with this object as the state listener.
 * onInstallReferrerSetupFinished then reads the details when the response is OK, ends the
 * connection, saves the response code, the referrer and two timestamps, updates the source,
 * records the referrer in EventStore and notifies the listener. For any other response code, the
 * work ends once the code has been logged.
 */
package app.referrer

import android.content.Context
import app.attribution.data.AttributionData
import app.bridge4.AnalyticsLogger
import app.bridge4.AppHolder
import app.picture.EventStore
import app.query.AbstractSourceHolder
import app.query.VersionedQueryParams
import app.support.Analytics
import app.tracker.DeviceTracker
import app.util3.AppUtils
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.normetra.lib.ralratia.RalraTia

class InstallReferrerTracker : AbstractSourceHolder(), InstallReferrerStateListener,
    DeviceTracker {

    /**
     * The application context, resolved on first use through ReferrerServiceProvider.
     */
    private val contextLazy by lazy(ReferrerServiceProvider)
    private val loggerLazy by lazy(ReferrerLoggerProvider)

    /**
     * Built on the first notifyListener call and reused by later ones.
     */
    private var referrerClient: InstallReferrerClient? = null

    init {
        val ismar = app.adid.DefaultProvider.instance

        // This is the key the OK path writes the referrer under, so a referrer fetched once is
        // restored on later starts without a new connection.
        val deisd = ismar.getString(AppUtils.unscramble("ke_rferrre"), AppUtils.unscramble(""))
        if(deisd != null && !deisd.isBlank())
        {
            updateSource((deisd))


            val oimd = ismar.getInt(AppUtils.unscramble("kp__ndoeesesorc"), 4)
            val refd = ismar.getString(AppUtils.unscramble("ke_rferrre"), AppUtils.unscramble(""))
            val tiamd = ismar.getLong(AppUtils.unscramble("kcmie_lcki_t"), 0)
            val ortd = ismar.getLong(AppUtils.unscramble("kttil__semnlia"), 0)
        }


    }


    /**
     * Pairs the fixed value 60002 with the given string in VersionedQueryParams.
     */
    override fun createSource(version: String): AttributionData {
        return VersionedQueryParams(60002, version)
    }

    override fun notifyListener() {
        // The connection result arrives later, through onInstallReferrerSetupFinished on this same
        // object.
        Analytics.launch {
            if(referrerClient == null) {
                referrerClient = InstallReferrerClient.newBuilder(contextLazy).build()
            }
            try{
                // A failed start is printed and swallowed, so no callback follows and the listener
                // is never notified.
                referrerClient?.startConnection(this@InstallReferrerTracker)
            }catch (e: Exception)
            {
                e.printStackTrace()
            }

        }
    }

    override fun start() {
        throw NullPointerException()
    }

    private fun getLogger(): AnalyticsLogger {
        return loggerLazy
    }


    /**
     * This only logs. No reconnect is tried, so another notifyListener call is needed to fetch
     * again.
     */
    override fun onInstallReferrerServiceDisconnected() {
        getLogger().i(AppUtils.unscramble("GteelaemsrpRpfnIrIlrl"), AppUtils.unscramble("oteevindaeeDeIRSstlrcnrenrcrecflinso"))
    }

    /**
     * Runs on the client's callback and moves all further work into Analytics.launch.
     */
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        Analytics.launch {
            getLogger().w(AppUtils.unscramble("GteelaemsrpRpfnIrIlrl"), AppUtils.unscramble("oteeui oonlrtsee lrirCneFseRppISdsnde:erfhsan")+(responseCode))
            // This is a typed null that only the OK branch can fill. Every other outcome skips the
            // save block below.
            var detailsDe = null as? ReferrerDetails
            when (responseCode) {
                InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                    getLogger().w(AppUtils.unscramble("GteelaemsrpRpfnIrIlrl"), AppUtils.unscramble("FRTPDESTUUEOE_TROANP_"))
                }
                InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                    getLogger().w(AppUtils.unscramble("GteelaemsrpRpfnIrIlrl"), AppUtils.unscramble("SCAARULVVENEI_EALIB"))
                }
                InstallReferrerResponse.OK -> {
                    // Connection established, get the referrer details
                    try{
                        getLogger().i(
                            AppUtils.unscramble("GteelaemsrpRpfnIrIlrl"),
                            AppUtils.unscramble("Ile enRensfodrclneecrtart")
                        )
                        // If this throws, detailsDe stays null, but the connection is still ended
                        // next.
                        detailsDe = referrerClient?.installReferrer
                    }catch (e: Throwable) {
                        e.printStackTrace()
                    }
                    try{
                        // The connection is ended right after the read, whether or not the read
                        // succeeded.
                        referrerClient?.endConnection()

                    }catch (e: Exception)
                    {
                        e.printStackTrace()
                    }


                }
            }

            if(detailsDe != null)
            {
                try{
                    // Only the log line depends on a non-null referrer. The saves below run either
                    // way.
                    if (detailsDe.installReferrer != null) {
                        getLogger().i(
                            AppUtils.unscramble("GteelaemsrpRpfnIrIlrl"),
                            AppUtils.unscramble("Ile:arne ftresRrl") + (detailsDe.installReferrer) + AppUtils.unscramble(
                                ",ec :flir mrketr  ecei"
                            ) + (detailsDe.referrerClickTimestampSeconds) + AppUtils.unscramble(
                                ",eilmrraefsirl tetn   e:"
                            ) + (detailsDe.installBeginTimestampSeconds)
                        )

                    }
                    val oimd = responseCode
                    val refd = detailsDe.installReferrer
                    // The timestamps arrive in seconds and are stored in milliseconds as Long. For
                    // example, 1500 s becomes 1500000.
                    val tiamd = detailsDe.referrerClickTimestampSeconds * 1000
                    val ortd = detailsDe.installBeginTimestampSeconds * 1000
                    detailsDe.installReferrer


                    val ismar = app.adid.DefaultProvider.instance

                    // The referrer's key matches the one init reads. The other three values are
                    // written here but are not used by the code in this class.
                    ismar.putValue(oimd, AppUtils.unscramble("kp__ndoeesesorc"));
                    ismar.putValue(refd, AppUtils.unscramble("ke_rferrre"));
                    ismar.putValue(tiamd, AppUtils.unscramble("kcmie_lcki_t"));
                    ismar.putValue(ortd, AppUtils.unscramble("kttil__semnlia"));
                    // The source is updated before the listener call below, so the listener sees
                    // the new referrer.
                    updateSource(detailsDe.installReferrer)

                    EventStore.putPairToStore(
                        AppUtils.unscramble("ilfrlrteaeerrs_n"),
                        AppUtils.unscramble("rrefrree"),
                        detailsDe.installReferrer
                    )
                }catch (e: Exception)
                {
                    // A failure during saving is printed, and the listener below is still called
                    // with whatever source is current.
                    e.printStackTrace()
                }

                // Reached whenever details were read, even if saving failed.
                listener?.onAttributionChanged(this@InstallReferrerTracker.source)

            }



        }

    }

    /**
     * Resolved lazily through RalraTia on first use, so the client is only built after the
     * application exists.
     */
    object ReferrerServiceProvider : () -> Context {
        /**
         * Looks up AppHolder by the same service name the logger uses and returns its Application.
         */
        override fun invoke(): Context {
            val serviceName = AppUtils.unscramble("__taaifp_tn_eojdlpu")
            return RalraTia.ServiceLocator.getService(
                AppHolder::class.java,
                serviceName,
                null
            ).getApplication()
        }

    }

    /**
     * Serves as the lazy initializer for loggerLazy, looking up AnalyticsLogger by service name.
     */
    object ReferrerLoggerProvider : () -> AnalyticsLogger{
        override fun invoke(): AnalyticsLogger {
            val serviceName = AppUtils.unscramble("__taaifp_tn_eojdlpu")
            return RalraTia.ServiceLocator.getService(
                AnalyticsLogger::class.java,
                serviceName,
                null
            )
        }
    }

}
