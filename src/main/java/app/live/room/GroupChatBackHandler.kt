/*
 * Back-button handler for the group chat settings page that only finishes the activity.
 */
package app.live.room

import android.view.View
import com.normetra.app.live.internal.activity.GroupChatSettingActivity

internal class GroupChatBackHandler(
    private val activity: GroupChatSettingActivity,
) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.finish()
    }
}
