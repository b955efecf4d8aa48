/*
 * Clears the chat history of one team session. It reports an event that carries the session id as
 * group id, clears local and server history through the message service, notifies the message list
 * panel and shows a toast.
 */
package app.live.room

import app.analytics2.EventBuilder
import app.chatmsg.MsgHelper
import app.log.Reporter
import app.util3.AppUtils
import app.util3.ToastUtils.showShortRes
import com.normetra.app.live.R
import com.normetra.app.live.tracking.EventParams
import com.netease.nim.uikit.business.session.helper.MessageListPanelHelper
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum

class ClearChatHistoryAction(
    private val sessionId: Long,
) : () -> Unit {
    override fun invoke() {
        val sceneId = AppUtils.decode("c_egslrma")
        val groupId = sessionId.toString()
        val event = EventBuilder(AppUtils.decode("c_egslrma"))
        EventParams.putParams("e_otncneaivt", event, sceneId, "g_uopdri", groupId)
        Reporter.report(event, false, 3)
        val sId = sessionId.toString()
        val sessionType = SessionTypeEnum.Team
        // When getMsgService returns null, nothing is cleared or notified, but the toast below is
        // still shown.
        MsgHelper.getMsgService()?.let { service ->
            service.clearChattingHistory(sId, sessionType, false)
            service.clearServerHistory(sId, sessionType, true)
            MessageListPanelHelper.getInstance().notifyClearMessages(sId)
        }
        showShortRes(R.string.tw9)
    }
}
