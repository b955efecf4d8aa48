/*
 * Closes the held GameWebActivity on every call; the NetException argument is never read.
 */
package app.splash

import app.main.home.ui.entry.GameWebActivity
import com.normetra.lib.frame.network.model.NetException

class GameFinishCallback(val activity: GameWebActivity) : (NetException) -> Unit {

    override fun invoke(result: NetException) {
        activity.finish()
    }
}
