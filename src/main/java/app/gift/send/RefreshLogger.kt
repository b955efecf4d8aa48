package app.gift.send

import com.normetra.lib.frame.network.model.NetException
import app.util3.AppUtils
import app.util3.Logger2

/**
 * Logs a failed result's code and message at error level under the RoundProgressViewModel tag.
 */
internal object RefreshLogger : (NetException) -> Unit {
    override fun invoke(p1: NetException) {
        Logger2.e(
            AppUtils.decode("GxMeieVlwoBedmo"),
            buildString { append(AppUtils.decode("cGxrdiod=malRoBewemeca ")); append(p1.code); append(" ae=emsgs"); append(p1.message) }
        )
    }

}
