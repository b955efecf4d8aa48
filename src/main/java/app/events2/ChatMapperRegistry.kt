/*
 * Builds Subscriber values that each pair a selector lambda, which picks one field off the
 * incoming value, with a converter lambda applied to that field. The chatroom entry rebuilds the
 * message into app model types. The reward and gem-config entries return the selected value
 * unchanged.
 */
package app.events2

import app.flow.Subscriber
import app.live.proto.BlueGemsConfig
import app.live.proto.ChatroomMessage
import app.mapper.packages.PackageMappers
import app.user.UserInfoConverter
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
     * Extracts the chatroom payload. sequence is filled from chatroomId, and payload stays null when the
     * message is absent.
     */
    val userInfoConverter = Subscriber<ChatroomMessage, SequencedPayload>(
        { it.chatroomMessage },
        { d ->
            SequencedPayload(
                sequence = d.chatroomId,
                payload = d.message?.let {
                    // Built only when message is present. Enum codes for which fromValue returns
                    // null fall back to the first declared constant. Images map one-to-one, in
                    // order, into RoomInfo2, and an empty image list stays empty.
                    ChatSession(
                        it.message_id,
                        it.from_user?.let {
                            // UserPackage is created only when from_user exists; its user info and
                            // package item are each null on their own when their source field is
                            // missing.
                            UserPackage(
                                it.userInfo?.let { UserInfoConverter.toUserInfo(it) },
                                it.packageItem?.let { PackageMappers.toPackageItem(it) })
                        },
                        MessageType.fromValue(it.msg_type.value) ?: MessageType.values()[0],
                        StrategyType.fromValue(it.strategy_type.value) ?: StrategyType.values()[0],
                        it.text?.let {
                            // Text style fields are passed by position, so the ProfileDetails
                            // constructor order must stay content, color, bg_color, font,
                            // font_size, ext_json.
                            ProfileDetails(
                                it.content,
                                it.color,
                                it.bg_color,
                                it.font,
                                it.font_size,
                                it.ext_json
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
     * Identity converter: the selected rewardItem is forwarded as is, with no mapping.
     */
    val roomConverter = Subscriber<RewardItem, RewardItem>(
        { it.rewardItem },
        { c -> c }
    )

    /**
     * Same identity pattern, applied to blueGemsConfig.
     */
    val messageConverter = Subscriber<BlueGemsConfig, BlueGemsConfig>(
        { it.blueGemsConfig },
        { c -> c }
    )


}
