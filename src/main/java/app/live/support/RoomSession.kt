package app.live.support

import com.normetra.app.live.lib_commons.model.live.LiveChannelInfo
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo

data class RoomSession(
    val roomId: String,
    val sourceType: Int,
    val roomInfo: LiveRoomInfo?,
    var started: Boolean = false,
    var userIds: MutableList<String> = mutableListOf(),
    var lastMessage: String? = null,
    var label: String = ""
) {
    /** The local mic's mute state, as LiveRtcPresenter.muteLocalAudio last set it; left out of equals. */
    var micMuted: Boolean = false

    /** Whether every remote audio stream of the party room is muted, as event 77838 last said. */
    var partyData: Boolean = false

    /**
     * Built from roomInfo on first read and cached. It stays null while roomInfo is null. It is
     * left out of equals and hashCode.
     */
    var channelInfo: LiveChannelInfo? = null
        get() {
            if (field == null) field = roomInfo?.toChannelInfo()
            return field
        }
}
