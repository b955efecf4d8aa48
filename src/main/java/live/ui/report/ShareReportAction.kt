/*
 * Logs a NetException. This action's unscrambled prefix and the error code, appended by
 * appendField, form the builder. appendAndLog receives it with the exception message under the
 * same tag as the kick, mute and detail actions.
 */
package live.ui.report

import com.normetra.lib.frame.network.model.NetException
import app.text.StringFieldAppender
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.diagnostics.MessageFilter

object ShareReportAction : (NetException) -> Unit {
    override fun invoke(b: NetException) {
        val builder = StringBuilder()
        builder.append(AppUtils.unscramble("atirccae cMr=coT:keordp e"))
        StringFieldAppender.appendField(builder, b.code, ",ae=emsgs")
        MessageFilter.appendAndLog(
            builder,
            b.message,
            Logger2.Logger,
            AppUtils.unscramble("RpiwlpVdAioMecmoMoyel")
        )
    }
}
