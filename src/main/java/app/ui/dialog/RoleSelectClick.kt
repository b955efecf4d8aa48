/*
 * Handles a tap on a role in the picker. It selects only the tapped item and shows the dialog
 * instance. It then asks the view model for room info for the chosen role, and uploads an
 * analytics event that pairs the session's current role with the dialog's argument.
 */
package app.ui.dialog

import android.view.View
import app.analytics2.EventBuilder
import app.session.UserSession
import app.tracking.upload.EventUploader
import app.util3.TextCodec
import com.normetra.app.live.analytics.EventParams
import kotlin.jvm.internal.Lambda

class RoleSelectClick(
    val dialog: PickerDialogFragment
) : Lambda<Unit>(2), (View, Int) -> Unit {

    override fun invoke(view: View, position: Int) {
        // Missing data or an out-of-range position returns early and keeps the previous selection.
        val tags = dialog.adapter.datas ?: return
        val item = tags.getOrNull(position) ?: return

        // 单选：只保留当前位置选中
        dialog.adapter.datas?.forEachIndexed { idx, role ->
            role.selected = (position == idx)
        }

        // The dialog is shown before the request, so it is visible while room info loads.
        dialog.getDialogInstance()?.show()
        dialog.viewModel.getRoomInfo(dialog.argumentValue, item)

        val joinPrivateType = UserSession.currentRole()
        val argument = dialog.argumentValue
        val eventBuilder = EventBuilder(TextCodec.decode("Ro_SdePn"))
        EventParams.putPair("role", eventBuilder, joinPrivateType, "ceh_nnldai", argument)
        EventUploader.upload(eventBuilder, false, 3)
    }
}
