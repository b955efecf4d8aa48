/*
 * Builds an analytics event for the "trigger" or "next_start" action and adds the target, the send
 * flag, and the current call and room states as strings. It then passes the event to the default
 * log flush.
 */
package app.analytics

import app.analytics2.EventBuilder
import app.diagnostics.CallStateHolder
import app.coroutine.BooleanAppender
import app.log.Reporter
import app.log.Logs
import app.util3.AppUtils
import trackparams.StringParam

object TriggerEventReporter {

    @JvmField
    var sendEnabled = false

    @JvmStatic
    fun reportTrigger(target: String, action: String) {
        // Only these two actions produce an event; any other action returns before anything is
        // built or flushed.
        val builder = when (action) {
            "trigger" -> EventBuilder(AppUtils.unscramble("c_0opl_e60sp5a"))
            "next_start" -> EventBuilder(AppUtils.unscramble("c_ns_lptto_a6e0arp0t_5exs"))
            else -> return
        }

        val typeKey = StringParam.put("type", builder, target, "fsceorogvn_pen_eieir")
        // Each helper returns the key that the next step uses, so these calls must stay in this
        // order.
        val callKey = BooleanAppender.append(sendEnabled, builder, typeKey, "ilsiaclg_n")
        builder.putParam(callKey, CallStateHolder.getInstance().inCall.get().toString())
        builder.putParam(AppUtils.unscramble("ii_ipenvlrlt_saagc"), CallStateHolder.getInstance().inRoom.get().toString())
        Logs.Defaults.flush(builder, false, 3)
    }
}
