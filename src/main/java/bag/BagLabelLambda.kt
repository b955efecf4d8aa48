package bag

import pay.LongFieldAppender as LogOutline
import app.text.LogText as StringOutline
import com.normetra.lib.frame.network.model.NetException as BannerLoadResult
import app.util3.Logger2
import util.StringDecoder

/**
 * Logs the decoded prefix, then result.message, then result.code, all under one decoded tag.
 */
object BagLabelLambda : Function1<BannerLoadResult, Unit> {
    override fun invoke(result: BannerLoadResult) {
        val logger = Logger2
        val tag = StringDecoder.decode("MMidaVeaMgonByiwle")
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("gcCgseafstem=oakege iganP"))
        // appends both values and logs the message under the tag
        StringOutline.appendValue(builder, result.message, ",:cdeo")
        LogOutline.appendAndLog(builder, result.code, logger, tag)
    }
}
