/*
 * Refresh handler that launches GroupChatSettingJob for the current room id in the activity's
 * lifecycle scope, and does nothing when there is no room id.
 */
package app.live.room

import android.view.View
import androidx.lifecycle.coroutineScope
import com.normetra.app.live.internal.activity.GroupChatSettingActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class GroupChatRefreshHandler(
    private val activity: GroupChatSettingActivity,
) : (View) -> Unit {
    override fun invoke(view: View) {
        val currentState = activity.getViewModel().state.value
        val roomId = currentState?.config?.roomId ?: return
        // The lifecycle scope cancels this job when the activity is destroyed.
        activity.lifecycle.coroutineScope.launch(
            block = GroupChatSettingJob(activity, roomId, null) as suspend CoroutineScope.() -> Unit,
        )
    }
}
