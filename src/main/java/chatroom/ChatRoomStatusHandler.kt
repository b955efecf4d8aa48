/*
 * Routes chat room status changes by room id. The web scene room goes to sdkCallback and the
 * session room goes to messageListener. Every other room is handled here, then forwarded to
 * roomListener. For those rooms, ChatRoomManager.inRoom follows the status: LOGINED sets it true,
 * while UNLOGIN, KICKOUT, KICK_BY_OTHER_CLIENT and LOGOUT set it false. NET_BROKEN, UNLOGIN,
 * KICKOUT and KICK_BY_OTHER_CLIENT also reach ChatRoomManager.onStatusChanged with a code: -100,
 * the SDK enter error code, -101 and -102 respectively. NEED_RECONNECT is only logged.
 */
package chatroom

import com.netease.nim.base.common.NimHelper
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData
import app.live.audit2.LiveRoomController
import app.chat.compose.ChatUtils
import app.util3.Logger2
import util.StringCipher
import app.chatroom2.WebSceneHelper

internal object ChatRoomStatusHandler : (ChatRoomStatusChangeData) -> Unit {
    override fun invoke(data: ChatRoomStatusChangeData) {
        // Branches are tried in order. If the web scene id and the session id are equal, the event
        // goes only to sdkCallback.
        when (data.roomId) {
            WebSceneHelper.roomId -> {
                ChatRoomManager.sdkCallback?.onStatusChanged(data)
            }
            ChatRoomSession.roomId -> {
                ChatRoomManager.messageListener?.onStatusChanged(data)
            }
            else -> {
                val status = data.status
                // Whether the room is in enteredRooms is only logged here and does not change the
                // handling.
                val inRoom = ChatRoomManager.enteredRooms.containsKey(data.roomId)
                Logger2.info(
                    StringCipher.decode("xhoasRn-mrohataMeCg"),
                    StringCipher.decode("cin=soant") + inRoom +
                        StringCipher.decode(",ntsrtoSOeuluvseeat nritbss a:") + status
                )
                when (status) {
                    StatusCode.LOGINED -> {
                        ChatRoomManager.inRoom = true
                        Logger2.info(
                            StringCipher.decode("xhoasRn-mrohataMeCg"),
                            StringCipher.decode("crl_et_ssonhocmsio_gcau")
                        )
                    }
                    StatusCode.NET_BROKEN -> {
                        ChatRoomManager.onStatusChanged(data, -100)
                    }
                    StatusCode.UNLOGIN -> {
                        ChatRoomManager.inRoom = false
                        // Falls back to -1 when chatRoomService() or the lookup yields null, so
                        // onStatusChanged always gets an Int.
                        val code = NimHelper.chatRoomService()?.getEnterErrorCode(data.roomId) ?: -1
                        Logger2.error(
                            StringCipher.decode("xhoasRn-mrohataMeCg"),
                            StringCipher.decode("crugoamod__coihlt,n_n=oe") + code
                        )
                        ChatRoomManager.onStatusChanged(data, code)
                    }
                    StatusCode.KICKOUT -> {
                        ChatRoomManager.inRoom = false
                        // For a kick-out, inRoom is cleared before onStatusChanged runs, so that
                        // call already sees false.
                        ChatRoomManager.onStatusChanged(data, -101)
                        Logger2.error(
                            StringCipher.decode("xhoasRn-mrohataMeCg"),
                            StringCipher.decode("crkot_uok__mahocti")
                        )
                    }
                    StatusCode.KICK_BY_OTHER_CLIENT -> {
                        ChatRoomManager.inRoom = false
                        ChatRoomManager.onStatusChanged(data, -102)
                        Logger2.error(
                            StringCipher.decode("xhoasRn-mrohataMeCg"),
                            StringCipher.decode("crkbhlhoktitioeoycmea____crt_n")
                        )
                        // The kick by another client is also reported to LiveRoomController, using
                        // the same text that was logged.
                        ChatUtils.get(LiveRoomController::class.java)
                            .reportError(StringCipher.decode("crkbhlhoktitioeoycmea____crt_n"))
                    }
                    StatusCode.NEED_RECONNECT -> {
                        Logger2.error(
                            StringCipher.decode("xhoasRn-mrohataMeCg"),
                            StringCipher.decode("crnrnam_e_enoehdtoe_ctoc")
                        )
                    }
                    StatusCode.LOGOUT -> {
                        ChatRoomManager.inRoom = false
                        Logger2.error(
                            StringCipher.decode("xhoasRn-mrohataMeCg"),
                            StringCipher.decode("crltogto_u_moaoh")
                        )
                    }
                    else -> {}
                }
                // roomListener receives every status for these rooms, including ones with no
                // branch above. It is called after inRoom has been updated.
                ChatRoomManager.roomListener?.onStatusChanged(data)
            }
        }
    }
}
