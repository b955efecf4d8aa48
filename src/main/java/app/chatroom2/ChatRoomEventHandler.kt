/*
 * Turns chat room callbacks into events on the GameViewDelegate, each sent as a HashMap keyed by a
 * decoded string. Room events are routed into onMessage, which splits on the code: code 0 handles
 * an incoming message, code 2 handles the enter result, and any other code does nothing. Custom
 * messages of one subtype are parsed from their JSON attachment and passed to NotifyDispatcher
 * instead of the delegate. Status changes are forwarded without any filtering.
 */
package app.chatroom2

import android.text.TextUtils
import app.chatroom.RoomPayload
import app.prefs2.JsonUtil
import app.util3.Logger2
import app.util3.StringDecoder
import com.normetra.app.live.diagnostics.LiveEventHandler
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import notify.NotifyDispatcher

internal class ChatRoomEventHandler(
    val dispatcher: GameViewDelegate
) : ChatRoomListener, chatroom.ChatRoomListener {

    /**
     * ChatRoomManager's room events reach onMessage: the event's category (0 a message, 2 the enter
     * result) is the status.
     */
    override fun onRoomEvent(
        errorCode: Int,
        error: Throwable?,
        message: ChatRoomMessage?,
        extraCode: Int,
        kickOutEvent: ChatRoomKickOutEvent?,
        enterResult: EnterChatRoomResultData?
    ) {
        // Only the message, extraCode and enterResult are passed on, so extraCode alone picks the
        // branch in onMessage.
        onMessage(message, extraCode, enterResult)
    }

    override fun onMessage(
        msg: ChatRoomMessage?,
        code: Int,
        result: EnterChatRoomResultData?
    ) {
        // After a code-0 message is handled, the method returns whether or not the session
        // matched, so the code-2 branch is never reached for it.
        if (code == 0 && msg != null) {
            val sessionId = msg.sessionId
            // Messages whose sessionId differs from WebSceneHelper.EMPTY_STRING are dropped
            // without logging.
            if (WebSceneHelper.EMPTY_STRING == sessionId) {
                val payload: MutableMap<String, Any?> = HashMap()
                // Custom messages of subtype 10000 are consumed here instead of being forwarded
                var isRoomPayload = false
                if (msg.msgType == MsgTypeEnum.custom) {
                    val subtype = msg.subtype
                    if (subtype == 10000) {
                        isRoomPayload = true
                    }
                }
                if (isRoomPayload) {
                    val attach = msg.attachStr
                    // An empty or null attachment still counts as a room payload, so the message
                    // is neither subscribed nor forwarded.
                    if (!TextUtils.isEmpty(attach)) {
                        try {
                            // Malformed JSON throws here and ends up in the catch below.
                            val roomPayload = JsonUtil.gson.fromJson<RoomPayload>(
                                attach, RoomPayload::class.java
                            )
                            val data = roomPayload.data
                            // A missing data field is replaced with a decoded fallback string, so
                            // subscribe always gets a non-null value.
                            NotifyDispatcher.subscribe(data ?: StringDecoder.decode(""))
                        } catch (e: Exception) {
                            // The failure is logged and swallowed, and the message is not
                            // forwarded to the delegate.
                            LiveEventHandler.appendAndLogError(
                                "Dese:darcso  oree merg",
                                StringBuilder(),
                                e,
                                Logger2.Logger,
                                StringDecoder.decode("p srebap")
                            )
                        }
                    }
                }
                if (!isRoomPayload) {
                    Logger2.Logger.debug(
                        StringDecoder.decode("SlBarGsgasoeeuiancmMa"),
                        StringDecoder.decode("gcosmtmeo ra ahm: g") + msg
                    )
                    payload[StringDecoder.decode("mgs")] = msg
                    // The cast holds because payload was built as a HashMap.
                    dispatcher.sendEvent(StringDecoder.decode("nyitoedschfORreveiet"), payload as HashMap<String, Any>)
                }
            }
            return
        }
        if (code == 2) {
            val data = result
            // A null result gives a null roomId, which goes through the same comparison.
            val roomId = data?.roomId
            if (WebSceneHelper.EMPTY_STRING == roomId) {
                Logger2.Logger.debug(
                    StringDecoder.decode("SlBarGsgasoeeuiancmMa"),
                    StringDecoder.decode("ge : rae remomton") + data
                )
                val payload: MutableMap<String, Any?> = HashMap()
                payload[StringDecoder.decode("e_norermto")] = data
                dispatcher.sendEvent(StringDecoder.decode("nyronoEmefitotR"), payload as HashMap<String, Any>)
                val eventData = data
                Logger2.Logger.debug(
                    StringDecoder.decode("SlBarGsgasoeeuiancmMa"),
                    StringDecoder.decode("eRatmnDr=aeoto") + eventData
                )
                return
            }
        }
    }

    /**
     * Runs on every status change, including a null one, which is put into the map as is.
     */
    override fun onStatusChanged(data: ChatRoomStatusChangeData?) {
        val eventData: MutableMap<String, Any?> = HashMap()
        eventData[StringDecoder.decode("nn_uosinse_tamitl")] = data
        dispatcher.sendEvent(StringDecoder.decode("oeunlaaisdtnhtSCeng"), eventData as HashMap<String, Any>)
    }
}
