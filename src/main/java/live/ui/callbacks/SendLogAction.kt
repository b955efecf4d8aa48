/*
 * Logs a NetException. A builder holding an unscrambled prefix, the error code and a dash is
 * passed with the exception message to MessageFilter.appendAndLog under an unscrambled tag.
 */
package live.ui.callbacks

import com.normetra.lib.frame.network.model.NetException
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.diagnostics.MessageFilter

object SendLogAction : (NetException) -> Unit {
    override fun invoke(b: NetException) {
        MessageFilter.appendAndLog(
            StringBuilder().append(AppUtils.unscramble("lre oaeCPdlirvfi")).append(b.code).append('-'),
            b.message,
            Logger2.Logger,
            AppUtils.unscramble("FlteeCrMnnouiswIalbVdo")
        )
    }
}
