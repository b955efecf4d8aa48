package bag

import pay.LongFieldAppender
import app.text.LogText
import com.normetra.lib.frame.network.model.NetException
import app.util3.Logger2
import util.StringDecoder

/**
 * Shares its tag with BagLabelLambda and also writes result.message before result.code, after its
 * own prefix.
 */
internal object BagDetailSummaryLambda : Function1<NetException, Unit> {
    override fun invoke(result: NetException) {
        val logger = Logger2
        val tag = StringDecoder.decode("MMidaVeaMgonByiwle")
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("ueanmgakfspciaPoegeasCtde =g"))
        // appends both values and logs the message under the tag
        LogText.appendValue(builder, result.message, ",:cdeo")
        LongFieldAppender.appendAndLog(builder, result.code, logger, tag)
    }
}
