package app.team

import com.netease.nim.base.common.NimHelper
import com.netease.nimlib.sdk.team.TeamService

/** Team (group chat) records of the IM SDK, as the push notifications name a team. */
object TeamRepository {
    /** The team's name, or null while the IM SDK is not ready or does not know the team. */
    @JvmStatic
    fun loadTeamName(teamId: String): String? =
        NimHelper.getService(TeamService::class.java)?.getTeam(teamId)?.name
}
