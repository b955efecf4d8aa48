/*
 * Opens the default payment flow for the LiveWallLock scene from the host's context; a host
 * without a context does nothing.
 */
package app.live.audit

import app.torraren.reward.PayLauncher
import com.normetra.app.live.lib_commons.model.pay.EventScene

class LiveWallLockAction(private val host: LiveWallFragment2): () -> Unit {
    override fun invoke() {
        val anchor = host.context ?: return
        PayLauncher.startPaymentDefault(anchor, EventScene.LiveWallLock, null)
    }
}
