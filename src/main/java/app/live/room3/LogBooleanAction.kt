/*
 * Logs a NetException for a captured boolean. It builds one line from a fixed prefix, the boolean,
 * the exception's code and its message, and hands it to MessageFilter.appendAndLog with Logger2
 * and a fixed tag. Nothing is thrown or returned.
 */
package app.live.room3

import com.normetra.app.live.diagnostics.MessageFilter
import common.AppUtils
import app.util3.Logger2
import app.camera.dispatch.FieldAppender
import com.normetra.lib.frame.network.model.NetException
import app.text.StringFieldAppender

class LogBooleanAction(private val value: Boolean) : (NetException) -> Unit {
    override fun invoke(bannerLoadResult: NetException) {
        val hashCode = Logger2
        val tag = AppUtils.unscramble("xitePrhorn-llsCoP")
        val builder = StringBuilder()
        builder.append(AppUtils.unscramble("rtt eoSi=iseappnuPrtOps"))
        FieldAppender.appendAll(builder, value, " =cdeo")
        StringFieldAppender.appendField(builder, bannerLoadResult.code, ",mg=s")
        MessageFilter.appendAndLog(builder, bannerLoadResult.message, hashCode, tag)
    }
}
