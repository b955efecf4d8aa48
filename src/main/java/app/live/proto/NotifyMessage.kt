package app.live.proto

import app.scene.GameRewardMessage
import app.live.proto2.LiveGiftTipsMessage
import app.live.proto2.LiveSidebarUseMessage
import app.reward.GameNotification
import app.reward.RewardItem
import app.scene.SceneNotification
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * The push that the gateway delivers as "api.hiiu.Notify": each field holds one kind of
 * notification, and NotifyDispatcher hands the message to the subscribers that read their field.
 * The field numbers follow the order in which GameMapperRegistry and MemberMapperRegistry read
 * them, then ChatMapperRegistry (tags 9 to 11), then events.EventCenter's hubs (tags 12 to 14),
 * then RoomMapperRegistry (tags 15 and 16), then GiftMapperRegistry (tag 17);
 * a tag not listed here is kept in unknownFields.
 */
class NotifyMessage(
    @field:WireField(tag = 1, adapter = "app.live.proto.RoomCallStatus#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val roomCallStatus: RoomCallStatus? = null,
    @field:WireField(tag = 2, adapter = "app.live.proto.TimedCallInfo#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val timedCallInfo: TimedCallInfo? = null,
    @field:WireField(tag = 3, adapter = "app.live.proto.RoomCallRemainTime#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
    val roomCallRemainTime: RoomCallRemainTime? = null,
    @field:WireField(tag = 4, adapter = "app.live.proto.RoomCallLowBalance#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 3)
    val roomCallLowBalance: RoomCallLowBalance? = null,
    @field:WireField(tag = 5, adapter = "app.live.proto.BeldaFenInvite#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 4)
    val beldaFenInvite: BeldaFenInvite? = null,
    @field:WireField(tag = 6, adapter = "app.live.proto.CallSession#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 5)
    val callSession: CallSession? = null,
    @field:WireField(tag = 7, adapter = "app.live.proto.PrivateRoomUserPermission#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 6)
    val privateRoomUserPermission: PrivateRoomUserPermission? = null,
    @field:WireField(tag = 8, adapter = "app.scene.SceneNotification#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 7)
    val sceneNotification: SceneNotification? = null,
    @field:WireField(tag = 9, adapter = "app.live.proto.ChatroomMessage#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 8)
    val chatroomMessage: ChatroomMessage? = null,
    @field:WireField(tag = 10, adapter = "app.reward.RewardItem#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 9)
    val rewardItem: RewardItem? = null,
    @field:WireField(tag = 11, adapter = "app.live.proto.BlueGemsConfig#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 10)
    val blueGemsConfig: BlueGemsConfig? = null,
    @field:WireField(tag = 12, adapter = "app.live.proto2.LiveGiftTipsMessage#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 11)
    val liveGiftTipsMessage: LiveGiftTipsMessage? = null,
    @field:WireField(tag = 13, adapter = "app.live.proto2.LiveSidebarUseMessage#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 12)
    val liveSidebarUseMessage: LiveSidebarUseMessage? = null,
    @field:WireField(tag = 14, adapter = "app.scene.GameRewardMessage#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 13)
    val gameRewardMessage: GameRewardMessage? = null,
    @field:WireField(tag = 15, adapter = "app.reward.GameNotification#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 14)
    val gameNotification: GameNotification? = null,
    @field:WireField(tag = 16, adapter = "app.live.proto.PopupInfo#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 15)
    val popupInfo: PopupInfo? = null,
    @field:WireField(tag = 17, adapter = "app.live.proto.UnknownFieldsMessage#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 16)
    val unknownFieldsMessage: UnknownFieldsMessage? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<NotifyMessage, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("NotifyMessage has no builder")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NotifyMessage) return false
        return unknownFields == other.unknownFields &&
            roomCallStatus == other.roomCallStatus &&
            timedCallInfo == other.timedCallInfo &&
            roomCallRemainTime == other.roomCallRemainTime &&
            roomCallLowBalance == other.roomCallLowBalance &&
            beldaFenInvite == other.beldaFenInvite &&
            callSession == other.callSession &&
            privateRoomUserPermission == other.privateRoomUserPermission &&
            sceneNotification == other.sceneNotification &&
            chatroomMessage == other.chatroomMessage &&
            rewardItem == other.rewardItem &&
            blueGemsConfig == other.blueGemsConfig &&
            liveGiftTipsMessage == other.liveGiftTipsMessage &&
            liveSidebarUseMessage == other.liveSidebarUseMessage &&
            gameRewardMessage == other.gameRewardMessage &&
            gameNotification == other.gameNotification &&
            popupInfo == other.popupInfo &&
            unknownFieldsMessage == other.unknownFieldsMessage
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (roomCallStatus?.hashCode() ?: 0)
            result = result * 37 + (timedCallInfo?.hashCode() ?: 0)
            result = result * 37 + (roomCallRemainTime?.hashCode() ?: 0)
            result = result * 37 + (roomCallLowBalance?.hashCode() ?: 0)
            result = result * 37 + (beldaFenInvite?.hashCode() ?: 0)
            result = result * 37 + (callSession?.hashCode() ?: 0)
            result = result * 37 + (privateRoomUserPermission?.hashCode() ?: 0)
            result = result * 37 + (sceneNotification?.hashCode() ?: 0)
            result = result * 37 + (chatroomMessage?.hashCode() ?: 0)
            result = result * 37 + (rewardItem?.hashCode() ?: 0)
            result = result * 37 + (blueGemsConfig?.hashCode() ?: 0)
            result = result * 37 + (liveGiftTipsMessage?.hashCode() ?: 0)
            result = result * 37 + (liveSidebarUseMessage?.hashCode() ?: 0)
            result = result * 37 + (gameRewardMessage?.hashCode() ?: 0)
            result = result * 37 + (gameNotification?.hashCode() ?: 0)
            result = result * 37 + (popupInfo?.hashCode() ?: 0)
            result = result * 37 + (unknownFieldsMessage?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (roomCallStatus != null) result += "roomCallStatus=" + roomCallStatus
        if (timedCallInfo != null) result += "timedCallInfo=" + timedCallInfo
        if (roomCallRemainTime != null) result += "roomCallRemainTime=" + roomCallRemainTime
        if (roomCallLowBalance != null) result += "roomCallLowBalance=" + roomCallLowBalance
        if (beldaFenInvite != null) result += "beldaFenInvite=" + beldaFenInvite
        if (callSession != null) result += "callSession=" + callSession
        if (privateRoomUserPermission != null) result += "privateRoomUserPermission=" + privateRoomUserPermission
        if (sceneNotification != null) result += "sceneNotification=" + sceneNotification
        if (chatroomMessage != null) result += "chatroomMessage=" + chatroomMessage
        if (rewardItem != null) result += "rewardItem=" + rewardItem
        if (blueGemsConfig != null) result += "blueGemsConfig=" + blueGemsConfig
        if (liveGiftTipsMessage != null) result += "liveGiftTipsMessage=" + liveGiftTipsMessage
        if (liveSidebarUseMessage != null) result += "liveSidebarUseMessage=" + liveSidebarUseMessage
        if (gameRewardMessage != null) result += "gameRewardMessage=" + gameRewardMessage
        if (gameNotification != null) result += "gameNotification=" + gameNotification
        if (popupInfo != null) result += "popupInfo=" + popupInfo
        if (unknownFieldsMessage != null) result += "unknownFieldsMessage=" + unknownFieldsMessage
        return result.joinToString(", ", "Notify{", "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<NotifyMessage> = object : ProtoAdapter<NotifyMessage>(
            FieldEncoding.LENGTH_DELIMITED, NotifyMessage::class, "type.googleapis.com/api.hiiu.Notify", Syntax.PROTO_3, null, null
        ) {
            override fun encodedSize(value: NotifyMessage): Int {
                var size = value.unknownFields.size
                if (value.roomCallStatus != null) size += RoomCallStatus.ADAPTER.encodedSizeWithTag(1, value.roomCallStatus)
                if (value.timedCallInfo != null) size += TimedCallInfo.ADAPTER.encodedSizeWithTag(2, value.timedCallInfo)
                if (value.roomCallRemainTime != null) size += RoomCallRemainTime.ADAPTER.encodedSizeWithTag(3, value.roomCallRemainTime)
                if (value.roomCallLowBalance != null) size += RoomCallLowBalance.ADAPTER.encodedSizeWithTag(4, value.roomCallLowBalance)
                if (value.beldaFenInvite != null) size += BeldaFenInvite.ADAPTER.encodedSizeWithTag(5, value.beldaFenInvite)
                if (value.callSession != null) size += CallSession.ADAPTER.encodedSizeWithTag(6, value.callSession)
                if (value.privateRoomUserPermission != null) size += PrivateRoomUserPermission.ADAPTER.encodedSizeWithTag(7, value.privateRoomUserPermission)
                if (value.sceneNotification != null) size += SceneNotification.ADAPTER.encodedSizeWithTag(8, value.sceneNotification)
                if (value.chatroomMessage != null) size += ChatroomMessage.ADAPTER.encodedSizeWithTag(9, value.chatroomMessage)
                if (value.rewardItem != null) size += RewardItem.ADAPTER.encodedSizeWithTag(10, value.rewardItem)
                if (value.blueGemsConfig != null) size += BlueGemsConfig.ADAPTER.encodedSizeWithTag(11, value.blueGemsConfig)
                if (value.liveGiftTipsMessage != null) size += LiveGiftTipsMessage.ADAPTER.encodedSizeWithTag(12, value.liveGiftTipsMessage)
                if (value.liveSidebarUseMessage != null) size += LiveSidebarUseMessage.ADAPTER.encodedSizeWithTag(13, value.liveSidebarUseMessage)
                if (value.gameRewardMessage != null) size += GameRewardMessage.ADAPTER.encodedSizeWithTag(14, value.gameRewardMessage)
                if (value.gameNotification != null) size += GameNotification.ADAPTER.encodedSizeWithTag(15, value.gameNotification)
                if (value.popupInfo != null) size += PopupInfo.ADAPTER.encodedSizeWithTag(16, value.popupInfo)
                if (value.unknownFieldsMessage != null) size += UnknownFieldsMessage.ADAPTER.encodedSizeWithTag(17, value.unknownFieldsMessage)
                return size
            }

            override fun encode(writer: ProtoWriter, value: NotifyMessage) {
                if (value.roomCallStatus != null) RoomCallStatus.ADAPTER.encodeWithTag(writer, 1, value.roomCallStatus)
                if (value.timedCallInfo != null) TimedCallInfo.ADAPTER.encodeWithTag(writer, 2, value.timedCallInfo)
                if (value.roomCallRemainTime != null) RoomCallRemainTime.ADAPTER.encodeWithTag(writer, 3, value.roomCallRemainTime)
                if (value.roomCallLowBalance != null) RoomCallLowBalance.ADAPTER.encodeWithTag(writer, 4, value.roomCallLowBalance)
                if (value.beldaFenInvite != null) BeldaFenInvite.ADAPTER.encodeWithTag(writer, 5, value.beldaFenInvite)
                if (value.callSession != null) CallSession.ADAPTER.encodeWithTag(writer, 6, value.callSession)
                if (value.privateRoomUserPermission != null) PrivateRoomUserPermission.ADAPTER.encodeWithTag(writer, 7, value.privateRoomUserPermission)
                if (value.sceneNotification != null) SceneNotification.ADAPTER.encodeWithTag(writer, 8, value.sceneNotification)
                if (value.chatroomMessage != null) ChatroomMessage.ADAPTER.encodeWithTag(writer, 9, value.chatroomMessage)
                if (value.rewardItem != null) RewardItem.ADAPTER.encodeWithTag(writer, 10, value.rewardItem)
                if (value.blueGemsConfig != null) BlueGemsConfig.ADAPTER.encodeWithTag(writer, 11, value.blueGemsConfig)
                if (value.liveGiftTipsMessage != null) LiveGiftTipsMessage.ADAPTER.encodeWithTag(writer, 12, value.liveGiftTipsMessage)
                if (value.liveSidebarUseMessage != null) LiveSidebarUseMessage.ADAPTER.encodeWithTag(writer, 13, value.liveSidebarUseMessage)
                if (value.gameRewardMessage != null) GameRewardMessage.ADAPTER.encodeWithTag(writer, 14, value.gameRewardMessage)
                if (value.gameNotification != null) GameNotification.ADAPTER.encodeWithTag(writer, 15, value.gameNotification)
                if (value.popupInfo != null) PopupInfo.ADAPTER.encodeWithTag(writer, 16, value.popupInfo)
                if (value.unknownFieldsMessage != null) UnknownFieldsMessage.ADAPTER.encodeWithTag(writer, 17, value.unknownFieldsMessage)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills from the back, so fields go in descending tag order.
            override fun encode(writer: ReverseProtoWriter, value: NotifyMessage) {
                writer.writeBytes(value.unknownFields)
                if (value.unknownFieldsMessage != null) UnknownFieldsMessage.ADAPTER.encodeWithTag(writer, 17, value.unknownFieldsMessage)
                if (value.popupInfo != null) PopupInfo.ADAPTER.encodeWithTag(writer, 16, value.popupInfo)
                if (value.gameNotification != null) GameNotification.ADAPTER.encodeWithTag(writer, 15, value.gameNotification)
                if (value.gameRewardMessage != null) GameRewardMessage.ADAPTER.encodeWithTag(writer, 14, value.gameRewardMessage)
                if (value.liveSidebarUseMessage != null) LiveSidebarUseMessage.ADAPTER.encodeWithTag(writer, 13, value.liveSidebarUseMessage)
                if (value.liveGiftTipsMessage != null) LiveGiftTipsMessage.ADAPTER.encodeWithTag(writer, 12, value.liveGiftTipsMessage)
                if (value.blueGemsConfig != null) BlueGemsConfig.ADAPTER.encodeWithTag(writer, 11, value.blueGemsConfig)
                if (value.rewardItem != null) RewardItem.ADAPTER.encodeWithTag(writer, 10, value.rewardItem)
                if (value.chatroomMessage != null) ChatroomMessage.ADAPTER.encodeWithTag(writer, 9, value.chatroomMessage)
                if (value.sceneNotification != null) SceneNotification.ADAPTER.encodeWithTag(writer, 8, value.sceneNotification)
                if (value.privateRoomUserPermission != null) PrivateRoomUserPermission.ADAPTER.encodeWithTag(writer, 7, value.privateRoomUserPermission)
                if (value.callSession != null) CallSession.ADAPTER.encodeWithTag(writer, 6, value.callSession)
                if (value.beldaFenInvite != null) BeldaFenInvite.ADAPTER.encodeWithTag(writer, 5, value.beldaFenInvite)
                if (value.roomCallLowBalance != null) RoomCallLowBalance.ADAPTER.encodeWithTag(writer, 4, value.roomCallLowBalance)
                if (value.roomCallRemainTime != null) RoomCallRemainTime.ADAPTER.encodeWithTag(writer, 3, value.roomCallRemainTime)
                if (value.timedCallInfo != null) TimedCallInfo.ADAPTER.encodeWithTag(writer, 2, value.timedCallInfo)
                if (value.roomCallStatus != null) RoomCallStatus.ADAPTER.encodeWithTag(writer, 1, value.roomCallStatus)
            }

            override fun decode(reader: ProtoReader): NotifyMessage {
                var roomCallStatus: RoomCallStatus? = null
                var timedCallInfo: TimedCallInfo? = null
                var roomCallRemainTime: RoomCallRemainTime? = null
                var roomCallLowBalance: RoomCallLowBalance? = null
                var beldaFenInvite: BeldaFenInvite? = null
                var callSession: CallSession? = null
                var privateRoomUserPermission: PrivateRoomUserPermission? = null
                var sceneNotification: SceneNotification? = null
                var chatroomMessage: ChatroomMessage? = null
                var rewardItem: RewardItem? = null
                var blueGemsConfig: BlueGemsConfig? = null
                var liveGiftTipsMessage: LiveGiftTipsMessage? = null
                var liveSidebarUseMessage: LiveSidebarUseMessage? = null
                var gameRewardMessage: GameRewardMessage? = null
                var gameNotification: GameNotification? = null
                var popupInfo: PopupInfo? = null
                var unknownFieldsMessage: UnknownFieldsMessage? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> roomCallStatus = RoomCallStatus.ADAPTER.decode(reader)
                        2 -> timedCallInfo = TimedCallInfo.ADAPTER.decode(reader)
                        3 -> roomCallRemainTime = RoomCallRemainTime.ADAPTER.decode(reader)
                        4 -> roomCallLowBalance = RoomCallLowBalance.ADAPTER.decode(reader)
                        5 -> beldaFenInvite = BeldaFenInvite.ADAPTER.decode(reader)
                        6 -> callSession = CallSession.ADAPTER.decode(reader)
                        7 -> privateRoomUserPermission = PrivateRoomUserPermission.ADAPTER.decode(reader)
                        8 -> sceneNotification = SceneNotification.ADAPTER.decode(reader)
                        9 -> chatroomMessage = ChatroomMessage.ADAPTER.decode(reader)
                        10 -> rewardItem = RewardItem.ADAPTER.decode(reader)
                        11 -> blueGemsConfig = BlueGemsConfig.ADAPTER.decode(reader)
                        12 -> liveGiftTipsMessage = LiveGiftTipsMessage.ADAPTER.decode(reader)
                        13 -> liveSidebarUseMessage = LiveSidebarUseMessage.ADAPTER.decode(reader)
                        14 -> gameRewardMessage = GameRewardMessage.ADAPTER.decode(reader)
                        15 -> gameNotification = GameNotification.ADAPTER.decode(reader)
                        16 -> popupInfo = PopupInfo.ADAPTER.decode(reader)
                        17 -> unknownFieldsMessage = UnknownFieldsMessage.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return NotifyMessage(roomCallStatus, timedCallInfo, roomCallRemainTime, roomCallLowBalance, beldaFenInvite, callSession, privateRoomUserPermission, sceneNotification, chatroomMessage, rewardItem, blueGemsConfig, liveGiftTipsMessage, liveSidebarUseMessage, gameRewardMessage, gameNotification, popupInfo, unknownFieldsMessage, unknownFields)
            }

            override fun redact(value: NotifyMessage): NotifyMessage = NotifyMessage(
                value.roomCallStatus?.let(RoomCallStatus.ADAPTER::redact),
                value.timedCallInfo?.let(TimedCallInfo.ADAPTER::redact),
                value.roomCallRemainTime?.let(RoomCallRemainTime.ADAPTER::redact),
                value.roomCallLowBalance?.let(RoomCallLowBalance.ADAPTER::redact),
                value.beldaFenInvite?.let(BeldaFenInvite.ADAPTER::redact),
                value.callSession?.let(CallSession.ADAPTER::redact),
                value.privateRoomUserPermission?.let(PrivateRoomUserPermission.ADAPTER::redact),
                value.sceneNotification?.let(SceneNotification.ADAPTER::redact),
                value.chatroomMessage?.let(ChatroomMessage.ADAPTER::redact),
                value.rewardItem?.let(RewardItem.ADAPTER::redact),
                value.blueGemsConfig?.let(BlueGemsConfig.ADAPTER::redact),
                value.liveGiftTipsMessage?.let(LiveGiftTipsMessage.ADAPTER::redact),
                value.liveSidebarUseMessage?.let(LiveSidebarUseMessage.ADAPTER::redact),
                value.gameRewardMessage?.let(GameRewardMessage.ADAPTER::redact),
                value.gameNotification?.let(GameNotification.ADAPTER::redact),
                value.popupInfo?.let(PopupInfo.ADAPTER::redact),
                value.unknownFieldsMessage?.let(UnknownFieldsMessage.ADAPTER::redact),
                ByteString.EMPTY
            )
        }
    }
}
