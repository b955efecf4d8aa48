package app.chat.protocol

/**
 * Flags of the chat protocol layer; RpcService.initialize sets debugEnabled from the session
 * config, and the clients log their requests and replies while it is on.
 */
object Constants2 {
    @JvmField
    @Volatile
    var debugEnabled: Boolean = false
}
