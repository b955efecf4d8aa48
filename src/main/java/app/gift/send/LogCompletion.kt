package app.gift.send

import app.result.BannerLoadResult
import app.util3.AppUtils
import app.util3.Logger2

/**
 * Failure handler for the schedule request in RoundProgressViewModel. It logs the result's name
 * and message under that class's tag.
 */
internal object LogCompletion : (BannerLoadResult) -> Unit {
    override fun invoke(p1: BannerLoadResult) {
        Logger2.e(
            AppUtils.decode("GxMeieVlwoBedmo"),
            buildString {
                append(
                    AppUtils.decode("gfSuotoddihctleeG cxe=Be")
                )
                append(p1.name)
                append(" ae=emsgs")
                append(p1.message)
            }
        )
    }

}
