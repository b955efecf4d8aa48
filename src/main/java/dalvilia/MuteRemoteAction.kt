/*
 * Callback taking a live id and a flag. When the id matches the presenter's current room and no
 * call is active, it mutes all remote video streams, posts an EventResult with code 94211 and that
 * id, and logs. A null roomParams never matches, because the incoming id is non-null.
 */
package dalvilia

import app.diagnostics.CallStateHolder
import app.events5.EventBus
import app.live.rtc.RtcManager
import app.userdata.EventResult
import app.util3.AppUtils
import app.util3.Logger2 as Logger

class MuteRemoteAction(val presenter: DalviLiaPresenter) : (String, Boolean) -> Unit {
    override fun invoke(liveId: String, enable: Boolean) {
        if (liveId == presenter.roomParams?.liveId) {
            // 通话进行中时跳过
            if (CallStateHolder.instance.isActive()) return
            RtcManager.muteAllRemoteVideoStreams(true)

            EventBus.postRequest(EventResult(94211, liveId))
            Logger.log(DalviLiaPresenter.TAG, AppUtils.decode("mait uv oeeldl"))
        }
    }
}
