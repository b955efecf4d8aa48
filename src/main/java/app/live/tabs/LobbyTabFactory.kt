/*
 * Chooses the lobby fragment to build. A non-null lobby flag decides on its own, so an explicit
 * false skips the user config. Only a null flag falls back to isShowNewGameLobby, and an
 * interviewee always gets GameLobbyFragment.
 */
package app.live.tabs

import app.game.actions.GameTabFragment as GameLobbyFragment
import app.support.CommonHelpers
import app.util3.AppConfig
import com.normetra.app.live.internal.fragment.game.GameTabFragment

internal object LobbyTabFactory : Function0<Any?> {
    override fun invoke(): Any? {
        return if ((AppConfig.isNewLobbyFlagEnabled()
                    ?: (AppConfig.getUserConfig()?.isShowNewGameLobby == true))
            || CommonHelpers.isInterviewee()
        ) {
            GameLobbyFragment()
        } else GameTabFragment()
    }
}
