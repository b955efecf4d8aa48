/*
 * Handles the reply to a feature-submission RPC. On success it decodes the body into the shared
 * tracker and passes the resulting flags to the tracker's listener. On failure it schedules
 * another submission in the background while the retry count is below the configured limit. In
 * both cases it then records an analytics event through ActivationTracker.logSubmit with the
 * elapsed time. Any exception inside is turned into a failure event and an error log instead of
 * reaching the caller.
 */
package app.activation

import adv.LongHasher
import app.analytics.Analytics
import app.config9.ConfigFlags
import app.event.EventParams
import app.handler.ThreadUtils
import app.model5.RpcResponse
import app.util3.AppUtils
import com.normetra.lib.comm.api.platform.activation.SubmitFeaturesRsp
import com.normetra.lib.comm.api.platform.activation.SubmitFeaturesReq

/**
 * Called as a function with the RPC response; startMillis must be the send time of the request,
 * because the logged cost is measured from it.
 */
class ActivationCallback(
    val startMillis: Long,
    val state: ActivationTracker,
    val type: Int,
    val request: SubmitFeaturesReq
) : (RpcResponse) -> Unit {

    override operator fun invoke(response: RpcResponse) {
        try {
            val elapsed = System.currentTimeMillis() - startMillis
            if (response.isSuccess()) {
                val decoded = response.body?.let { SubmitFeaturesRsp.ADAPTER.decode(it) }
                // A missing body yields a default response, so every successful reply leaves a
                // non-null value in state.response.
                val result = decoded ?: SubmitFeaturesRsp()
                state.response = result
                val callback = state.listener
                if (callback != null) {
                    // last is the value just stored, so flags missing from it fall back to false
                    // and attrs to null.
                    val last = state.response
                    callback.onResult(
                        ConfigFlags(
                            result.audit_toggle,
                            last?.is_first_pub ?: false,
                            last?.is_intranet ?: false,
                            last?.attrs
                        )
                    )
                }
            } else {
                val retries = state.retries
                val policy = state.config
                // With retryCount 3, failures seen at retries 0, 1 and 2 each schedule a new task,
                // and the fourth failure schedules none.
                if (retries < policy!!.retryCount) {
                    ThreadUtils.runInBackground(FeatureSubmitTask(state, type))
                    // Incremented after scheduling, so the retry count logged just below already
                    // includes this new attempt.
                    state.retries++
                }
            }
            // Runs for both outcomes; on failure the stored response passed here is whatever an
            // earlier success left, or null.
            ActivationTracker.logSubmit(state, response.isSuccess(), type, request, state.response, elapsed, response)
        } catch (e: Exception) {
            // The failure event reuses the type and retry keys of logSubmit, with a result of 0
            // and the exception message.
            val builder = Analytics.event(AppUtils.unscramble("fdeltlitrua_u_s"))
            (builder as EventParams).put(
                AppUtils.unscramble("type"),
                type.toString()
            ).put(
                AppUtils.unscramble("r_tctnueyor"),
                state.retries.toString()
            ).put(
                AppUtils.unscramble("rteuls"),
                AppUtils.unscramble("0")
            ).put(
                AppUtils.unscramble("e_aosresegrmr"),
                e.message.toString()
            ).withFlags(1).build()
            // The logger is resolved on first use through the tracker's lazy holder.
            val logger = state.loggerLazy.value
            logger.e(AppUtils.unscramble("AMetrnidagua"), LongHasher.describe("rettereunurl,qoqReesaeR e t:sr", StringBuilder(), e), e)
        }
    }
}
