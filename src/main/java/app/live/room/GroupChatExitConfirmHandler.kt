/*
 * Exit-button handler for the group settings page. It reads the room config and shows one of two
 * confirmation dialogs, whose confirm action is either GroupChatDisbandHandler or
 * GroupChatLeaveHandler.
 */
package app.live.room

import android.view.View
import com.normetra.app.live.R
import com.normetra.app.live.internal.activity.GroupChatSettingActivity
import ui.dialog2.DialogBuilder

internal class GroupChatExitConfirmHandler(
    private val activity: GroupChatSettingActivity,
) : (View) -> Unit {
    override fun invoke(view: View) {
        val state = activity.getViewModel().state.value ?: return
        val room = state.config ?: return

        // A room whose open flag is false leads to the disband dialog, and an open room leads to
        // the leave dialog; missing state or config shows nothing.
        if (!room.open) {
            val message = activity.getString(R.string.tgs)
            val content = activity.getString(R.string.tgr)
            DialogBuilder.createMessageDialog(activity, message, content, GroupChatDisbandHandler(activity), 0, null, null, null, 0x3F0)
        } else {
            val message = activity.getString(R.string.she)
            val content = activity.getString(R.string.sh9)
            DialogBuilder.createMessageDialog(activity, message, content, GroupChatLeaveHandler(activity), 0, null, null, null, 0x3F0)
        }
    }
}
