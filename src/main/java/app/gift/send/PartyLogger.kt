package app.gift.send

import app.banner.BannerLoadResult
import app.model3.StringFieldAppender
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.diagnostics.MessageFilter

object PartyLogger : ((BannerLoadResult) -> Unit) {
    override fun invoke(result: BannerLoadResult) {
        val tag = AppUtils.unscramble("PawidyeeleVlaoRedmGrMaw")
        // A fresh builder is made on each call, so calls never share text.
        val builder = StringBuilder()
        builder.append(AppUtils.unscramble("gmafE atenre=Rooge mGIswrardeernso"))
        StringFieldAppender.appendString(builder, result.body, " =cdeo")
        // The body is appended here. The title goes with the builder to MessageFilter under the
        // tag.
        MessageFilter.appendAndLog(builder, result.title, Logger2, tag)
    }
}
