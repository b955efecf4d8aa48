/*
 * Returns -1 when the new lobby applies and -2 otherwise, using the same condition as
 * LobbyTabFactory.
 */
package app.live.tabs

import app.support.CommonHelpers
import app.util3.AppConfig

internal object TabIdProvider : Function0<Long> {
    override fun invoke(): Long {
        return if ((AppConfig.isNewLobbyFlagEnabled()
                    ?: (AppConfig.getUserConfig()?.isShowNewGameLobby == true))
            || CommonHelpers.isInterviewee()
        ) {
            -1L
        } else -2L
    }
}
