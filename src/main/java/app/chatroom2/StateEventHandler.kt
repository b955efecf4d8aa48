package app.chatroom2

import app.bridge2.WseResultPair

internal class StateEventHandler(
    private val ac: GameWebHost
): (WseResultPair?) -> Unit {
    /**
     * Only NoData acts, closing the session if it is finished. Other states are ignored.
     */
    override fun invoke(state: WseResultPair?) {
        when(state) {
            WseResultPair.NoData -> {
                GameWebHost.closeIfFinished(ac)
            }

            is WseResultPair.Headers2 -> {

            }

            else -> {}
        }
    }

}
