package bag

import pay.LongFieldAppender as LogOutline
import app.text.LogText as StringOutline
import com.normetra.lib.frame.network.model.NetException as BannerLoadResult
import app.util3.Logger2
import util.StringDecoder

/**
 * Shares its tag with BagLabelLambda and also writes result.message before result.code, after its
 * own prefix.
 */
internal object BagDetailSummaryLambda : Function1<BannerLoadResult, Unit> {
    override fun invoke(result: BannerLoadResult) {
        val logger = Logger2
        val tag = StringDecoder.decode("MMidaVeaMgonByiwle")
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("ueanmgakfspciaPoegeasCtde =g"))
        // appends both values and logs the message under the tag
        StringOutline.appendValue(builder, result.message, ",:cdeo")
        LogOutline.appendAndLog(builder, result.code, logger, tag)
    }
}
