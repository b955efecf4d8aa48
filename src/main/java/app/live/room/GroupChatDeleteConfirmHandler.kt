/*
 * Shows a confirmation dialog for clearing the group chat history; confirming runs
 * ClearChatHistoryAction with the room id.
 */
package app.live.room

import android.view.View
import com.normetra.app.live.R
import com.normetra.app.live.internal.activity.GroupChatSettingActivity
import ui.dialog2.DialogBuilder

internal class GroupChatDeleteConfirmHandler(
    private val activity: GroupChatSettingActivity,
) : (View) -> Unit {
    override fun invoke(view: View) {
        // No dialog is shown when the state, config or roomId is null.
        val roomId = activity.getViewModel().state.value?.config?.roomId ?: return
        val message = activity.getString(R.string.ns0)
        val content = activity.getString(R.string.nsz)
        DialogBuilder.createMessageDialog(activity, message, content, ClearChatHistoryAction(roomId), 0, null, null, null, 0x3F0)
    }
}
