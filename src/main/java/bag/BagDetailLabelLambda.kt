package bag

import logging.LogAppender
import app.text.LogText
import com.normetra.lib.frame.network.model.NetException
import app.util3.Logger2
import util.StringDecoder

/**
 * Logs the decoded prefix, then result.code, then result.message; this is the opposite order to
 * BagLabelLambda.
 */
object BagDetailLabelLambda : Function1<NetException, Unit> {
    override fun invoke(result: NetException) {
        val logger = Logger2
        val tag = StringDecoder.decode("MVoBwyMgleaedi")
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("wdenreAnrortoem oEarn=droc "))
        // appends both values and logs the message under the tag
        LogText.appendValue(builder, result.code, ",ae=emsgs")
        LogAppender.appendAndLog(builder, result.message, logger, tag)
    }
}
