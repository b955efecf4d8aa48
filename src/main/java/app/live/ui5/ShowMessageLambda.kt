/*
 * Takes a room id and asks the joint service found for LiveRoomController to open that room's
 * route, using the host fragment's context.
 */
package app.live.ui5

import app.chat.compose.ChatUtils
import app.live.audit2.LiveRoomController

class ShowMessageLambda(private val host: LiveRoomChatFragment) : (String) -> Unit {
    override fun invoke(roomId: String) {
        val service = ChatUtils.getJointService(LiveRoomController::class.java)
        service.openRoute(host.requireContext(), roomId)
    }
}
