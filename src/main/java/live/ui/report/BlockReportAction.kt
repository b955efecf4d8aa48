/*
 * Logs a failed network call from a NetException. An unscrambled prefix and the error code, added
 * through appendField, go into a builder that appendAndLog receives together with the exception
 * message. This tag differs from the one shared by the other report actions.
 */
package live.ui.report

import com.normetra.lib.frame.network.model.NetException
import app.text.StringFieldAppender
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.diagnostics.MessageFilter

object BlockReportAction : (NetException) -> Unit {
    override fun invoke(b: NetException) {
        val builder = StringBuilder()
        builder.append(AppUtils.unscramble("gsoar =te :ennrtmreBcIocdesoieL"))
        StringFieldAppender.appendField(builder, b.code, ",ae=emsgs")
        MessageFilter.appendAndLog(
            builder,
            b.message,
            Logger2.Logger,
            AppUtils.unscramble("CiokMouawniilnobeteVndrRt")
        )
    }
}
