/*
 * Heartbeat record whose snake_case JSON keys map to camelCase properties through Gson
 * SerializedName annotations, while uid, status and time use their property names as keys.
 */
package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName
import com.normetra.app.live.lib_commons.model.live.RoomModeType

/**
 * nimClientState, chatLiveVolume and liveId have no defaults, so direct constructor calls must
 * pass them; modeType starts at RoomModeType.MODE_NONE.value.
 */
data class HeartBeatRec(
    val uid: String = "",
    val status: String = "",
    val time: String = "",
    @SerializedName("nim_client_state")
    val nimClientState: String?,
    @SerializedName("status_reason")
    val statusReason: String = "",
    @SerializedName("chat_live_volume")
    var chatLiveVolume: String?,
    @SerializedName("live_id")
    var liveId: String?,
    @SerializedName("room_call_id")
    var roomCallId: String = "",
    @SerializedName("mode_type")
    var modeType: Int = RoomModeType.MODE_NONE.value,
)
