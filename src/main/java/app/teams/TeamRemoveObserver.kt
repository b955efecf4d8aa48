package app.teams

import app.live.room.RoomSettingsStore
import app.util3.Logger2
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.team.model.Team
import kotlinx.coroutines.launch

/**
 * The IM SDK's team-removed observer (NimSdkInitializer registers it with mode 1, the removal of a
 * team the user was in): the team's room is kept in RoomSettingsStore as dismissed and sent to the
 * room list's collectors, as ChatEventObserver sends updated teams.
 */
class TeamRemoveObserver(val mode: Int) : Observer<Team> {
    override fun onEvent(event: Team?) {
        val team = event ?: return
        val item = RoomSettingsStore.toRoomSettings(team, true)
        team.id?.let { RoomSettingsStore.rooms.value[it] = item }
        val items = listOf(item)
        if (!RoomSettingsStore.roomsFlow.tryEmit(items)) {
            RoomSettingsStore.scope.launch { RoomSettingsStore.roomsFlow.emit(items) }
        }
        Logger2.info("TeamRemoveObserver", "team removed: ${team.id} (mode $mode)")
    }
}
