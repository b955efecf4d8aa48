package app.events2

import app.flow.Subscriber
import app.live.proto.BlueGemsConfig
import app.live.proto.ChatroomMessage
import app.mapper.packages.PackageMappers
import app.mapper.user.UserMappers
import app.model.ChatSession
import app.model.MessageType
import app.model.ProfileDetails
import app.model.RoomInfo2
import app.model.SequencedPayload
import app.model.StrategyType
import app.model.UserPackage
import app.reward.RewardItem

object ChatMapperRegistry {

    /**
     * Extracts the chatroom payload. ts is filled from chatroomId, and p stays null when the
     * message is absent.
     */
    val userInfoConverter = Subscriber<ChatroomMessage, SequencedPayload>(
        { it.chatroomMessage },
        { d ->
            SequencedPayload(
                ts = d.chatroomId,
                p = d.message?.let {
                    // Unknown msgType or strategyType values fall back to the first declared enum
                    // constant, so reordering those enums changes the fallback.
                    ChatSession(
                        it.messageId,
                        it.fromUser?.let {
                            // Built only when fromUser exists; userInfo and packageItem stay null
                            // independently of each other.
                            UserPackage(
                                it.userInfo?.let { UserMappers.toUserInfo(it) },
                                it.packageItem?.let { PackageMappers.toPackageItem(it) })
                        },
                        MessageType.fromValue(it.msgType.value) ?: MessageType.values()[0],
                        StrategyType.fromValue(it.strategyType.value) ?: StrategyType.values()[0],
                        it.text?.let {
                            // A null text leaves messageText null.
                            ProfileDetails(
                                it.content,
                                it.color,
                                it.bgColor,
                                it.font,
                                it.fontSize,
                                it.extJson
                            )
                        },
                        it.images.map { RoomInfo2(it.url, it.width, it.height, it.action, it.extJson) },
                        it.ext
                    )
                }
            )
        }
    )


    /**
     * Passes the reward item through unchanged.
     */
    val roomConverter = Subscriber<RewardItem, RewardItem>(
        { it.rewardItem },
        { c -> c }
    )

    /**
     * Passes the config through unchanged.
     */
    val messageConverter = Subscriber<BlueGemsConfig, BlueGemsConfig>(
        { it.blueGemsConfig },
        { c -> c }
    )


}
