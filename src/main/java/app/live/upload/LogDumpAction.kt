package app.live.upload

import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.lib.frame.network.model.NetException

private object LogDumpAction : (NetException) -> Unit {
    /**
     * Writes the result's code and message as one debug line and has no other effect.
     */
    override fun invoke(result: NetException) {
        Logger2.d(
            AppUtils.unscramble("VoowlmVdriiienPoMpteo"),
            StringBuilder().run {
                append(AppUtils.unscramble("coe=d"))
                append(result.code)
                append(AppUtils.unscramble(",ae=emsgs"))
                append(result.message)
                toString()
            },
        )
    }
}
