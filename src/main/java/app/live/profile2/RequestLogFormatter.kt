package app.live.profile2

import app.result.BannerLoadResult
import app.text.BuilderUtils
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.diagnostics.MessageFilter

object RequestLogFormatter : Function1<BannerLoadResult, Unit> {

    /**
     * Logs a failed card request: the error message goes into the builder, then it is passed with
     * the error code to MessageFilter.appendAndLog under this title.
     */
    override fun invoke(bannerLoadResult: BannerLoadResult) {
        val logger = Logger2
        val title = AppUtils.unscramble("PRremrmleyfgoFaitaoPrton")

        val sb = StringBuilder(AppUtils.unscramble("oos=rarsreemgE n"))
        BuilderUtils.appendWith(sb, bannerLoadResult.errorMessage, ",=cdeo")

        MessageFilter.appendAndLog(sb, bannerLoadResult.errorCode, logger, title)
    }
}
