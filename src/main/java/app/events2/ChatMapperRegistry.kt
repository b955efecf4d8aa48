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
        extract = { it.chatroomMessage },
        map = { d ->
            SequencedPayload(
                ts = d.chatroomId,
                p = d.message?.let {
                    // Unknown msgType or strategyType values fall back to the first declared enum
                    // constant, so reordering those enums changes the fallback.
                    ChatSession(
                        id = it.messageId,
                        userPackage = it.fromUser?.let {
                            // Built only when fromUser exists; userInfo and packageItem stay null
                            // independently of each other.
                            UserPackage(
                                userInfo = it.userInfo?.let { UserMappers.toUserInfo(it) },
                                packageItem = it.packageItem?.let { PackageMappers.toPackageItem(it) })
                        },
                        msgType = MessageType.fromValue(it.msgType.value) ?: MessageType.values()[0],
                        strategyType = StrategyType.fromValue(it.strategyType.value) ?: StrategyType.values()[0],
                        messageText = it.text?.let {
                            // A null text leaves messageText null.
                            ProfileDetails(
                                content = it.content,
                                color = it.color,
                                bgColor = it.bgColor,
                                font = it.font,
                                fontSize = it.fontSize,
                                extJson = it.extJson
                            )
                        },
                        images = it.images.map { RoomInfo2(url = it.url, width = it.width, height = it.height, action = it.action, extJson = it.extJson) },
                        ext = it.ext
                    )
                }
            )
        }
    )


    /**
     * Passes the reward item through unchanged.
     */
    val roomConverter = Subscriber<RewardItem, RewardItem>(
        extract = { it.rewardItem },
        map = { c -> c }
    )

    /**
     * Passes the config through unchanged.
     */
    val messageConverter = Subscriber<BlueGemsConfig, BlueGemsConfig>(
        extract = { it.blueGemsConfig },
        map = { c -> c }
    )


}
