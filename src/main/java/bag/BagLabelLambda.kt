package bag

import pay.LongFieldAppender
import app.text.LogText
import com.normetra.lib.frame.network.model.NetException
import app.util3.Logger2
import util.StringDecoder

/**
 * Logs the decoded prefix, then result.message, then result.code, all under one decoded tag.
 */
object BagLabelLambda : Function1<NetException, Unit> {
    override fun invoke(result: NetException) {
        val logger = Logger2
        val tag = StringDecoder.decode("MMidaVeaMgonByiwle")
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("gcCgseafstem=oakege iganP"))
        // appends both values and logs the message under the tag
        LogText.appendValue(builder, result.message, ",:cdeo")
        LongFieldAppender.appendAndLog(builder, result.code, logger, tag)
    }
}
