/*
 * Takes an install attribution payload from the tracker as a JSON string, works out a network and
 * campaign from it, stores both and reports them to an event store and an optional listener. start
 * has to run first: it records the start time, registers an ActionDispatcher callback with the
 * Tracker, then passes it a validated id, and the callback reaches onInstallAttribution, which
 * calls processAttribution. processAttribution checks the payload's flag field and age, picks the
 * campaign by the network's prefix, and calls storeAttribution only when a network was found. The
 * getters fall back to values in DefaultProvider under the same keys storeAttribution writes.
 */
package app.attribution.coroutine

import android.content.Context
import app.adid.DefaultProvider
import app.attribution.AttributionListener
import app.attribution.TrackingConfig
import app.attribution.data.AttributionData
import app.bridge4.AnalyticsLogger
import app.bridge4.AppHolder
import app.picture.EventStore
import app.tracker.EventTracker
import app.support.Analytics
import app.ui3.ActionDispatcher
import app.util3.AppUtils
import com.normetra.lib.ralratia.RalraTia
import com.kochava.tracker.Tracker
import com.kochava.tracker.modules.internal.Module
import org.json.JSONException
import org.json.JSONObject
import tasks.ListenerTask
import trackerapi.InputValidator
import trackerlog.TrackerLog

class AttributionManager : AttributionData, EventTracker {

    init {
        // Naming the object here only initializes it; its invoke is not called, so no logger
        // lookup happens at construction.
        ApiServiceProvider
    }

    /**
     * Goes up on every processAttribution call, including calls that return early or hit a parse
     * error, and is reported in the summary event.
     */
    private var attemptCount = 0
    /**
     * Stays 0 until start runs, so a summary logged before start reports the current epoch time as
     * its duration.
     */
    private var startTime: Long = 0
    /**
     * Resolved on the first .value read in start; if the lookup fails, the IllegalStateException
     * is thrown inside that launched block.
     */
    private val contextLazy: Lazy<Context> = lazy(TrackerServiceProvider)
    /**
     * Holds the latest raw payload; getAdid returns it, and storeAttribution persists it under the
     * key getAdid reads back.
     */
    private var rawJson: String? = null
    private var networkValue: String? = null
    private var campaignValue: String? = null
    private var hasListener = false
    private var listener: AttributionListener? = null
    /**
     * getTrackerId returns this constant unchanged.
     */
    private val sdkVersion: Int = 60004

    override fun getNetwork(): String? {
        // A blank cached value counts as missing, so while storage is also empty, every call reads
        // DefaultProvider again.
        if (networkValue.isNullOrBlank()) {
            networkValue = DefaultProvider.instance.getString(AppUtils.unscramble("kva_cclhnyhoe_aneak"), AppUtils.unscramble(""))
        }
        return networkValue
    }

    override fun getCampaign(): String? {
        if (campaignValue.isNullOrBlank()) {
            campaignValue = DefaultProvider.instance.getString(AppUtils.unscramble("kvbnkhuny_ao__sehaaclce"), AppUtils.unscramble(""))
        }
        return campaignValue
    }

    override fun getAttributionInfo(): AttributionData = this

    override fun getAdid(): String? {
        if (rawJson.isNullOrBlank()) {
            rawJson = DefaultProvider.instance.getString(AppUtils.unscramble("kvttkhtiy_uor_aebaainco"), AppUtils.unscramble(""))
        }
        return rawJson
    }

    override fun getTrackerId(): Int = sdkVersion

    /**
     * The coroutine runs only when a payload is already held; with none, the listener is called
     * later from storeAttribution.
     */
    override fun setListener(listener: AttributionListener) {
        this.listener = listener
        hasListener = true
        if (!rawJson.isNullOrBlank()) {
            Analytics.launch(ResumeCoroutine(this, null))
        }
    }

