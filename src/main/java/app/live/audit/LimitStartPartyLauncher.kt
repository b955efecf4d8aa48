/*
 * Callable no-argument action that starts the default payment flow on the host activity for the
 * LimitStartParty event scene.
 */
package app.live.audit

import androidx.fragment.app.FragmentActivity
import app.torraren.reward.PayLauncher
import com.normetra.app.live.lib_commons.model.pay.EventScene

class LimitStartPartyLauncher(
    private val host: FragmentActivity,
) : () -> Unit {

    override fun invoke() {
        val scene = EventScene.LimitStartParty
        PayLauncher.startPaymentDefault(host, scene, null)
    }
}
