/*
 * Reacts to a GameWebHost's web responses: NoData hands the host to GameWebHost.closeIfFinished,
 * while Headers2, any other state and null do nothing.
 */
package app.chatroom2

import app.bridge2.WebResponse

internal class StateEventHandler(
    private val ac: GameWebHost
): (WebResponse?) -> Unit {
    override fun invoke(state: WebResponse?) {
        when(state) {
            WebResponse.NoData -> {
                GameWebHost.closeIfFinished(ac)
            }

            is WebResponse.Headers2 -> {

            }

            else -> {}
        }
    }

}
