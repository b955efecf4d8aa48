/*
 * Wraps an IM message with its source, and derives a message type and a push payload from the
 * message when one is given. The init block reads a string tag from the message's remote
 * extension, maps it to a MessageType, and parses the message's push payload map. Without a
 * message, type keeps the constructor value and payload stays null. Equality and hashing use all
 * four properties.
 */
package app.im.message

import app.model4.PushPayload
import app.util3.AppUtils
import com.netease.nimlib.sdk.msg.model.IMMessage
import app.im.model.MessageType
import app.im.model.Source

class NimMessageInfo2(
    val message: IMMessage? = null,
    val source: Source? = null,
    var type: MessageType = MessageType.IM
) {

    var payload: PushPayload? = null

    init {
        message?.let { msg ->
            // The type tag in the remote extension decides the message type
            val msgType = msg.remoteExtension?.get(AppUtils.unscramble("mr_gfmso")) as? String ?: ""
            // Whenever a message is present, this assignment replaces the constructor's type, so
            // an unlisted tag yields MessageType.IM whatever was passed in.
            type = when (msgType) {
                AppUtils.unscramble("crmat_ko__tmahocei") -> MessageType.RECOMMEND_CHATROOM
                AppUtils.unscramble("cnh_msuoopm") -> MessageType.COMMON_PUSH
                AppUtils.unscramble("snl_mleuobm") -> MessageType.SUMMON_BELL
                AppUtils.unscramble("s__otatvrerhcainl") -> MessageType.ANCHOR_LIVE
                AppUtils.unscramble("oehhiso_nnculnpar_") -> MessageType.ANCHOR_ONLINE
                AppUtils.unscramble("mtietneoncm_o") -> MessageType.MOMENT_NOTICE
                AppUtils.unscramble("g_tpenuoiirv") -> MessageType.GROUP_INVITE
                AppUtils.unscramble("s_sramoheor") -> MessageType.SHARE_LIVE_ROOM
                AppUtils.unscramble("hcrm_rmaed_qoohcnne") -> MessageType.RECOMMEND_ANCHOR
                AppUtils.unscramble("mlrmncetddaor_y_nhi") -> MessageType.VIP_CARD
                AppUtils.unscramble("rgceme_ao") -> MessageType.RECOMMEND_GAME
                AppUtils.unscramble("rlceve_io") -> MessageType.RECOMMEND_LIVE
                AppUtils.unscramble("c_ohncienkc_iet") -> MessageType.SIGN_IN
                AppUtils.unscramble("s_cdpnteon_uniwuwro") -> MessageType.SUPER_WIN
                AppUtils.unscramble("rieeosastgm_alne") -> MessageType.RELATION_MESSAGE
                AppUtils.unscramble("rhpsru__hshuuo") -> MessageType.ANCHOR_RUSH_HOUR_PUSH
                else -> MessageType.IM
            }
            // A null push payload becomes an empty map, so the parser always receives a map along
            // with the message.
            val remoteMap: Map<String, Any> = msg.pushPayload ?: emptyMap()
            payload = PushPayload.Parser.parse(remoteMap, msg)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NimMessageInfo2) return false
        return message == other.message &&
               source == other.source &&
               type == other.type &&
               payload == other.payload
    }

    /**
     * Folds message, source, payload and type in that order with a multiplier of 31, and nulls
     * count as 0; it matches equals, which compares the same fields.
     */
    override fun hashCode(): Int {
        var result = message?.hashCode() ?: 0
        result = 31 * result + (source?.hashCode() ?: 0)
        result = 31 * result + (payload?.hashCode() ?: 0)
        result = 31 * result + (type.hashCode())
        return result
    }

    override fun toString(): String {
        return AppUtils.unscramble("NiosvmttsegcenonEiasM=eiag(ft") + message +
            AppUtils.unscramble(",tfuns=Imoco ") + source +
            AppUtils.unscramble(",hotapyctsdDPi Aunalo=aa") + payload +
            AppUtils.unscramble(",ep=ty ") + type + ")"
    }
}
