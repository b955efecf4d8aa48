package msgevent

import com.netease.nimlib.sdk.msg.model.IMMessage

/** A chat message that was just sent, or one whose state changed, for the open chat screens to show. */
class NewMessageEvent(@JvmField val sent: IMMessage?, @JvmField val updated: IMMessage? = null)
