/*
 * Click handler for the group chat settings screen: it opens a message dialog with a title and
 * message from string resources, and passes a GroupChatSyncHandler built on the same activity.
 */
package app.live.room

import android.view.View
import ui.dialog2.DialogBuilder
import com.normetra.app.live.R
import com.normetra.app.live.internal.activity.GroupChatSettingActivity

class GroupChatClearClick(val activity: GroupChatSettingActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        DialogBuilder.createMessageDialog(activity, activity.getString(R.string.t9k), activity.getString(R.string.t9j), GroupChatSyncHandler(activity), 0, null, null, null, 0x3F0)
    }
}
