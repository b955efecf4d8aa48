package dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.chat.compose.ChatUtils
import app.live.audit2.LiveRoomController
import app.util3.AppUtils
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.audit.AdminLiveAuditInfo

/**
 * The room admin's audit dialog (LiveRoomEventHandler opens it from the room's util menu, with the
 * room id and, when the room has one, its AdminLiveAuditInfo). With audit info its button opens the
 * audit page (the info's deeplink) through the room router; without it the dialog only names the
 * room. While it is shown under its tag, AuditDialogController opens no other audit dialog.
 */
class AdminAuditDialog : DialogFragment(), DialogMarker {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = arguments
        val liveId = args?.getString(AppUtils.unscramble("li_dvei")) ?: AppUtils.unscramble("")
        val info = args?.getParcelable<AdminLiveAuditInfo>(AppUtils.unscramble("a_untiiodf"))
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(R.string.admin_audit_title)
            .setMessage(liveId)
            .setNegativeButton(R.string.admin_audit_close, null)
        if (info != null) {
            builder.setPositiveButton(R.string.admin_audit_open) { _, _ ->
                ChatUtils.getJointService(LiveRoomController::class.java)
                    .openRouteWithLog(requireContext(), info.deeplink)
            }
        }
        return builder.create()
    }
}
