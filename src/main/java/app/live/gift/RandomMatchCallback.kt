/*
 * Calls the anchor from a random match, and does nothing when the fragment has no activity. Fake
 * calls go through BaseProvider.startFakeCall with the fake video URL, empty if null. Real calls
 * go through CallHelper.placeCall in the MeetMatch call scene. Both paths get the same
 * SvgaPauseCallback, after the log ids are set.
 */
package app.live.gift

import call.BaseProvider
import app.call.flow.CallHelper
import com.normetra.app.live.lib_commons.model.RandomMatchAnchorData
import com.normetra.app.live.lib_commons.model.pay.EventScene
import app.diagnostics.LogConfig2
import app.config2.CallScene
import util.StringCodec

class RandomMatchCallback(val fragment: MeetMatchFragment) : (RandomMatchAnchorData) -> Unit {
    override fun invoke(randomAnchor: RandomMatchAnchorData) {
        // RandomAnchor方式呼叫主播
        val activity = fragment.activity ?: return
        LogConfig2.setIds(StringCodec.decode("rmcohmdn_taa"), null, 2)
        val callback = SvgaPauseCallback(fragment)
        if (randomAnchor.isFakeCall) {
            BaseProvider.startFakeCall(
                activity,
                randomAnchor.target_uid,
                callback,
                randomAnchor.fakeVideoUrl ?: StringCodec.decode(""),
                true,
                if (randomAnchor.fakeVideoDuration > 0) randomAnchor.fakeVideoDuration else 30
            )
        } else {
            // canExperienceCall is true only when the fragment's event scene is ExperienceCall.
            CallHelper.placeCall(
                activity,
                randomAnchor.target_uid,
                eventScene = fragment.eventScene,
                callScene = CallScene.MeetMatch,
                complete = callback,
                canExperienceCall = fragment.eventScene == EventScene.ExperienceCall
            )
        }
    }
}
