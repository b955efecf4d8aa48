package app.live.upload

import app.util3.AppUtils
import app.util3.Logger2
import banner.BannerLoadResult

private object LogDumpAction : (BannerLoadResult) -> Unit {
    /**
     * Writes the result's success and message as one debug line and has no other effect.
     */
    override fun invoke(result: BannerLoadResult) {
        Logger2.d(
            AppUtils.unscramble("VoowlmVdriiienPoMpteo"),
            StringBuilder().run {
                append(AppUtils.unscramble("coe=d"))
                append(result.success)
                append(AppUtils.unscramble(",ae=emsgs"))
                append(result.message)
                toString()
            },
        )
    }
}