    /**
     * Finds the AppHolder registered under the given name, first in the instance map, then by
     * instantiating the registered class and caching that instance, and returns its application as
     * the Context.
     */
    private object TrackerServiceProvider : () -> Context {
        override fun invoke(): Context {
            val name = AppUtils.unscramble("__taaifp_tn_eojdlpu")
            var holder: AppHolder? = null
            try {
                val ralraTia = RalraTia.getInstance()
                var service = ralraTia.softRouterInstanceMap?.get(AppHolder::class.java, name) as? AppHolder
                if (service == null) {
                    val serviceClass = ralraTia.routersMap.get(AppHolder::class.java, name) as Class<*>?
                    service = serviceClass?.newInstance() as? AppHolder
                    if (service != null) {
                        ralraTia.softRouterInstanceMap?.put(AppHolder::class.java, name, service)
                    }
                }
                holder = service
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            if (holder == null) {
                throw IllegalStateException("Niep dm el" + AppHolder::class.java + " riaetfenc")
            }
            return holder.application
        }
    }

    /**
     * Does the same lookup as TrackerServiceProvider for AnalyticsLogger, under the same name; a
     * failed lookup throws instead of returning null.
     */
    private object ApiServiceProvider : () -> AnalyticsLogger {
        override fun invoke(): AnalyticsLogger {
            val name = AppUtils.unscramble("__taaifp_tn_eojdlpu")
            var logger: AnalyticsLogger? = null
            try {
                val ralraTia = RalraTia.getInstance()
                var service = ralraTia.softRouterInstanceMap?.get(AnalyticsLogger::class.java, name) as? AnalyticsLogger
                if (service == null) {
                    val serviceClass = ralraTia.routersMap.get(AnalyticsLogger::class.java, name) as Class<*>?
                    service = serviceClass?.newInstance() as? AnalyticsLogger
                    if (service != null) {
                        ralraTia.softRouterInstanceMap?.put(AnalyticsLogger::class.java, name, service)
                    }
                }
                logger = service
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            if (logger == null) {
                throw IllegalStateException("Niep dm el" + AnalyticsLogger::class.java + " riaetfenc")
            }
            return logger
        }
    }

    /** The tracker's install attribution (through ActionDispatcher kind 9): held, then processed. */
    fun onInstallAttribution(json: String) {
        rawJson = json
        processAttribution()
    }

