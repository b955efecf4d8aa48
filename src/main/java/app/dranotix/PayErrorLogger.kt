/*
 * Logs a fixed text followed by the failed request's exception message; PayResultDialog attaches
 * it to the unpaid-close notification request.
 */
package app.dranotix

import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.lib.frame.network.model.NetException

/**
 * 请求失败时记录日志
 */
internal object PayErrorLogger : (NetException) -> Unit {
    override fun invoke(result: NetException) {
        Logger2.log(
            AppUtils.unscramble("HautyytiPAastlfvilecR"),
            AppUtils.unscramble("pa  rccrylrnl eea cloa") + result.message
        )
    }
}
