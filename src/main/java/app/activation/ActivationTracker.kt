/*
 * Holds the mutable state shared by one feature-submission flow: the retry policy, the result
 * listener, the last decoded response, the retry count and a job handle. It also holds lazily
 * resolved gateway, application and logger services. ActivationCallback writes the response and
 * retry count here and calls logSubmit after each reply, while logRequest records the outgoing
 * request with the same client fields. Both logging methods build one analytics event each. They
 * turn nullable client fields into strings with toString, so absent values appear as the text
 * null.
 */
package app.activation

import app.analytics.Analytics
import app.bridge4.AnalyticsLogger
import app.bridge4.AppHolder
import app.callback2.ResultCallback
import app.chat.compose.ChatUtils
import app.gateway.Gateway
import app.model5.RpcResponse
import app.util3.AppUtils
import com.normetra.lib.comm.api.platform.activation.SubmitFeaturesReq
import com.normetra.lib.comm.api.platform.activation.SubmitFeaturesRsp
import kotlinx.coroutines.Job

class ActivationTracker {
    /**
     * Supplies retryCount; ActivationCallback reads it with !! on a failed reply, so it must be
     * assigned before such a reply arrives.
     */
    var config: SubmitState? = null
    var listener: ResultCallback? = null
    /**
     * Set to a decoded or default response on each successful reply and left unchanged on failure.
     */
    var response: SubmitFeaturesRsp? = null
    /**
     * Counts scheduled retries; only ActivationCallback increases it, and it is reported in every
     * submit and request event.
     */
    var retries = 0
    var job: Job? = null
    /**
     * Each service lookup runs once, on first access, under a lock, and is then cached for the
     * life of the tracker.
     */
    val clientLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ChatUtils.getJointService(Gateway::class.java) }
    val configLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ChatUtils.getJointService(AppHolder::class.java).application
    }
    val loggerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ChatUtils.getJointService(AnalyticsLogger::class.java)
    }

    companion object {
        /**
         * Called by ActivationCallback with the tracker passed in; the event records the type, the
         * retry count, the result as 1 or 0, the cost in milliseconds and client info taken from
         * req.
         */
        fun logSubmit(
            tracker: ActivationTracker,
            success: Boolean,
            type: Int,
            req: SubmitFeaturesReq,
            rsp: SubmitFeaturesRsp?,
            costMillis: Long,
            response: RpcResponse
        ) {
            val builder = Analytics.event(AppUtils.unscramble("fdeltlitrua_u_s"))
            val client = req.client_info
            // On success the code and message fields carry the response's content length and
            // content type; on failure they carry its status code and status message.
            val data = builder.put(
                AppUtils.unscramble("type"),
                type.toString()
            ).put(
                AppUtils.unscramble("r_tctnueyor"),
                tracker.retries.toString()
            ).put(
                AppUtils.unscramble("rteuls"),
                if (success) AppUtils.unscramble("1") else AppUtils.unscramble("0")
            ).put(
                AppUtils.unscramble("cost"),
                costMillis.toString()
            ).put(
                AppUtils.unscramble("e_rorocerd"),
                (if (success) response.contentLength else response.statusCode).toString()
            ).put(
                AppUtils.unscramble("e_aosresegrmr"),
                (if (success) response.contentType else response.statusMessage).toString()
            ).put(
                AppUtils.unscramble("mdo"),
                client?.mod.toString()
            ).put(
                AppUtils.unscramble("slan"),
                client?.slan.toString()
            ).put(
                AppUtils.unscramble("cah"),
                client?.cha.toString()
            ).put(
                AppUtils.unscramble("sbu"),
                client?.sub.toString()
            ).put(
                AppUtils.unscramble("ips"),
                client?.isp.toString()
            ).put(
                AppUtils.unscramble("nte"),
                client?.net.toString()
            ).put(
                AppUtils.unscramble("tzmeni_oe"),
                client?.time_zone.toString()
            )
            // is_vpn is null when client_info is missing, and toString then stores the text null.
            val vpn = client?.is_vpn
            data.put(
                AppUtils.unscramble("insvp_"),
                vpn.toString()
            ).put(
                AppUtils.unscramble("ilussnoaect_rl"),
                client?.install_source.toString()
            ).put(
                AppUtils.unscramble("iio_bsranej_kl"),
                client?.is_jailbroken.toString()
            )
            if (success) {
                var feature: String? = null
                val attrs = rsp?.attrs
                // The copy lets the excluded key be removed without touching the response's own
                // map, and LinkedHashMap keeps the source's iteration order for the next step.
                val copy = if (rsp != null && attrs != null) LinkedHashMap(attrs) else null
                copy?.remove(AppUtils.unscramble("oesypt"))
                if (copy != null) {
                    val iterator = copy.iterator()
                    // Only the first remaining entry is kept, as key:value; for attrs {a=1, b=2}
                    // this gives a:1, and with no entries left feature stays null and is logged as
                    // null.
                    if (iterator.hasNext()) {
                        val entry = iterator.next()
                        feature = "${entry.key}:${entry.value}"
                    }
                }
                // Each boolean flag is logged as 1 only when it is true; false and null both give
                // 0.
                data.put(
                    AppUtils.unscramble("frueate"),
                    feature.toString()
                ).put(
                    AppUtils.unscramble("auitd"),
                    if (rsp?.audit_toggle == true) AppUtils.unscramble("1") else AppUtils.unscramble("0")
                ).put(
                    AppUtils.unscramble("iruibtf_sps_"),
                    if (rsp?.is_first_pub == true) AppUtils.unscramble("1") else AppUtils.unscramble("0")
                ).put(
                    AppUtils.unscramble("ittr_ensnai"),
                    if (rsp?.is_intranet == true) AppUtils.unscramble("1") else AppUtils.unscramble("0")
                )
            }
            // build() completes the event after all fields are added, including the success-only
            // fields above.
            data.withFlags(1).build()
        }
    }

    /**
     * Uses this tracker's current retries, and unlike logSubmit it adds no result, cost, response
     * or feature fields.
     */
    fun logRequest(type: Int, req: SubmitFeaturesReq) {
        val builder = Analytics.event(AppUtils.unscramble("fdetiuaqusr_e_tl"))
        val client = req.client_info
        builder.put(
            AppUtils.unscramble("type"),
            type.toString()
        ).put(
            AppUtils.unscramble("r_tctnueyor"),
            retries.toString()
        ).put(
            AppUtils.unscramble("mdo"),
            client?.mod.toString()
        ).put(
            AppUtils.unscramble("sLan"),
            client?.slan.toString()
        ).put(
            AppUtils.unscramble("cah"),
            client?.cha.toString()
        ).put(
            AppUtils.unscramble("sbu"),
            client?.sub.toString()
        ).put(
            AppUtils.unscramble("ips"),
            client?.isp.toString()
        ).put(
            AppUtils.unscramble("nte"),
            client?.net.toString()
        ).put(
            AppUtils.unscramble("tzmeni_oe"),
            client?.time_zone.toString()
        ).put(
            AppUtils.unscramble("insvp_"),
            client?.is_vpn.toString()
        ).put(
            AppUtils.unscramble("iio_bsranej_kl"),
            client?.is_jailbroken.toString()
        ).put(
            AppUtils.unscramble("ilussnoaect_rl"),
            client?.install_source.toString()
        ).withFlags(
            1
        ).build()
    }
}
