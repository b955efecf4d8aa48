package bag

import logging.LogAppender as LogOutline
import app.text.LogText as StringOutline
import com.normetra.lib.frame.network.model.NetException as BannerLoadResult
import app.util3.Logger2
import util.StringDecoder

/**
 * Shares its tag with BagDetailLabelLambda and also writes result.code before result.message,
 * after its own prefix.
 */
internal object BagTagLabelLambda : Function1<BannerLoadResult, Unit> {
    override fun invoke(result: BannerLoadResult) {
        val logger = Logger2
        val tag = StringDecoder.decode("MVoBwyMgleaedi")
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("gPgE =a oecnoyreedoMcrtark"))
        // appends both values and logs the message under the tag
        StringOutline.appendValue(builder, result.code, ",ae=emsgs")
        LogOutline.appendAndLog(builder, result.message, logger, tag)
    }
}