    fun processAttribution() {
        // Read before the payload is processed, so the summary shows the previously stored network
        // next to the new one.
        val storedNetwork = DefaultProvider.instance.getString(AppUtils.unscramble("kva_cclhnyhoe_aneak"), AppUtils.unscramble(""))
        val json = rawJson
        attemptCount += 1
        if (!json.isNullOrBlank()) {
            try {
                val data = JSONObject(json)
                val flagValue = data.optString(AppUtils.unscramble("abnutoititr"), AppUtils.unscramble(""))
                // Payloads whose flag field equals the compared literal are skipped, but the
                // summary event below is still written.
                if (flagValue != AppUtils.unscramble("fasel")) {
                    // A stale payload returns here, so no summary event is written for it.
                    if (!isRecent(data)) return
                    // The second field is used only when the first is missing or blank.
                    networkValue = data.optString(AppUtils.unscramble("cipmanag")).ifBlank { data.optString(AppUtils.unscramble("cidgmi_aanp")) }
                    // The first matching branch wins. For example, when the network starts with
                    // the second prefix and its named field is blank, extractCampaign reads the
                    // campaign from the site data.
                    campaignValue = when {
                        networkValue?.startsWith(AppUtils.unscramble("TkiAoT_skd")) == true -> extractCreative(data)
                        networkValue?.startsWith(AppUtils.unscramble("ShdcstpaaAn_")) == true -> data.optString(AppUtils.unscramble("ciapnae_nmmga")).ifBlank { extractCampaign(data) }
                        networkValue?.startsWith(AppUtils.unscramble("FodbskecoAa_")) == true -> data.optString(AppUtils.unscramble("cirnm__poegapngumaa")).ifBlank { extractCampaign(data) }
                        networkValue?.startsWith(AppUtils.unscramble("FniPooBrIsCA__env")) == true -> data.optString(AppUtils.unscramble("pemneraaniaamptn_rcg_")).ifBlank { extractCampaign(data) }
                        // This branch checks a different field for an exact label, so it applies
                        // only when none of the network prefixes matched.
                        data.optString(AppUtils.unscramble("nroktwe")) == "Facebook Conversion API - Android" -> data.optString(AppUtils.unscramble("pemneraaniaamptn_rcg_")).ifBlank { extractCampaign(data) }
                        else -> extractCampaign(data)
                    }
                    // A blank network leaves the persisted values untouched, while the in-memory
                    // fields keep the new values.
                    if (!networkValue.isNullOrBlank()) {
                        storeAttribution(rawJson, networkValue, campaignValue)
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        // Written whether parsing succeeded or not; null fields become the empty literal, and the
        // last entry is milliseconds since start.
        EventStore.putMapToStore(
            AppUtils.unscramble("p_asheacovrka"), mapOf(
                AppUtils.unscramble("rrefrree") to (rawJson ?: AppUtils.unscramble("")),
                AppUtils.unscramble("cenlanh") to (networkValue ?: AppUtils.unscramble("")),
                AppUtils.unscramble("shlabenucn_") to (campaignValue ?: AppUtils.unscramble("")),
                AppUtils.unscramble("ohladenlcn_") to (storedNetwork ?: AppUtils.unscramble("")),
                AppUtils.unscramble("uenttcad_upo") to attemptCount.toString(),
                AppUtils.unscramble("diartnuo") to (System.currentTimeMillis() - startTime).toString()
            )
        )
    }

    override fun start() {
        // processAttribution subtracts this value to get the reported duration.
        startTime = System.currentTimeMillis()
        Analytics.launch {
            // Registers the attribution callback with the tracker, then starts it with the configured id
            val instance = Tracker.getInstance()
            // Kind 9 routes the tracker's callback to onInstallAttribution, as the comment there
            // says.
            val dispatcher = ActionDispatcher(this@AttributionManager, 9)
            val module: Module = instance as Tracker
            // Both calls into the Tracker hold its y lock, so they run in order with other work
            // that locks the same object.
            synchronized(module.y) {
                TrackerLog.log(Tracker.hW, AppUtils.unscramble("Hcd:uAbnaAe useRtil toPttqtIos lei r"))
                module.bD(ListenerTask(dispatcher))
            }
            val trackerInstance = Tracker.getInstance()
            val context = contextLazy.value
            val baseUrl = TrackingConfig.ConfigProvider2.instance.baseUrl
            val tracker = trackerInstance as Tracker
            synchronized(tracker.y) {
                val validated = InputValidator.validate(baseUrl, Tracker.hW, AppUtils.unscramble("sWpdiGrptiAhuatt"), AppUtils.unscramble("aiudpGp"))
                TrackerLog.log(Tracker.hW, AppUtils.unscramble("Hcd:rtpD  SWp lI  sAtGatAlioat  PhIeU") + validated)
                // A null result from InputValidator skips eI, so the tracker is never handed the
                // id or context.
                if (validated != null) {
                    tracker.eI(context, validated)
                }
            }
        }
    }

    private fun storeAttribution(json: String?, channel: String?, campaign: String?) {
        // A null campaign is still allowed here; it is written to the map as the empty literal and
        // passed to putValue as null.
        if (json != null && channel != null) {
            EventStore.putMapToStore(
                AppUtils.unscramble("coacavahkh_"), mapOf(
                    AppUtils.unscramble("rrefrree") to json,
                    AppUtils.unscramble("atc") to AppUtils.unscramble("dtpsahic"),
                    AppUtils.unscramble("shlabenucn_") to (campaign ?: AppUtils.unscramble("")),
                    AppUtils.unscramble("cenlanh") to channel
                )
            )
            DefaultProvider.instance.putValue(json, AppUtils.unscramble("kvttkhtiy_uor_aebaainco"))
            DefaultProvider.instance.putValue(channel, AppUtils.unscramble("kva_cclhnyhoe_aneak"))
            DefaultProvider.instance.putValue(campaign, AppUtils.unscramble("kvbnkhuny_ao__sehaaclce"))
            // Only a non-blank payload notifies the listener, and only after the three values are
            // persisted, so the getters already return the new data.
            if (json.isNotBlank()) listener?.onAttributionChanged(this)
        }
    }

    companion object {
        private fun isRecent(data: JSONObject): Boolean {
            // With isDebug false, every payload counts as recent and nothing is logged.
            if (!TrackingConfig.ConfigProvider2.instance.isDebug) return true
            var ts = data.optLong(AppUtils.unscramble("ttmpmisae"), 0)
            if (ts <= 0) {
                // Falls back to the nested object only when the top-level value is missing or not
                // positive.
                ts = data.optJSONObject(AppUtils.unscramble("ilalstn"))?.optLong(AppUtils.unscramble("ttmpmisae"), 0) ?: ts
            }
            // Seconds become milliseconds. For example, 1,700,000,000 becomes 1,700,000,000,000,
            // and a missing value stays 0, so delta equals now and the payload is rejected.
            ts *= 1000
            val delta = System.currentTimeMillis() - ts
            return when {
                // 172,800,000 ms is 48 hours; older payloads are written to the store and
                // rejected.
                delta > 172_800_000 -> {
                    EventStore.putPairToStore(AppUtils.unscramble("kvpo_eadxaherci"), AppUtils.unscramble("abnutoititr"), data.toString())
                    false
                }
                // A timestamp in the future is written to a separate store entry, but the payload
                // is still accepted.
                delta < 0 -> {
                    EventStore.putPairToStore(AppUtils.unscramble("kvmrhioaeartco__re"), AppUtils.unscramble("abnutoititr"), data.toString())
                    true
                }
                else -> true
            }
        }

        private fun extractCampaign(data: JSONObject): String {
            var siteData = data.optString(AppUtils.unscramble("site"))
            if (siteData.isBlank()) siteData = data.optString(AppUtils.unscramble("si_dtei"))
            // With neither site field present, the campaign is the empty literal.
            if (siteData.isBlank()) return AppUtils.unscramble("")
            return try {
                JSONObject(siteData).optString(AppUtils.unscramble("ciapnae_nmmga"))
            } catch (ex: JSONException) {
                ex.printStackTrace()
                // When the site value is not JSON, the raw string itself becomes the campaign.
                siteData
            }
        }

        private fun extractCreative(data: JSONObject): String {
            // Tries two top-level fields first, then the same two fields inside the nested JSON
            // string, and returns the first non-blank value.
            var result = data.optString(AppUtils.unscramble("pemneraaniaamptn_rcg_"))
            if (result.isNotBlank()) return result
            result = data.optString(AppUtils.unscramble("ciapnae_nmmga"))
            if (result.isNotBlank()) return result
            val adServices = data.optString(AppUtils.unscramble("mdtate_aa"))
            if (adServices.isNotBlank()) {
                try {
                    val adObj = JSONObject(adServices)
                    result = adObj.optString(AppUtils.unscramble("pemneraaniaamptn_rcg_"))
                    if (result.isNotBlank()) return result
                    result = adObj.optString(AppUtils.unscramble("ciapnae_nmmga"))
                    if (result.isNotBlank()) return result
                } catch (ex: JSONException) {
                    ex.printStackTrace()
                }
            }
            // Reached when every lookup is blank or the nested string fails to parse.
            return AppUtils.unscramble("")
        }
    }
}
