package app.live.room

import android.view.View
import com.normetra.app.live.R
import com.normetra.app.live.internal.activity.GroupChatSettingActivity
import ui.dialog2.createMessageDialog

internal class GroupChatExitConfirmHandler(
    private val activity: GroupChatSettingActivity,
) : (View) -> Unit {
    override fun invoke(view: View) {
        val state = activity.getViewModel().state.value ?: return
        val room = state.config ?: return

        // A room that is not open offers disband on confirm. An open room offers leave only.
        // Missing state or config shows no dialog.
        if (!room.open) {
            val message = activity.getString(R.string.tgs)
            val content = activity.getString(R.string.tgr)
            activity.createMessageDialog(message, content, GroupChatDisbandHandler(activity))
        } else {
            val message = activity.getString(R.string.she)
            val content = activity.getString(R.string.sh9)
            activity.createMessageDialog(message, content, GroupChatLeaveHandler(activity))
        }
    }
}
