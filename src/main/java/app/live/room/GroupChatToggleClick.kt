/*
 * Click handler that flips the activity's toggleOn flag and then refreshes the settings, so the
 * refresh sees the new value.
 */
package app.live.room

import android.view.View
import com.normetra.app.live.internal.activity.GroupChatSettingActivity

class GroupChatToggleClick(val activity: GroupChatSettingActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.toggleOn = !activity.toggleOn
        GroupChatSettingActivity.refreshSettings(activity)
    }
}
