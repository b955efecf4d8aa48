/*
 * On a click, either shows a short toast or starts the default payment flow for the GameLobby
 * scene, chosen by CommonHelpers.isInterviewee().
 */
package app.game.actions

import android.view.View
import app.torraren.reward.PayLauncher
import app.support.CommonHelpers
import app.util3.ToastUtils
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.pay.EventScene

class OpenLobbyAction(private val owner: GameTabFragment) : (View?) -> Unit {
    override fun invoke(view: View?) {
        // When isInterviewee is true, the user only gets the toast and payment never starts.
        if (CommonHelpers.isInterviewee()) {
            ToastUtils.showShort(owner.getString(R.string.t6s))
        } else {
            PayLauncher.startPaymentDefault(
                owner.requireActivity(),
                EventScene.GameLobby,
                null
            )
        }
    }
}
