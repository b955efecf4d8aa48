package app.gift.send

import com.normetra.lib.frame.network.model.NetException
import app.model3.StringFieldAppender
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.diagnostics.MessageFilter

object PartyLogger : ((NetException) -> Unit) {
    override fun invoke(result: NetException) {
        val tag = AppUtils.unscramble("PawidyeeleVlaoRedmGrMaw")
        // A fresh builder is made on each call, so calls never share text.
        val builder = StringBuilder()
        builder.append(AppUtils.unscramble("gmafE atenre=Rooge mGIswrardeernso"))
        StringFieldAppender.appendString(builder, result.message, " =cdeo")
        // The message is appended here. The code goes with the builder to MessageFilter under the
        // tag.
        MessageFilter.appendAndLog(builder, result.code, Logger2, tag)
    }
}
