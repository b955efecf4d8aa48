/*
 * Reacts to a chosen random-match anchor and does nothing while the fragment has no activity. A
 * fake-call anchor starts a fake call from its video URL. Any other anchor marks the fragment for
 * refresh and places a real experience call with CallHelper.
 */
package photowall

import app.call.flow.CallHelper
import app.call.flow.FakeCallHelper
import app.util3.StringCodec
import com.normetra.app.live.lib_commons.model.RandomMatchAnchorData
import com.normetra.app.live.lib_commons.model.pay.EventScene

class RandomMatchCallHandler(private val fragment: PhotoWallFragment2) : (RandomMatchAnchorData) -> Unit {
    override fun invoke(user: RandomMatchAnchorData) {
        fragment.activity?.let { ctx ->
            if (user.isFakeCall) {
                // A duration of 0 or below falls back to 30, so 12 stays 12 and 0 becomes 30. This
                // path passes needRefresh to the helper instead of setting the fragment flag.
                FakeCallHelper.startFakeCall(
                    activity = ctx,
                    targetUid = user.target_uid,
                    liveId = null,
                    videoUrl = user.fakeVideoUrl ?: StringCodec.decode(""),
                    needRefresh = true,
                    maxDuration = if (user.fakeVideoDuration > 0) user.fakeVideoDuration else 30
                )
            } else {
                // Set before placing the call so the fragment knows to reload afterwards.
                fragment.needRefresh = true
                CallHelper.placeCall(
                    activity = ctx,
                    uid = user.target_uid,
                    liveId = null,
                    eventScene = EventScene.ExperienceCall,
                    callScene = null,
                    callStateCallback = null,
                    endTime = 0L,
                    complete = null,
                    canExperienceCall = true,
                    roomTag = null,
                    sourceTag = null,
                    callRebateMinute = 0,
                    sortField = null,
                    realSortField = fragment.sortField
                )
            }
        }
    }
}
