package app.live.upload

import com.netease.nim.base.common.NimHelper
import com.netease.nimlib.sdk.team.TeamService
import com.normetra.app.live.internal.activity.GroupChatSettingViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The group settings screen's leave and disband action (GroupChatLeaveHandler, GroupChatDisbandHandler): the group is
 * the IM team with the group's id, which the user leaves, or, with [disband], disbands; the group's detail is then
 * fetched and stored again (GroupChatSyncAction), so the screen shows the result. Without a loaded group, or without
 * the IM SDK's team service, nothing is done.
 */
class RoomSyncJob(
    private val viewModel: GroupChatSettingViewModel,
    private val disband: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val roomId = viewModel.state.value?.config?.roomId ?: return
        val teams = NimHelper.getService(TeamService::class.java) ?: return
        if (disband) teams.dismissTeam(roomId.toString()) else teams.quitTeam(roomId.toString())
        GroupChatSyncAction(viewModel).invoke(scope)
    }
}
