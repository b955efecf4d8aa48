/*
 * Handles the audit dialog's button press. It logs a click event, takes one entry off the shared
 * pending-audit queue, opens that entry's live-room deep link and then closes the sheet. The queue
 * lives on AuditDialogController, so each press removes at most one entry and later presses see
 * what is left.
 */
package app.dialog3

import androidx.compose.ui.platform.ComposeView
import app.analytics2.EventBuilder
import app.audit.AuditDialogController
import app.chat.compose.ChatUtils
import app.live.audit2.LiveAuditStatus
import app.live.audit2.LiveRoomController
import app.log.Logs
import app.util3.AppUtils
import com.normetra.app.live.lib_commons.model.audit.AdminLiveAuditInfo
import com.normetra.app.live.lib_commons.model.audit.AdminLiveAuditScene

internal class AuditDismissAction(
    private val view: ComposeView,
    private val timestamp: Long,
    private val sheet: ComposeDialogFragment,
) : () -> Unit {
    override fun invoke() {
        val actionType = AppUtils.decode("clcki")
        val event = EventBuilder(AppUtils.decode("rwueppiv_peo"))
        event.put(AppUtils.decode("type"), actionType)
        Logs.d(event)

        var dequeuedItem: AdminLiveAuditInfo? = null
        val audits = AuditDialogController.pendingAudits
        run {
            if (audits.isEmpty()) {
                return@run
            }
            // Prefer a machine-audit entry, otherwise take the first one; either way it leaves the queue
            dequeuedItem = (audits.firstOrNull { it?.scene == AdminLiveAuditScene.SYSTEM_PUSH_AUDIT_SCENE_MACHINE_AUDIT }
                ?: audits.firstOrNull())
                ?.also { audits.remove(it) }
        }

        val context = view.context
        val item = dequeuedItem
        // Navigation needs both a dequeued entry and a view context. If either is missing nothing
        // opens, but the sheet is still dismissed below.
        if (item != null && context != null) {
            val serv = ChatUtils.getJointService(LiveRoomController::class.java)
            // The audit info is copied with showAuditPopAt set to the timestamp this action was
            // built with, so the time travels with the link without editing the queued object.
            serv.openLiveRoomLink(
                context = context,
                deepLink = item.deeplink,
                auditStatus = LiveAuditStatus(
                    auditInfo = item.copy(showAuditPopAt = timestamp),
                )
            )
        }
        sheet.dismiss()
    }
}
