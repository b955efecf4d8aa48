/*
 * Logs a failed network call: builds a report from a fixed prefix and the exception's code, then
 * passes it with the message to ErrorDispatcher under a fixed tag.
 */
package app.gift.send

import com.normetra.lib.frame.network.model.NetException
import V2.ErrorDispatcher
import app.model3.StringFieldAppender
import app.util3.AppUtils
import app.util3.Logger2

/**
 * It implements the function type, so it can be passed wherever a (NetException) -> Unit callback
 * is expected.
 */
object ErrorLogger : ((NetException) -> Unit) {
    override fun invoke(result: NetException) {
        val tag = AppUtils.unscramble("gcaoseoPstTrtsLhersgrinkA")
        val builder = StringBuilder()
        builder.append(AppUtils.unscramble("gcaos =hketergstsLePcoiTdsronrA"))
        StringFieldAppender.appendString(builder, result.code, ",ae=emsgs")
        // The code is appended here. The message goes with the builder to ErrorDispatcher.report.
        ErrorDispatcher.report(builder, result.message, Logger2, tag)
    }
}
