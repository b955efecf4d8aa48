/*
 * Turns a failed request's NetException into a log entry: a prefix and the exception message go
 * into a builder, which MessageFilter.appendAndLog receives with the error code, Logger2 and a
 * fixed title.
 */
package app.live.profile2

import com.normetra.lib.frame.network.model.NetException
import app.text.BuilderUtils
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.diagnostics.MessageFilter

object RequestLogFormatter : Function1<NetException, Unit> {

    override fun invoke(bannerLoadResult: NetException) {
        val logger = Logger2
        val title = AppUtils.unscramble("PRremrmleyfgoFaitaoPrton")

        val sb = StringBuilder(AppUtils.unscramble("oos=rarsreemgE n"))
        BuilderUtils.appendWith(sb, bannerLoadResult.message, ",=cdeo")

        MessageFilter.appendAndLog(sb, bannerLoadResult.code, logger, title)
    }
}
