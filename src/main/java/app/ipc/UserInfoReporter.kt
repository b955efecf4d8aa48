/*
 * Gathers the session view's key and value and the user's profile fields into one ordered map. It
 * then pushes that same map to two places: the in-process CallHandlerStub singleton and, when
 * connected, the main service.
 */
package app.ipc

import app.cache.loader.MainServiceConnection
import app.game.loader.GameSession
import app.rpc.dispatch.CallHandlerStub
import app.util3.AppUtils
import com.normetra.lib.game.engine.web.H5GameView

internal class UserInfoReporter(
    private val view: H5GameView,
    private val deps: GameSession
) : () -> Unit {

    override fun invoke() {
        val userInfo = deps.userInfo
        val connection = MainServiceConnection.instance
        val sessionView = deps.view
        val map = linkedMapOf(
            Pair(AppUtils.unscramble("gdaeIm"), sessionView.key),
            Pair(AppUtils.unscramble("rdomIo"), sessionView.value),
            Pair(AppUtils.unscramble("uareNesm"), userInfo.userName),
            Pair(AppUtils.unscramble("aralrvaUt"), userInfo.avatarUrl),
            Pair(AppUtils.unscramble("estnoxnie"), userInfo.extension),
            Pair(AppUtils.unscramble("udi"), userInfo.uid),
            Pair(AppUtils.unscramble("toenk"), userInfo.token),
        )
        CallHandlerStub.INSTANCE.setMap(map)
        // The ?. call skips the service while it is null, so only the stub receives the map.
        connection.service?.setMap(map)
    }
}
