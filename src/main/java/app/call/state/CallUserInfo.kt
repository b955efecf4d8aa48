package app.call.state

import com.normetra.app.live.lib_commons.model.CallExtraInfo
import com.normetra.app.live.lib_commons.model.CallUser

/**
 * Posted on the bus when a call screen is about to open: the peer, the call's extra info, and
 * enabled, which tells an open calling screen to close.
 */
class CallUserInfo(
    @JvmField val user: CallUser,
    @JvmField val info: CallExtraInfo,
    @JvmField val enabled: Boolean,
)
