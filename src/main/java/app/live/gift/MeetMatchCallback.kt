/*
 * Starts a MeetMatch call to the anchor's target_uid after setting log ids. It passes the
 * fragment's event scene, an SvgaStopCallback and a string from the fragment arguments, which
 * defaults to empty when absent. requireActivity throws IllegalStateException if the fragment is
 * detached.
 */
package app.live.gift

import app.call.flow.CallHelper
import com.normetra.app.live.lib_commons.model.MeetMatchAnchorData
import app.diagnostics.LogConfig2
import app.config2.CallScene
import util.StringCodec

class MeetMatchCallback(val fragment: MeetMatchFragment) : (MeetMatchAnchorData) -> Unit {
    override fun invoke(meetAnchor: MeetMatchAnchorData) {
        LogConfig2.setIds(StringCodec.decode("mmet_tahec"), null, 2)
        CallHelper.startCall( // MeetMatch方式呼叫主播
            fragment.requireActivity(),
            meetAnchor.target_uid,
            fragment.eventScene,
            CallScene.MeetMatch,
            SvgaStopCallback(fragment),
            fragment.arguments?.getString(StringCodec.decode("arcganoTh")) ?: StringCodec.decode("")
        )
    }
}
