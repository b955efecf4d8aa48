package model

import com.normetra.app.live.data.model.privat.PrivateRoomCallInfo

/** Private room caller information.
  */
data class PrivateRoomCallState(
    val callInfo: PrivateRoomCallInfo? = null,
    val callId: Long = 0
)
