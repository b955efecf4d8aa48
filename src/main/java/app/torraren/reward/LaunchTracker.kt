/*
 * Measures how long after LaunchTracker is first initialized a matching intent arrives, logging
 * the elapsed time and flushing an analytics event that carries it.
 */
package app.torraren.reward

import android.content.Intent
import app.analytics2.EventBuilder
import app.textformat.FieldFormatter
import app.log.Reporter
import app.log.Logs
import app.logging.FieldAppenders
import app.share.util.Formatter
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.diagnostics.MessageFilter

object LaunchTracker {
    /** The value NotifyService reads before it builds its notification (it keeps it unused). */
    const val defaultCode = 0

    /**
     * Captured when the object is first initialized, so durations count from first use, not
     * necessarily from process start.
     */
    val startTimeMillis: Long = System.currentTimeMillis()

    fun trackLaunchFromIntent(intent: Intent?) {
        intent ?: return
        // Only intents whose extra equals the expected value are tracked; a null intent or any
        // other value does nothing.
        val isTrackedLaunch = AppUtils.unscramble("kaei-pleev") == intent.getStringExtra(AppUtils.unscramble("nioofnotmiirfta_c"))
        if (isTrackedLaunch) {
            val endTimeMillis = System.currentTimeMillis()
            Logger2.info(AppUtils.unscramble("deveeAK-piql"), AppUtils.unscramble("imA=KirloepevFes") + isTrackedLaunch + "," + endTimeMillis)
            val durationMillis = endTimeMillis - startTimeMillis
            // Whole minutes by integer division; for example, 125000 ms gives 2.
            val durationMinutes = durationMillis / 60000
            val tag = AppUtils.unscramble("deveeAK-piql")
            val builder = StringBuilder()
            FieldFormatter.appendBetween("oe=Tlemnnii", builder, durationMillis, ",ne=ssodc")
            Formatter.appendWithSuffix(builder, durationMinutes, ",tt=ssrTa")
            Logger2.info(tag, builder.append(startTimeMillis).toString())
            // A missing extra falls back to a fixed default code.
            val code = intent.getStringExtra(AppUtils.unscramble("nioooafitmfrcu_n_iit")) ?: AppUtils.unscramble("odl")
            val eventValue = AppUtils.unscramble("clcki")
            val minutesText = FieldAppenders.concat("", StringBuilder().append(durationMinutes))
            val event = EventBuilder(AppUtils.unscramble("pnnioaoar_tefmctenniit"))
            // The event carries the fixed event value and the minutes as text, plus the code added
            // next.
            MessageFilter.putTwoEntries("e_otncneaivt", event, eventValue, "oee_lminnti", minutesText)
            event.put(AppUtils.unscramble("s_lyeitu"), code)
            Logs.Defaults.flush(event, false, 3)
        }
    }
}
