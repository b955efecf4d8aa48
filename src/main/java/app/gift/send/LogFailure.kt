package app.gift.send

import com.normetra.lib.frame.network.model.NetException
import app.util3.AppUtils
import app.util3.Logger2

/**
 * Failure handler for the round request in observeSearch. It logs the result's code and message at
 * error level.
 */
internal object LogFailure : (NetException) -> Unit {
    override fun invoke(p1: NetException) {
        Logger2.e(
            AppUtils.decode("GxMeieVlwoBedmo"),
            buildString {
                append(AppUtils.decode("gmoceod=xoe BenudGRt"))
                append(p1.code)
                append(" ae=emsgs")
                append(p1.message)
            }
        )
    }

}
