package app.team

import com.netease.nimlib.sdk.msg.model.IMMessage
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The team (group chat) notifications that arrive over IM, as NimMessageFilter passes them on:
 * the group screens collect messages. A burst beyond the buffer waits in NotificationFlow.
 */
object TeamMessageCenter {
    @JvmField
    val messages = MutableSharedFlow<IMMessage>(extraBufferCapacity = 64)
}
