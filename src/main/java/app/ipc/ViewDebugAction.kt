/*
 * Invoking it only writes one info log line; the held H5GameView is never read.
 */
package app.ipc

import app.game.loader.LogFacade
import com.normetra.lib.game.engine.web.H5GameView

internal class ViewDebugAction(
    private val receiver: H5GameView
) : () -> Unit {

    override fun invoke() {
        LogFacade.instance.i("H5GameView", "c4675")
    }
}
