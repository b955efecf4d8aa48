/*
 * Logs a NetException. An unscrambled prefix specific to this action is followed by the error code
 * via appendField. The builder and the exception message then go to appendAndLog under the tag
 * shared with the kick, mute and share actions.
 */
package live.ui.report

import com.normetra.lib.frame.network.model.NetException
import app.text.StringFieldAppender
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.diagnostics.MessageFilter

object ReportDetailAction : (NetException) -> Unit {
    override fun invoke(b: NetException) {
        val builder = StringBuilder()
        builder.append(AppUtils.unscramble("mpntooccsreli:itrA dL=raiecp "))
        StringFieldAppender.appendField(builder, b.code, ",ae=emsgs")
        MessageFilter.appendAndLog(
            builder,
            b.message,
            Logger2.Logger,
            AppUtils.unscramble("RpiwlpVdAioMecmoMoyel")
        )
    }
}
