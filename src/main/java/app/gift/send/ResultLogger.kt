/*
 * Logs a failed NetException at error level under its own tag. The message is a decoded prefix,
 * the code, a fixed separator and the message text.
 */
package app.gift.send

import com.normetra.lib.frame.network.model.NetException
import app.util3.AppUtils
import app.util3.Logger2

internal object ResultLogger : (NetException) -> Unit {
    override fun invoke(p1: NetException) {
        Logger2.e(
            AppUtils.decode("RuiwlpVdSioWenmoMoree"),
            buildString {
                append(
                    AppUtils.decode("sMRe =soeegMoemhodmrcraobT")
                )
                append(p1.code)
                append(" ae=emsgs")
                append(p1.message)
            }
        )
    }

}
