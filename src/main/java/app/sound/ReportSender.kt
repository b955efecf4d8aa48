/*
 * Uploads a report for one session and client to an endpoint read from remote config, and records
 * the outcome as analytics events. sendReport first checks a config switch and the endpoint, and
 * logs a skip event when either blocks the upload. Otherwise it builds an UploadTask whose
 * callbacks report success or failure to the caller and log the status, response or error. The
 * task's cancelled flag is then set as a started marker before the upload runs on GlobalScope with
 * the IO dispatcher. All settings come from lazily read config values in the companion.
 */
package app.sound

import V2.ErrorDispatcher
import adv.ListAppender
import app.anchor.util.AnchorConfigHelper
import app.analytics2.EventBuilder
import app.log.Logs
import app.util3.AppUtils
import app.util3.StartUploadCoroutine
import app.util3.UploadCallback
import app.util3.UploadTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ReportSender(
    private val sessionId: String,
    private val clientId: String
) {
    fun sendReport(callback: (Boolean) -> Unit) {
        val enabled = altSwitchEnabled.value
        val url = endpoint.value
        // On this path the callback is never invoked. The event records the switch and url joined
        // by an underscore, for example false_ followed by the url.
        if (!enabled || url.isEmpty()) {
            val event = EventBuilder(AppUtils.unscramble("anl_tlacoci"))
            event.putParam(
                ListAppender.buildKey("tirtr_re_ospe", event, AppUtils.unscramble("erorr"), "ia_elpnbe"),
                "${enabled}_$url"
            )
            Logs.Defaults.flush(event, false, 3)
            return
        }

        // retryCount comes from config and defaults to 3. onSuccess and onFailure call the
        // caller's callback before logging their event.
        val task = UploadTask(url, retryCount.value, object : UploadCallback {
            override fun onSuccess(statusCode: Int, responseBody: String, body: String) {
                callback(true)
                val event = EventBuilder(AppUtils.unscramble("cqtsaatplt_eui_y_lil"))
                event.putParam(
                    ListAppender.buildKey("1", event, AppUtils.unscramble("rteuls"), "ttaueg_dri"),
                    sessionId
                )
                event.putParam(AppUtils.unscramble("ci_dath"), clientId)
                event.putParam(AppUtils.unscramble("ssttua"), statusCode.toString())
                event.putParam(AppUtils.unscramble("CNETNTO"), responseBody)
                event.putParam(AppUtils.unscramble("time"), body)
                Logs.Defaults.flush(event, false, 3)
            }

            override fun onFailure(err: String) {
                callback(false)
                val event = EventBuilder(AppUtils.unscramble("cqtsaatplt_eui_y_lil"))
                event.putParam(
                    ListAppender.buildKey("0", event, AppUtils.unscramble("rteuls"), "ttaueg_dri"),
                    sessionId
                )
                ErrorDispatcher.putParams(event, AppUtils.unscramble("ci_dath"), clientId, "mgs", err)
                Logs.Defaults.flush(event, false, 3)
            }
        })

        // the task is started only once and only with a non-empty host
        if (task.cancelled || url.isEmpty()) {
            val event = EventBuilder(AppUtils.unscramble("aitanLdniL..CocneAtr.odnti"))
            event.putParam(
                ListAppender.buildKey("peir_grrno", event, AppUtils.unscramble("erorr"), "ia_elpnbe"),
                "${task.cancelled}_$url"
            )
            Logs.Defaults.flush(event, false, 3)
            return
        }
        task.cancelled = true
        @Suppress("UNCHECKED_CAST")
        GlobalScope.launch(Dispatchers.IO, block = StartUploadCoroutine(task, null) as suspend CoroutineScope.() -> Unit)
    }

    companion object {
        /**
         * Each value is read once per process on first access, from the same config group. Integer
         * switches count as on only when equal to 1, which is also their default.
         */
        val switchEnabled = lazy {
            AnchorConfigHelper.fetchConfig(AppUtils.unscramble("base"), AppUtils.unscramble("cqts_yaltiletla_u"))
                .getInt(AppUtils.unscramble("taaseen_elt_bv"), 1) == 1
        }
        /**
         * threshold and limit both default to 500000 when their key is absent.
         */
        val threshold = lazy {
            AnchorConfigHelper.fetchConfig(AppUtils.unscramble("base"), AppUtils.unscramble("cqts_yaltiletla_u"))
                .getInt(AppUtils.unscramble("talbt_otsprv_tiuee_daa"), 500000)
        }
        val limit = lazy {
            AnchorConfigHelper.fetchConfig(AppUtils.unscramble("base"), AppUtils.unscramble("cqts_yaltiletla_u"))
                .getInt(AppUtils.unscramble("tawdrsdaa_ltv_eotinobe_t"), 500000)
        }
        val altSwitchEnabled = lazy {
            AnchorConfigHelper.fetchConfig(AppUtils.unscramble("base"), AppUtils.unscramble("cqts_yaltiletla_u"))
                .getInt(AppUtils.unscramble("tiaseen_elt_bp"), 1) == 1
        }
        /**
         * An empty string here, or altSwitchEnabled being off, makes sendReport log and return
         * without uploading.
         */
        val endpoint = lazy {
            AnchorConfigHelper.fetchConfig(AppUtils.unscramble("base"), AppUtils.unscramble("cqts_yaltiletla_u"))
                .getString(AppUtils.unscramble("tis_t_tspoeh"), AppUtils.unscramble("wo.wlwegmo.gco"))
        }
        val retryCount = lazy {
            AnchorConfigHelper.fetchConfig(AppUtils.unscramble("base"), AppUtils.unscramble("cqts_yaltiletla_u"))
                .getInt(AppUtils.unscramble("tim_e_tspiet"), 3)
        }
    }
}
