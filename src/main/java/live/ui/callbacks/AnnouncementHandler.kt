package live.ui.callbacks

import app.live.model4.RoomTaskInfo
import app.util3.AppResources
import app.util3.AppUtils
import com.normetra.app.live.R

// Roomtaskinfo handler
class AnnouncementHandler(
    private val owner: AfterCallActionFollowData2
) : (RoomTaskInfo?) -> Unit {

    override fun invoke(ni: RoomTaskInfo?) {
        // A null response updates neither the title text nor the member count.
        ni?.let { resp ->
            // Try get title from profile in the response
            val title = resp.profile?.title ?: AppUtils.unscramble("")
            owner.liveData.jY(
                AppResources.getString3(R.string.t7j, title)
            )

            // Also set the member count info
            val countText = AppResources.getString3(R.string.t7o, resp.roomMemberCnt)
            // The member count goes to stringHelper, kept apart from the title on liveData.
            owner.stringHelper.jY(countText)
        }
    }
}
