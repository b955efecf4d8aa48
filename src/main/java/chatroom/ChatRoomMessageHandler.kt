/*
 * Acts on one chat room message for the session room. It logs the message, then checks its session
 * id against the room id in ChatRoomSession.roomInfo. For custom messages with subtype 1016, and
 * only for users who pass the CommonHelpers or UserSession check, the remote extension becomes a
 * RankPopup, is stored in KvStore and is posted on EventBus. Subtype 10000 parses attachStr as
 * RoomPayload and hands its data string to NotifyDispatcher. Messages for any other room are only
 * logged. ChatRoomSession passes category-0 messages here.
 */
package chatroom

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import app.events5.EventBus
import app.live.features.ErrorWrapper
import app.prefs2.JsonUtil
import logging.LogHelper
import notify.NotifyDispatcher
import app.chatroom.RoomPayload
import app.live.model4.RankPopup
import app.result.Result2
import app.data.UserSession
import app.live.model2.LiveRoomState
import app.storage.KvStore
import app.support.CommonHelpers
import app.util3.Logger2
import util.StringCipher

internal object ChatRoomMessageHandler : (ChatRoomMessage) -> Unit {
    @Suppress("DEPRECATION")
    override fun invoke(message: ChatRoomMessage) {
        val content = message.content
        Logger2.debug(
            StringCipher.decode("GlRarCogamlteobanoaMh"),
            StringCipher.decode("oveeec:yseM sbbcscuevssrss=ati eeeupRge") + message.subtype +
                StringCipher.decode(" sds=oesiI n") + message.sessionId +
                StringCipher.decode(",Ioom=rd") + ChatRoomSession.roomInfo?.roomId + ' ' + content
        )
        // The match uses roomInfo, not ChatRoomSession.roomId. While roomInfo is still null,
        // before the category-2 enter result arrives, the comparison is against null and messages
        // fall to the else branch.
        if (message.sessionId == ChatRoomSession.roomInfo?.roomId) {
            val result = Result2<LiveRoomState>()
            result.code = 4
            // Non-custom messages and custom subtypes other than 1016 and 10000 keep this default.
            // For example, a text message yields LiveRoomState(100).
            var subtype = 100
            when (message.msgType) {
                MsgTypeEnum.custom -> {
                    when (message.subtype) {
                        1016 -> {
                            if (CommonHelpers.isInterviewee() || UserSession.isRepurchase()) {
                                // The extension map is serialized to JSON and parsed again so gson
                                // fills RankPopup's fields from its keys. A null extension skips
                                // the storage and the event.
                                message.remoteExtension?.run {
                                    val ext = JsonUtil.toJson(this as HashMap<String, Any>)
                                    val popup = JsonUtil.gson.fromJson(ext, RankPopup::class.java)
                                    KvStore.putValue(true, StringCipher.decode("ntomg_w_ehsoadesea_gv_"))
                                    KvStore.putValue(
                                        JsonUtil.toJson(popup),
                                        StringCipher.decode("in____ieuoaktrsmcngnadai")
                                    )
                                    // Posted after both KvStore writes, so a subscriber that reads
                                    // those keys when the event arrives finds them already
                                    // written.
                                    EventBus.post(ErrorWrapper(4191, popup))
                                }
                            }
                            // Set for every 1016 message, even when the user check fails or no
                            // extension exists.
                            subtype = 39
                        }
                        10000 -> {
                            Logger2.debug(
                                StringCipher.decode("GlRarCogamlteobanoaMh"),
                                StringCipher.decode("TCN OPE__:OMBPMY") + message.attachStr
                            )
                            // Parsing is skipped when there is no attachment text, so nothing
                            // reaches NotifyDispatcher.
                            if (!message.attachStr.isNullOrBlank()) {
                                val model = JsonUtil.gson.fromJson(message.attachStr, RoomPayload::class.java)
                                val notice: String? = model.data
                                // A null data field leaves NotifyDispatcher untouched.
                                notice?.run { NotifyDispatcher.subscribe(this) }
                            }
                            subtype = 10000
                        }
                    }
                }
                else -> {}
            }
            result.data = LiveRoomState(subtype)
        } else {
            val tag = StringCipher.decode("GlRarCogamlteobanoaMh")
            val builder = StringBuilder()
                .append(StringCipher.decode("criracasd_drbtihmoasIo:Dooc.are_ktae=n lsl"))
                .append(message.sessionId)
                .append(StringCipher.decode(",Irdmoro=.oImofon"))
            // The current session room id is handed to LogHelper next to the mismatched session
            // id.
            LogHelper.logWithSuffix(builder, ChatRoomSession.roomInfo?.roomId, tag)
        }
    }
}
