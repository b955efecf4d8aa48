/*
 * Callback for a NetException that shows its message to the user in a short toast, behind an
 * unscrambled prefix.
 */
package app.listener2

import com.normetra.lib.frame.network.model.NetException
import LZERR.xYOwY.PETr.aFzo.MediaCodecNative
import app.util3.AppUtils
import app.util3.ToastUtils

object StatusLogLambda : (NetException) -> Unit {
    override fun invoke(result: NetException) {
        // Toasts the result message, then calls MediaCodecNative.process with fixed arguments.
        ToastUtils.showShort(AppUtils.unscramble("aiid dd ad fedl") + result.message);
        // The arguments are constants, so this call does not depend on the exception received.
        MediaCodecNative.process(
            0.68695664f, 1926045366609254429L, 0.8136979f, 0.2844732747394323,
            0.8173839950165785
        )
    }
}
