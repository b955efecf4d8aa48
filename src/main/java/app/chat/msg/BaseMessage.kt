package app.chat.msg

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Chat messages waiting to be handled for the signed-in account; LogoutTask empties it when the
 * account signs out, so nothing of one account is left for the next.
 */
object BaseMessage {
    @JvmField
    val pending: MutableList<Any> = CopyOnWriteArrayList()
}
