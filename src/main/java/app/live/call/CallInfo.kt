/*
 * Groups the values that describe one call into an immutable data class, where only the channel id
 * may be null.
 */
package app.live.call

import com.normetra.app.live.lib_commons.model.CallData
import com.normetra.app.live.lib_commons.model.CallExtraInfo
import com.normetra.app.live.lib_commons.model.CallUser

data class CallInfo(
    val user: CallUser,
    val channelId: String?,
    val callData: CallData,
    val callerId: String,
    val extraInfo: CallExtraInfo
)
