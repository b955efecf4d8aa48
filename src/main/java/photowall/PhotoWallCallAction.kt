/*
 * Starts a video call to a photo-wall user each time this function object is invoked. It first
 * resets the shared default label text, then flags the fragment for refresh when the user can take
 * an experience call. Finally it hands the call to CallHelper.placeCall, passing the fragment's
 * selected tag and sort field along with it.
 */
package photowall

import androidx.fragment.app.FragmentActivity
import app.labels.Labels
import app.call.flow.CallHelper
import app.util3.StringCodec
import com.normetra.app.live.lib_commons.model.UserInfo
import com.normetra.app.live.lib_commons.model.pay.EventScene

class PhotoWallCallAction(
    private val userInfo: UserInfo,
    private val fragment: PhotoWallFragment2,
    private val user: UserInfo,
    private val activity: FragmentActivity
) : () -> Unit {
    override fun invoke() {
        val scene = EventScene.PhotoWallVideo
        // Labels.defaultText is shared state, so it is set on every call to keep an earlier tag from
        // carrying over. Living status comes from userInfo, everything else from user.
        if (userInfo.isLivingStatus) {
            Labels.defaultText = StringCodec.decode("PWollhoat")
        } else {
            Labels.defaultText = StringCodec.decode("")
        }
        // The refresh flag mirrors canExperienceCall, so a user without that option leaves
        // needRefresh false.
        fragment.needRefresh = user.canExperienceCall
        // callRebateMinute is reduced to a flag: 15 becomes 1, while 0 or a negative value becomes
        // 0. selectedTagEnum goes in as both sourceTag and sortField, and realSortField takes
        // fragment.sortField.
        CallHelper.placeCall(
            activity = activity,
            uid = user.uid,
            liveId = null,
            eventScene = scene,
            callScene = null,
            callStateCallback = null,
            endTime = 0L,
            complete = null,
            canExperienceCall = user.canExperienceCall,
            roomTag = null,
            sourceTag = fragment.selectedTagEnum,
            callRebateMinute = if (user.callRebateMinute > 0) 1 else 0,
            sortField = fragment.selectedTagEnum,
            realSortField = fragment.sortField
        )
    }
}
