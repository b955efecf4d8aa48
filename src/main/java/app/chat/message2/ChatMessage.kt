/*
 * Holds one chat message with its sender and derives sender classifications from it. Each check
 * casts the sealed MessageSender to the variant it needs, so a sender of another variant yields
 * false or null rather than an exception. isServiceSender also reads the mutable isTrusted and
 * flagged flags, so its answer depends on whether those flags were set beforehand. withSender
 * rebuilds a message with every field kept except the sender.
 */
package app.chat.message2

import app.config2.UserOnlineStatus
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum

/**
 * 聊天消息数据类
 */
data class ChatMessage(
    /** 消息所属的账号ID */
    val accountId: String,
    /** 会话ID */
    val conversationId: String,
    /** 消息类型 */
    val msgType: Int,
    /** 消息内容 */
    val content: String,
    /** 服务器序列号 */
    val serverSeq: Int?,
    /** 本地消息ID */
    val localId: String?,
    /** 发送者信息 */
    val sender: MessageSender,
    /** 消息时间戳 */
    val timestamp: Long,
    /** 是否已撤回 */
    val revoked: Boolean,
    /** 发送类型 */
    val sendType: Int,
    /** 消息状态 */
    var status: MsgStatusEnum?,
    /** 扩展字段 */
    val extension: String?
) {
    /**
     * 是否为普通账号（排除特殊账号）
     */
    fun isNormalAccount(): Boolean {
        // Rejects four fixed account IDs and any ServiceSender; a SystemSender or UserSender
        // passes whenever the account ID is not one of those four.
        return accountId != "99999998" &&
            accountId != "99999999" &&
            accountId != "99999997" &&
            accountId != "99999996" &&
            sender !is MessageSender.ServiceSender
    }

    /**
     * 获取用户在线状态
     */
    fun getOnlineState(): UserOnlineStatus? {
        // Null for any sender that is not a UserSender.
        return (sender as? MessageSender.UserSender)?.onlineState
    }

    /**
     * 被删除的用户
     */
    fun isSenderDeleted(): Boolean = (sender as? MessageSender.UserSender)?.isDeleted == true

    /**
     * 机器人
     */
    fun isRobot(): Boolean {
        // The inner let follows a safe cast without a safe call, so a non-UserSender gives a null
        // utype, which matches neither string and returns false.
        return sender.let { sender ->
            (sender as? MessageSender.UserSender)?.utype.let { utype ->
                utype == "robot" || utype == "user_robot"
            }
        } == true
    }

    /**
     * 其他服务号
     */
    fun isServiceSender(): Boolean {
        // SystemSender does not override equals, so == matches only the shared instance; a
        // separately constructed SystemSender is not counted here.
        return sender == MessageSender.SystemSender.instance
            || (sender as? MessageSender.UserSender)?.isTrusted == true
            || (sender as? MessageSender.ServiceSender)?.flagged == true
    }

    companion object {
        @JvmStatic
        fun withSender(
            origin: ChatMessage,
            sender: MessageSender
        ): ChatMessage {
            // Arguments are passed by position in constructor order, so adding or reordering
            // constructor parameters means updating this call too.
            return ChatMessage(
                origin.accountId,
                origin.conversationId,
                origin.msgType,
                origin.content,
                origin.serverSeq,
                origin.localId,
                sender,
                origin.timestamp,
                origin.revoked,
                origin.sendType,
                origin.status,
                origin.extension
            )
        }
    }

}
