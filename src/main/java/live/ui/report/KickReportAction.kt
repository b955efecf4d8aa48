/*
 * Logs a NetException. The builder starts with its own unscrambled prefix, then appendField adds
 * the error code with the raw field string. The builder and the exception message are handed to
 * appendAndLog under the tag that MuteReportAction, ReportDetailAction and ShareReportAction also
 * use.
 */
package live.ui.report

import com.normetra.lib.frame.network.model.NetException
import app.text.StringFieldAppender
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.diagnostics.MessageFilter

object KickReportAction : (NetException) -> Unit { // NetException handler
    override fun invoke(b: NetException) {
        val builder = StringBuilder()
        builder.append(AppUtils.unscramble("ieircnae vMr=coT:keordt i"))
        StringFieldAppender.appendField(builder, b.code, ",ae=emsgs")
        MessageFilter.appendAndLog(
            builder,
            b.message,
            Logger2.Logger,
            AppUtils.unscramble("RpiwlpVdAioMecmoMoyel")
        )
    }
}
