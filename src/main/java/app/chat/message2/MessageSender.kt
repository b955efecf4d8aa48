/*
 * Models the three kinds of message sender as a sealed interface, so when-expressions over it can
 * be exhaustive. UserSender is built from UserBasicInfo through its factory, and ServiceSender
 * also has a no-argument form. Each of those two carries a mutable flag declared outside its
 * constructor, which ChatMessage.isServiceSender reads; because it sits outside the constructor,
 * it takes no part in equals, hashCode, toString or copy.
 */
package app.chat.message2

import app.config2.UserOnlineStatus
import com.normetra.app.live.lib_commons.model.user.IntimacyStatus
import com.normetra.app.live.lib_commons.model.user.UserBasicInfo

/**
 * 消息发送者信息
 */
sealed interface MessageSender {
    /**
     * 系统消息发送者
     */
    class SystemSender : MessageSender {
        companion object {
            /**
             * The single shared instance; ChatMessage.isServiceSender compares by identity, so
             * system messages must use this object.
             */
            val instance: SystemSender = SystemSender()
        }
    }


    /**
     * 普通用户发送者
     */
    data class UserSender(
        val isUser: Boolean,
        val level: Int,
        val nickname: String?,
        val avatarUrl: String?,
        val specFollowStatus: String?,
        val isTrader: Boolean,
        val isDeleted: Boolean,
        val onlineState: UserOnlineStatus,
        val intimacyIcon: String?,
        val intimacyStatus: IntimacyStatus,
        val intimacyRewardCd: Long?,
        val utype: String?,
        val isFeedBackUser: Boolean,
        val namedStatus: Int,
        val premiumStyleProtrude: Boolean
    ) : MessageSender {
        /**
         * Starts false, and fromUserInfo never sets it; copy() on a UserSender yields a new object
         * with this reset to false.
         */
        var isTrusted: Boolean = false

        class UserSenderFactory {
            companion object {
                @JvmStatic
                fun fromUserInfo(info: UserBasicInfo): UserSender {
                    // A missing intimacyRelationInfo gives a null icon and falls back to
                    // IntimacyStatus.NORMAL.
                    return UserSender(
                        info.isUser(),
                        info.getLevel(),
                        info.nickname,
                        info.getDisplayAvatarUrl(),
                        info.specFollowStatus,
                        info.isTrader,
                        info.isDeleted(),
                        info.getUserOnlineState(),
                        info.intimacyRelationInfo?.icon,
                        info.intimacyRelationInfo?.intimacyStatus ?: IntimacyStatus.NORMAL,
                        info.intimacyImRewardCd,
                        info.utype,
                        info.isFeedBackUser,
                        info.namedStatus,
                        info.premiumStyleProtrude
                    )
                }
            }
        }
    }

    /**
     * 系统服务发送者
     */
    data class ServiceSender(
        val code: Int,
        val title: String,
        val url: String?,
        val enabled: Boolean,
    ) : MessageSender {
        var flagged: Boolean = false

        /**
         * Builds a sender with code 0, an empty title, no url and enabled false.
         */
        constructor() : this(0, "", null, false)
    }
}
