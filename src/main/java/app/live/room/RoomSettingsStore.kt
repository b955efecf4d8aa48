package app.live.room

import app.live.seat.RoomMode
import app.live.seat.RoomSettings
import com.netease.nimlib.sdk.team.model.Team
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The group rooms (IM teams) the user belongs to: rooms caches each room's settings by team id,
 * roomsFlow carries each batch of updated rooms to its collectors. Logout empties the cache.
 */
object RoomSettingsStore {
    @JvmField
    val rooms = MutableStateFlow(ConcurrentHashMap<String, RoomSettings>())

    @JvmField
    val roomsFlow = MutableSharedFlow<List<RoomSettings>>(extraBufferCapacity = 16)

    /** Delivers the updates that roomsFlow could not take at once. */
    @JvmField
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * A team's settings as the group list keeps them (GroupConverter's form): an id or creator that
     * does not parse becomes 0, and a dismissed team takes RoomMode.DISMISS.
     */
    @JvmStatic
    fun toRoomSettings(team: Team, dismissed: Boolean): RoomSettings = RoomSettings(
        team.id?.toLongOrNull() ?: 0L,
        team.creator?.toLongOrNull() ?: 0L,
        team.name ?: "",
        team.icon ?: "",
        team.memberCount,
        team.isAllMute,
        if (dismissed) RoomMode.DISMISS else RoomMode.NORMAL
    )
}
