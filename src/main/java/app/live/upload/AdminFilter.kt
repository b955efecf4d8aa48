/*
 * Acts as a predicate over chat messages: a message passes only if it clears every check below,
 * and the first failed check returns false.
 */
package app.live.upload

import app.chat.message2.ChatMessage
import app.chat.message2.MessageSender

/**
 * 最近联系人过滤器
 */
object AdminFilter : (ChatMessage) -> Boolean {
    override fun invoke(msg: ChatMessage): Boolean {
        if (!msg.isNormalAccount()) return false
        val sender = msg.sender as? MessageSender.UserSender
        if (sender != null && sender.namedStatus == 2) return false
        if (msg.isSenderDeleted()) return false
        // A sender that is not a UserSender gives null here, so it skips both the namedStatus and
        // the utype checks.
        val utype = sender?.utype
        if (utype == "admin") return false
        if (msg.isRobot()) return false
        return true
    }
}
