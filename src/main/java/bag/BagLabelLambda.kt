package bag

import com.normetra.app.live.logging.LogOutline
import outline.StringOutline
import state.BannerLoadResult
import app.util3.Logger2
import util.StringDecoder

/**
 * Logs the decoded prefix, then result.second, then result.first, all under one decoded tag.
 */
object BagLabelLambda : Function1<BannerLoadResult, Unit> {
    override fun invoke(result: BannerLoadResult) {
        val logger = Logger2
        val tag = StringDecoder.decode("MMidaVeaMgonByiwle")
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("gcCgseafstem=oakege iganP"))
        // appends both values and logs the message under the tag
        StringOutline.appendValue(builder, result.second, ",:cdeo")
        LogOutline.appendAndLog(builder, result.first, logger, tag)
    }
}
